/*
 * Shows a RecyclerView list of progress steps, each backed by an InfoSuppModel whose status picks
 * an idle, blinking, success or error look for the row. onCreateViewHolder inflates a row and the
 * holder binds its views; onBindViewHolder resets the icon, ends any running blink, applies the
 * state, then sets the text, colour and a click listener that reports the position to an optional
 * OnItemClickListener. The blink animator is stored in the icon's view tag, so a recycled holder
 * can end it before rebinding or reuse it.
 */
package com.zalvotro.gongfudai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.model.InfoSuppModel;
import com.nineoldandroids.animation.FloatEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.List;

/**
 * 信息补录进度 Adapter
 */
public class InfoSuppAdapter extends RecyclerView.Adapter<InfoSuppAdapter.InfoSuppHolder> {
    /**
     * Elements are cast to InfoSuppModel when bound, and the list must not be null because
     * getItemCount reads its size.
     */
    List items;
    Context context;
    /**
     * May stay null, in which case row clicks do nothing.
     */
    OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(InfoSuppHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public InfoSuppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * 创建Adapter
     *
     * @param items   原始数据
     * @param context 上下文
     */
    public InfoSuppAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 设置点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public InfoSuppHolder createHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(context).inflate(R.layout.adapter_listitem_infosupp,
                parent, false);
        return new InfoSuppHolder(contactView);
    }

    /**
     * Status maps to a look: 1 blinks, 2 shows success, 3 and 4 show error, and any other value,
     * for example 0, is idle. A null element skips all of this and leaves the recycled row as it
     * was.
     */
    public void bindHolder(InfoSuppHolder holder, final int position) {
        InfoSuppModel data = (InfoSuppModel) items.get(position);
        if (data != null) {
            holder.iv_list_item.setImageBitmap(null);
            holder.iv_list_item.setBackgroundResource(data.resBg);
            // Ending a blink left from the holder's previous item must come before the state is
            // applied, or a row rebound to success or idle would keep fading.
            cancelAnimation(holder);
            if (data.status == 1) {//blink
                // A blinking row uses the idle visibilities; startBlinkAnimation then enables the
                // icon.
                setIdleState(holder);
                startBlinkAnimation(holder);
            } else if (data.status == 2) {// success
                setSuccessState(holder);
            } else if (data.status == 3 || data.status == 4) {// error
                setErrorState(holder);
            } else {// idle
                setIdleState(holder);
            }

            holder.tv_list_item.setText(data.msg);
            // Each state method has already hidden the highlight, so only the current row shows
            // it, and no explicit hide is needed in the else branch.
            if (data.isCurrent) {
                holder.iv_list_item_bg.setVisibility(View.VISIBLE);
                holder.tv_list_item.setTextColor(context.getResources()
                        .getColor(R.color.color_item_text));
            } else {
                holder.tv_list_item.setTextColor(context.getResources()
                        .getColor(R.color.view_color));
            }

            // A new listener replaces the old one on every bind, capturing this bind's position.
            holder.rlyt_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * Idle and blink disable the icon, while success and error enable it.
     */
    private void setIdleState(InfoSuppHolder holder) {
        holder.iv_list_item_bg.setVisibility(View.INVISIBLE);
        holder.iv_list_item.setEnabled(false);
        holder.iv_list_item_succ.setVisibility(View.GONE);
        holder.iv_list_item_error.setVisibility(View.GONE);
    }

    private void setErrorState(InfoSuppHolder holder) {
        holder.iv_list_item_bg.setVisibility(View.INVISIBLE);
        holder.iv_list_item.setEnabled(true);
        holder.iv_list_item_succ.setVisibility(View.GONE);
        holder.iv_list_item_error.setVisibility(View.VISIBLE);
    }

    private void setSuccessState(InfoSuppHolder holder) {
        holder.iv_list_item_bg.setVisibility(View.INVISIBLE);
        holder.iv_list_item.setEnabled(true);
        holder.iv_list_item_succ.setVisibility(View.VISIBLE);
        holder.iv_list_item_error.setVisibility(View.GONE);
    }

    /**
     * 取消动画
     *
     * @param holder
     */
    private void cancelAnimation(final InfoSuppHolder holder) {
        // The tag is only ever set by startBlinkAnimation, so it is always a ValueAnimator when
        // present.
        if (holder.iv_list_item.getTag() != null) {
            ValueAnimator va = (ValueAnimator) holder.iv_list_item.getTag();
            va.end();
        }
    }

    /**
     * 开始动画
     *
     * @param holder
     */
    private void startBlinkAnimation(final InfoSuppHolder holder) {
        // A tagged animator is reused; otherwise a new one fades alpha from 0.4 to 1 over 1000 ms
        // and reverses forever, so one dim-bright-dim cycle takes 2000 ms.
        ValueAnimator va = null;
        if (holder.iv_list_item.getTag() != null) {
            va = (ValueAnimator) holder.iv_list_item.getTag();
        }

        if (va == null) {
            va = ObjectAnimator.ofFloat(holder.iv_list_item, "Alpha", 0.4f, 1f);
            va.setDuration(1000);
            va.setEvaluator(new FloatEvaluator());
            va.setRepeatCount(ValueAnimator.INFINITE);
            va.setRepeatMode(ValueAnimator.REVERSE);
        }


        va.start();
        holder.iv_list_item.setEnabled(true);
        // Keeping the animator on the view is what lets cancelAnimation find it on the next bind
        // of this holder.
        holder.iv_list_item.setTag(va);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    class InfoSuppHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlyt_list_item)
        RelativeLayout rlyt_list_item;
        @BindView(R.id.iv_list_item)
        ImageView iv_list_item;
        @BindView(R.id.iv_list_item_bg)
        ImageView iv_list_item_bg;
        @BindView(R.id.iv_list_item_succ)
        ImageView iv_list_item_succ;
        @BindView(R.id.iv_list_item_error)
        ImageView iv_list_item_error;
        @BindView(R.id.tv_list_item)
        TextView tv_list_item;

        public InfoSuppHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * item点击事件接口
     */
    public interface OnItemClickListener {
        /**
         * position is the adapter position captured when the row was last bound.
         */
        void onItemClick(View itemView, int position);
    }
}
