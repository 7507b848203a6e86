/*
 * Sets each item's offsets from its adapter position. Every item gets a full gap below it. In the
 * two-column type, parity decides which side of the middle gap the item takes.
 */
package com.syvavan.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvavan.shoppingguide.util.tools.DensityUtil;

/**
 * Gaps of the given dp between list items. Type 10005 is a two-column grid: the left column gets
 * the gap on its right, the right column on its left; any other type is a single column.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        this.space = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (type == 10005) {
            // Even adapter positions count as the left column; position 3 is odd, so it gets space
            // / 2 on its left.
            boolean left = position % 2 == 0;
            // The two halves meet between the columns to make one full gap, with nothing at the
            // outer edges. Space 30 px gives 15 px to each column.
            outRect.set(left ? 0 : space / 2, 0, left ? space / 2 : 0, space);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }
}
