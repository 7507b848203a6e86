/*
 * Gives every item half the gap on all four sides, so two neighbours together make one full gap
 * while the outer edges get only half. For example, 10 dp at density 3 is 30 px, which puts 15 px
 * on each side.
 */
package com.syvavan.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvavan.shoppingguide.util.tools.DensityUtil;

/**
 * Even gaps of the given dp around the items of the home pick grid.
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        space = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
