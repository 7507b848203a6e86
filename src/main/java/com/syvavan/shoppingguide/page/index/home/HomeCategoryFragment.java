/*
 * Shows one home-screen goods category as a pull-to-refresh, two-column grid and hands its views
 * to a CategoryPresenter, which does the loading. The category id and name come from the arguments
 * set by newInstance and are read in initRootView. initView then sets up the grid, marks the view
 * ready and calls loadData, which fetches only when the page is visible and the view is ready. The
 * float buttons and cut line belong to IndexHomeFragment and are reached through its static
 * getters, so this tab shares them with HomePickFragment. Page start and end statistics are
 * reported on visibility changes, keyed by the category name.
 */
package com.syvavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.syvavan.shoppingguide.page.index.home.presenter.CategoryPresenterImpl;
import com.syvavan.shoppingguide.ui.fragment.base.BaseFragment;
import com.syvavan.shoppingguide.ui.widget.GoodsListOrderByView;
import com.syvavan.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.syvavan.shoppingguide.util.PageStatUtil;
import com.syvavan.shoppingguide.util.common.LogUtil;
import com.syvavan.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页-分类
 */
public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener,
        IndexGoodsListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    private CategoryPresenter presenter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Both default to empty text and stay that way if the arguments hold empty values;
     * categoryName labels every statistics call.
     */
    private String categoryId = "", categoryName = "";

    /**
     * The int id is stored as text, e.g. 12 becomes "12". getCategoryId later returns that text.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", "" + categoryId);
        // Because of the concatenation, a null name is stored as the text "null", which
        // initRootView's emptiness check then keeps.
        bundle.putString("category_name", "" + categoryName);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置不可见时候的操作
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only when the inherited isStatStarted flag is set, closing the page
        // that onVisible opened under the same categoryName.
        if (isStatStarted) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), categoryName);
        }
    }

    /**
     * 设置可见时候的加载的事件
     */
    @Override
    protected void loadData() {
        // Both flags must be true. initView sets isViewInitialized just before calling here, so a
        // call made earlier or while hidden does nothing.
        if (isVisibleToUser && isViewInitialized) {
            presenter.setCurrentPosition(1);
            // A missing adapter marks the first load: the presenter builds the list and order-by
            // views and requests with 70002, whereas onRefresh uses 70001. On later calls the
            // position 1 set above is replaced by the first visible grid item, for example 14 if
            // the grid was scrolled there.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initRecyclerView();
                presenter.initOrderByView();
                presenter.loadGoodsList(70002);
            } else {
                presenter.setCurrentPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // This manager is kept in a field because loadData reads its first visible position and
        // getGridLayoutManager hands it to the presenter.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity()
                .getApplicationContext(),
                10005,
                5));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The flag must be set before loadData, whose guard would otherwise skip the first fetch.
        isViewInitialized = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    /**
     * Float views come from IndexHomeFragment's static getters on each call, so they are the same
     * objects HomePickFragment returns.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @Bind fields from the view BaseFragment returns; until it runs, those
        // fields are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        // Returns the same float layout that HomePickFragment exposes as its to-top layout.
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getCutLineView() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The StatAgent label puts a prefix before the category name, while StatService gets the
        // bare name, matching the name onInvisible passes to onPageEnd.
        StatAgent.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(activity.getApplicationContext(), categoryName);
        PageStatUtil.recordPage(getContext(), categoryName);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance; empty values leave the defaults in place.
        String tempCategoryId = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(tempCategoryId)) {
            categoryId = tempCategoryId;
        }
        String tempCategoryName = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(tempCategoryName)) {
            categoryName = tempCategoryName;
        }
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all eight bound fields once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the list with 70001, unlike the 70002 used on the first load.
        presenter.loadGoodsList(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
