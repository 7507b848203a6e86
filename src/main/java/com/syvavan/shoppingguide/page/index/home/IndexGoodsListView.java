/*
 * Declares the accessors through which code holding only this interface reaches the widgets of a
 * goods list screen. These are the recycler and its grid layout manager, the swipe refresh layout,
 * the floating counter and back-to-top controls, the error and loading layouts, the sort bar and
 * the reload button. It also exposes the divider, the host activity and a category id.
 */
package com.syvavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syvavan.shoppingguide.ui.widget.GoodsListOrderByView;
import com.syvavan.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexGoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    SwipeToLoadLayout getRefreshLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getCutLineView();
}
