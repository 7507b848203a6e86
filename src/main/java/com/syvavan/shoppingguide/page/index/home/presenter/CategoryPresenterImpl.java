/*
 * initRecyclerView and initOrderByView wire the list and the order bar once. Each load then
 * requests goods with the view's category id and the order bar's current sort, and replaces the
 * adapter's goods. As FloatButton.Host, it receives the first visible position from the scroll
 * listener and passes it, with its own list, to FloatButton.show.
 */
package com.syvavan.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.syvavan.shoppingguide.model.NormGoodsBean;
import com.syvavan.shoppingguide.net.ApiClient;
import com.syvavan.shoppingguide.page.index.home.IndexGoodsListView;
import com.syvavan.shoppingguide.ui.adapter.GoodsAdapter;
import com.syvavan.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.List;

/**
 * A category page: the goods of the category id (the view's keyword) in the chosen order.
 */
public class CategoryPresenterImpl implements CategoryPresenter, FloatButton.Host {

    private final IndexGoodsListView view;
    private final GoodsAdapter adapter = new GoodsAdapter();

    public CategoryPresenterImpl(IndexGoodsListView view) {
        this.view = view;
    }

    @Override
    public void initRecyclerView() {
        view.getRecyclerView().setAdapter(adapter);
        // The scroll listener calls setCurrentPosition on every scroll and every scroll-state
        // change.
        FloatButton.attach(view.getRecyclerView(), view.getGridLayoutManager(), this);
    }

    @Override
    public void initOrderByView() {
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChanged(int order) {
                // A new order reloads as a first load, with the loading layout.
                loadGoodsList(70002);
            }
        });
    }

    /**
     * type 70002 is a first load, shown with the loading layout; 70001 a pull-to-refresh.
     */
    @Override
    public void loadGoodsList(int type) {
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // An earlier error is hidden at the start of every load.
        view.getErrorLayout().setVisibility(View.GONE);
        ApiClient.get("goods", new TypeToken<List<NormGoodsBean>>() {
        }.getType(), new ApiClient.Callback<List<NormGoodsBean>>() {
            @Override
            public void onSuccess(List<NormGoodsBean> result) {
                if (view.getRecyclerView() == null) {
                    return;
                }
                done();
                adapter.setGoods(result);
                // Back to the top, so a new order or a refresh starts from its first item.
                view.getRecyclerView().scrollToPosition(0);
            }

            @Override
            public void onError(Exception e) {
                if (view.getRecyclerView() == null) {
                    return;
                }
                done();
                view.getErrorLayout().setVisibility(View.VISIBLE);
                // The reload button is rebound on each error and retries as a first load.
                view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadGoodsList(70002);
                    }
                });
            }
        }, "cid", view.getCategoryId(), "sort", String.valueOf(view.getOrderByView().getOrder()));
    }

    private void done() {
        view.getLoadingLayout().setVisibility(View.GONE);
        // Stops both indicators, whichever one the load type started.
        view.getRefreshLayout().setRefreshing(false);
    }

    @Override
    public void setCurrentPosition(int position) {
        // Passing this list makes the to-top button scroll this page's list.
        FloatButton.show(view.getFloatBtnLayout(), view.getFloatNumLayout(), view.getFloatNumCurrent(),
                view.getFloatNumTotal(), view.getFloatToTopLayout(), position, view.getRecyclerView(), this);
    }
}
