/*
 * List adapter that fills list_item_cheats rows from CheatsModel items handed to
 * SimpleBaseAdapter. bindView looks up the row's text and image views through the holder, sets the
 * title, and then chooses between a remote image and a packaged drawable.
 */
package com.zalvotro.gongfudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.base.SimpleBaseAdapter;
import com.zalvotro.gongfudai.model.CheatsModel;
import com.zalvotro.gongfudai.net.VolleyUtil;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class CheatsAdapter extends SimpleBaseAdapter{
    public CheatsAdapter(Context context, List items){
        super(context, items);
    }

    @Override
    public int getItemLayout(){
        return R.layout.list_item_cheats;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder){
        CheatsModel cheatsModel = (CheatsModel) getItem(position);
        TextView textView = (TextView) holder.findView(R.id.cheats_imageview_textview);
        textView.setText(cheatsModel.title);
        NetworkImageView view =(NetworkImageView)holder.findView(R.id.cheats_imageview);
        // An imageRes of 0 means the model has no drawable, so imageAndroid is loaded as a URL
        // through the shared Volley image loader; any other value is set only as the default image
        // resource.
        if (cheatsModel.imageRes == 0){
            view.setImageUrl(cheatsModel.imageAndroid, VolleyUtil.getImageLoader());
        } else{
            view.setDefaultImageResId(cheatsModel.imageRes);
        }
        // Returns the convertView it was given, unchanged.
        return convertView;
    }
}
