/*
 * Favorites presenter contract: init wires the page once, then loadCollectList fetches by load
 * type.
 */
package com.syvavan.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    void init();

    void loadCollectList(int type);
}
