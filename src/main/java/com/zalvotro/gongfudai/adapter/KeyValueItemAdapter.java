/*
 * Shows a list of key/value rows through SimpleBaseAdapter, one KeyValueModel per row in the
 * key_value_item layout.
 */
package com.zalvotro.gongfudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.base.SimpleBaseAdapter;
import com.zalvotro.gongfudai.model.KeyValueModel;
import com.galsanex.gongfudaiv2.utils.StringUtils;

import java.util.List;

public class KeyValueItemAdapter extends SimpleBaseAdapter {

    public KeyValueItemAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public int getItemLayout() {
        return R.layout.key_value_item;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        KeyValueModel item = (KeyValueModel) getItem(position);
        TextView valueTv = (TextView) holder.findView(R.id.value);
        TextView keyTv = (TextView) holder.findView(R.id.key);
        if (StringUtils.hasNonBlankText(item.getKey())) {
            keyTv.setText(item.getKey());
        } else {
            keyTv.setText("");
        }
        if (StringUtils.hasNonBlankText(item.getValue())) {
            valueTv.setText(item.getValue());
        } else {
            valueTv.setText("");
        }
        // The row handed in by the base class is returned unchanged; only its text views were
        // updated.
        return convertView;
    }

}
