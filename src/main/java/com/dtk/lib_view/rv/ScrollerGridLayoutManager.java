/*
 * A GridLayoutManager whose scrolling can be switched off at run time. RecyclerView asks
 * canScroll* each time a gesture starts, so a change to the flag applies from the next gesture.
 */
package com.dtk.lib_view.rv;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可关闭滚动的网格布局
 */
public class ScrollerGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public ScrollerGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // ANDed with the parent's answer, so false blocks both axes, while true never adds
        // scrolling on an axis the orientation lacks.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
