/*
 * Calls the search fragment makes on its presenter: wiring, first load, a tag search and pause.
 */
package com.syvavan.shoppingguide.page.search.presenter;

import com.syvavan.shoppingguide.model.db.Goods_Search_Hot_New;

public interface SearchPresenter {

    void initViews();

    void loadData();

    void search(Goods_Search_Hot_New data);

    void onPause();
}
