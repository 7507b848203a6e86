/*
 * Contract for the pick page presenter: it loads goods and receives the float position.
 */
package com.syvavan.shoppingguide.page.index.home.presenter;

public interface PickPresenter {

    void loadGoodsList();

    void setCurrentPosition(int position);
}
