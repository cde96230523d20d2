/*
 * RecyclerView adapter for EmailValidModelFather items, using the same dynamic_email_item row as
 * the email adapter. The RecyclerView hooks forward to createHolder and bindHolder. bindHolder
 * picks a remote URL or a drawable, sets the enabled state, and attaches a
 * DynamicLoginOperatorClickListener built with this adapter and that row's model. The listener
 * passed to setOnItemClickListener is only stored.
 */
package com.zalvotro.gongfudai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.model.EmailValidModelFather;
import com.zalvotro.gongfudai.net.VolleyUtil;

import java.util.List;

public class DynamicLoginOperatorAdapter extends RecyclerView.Adapter<DynamicLoginOperatorAdapter$DynamicLoginHolder>{

    Context context;
    /**
     * Raw list that is not copied; each element must be an EmailValidModelFather, or bindHolder
     * fails on its cast.
     */
    List items;
    DynamicLoginOperatorAdapter$OnItemClickListener itemClickListener;

    public DynamicLoginOperatorAdapter(Context context, List items){
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(DynamicLoginOperatorAdapter$OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public DynamicLoginOperatorAdapter$DynamicLoginHolder onCreateViewHolder(ViewGroup viewGroup, int position){
        return createHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(DynamicLoginOperatorAdapter$DynamicLoginHolder dynamicLoginHolder, int position){
        bindHolder(dynamicLoginHolder, position);
    }

    public DynamicLoginOperatorAdapter$DynamicLoginHolder createHolder(ViewGroup parent, int position){
        // Inflated without attaching, since RecyclerView adds the row itself; parent only supplies
        // layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.dynamic_email_item, parent, false);
        return new DynamicLoginOperatorAdapter$DynamicLoginHolder(this, v);
    }

    public void bindHolder(DynamicLoginOperatorAdapter$DynamicLoginHolder holder, int position){
        EmailValidModelFather model = (EmailValidModelFather) items.get(position);
        // An imageRes of 0 means the model carries no drawable, so model.image is fetched as a
        // URL.
        if(model.imageRes == 0){
            holder.network_image_view.setImageUrl(model.image,  VolleyUtil.getImageLoader());
        }
        else{
            holder.network_image_view.setDefaultImageResId(model.imageRes);
            // No url: a recycled holder drops the earlier item's remote image and shows the drawable.
            holder.network_image_view.setImageUrl(null, VolleyUtil.getImageLoader());
        }

        // setEnabled receives the negation of model.disabled, so a disabled item shows but is
        // turned off.
        holder.network_image_view.setEnabled(!model.disabled);
        // Rebuilt on each bind so that a recycled row's click refers to the newly bound model.
        holder.network_image_view.setOnClickListener(new DynamicLoginOperatorClickListener(this, model));
    }

    @Override
    public int getItemCount(){
        // Counts the shared list directly, so it is never cached.
        return items.size();
    }
}
