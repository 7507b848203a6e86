/*
 * Lets DtkSearchPresenter reach the search fragment's host and intent and its views. These are the
 * edit box and its buttons, the hot, category and history tag sections with their flow layouts and
 * clear button, and the related-word list that also holds results. getInputKeyword and
 * searchKeyword hand typing and searching back to the fragment.
 */
package com.syvavan.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvavan.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Contract DtkSearchFragment implements for its presenter: the host, the page's views, the typed
 * keyword and a search by keyword.
 */
public interface SearchView {

    Activity getHostActivity();

    Intent getIntent();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTvBackLayout();

    TextView getSearchKeywordTextView();

    LinearLayout getRightIconLayout();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordListView();

    String getInputKeyword();

    void searchKeyword(String keyword);
}
