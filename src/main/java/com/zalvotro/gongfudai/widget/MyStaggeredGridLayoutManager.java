package com.zalvotro.gongfudai.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 以第一个子View测量RecyclerView：宽度取父布局给定值，高度为第一个子View的两倍
 */
public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager{
    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * Sizes the RecyclerView from item 0 alone. Width is the size in widthSpec, and height is
     * twice item 0's measured height, e.g. 120 px gives 240. The default measuring runs only while there
     * are no items.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Before the first layout the state counts no items and item 0 cannot be made yet.
        if (state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        //获取第一个View
        View firstView = recycler.getViewForPosition(0);
        if (firstView != null) {
            //测量第一个View
            measureChild(firstView, widthSpec, heightSpec);
            //获取测量值
            int widthSize = View.MeasureSpec.getSize(widthSpec);
            int heightSize = firstView.getMeasuredHeight();
            //设置RecyclerView自己的宽高
            setMeasuredDimension(widthSize, heightSize*2);
        }
    }
}
