package com.syvavan.shoppingguide.page.favorite.presenter;

import com.syvavan.shoppingguide.page.favorite.CollectView;

public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // TODO
    }

    @Override
    public void loadCollectList(int type) {
        // TODO
    }
}
