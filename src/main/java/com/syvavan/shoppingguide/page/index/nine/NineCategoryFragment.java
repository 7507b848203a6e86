/*
 * Reuses the home category list as a page of the 9.9 pager, changing only where the float button
 * views come from. Each getter returns the views that IndexNineNewFragment exposes statically, so
 * every page in the pager drives the same float button.
 */
package com.syvavan.shoppingguide.page.index.nine;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvavan.shoppingguide.page.index.home.HomeCategoryFragment;

/**
 * A page of the 9.9 pager: a category list like the home ones, whose float button is the 9.9
 * page's own.
 */
public class NineCategoryFragment extends HomeCategoryFragment {

    /**
     * Builds the argument bundle through HomeCategoryFragment.newInstance, so the name and id sit
     * under the keys the parent class reads, then moves that bundle onto a fresh
     * NineCategoryFragment.
     */
    public static NineCategoryFragment newInstance(String categoryName, int categoryId) {
        NineCategoryFragment fragment = new NineCategoryFragment();
        fragment.setArguments(HomeCategoryFragment.newInstance(categoryName, categoryId).getArguments());
        return fragment;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNewFragment.getFloatNumLayout();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return IndexNineNewFragment.getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return IndexNineNewFragment.getFloatNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexNineNewFragment.getFloatToTopLayout();
    }
}
