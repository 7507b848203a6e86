/*
 * Contract for a category page presenter: list and order setup, loads by type, and the float
 * position.
 */
package com.syvavan.shoppingguide.page.index.home.presenter;

public interface CategoryPresenter {

    void initRecyclerView();

    void initOrderByView();

    void loadGoodsList(int type);

    void setCurrentPosition(int position);
}
