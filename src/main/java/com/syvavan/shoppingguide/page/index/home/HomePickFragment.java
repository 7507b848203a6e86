/*
 * Shows the home screen's picked goods as a two-column, pull-to-refresh grid and hands its views
 * to a PickPresenter that loads the goods. initView reads the page name, sets up the grid, marks
 * the view ready and calls loadData, which fetches only while the page is visible. Several flags
 * track visibility and loading and are written to the log at lifecycle points. A pull-to-refresh
 * also reloads IndexHomeFragment's goods and the host IndexActivity's config and tabs. The float
 * buttons and cut line come from IndexHomeFragment's static getters.
 */
package com.syvavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.page.index.aindex.IndexActivity;
import com.syvavan.shoppingguide.page.index.home.presenter.PickPresenter;
import com.syvavan.shoppingguide.page.index.home.presenter.PickPresenterImpl;
import com.syvavan.shoppingguide.ui.fragment.base.BaseFragment;
import com.syvavan.shoppingguide.util.PageStatUtil;
import com.syvavan.shoppingguide.util.common.LogUtil;
import com.syvavan.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页fragment -今日为你优选
 */
public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener, TodayListView {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    private PickPresenter presenter;
    private GridLayoutManager layoutManager;
    /**
     * loadData sets timerStarted and dataLoaded to true, and nothing here resets them. isShowTop
     * is set true by loadData and onVisible and false by onInvisible.
     */
    private boolean timerStarted = false;
    private boolean isShowTop = false;
    /**
     * Read from the arguments in initView and passed to PageStatUtil in onVisible; it is null
     * until initView runs.
     */
    private String pageName;
    private boolean dataLoaded = false;

    public static HomePickFragment newInstance(String pageName) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + timerStarted);
    }

    /**
     * 设置页面不可见
     */
    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + timerStarted);
        super.onInvisible();
        isShowTop = false;
        // Both the inherited isStatStarted flag and an attached activity are needed, since the
        // application context is taken from activity.
        if (isStatStarted && activity != null) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void loadData() {
        // Both flags must hold. initView sets isViewInitialized just before its call, so earlier
        // or hidden calls do nothing and leave the flags unchanged.
        if (isVisibleToUser && isViewInitialized) {
            presenter.setCurrentPosition(1);
            timerStarted = true;
            dataLoaded = true;
            isShowTop = true;
            // No adapter means the first load, so the presenter fetches the list. After that, the
            // position 1 set above is replaced by the first visible item, for example 8 if the
            // grid was scrolled to it.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadGoodsList();
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * 初始化页面控件
     */
    @Override
    protected void initView() {
        // getArguments is used without a check, so the fragment must be made through newInstance.
        pageName = getArguments().getString("page_name");
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity()
                .getApplicationContext(),
                5));

        // The flag is set before loadData so its guard lets the first fetch run; the refresh
        // listener is attached only after that fetch is requested.
        isViewInitialized = true;
        loadData();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new PickPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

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
    public LinearLayout getFloatToTopLayout() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getCutLineView() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * 页面滚动状态改变的时候回调次方法
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A refresh reloads IndexHomeFragment's goods and this list, then the activity's config
        // and tabs. The cast fails unless the host is an IndexActivity, and getActivity is null
        // once the fragment is detached.
        IndexHomeFragment.reloadGoods();
        presenter.loadGoodsList();
        IndexActivity indexActivity = (IndexActivity) getActivity();

        indexActivity.reloadConfig();
        indexActivity.reloadTabs();
    }

    @Override
    public void refreshData() {
        // Resetting is handed to IndexHomeFragment's static resetPresenter.
        IndexHomeFragment.resetPresenter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + timerStarted);
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    /**
     * 设置页面可见
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + timerStarted);
        // Stats start only with an attached activity. Both labels are fixed for this tab, and "首页"
        // matches the name onInvisible ends.
        if (activity != null) {
            isShowTop = true;
            StatAgent.onPageStart("首页列表_精选");
            StatService.onPageStart(activity.getApplicationContext(), "首页");
            PageStatUtil.recordPage(getContext(), pageName);
        }
    }
}
