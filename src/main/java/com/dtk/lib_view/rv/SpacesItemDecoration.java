/*
 * Gives RecyclerView fixed gaps around items. RecyclerView calls getItemOffsets with a zeroed rect
 * for every child and insets the child by the result.
 */
package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距：includeEdge 时每项四周都留 space，否则只在相邻两项之间留 space
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean includeEdge;

    public SpacesItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (includeEdge) {
            // Neighbours each keep their own margin, so with space 10 the gap between two items is
            // 20 while the outer edges get 10.
            outRect.set(space, space, space, space);
        } else if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
