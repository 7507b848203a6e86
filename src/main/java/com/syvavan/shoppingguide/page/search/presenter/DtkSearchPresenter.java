package com.syvavan.shoppingguide.page.search.presenter;

import com.syvavan.shoppingguide.model.db.Goods_Search_Hot_New;
import com.syvavan.shoppingguide.page.search.SearchView;

public class DtkSearchPresenter implements SearchPresenter {

    private final SearchView view;

    public DtkSearchPresenter(SearchView view) {
        this.view = view;
    }

    @Override
    public void initViews() {
        // TODO
    }

    @Override
    public void loadData() {
        // TODO
    }

    @Override
    public void search(Goods_Search_Hot_New data) {
        // TODO
    }

    @Override
    public void onPause() {
        // TODO
    }
}
