/*
 * Declares what the 9.9 page's presenter needs from its fragment. It needs the host activity and
 * fragment manager to build the navigation and the pager. It also needs the refresh layout,
 * navigation recycler, tab strip and pager that it fills, and the loading and error layouts it
 * shows and hides around each request.
 */
package com.syvavan.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syvavan.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Contract IndexNineNewFragment implements for its presenter: the host and the page's views.
 */
public interface IndexNineNewView {

    Activity getHostActivity();

    FragmentManager getHostFragmentManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    FrameLayout getIndicatorBase();

    RecyclerView getNavigationRecycler();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();

    LinearLayout getErrorReloadLayout();
}
