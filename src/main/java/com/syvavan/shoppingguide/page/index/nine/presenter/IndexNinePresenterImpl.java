package com.syvavan.shoppingguide.page.index.nine.presenter;

import com.syvavan.shoppingguide.page.index.nine.IndexNineNewView;

public class IndexNinePresenterImpl implements IndexNinePresenter {

    private final IndexNineNewView view;

    public IndexNinePresenterImpl(IndexNineNewView view) {
        this.view = view;
    }

    @Override
    public void loadData(int type) {
        // TODO
    }

    @Override
    public void refresh() {
        // TODO
    }
}
