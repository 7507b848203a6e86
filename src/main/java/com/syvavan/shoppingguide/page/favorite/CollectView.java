/*
 * Lets the favorites presenter reach the host Activity and the page's views without depending on
 * the fragment type. Every method is a plain getter, and the presenter calls them at each use
 * rather than caching the views.
 */
package com.syvavan.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Contract IndexCollectFragment implements for its presenter: the host and the page's views.
 */
public interface CollectView {

    Activity getHostActivity();

    /**
     * CollectPresenterImpl's callbacks treat null here as the page's views being gone and drop the
     * answer.
     */
    RecyclerView getGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getCollectDeleteLayout();

    LinearLayout getAllBaseLayout();

    /**
     * This row and the invalid row are visible only in manage mode.
     */
    LinearLayout getAllCbxLayout();

    CheckBox getCheckboxCollectAll();

    TextView getCollectAllRemind();

    TextView getAllBracket1Text();

    /**
     * Shows the server's total count, not the size of the list.
     */
    TextView getAllNumText();

    TextView getAllBracket2Text();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    CheckBox getInvalidCheckbox();

    TextView getInvalidRemindText();

    TextView getInvalidBracket1Text();

    TextView getInvalidNumText();

    TextView getInvalidBracket2Text();

    /**
     * Shown only for a first load.
     */
    LinearLayout getLoadingLayout();

    TextView getLoadingMessage();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    /**
     * Shown when no user is logged in; a tap opens the login screen.
     */
    LinearLayout getNotLoginLayout();
}
