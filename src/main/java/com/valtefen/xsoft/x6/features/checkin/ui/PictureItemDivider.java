/*
 * Adds a 10-pixel right gap after items in the first two grid columns; the parent must use a
 * GridLayoutManager.
 */
package com.valtefen.xsoft.x6.features.checkin.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PictureItemDivider extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        // With span count 3, position 5 gives column 2, which gets no gap.
        int column = parent.getChildAdapterPosition(view) % layoutManager.getSpanCount();
        if (column > 1) {
            return;
        }
        outRect.right = 10;
    }
}
