/*
 * Declares what code holding only this interface can ask of the home screen. IndexHomeFragment
 * implements it and passes itself to TodayClassifyPresenter. The accessors cover the category
 * grid, floating image and draggable view, search text, divider, pager, tab strip, error and close
 * layouts, and the host activity and fragment manager.
 */
package com.syvavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvavan.shoppingguide.ui.widget.DragFloatView;
import com.syvavan.shoppingguide.ui.widget.HackyViewPager;
import com.syvavan.shoppingguide.ui.widget.MyGridView;
import com.syvavan.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {

    MyGridView getGridView();

    ImageView getFloatImageView();

    DragFloatView getDragFloatView();

    TextView getSearchTextView();

    View getCutLineView();


    /**
     * 返回宿主Activity对象
     */
    Activity getHostActivity();

    /**
     * 返回宿主FragmentManager对象
     */
    FragmentManager getHostFragmentManager();

    HackyViewPager getViewPager();

    CustomTabLayout getCustomTabLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();


}
