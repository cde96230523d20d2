/*
 * Shows rows of a bank name and logo, each item a HashMap read by its bankName and logoUrl keys,
 * in the reissue_bill_item layout.
 */
package com.zalvotro.gongfudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.base.SimpleBaseAdapter;
import com.zalvotro.gongfudai.net.VolleyUtil;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.android.volley.toolbox.NetworkImageView;

import java.util.HashMap;
import java.util.List;

public class ReissueBillAdapter extends SimpleBaseAdapter {

    public ReissueBillAdapter(Context context, List list) {
        super(context, list);
    }


    @Override
    public int getItemLayout() {
        return R.layout.reissue_bill_item;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        // The cast is unchecked, so a missing key simply yields null from get.
        HashMap<String, String> item = (HashMap<String, String>) getItem(position);
        TextView nameTv = (TextView) holder.findView(R.id.name);

        NetworkImageView logo = (NetworkImageView) holder.findView(R.id.bank_logo);
        // The default image is set on every bind so it shows while a logo loads and whenever the
        // URL is cleared below.
        logo.setDefaultImageResId(R.drawable.icon_default);
        if (StringUtils.hasNonBlankText(item.get("bankName"))) {
            nameTv.setText(item.get("bankName"));
        } else {
            nameTv.setText("");
        }
        // A logo URL is only applied when it holds non-blank text; otherwise the url is cleared
        // and the default image shows.
        if (StringUtils.hasNonBlankText(item.get("logoUrl"))) {
            logo.setImageUrl(item.get("logoUrl"), VolleyUtil.getImageLoader());
        } else {
            logo.setImageUrl(null, VolleyUtil.getImageLoader());
        }


        // Only the name and logo views are updated, and the given row is returned.
        return convertView;
    }
}
