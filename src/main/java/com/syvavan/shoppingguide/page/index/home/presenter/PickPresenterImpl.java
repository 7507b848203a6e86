/*
 * Each loadGoodsList sets up the adapter and scroll listener on first use, then fetches the pick
 * goods into the list and stops the refresh indicator whether the request succeeds or fails. It
 * also reads TodayClassifyPresenter.todayClassifyList to detect that no categories arrived.
 */
package com.syvavan.shoppingguide.page.index.home.presenter;

import android.widget.Toast;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.net.ApiClient;
import com.syvavan.shoppingguide.page.index.home.TodayListView;
import com.syvavan.shoppingguide.page.index.home.bean.HomePickGoods;
import com.syvavan.shoppingguide.ui.adapter.GoodsAdapter;

/**
 * The home pick page: the server's pick goods in the two-column list.
 */
public class PickPresenterImpl implements PickPresenter, FloatButton.Host {

    private final TodayListView view;
    private GoodsAdapter adapter;
    /**
     * The host is asked once to reload the home categories when they were never loaded (the list
     * holds only the pick page).
     */
    private boolean askedHostReload;

    public PickPresenterImpl(TodayListView view) {
        this.view = view;
    }

    @Override
    public void loadGoodsList() {
        // An adapter already on the list means setup has run, so refreshes reuse it and the scroll
        // listener is attached only once.
        if (view.getRecyclerView().getAdapter() == null) {
            adapter = new GoodsAdapter();
            view.getRecyclerView().setAdapter(adapter);
            FloatButton.attach(view.getRecyclerView(), view.getGridLayoutManager(), this);
        }
        ApiClient.get("pick", HomePickGoods.class, new ApiClient.Callback<HomePickGoods>() {
            @Override
            public void onSuccess(HomePickGoods result) {
                if (view.getRecyclerView() == null) {
                    return;
                }
                view.getRefreshLayout().setRefreshing(false);
                adapter.setGoods(result.getList());
                // A size of one or less means only the pick entry, or nothing, is there. The flag
                // limits this to one request per presenter, however many refreshes follow.
                if (TodayClassifyPresenter.todayClassifyList.size() <= 1 && !askedHostReload) {
                    askedHostReload = true;
                    view.refreshData();
                }
            }

            @Override
            public void onError(Exception e) {
                if (view.getRecyclerView() == null) {
                    return;
                }
                view.getRefreshLayout().setRefreshing(false);
                // The list keeps its previous goods; only a toast reports the failure.
                Toast.makeText(view.getHostActivity(), R.string.error_reminder, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setCurrentPosition(int position) {
        // As on category pages, to-top scrolls this list.
        FloatButton.show(view.getFloatBtnLayout(), view.getFloatNumLayout(), view.getFloatNumCurrent(),
                view.getFloatNumTotal(), view.getFloatToTopLayout(), position, view.getRecyclerView(), this);
    }
}
