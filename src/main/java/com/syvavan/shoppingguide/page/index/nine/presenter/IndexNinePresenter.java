/*
 * Lets the 9.9 fragment start a load by type or a refresh.
 */
package com.syvavan.shoppingguide.page.index.nine.presenter;

public interface IndexNinePresenter {

    void loadData(int type);

    void refresh();
}
