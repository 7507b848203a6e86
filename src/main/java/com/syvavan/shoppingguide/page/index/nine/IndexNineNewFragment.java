/*
 * Shows a page with a top navigation recycler, a tab strip over a view pager, and loading and
 * error views. An IndexNinePresenter built with this fragment as its view does the loading and
 * reaches the views through the getters below. inflateViews sets the layout fields, and
 * onCreateView binds the annotated ones. initView then adds the tab strip, publishes the
 * float-button views in static fields, wires the app bar to pull-to-refresh and marks the fragment
 * prepared. loadDataIfReady then asks the presenter to load once the page is visible and prepared
 * and the pager still has no adapter.
 */
package com.syvavan.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.syvavan.shoppingguide.page.index.nine.presenter.IndexNinePresenterImpl;
import com.syvavan.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvavan.shoppingguide.ui.widget.HackyViewPager;
import com.syvavan.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.syvavan.shoppingguide.util.PageStatUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 *      新 9 块 9 首页
 */

public class IndexNineNewFragment extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, IndexNineNewView {

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;

    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    /**
     * Created in initPresenter with this fragment as its view. loadDataIfReady and onRefresh call
     * it, so both need initPresenter to have run first.
     */
    IndexNinePresenter presenter;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * These are static. Each initView overwrites them, and the getters return the views of the
     * latest instance. onDestroyView clears them while they are still this instance's.
     */
    private static LinearLayout floatNumLayout;
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatToTopLayout;
    /**
     * An instance field, unlike the float views: it is found inside the tab layout that initView
     * adds to indicatorBase.
     */
    private CustomTabLayout tabLayout;
    private static TextView floatNumCurrent;
    private static TextView floatNumTotal;
    public SwipeToLoadLayout swipeLayout;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    /**
     * The last offset reported by the app bar listener: 0 when fully expanded and negative while
     * collapsed. It is public and static, so every instance shares it and other classes can read
     * it.
     */
    public static int verticalOffset = 0;


    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    /**
     * The tag goes into a Bundle under the key "tag", which is handed to setArguments.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle bundles = new Bundle();
        bundles.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(bundles);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenterImpl(this);
    }

    @Override
    protected void loadDataIfReady() {
        // Runs only when both flags hold. isPrepared becomes true at the end of initView, and
        // visibility comes from the base fragment. The adapter check makes this a one-time load:
        // once the presenter has given the pager an adapter, later calls skip loadData.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name is the runtime class's simple name plus a suffix, giving
        // IndexNineNewFragment_九块九 for this class.
        StatAgent.onPageStart(getClass().getSimpleName() + "_九块九");
        PageStatUtil.recordPage(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // StatAgent.onPageEnd() is called only when isStatStarted is true.
        if (isStatStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns the @Bind fields from the returned view. initView reads indicatorBase, so it
        // depends on this binding having happened.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout fields are set here. initView depends on them being non-null.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    protected void initView() {
        // Inflating with indicatorBase as parent but attachToRoot false gives the tab view layout
        // params from that FrameLayout; addView then attaches it exactly once.
        indicatorBase.addView(LayoutInflater.from(getContext())
                .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase
                .findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshEnabled(false);   //屏蔽刷新
        // Overwrites the static float views with this instance's, so the static getters return
        // these from now on.
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        // 仅在 AppBarLayout 完全展开时允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // AppBarLayout reports 0 when fully expanded and a negative value as it scrolls
                // up. For example, i = -120 disables pull-to-refresh and i = 0 enables it again,
                // so a refresh can only start with the bar fully open.
                verticalOffset = i;

                if (verticalOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });


        // Set last, after every view that loading uses exists. The call then loads at once if the
        // fragment is already visible, and otherwise returns without doing anything.
        isPrepared = true;
        loadDataIfReady();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onRefresh() {
        // Reached only while swipeLayout has refresh enabled, which the offset listener allows
        // only when the app bar is fully expanded.
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // An identity check on the view object. If another instance's initView ran later, the
        // statics hold that instance's views and this comparison fails. Destroying the older
        // fragment therefore leaves the newer fragment's float views in place.
        if (floatBtnLayout == rootView.findViewById(R.id.relative_float_btn)) {
            floatBtnLayout = null;
            floatNumLayout = null;
            floatToTopLayout = null;
            floatNumCurrent = null;
            floatNumTotal = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }
}
