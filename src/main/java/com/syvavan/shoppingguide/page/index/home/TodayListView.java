/*
 * Declares the views and the action a list screen exposes to the code driving it. These are the
 * recycler and its grid layout manager, the swipe refresh layout, the floating counter and
 * back-to-top controls, the divider and the host activity. It also declares refreshData, whose
 * behaviour is left to the implementer.
 */
package com.syvavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface TodayListView {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopLayout();

    View getCutLineView();

    void refreshData();

    GridLayoutManager getGridLayoutManager();
}
