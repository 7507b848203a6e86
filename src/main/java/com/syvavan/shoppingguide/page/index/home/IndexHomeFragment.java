/*
 * Hosts the home page: a title bar with a search entry and an entry that opens
 * BrowseGoodsActivity, a category tab strip over a pager, a pop-up category grid, floating buttons
 * and a draggable floating image. inflateViews stores most views in static fields and ButterKnife
 * binds the rest. initView has the TodayClassifyPresenter created in initPresenter load categories
 * and goods, build the pager and the floating image, and then wires the click handlers. Static
 * fields and methods let other classes reload goods, jump to a pushed category or forward the back
 * key, which works only after the views are inflated and the presenter exists.
 */
package com.syvavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.model.db.Today_Classify;
import com.syvavan.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.syvavan.shoppingguide.page.index.aindex.IndexActivity;
import com.syvavan.shoppingguide.page.index.home.presenter.TodayClassifyPresenter;
import com.syvavan.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvavan.shoppingguide.ui.widget.DragFloatView;
import com.syvavan.shoppingguide.ui.widget.HackyViewPager;
import com.syvavan.shoppingguide.ui.widget.MyGridView;
import com.syvavan.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.syvavan.shoppingguide.util.tools.DensityUtil;
import com.syvavan.shoppingguide.util.common.LogUtil;
import com.syvavan.shoppingguide.util.PageStatUtil;
import com.syvavan.shoppingguide.data.prefs.CurrentCidStore;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;//搜索
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)// 点击整个展开按钮
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    /**
     * Static so that static methods such as togglePop can reach them without an instance. Each
     * call to inflateViews overwrites them with views from the newest layout.
     */
    private static LinearLayout linearTitleTodayNew;//标题整个layout
    private static View viewCutLine;
    /**
     * Returns the divider looked up in inflateViews, which is not the same view as
     * viewCutLineIndicator returned by getCutLineView.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    /**
     * Both onVisible and onInvisible skip the notification while this is null.
     */
    private VisibilityListener visibilityListener;
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    //浮动按钮
    private static RelativeLayout relativeFloatBtn;
    /**
     * These getters return the floating button views found in inflateViews and are null until that
     * method has run.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;


    /**
     * Shared presenter, replaced by each initPresenter call. reloadGoods and resetPresenter
     * dereference it without a check, so initPresenter must have run first.
     */
    private static TodayClassifyPresenter presenter;
    /**
     * 标题，包含展开的层
     */
    private static LinearLayout layoutTodayPop;
    /**
     * 展开
     */
    private static ImageView imgTodayDeploy;
    /**
     * 展开区域
     */
    private static MyGridView gridTodayDeploy;
    /**
     * 点击可以收起展开区域
     */
    private static View viewPopClose;


    //收起展开动画
    private static Animation rotateAnim;
    /**
     * The grid's show or dismiss animation. On closing, the dismiss variant carries the listener
     * that hides the pop-up layer once the animation ends.
     */
    private static Animation popAnim;
    private static Animation popDismissAnim;
    private static TextView tvTodayChoseType;


    /**
     * 0 means the pop-up grid is closed and 1 means it is open. togglePop writes it, the deploy
     * button's handler reads it to decide which way to toggle, and initView resets it to 0.
     */
    private static int deployState;//展开的状态


    private CustomTabLayout customTabLayout;
    /**
     * Public and static so that code outside this class can switch pages. selectPage and
     * scrollToPushedCategory drive it directly.
     */
    public static HackyViewPager viewPager;

    /**
     * Set by scrollToPushedCategory to whether it took the push jump. onDestroyView resets it to false.
     */
    public static boolean pushJumpTaken = false;



    //==============================对外提供的静态接口===================================

    /**
     * 重新加载商品
     */
    public static void reloadGoods() {
        presenter.loadGoods();


    }

    /**
     * 重置各个页面
     */
    public static void resetPresenter() {

        // Same order as initView: classify, then goods, then the pager.
        presenter.loadClassify();
        presenter.loadGoods();

        presenter.loadGoods();
        presenter.initPager();
    }

    /**
     * 跳转到推送指定的分类
     */
    public static void scrollToPushedCategory() {

        // The jump needs both an inflated pop-up layer and IndexActivity's pending flag. Otherwise
        // the only effect is pushJumpTaken becoming false.
        pushJumpTaken = layoutTodayPop != null && IndexActivity.pushPending;

        if (pushJumpTaken) {

            // Closes the pop-up grid if it is showing before the page changes.
            togglePop(false);
            List<Today_Classify> todayClassifyList = TodayClassifyPresenter.todayClassifyList;

            LogUtil.log("push-todayClassifyList-->" + todayClassifyList.size());

            // Stays 0 when the list is empty or no category cid matches the stored one.
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {

                //查出与当前cid对应的tab
                String currentCid = CurrentCidStore.get();
                // The loop has no break, so the last matching index wins. For example, cids 3, 7,
                // 7 with stored cid "7" give page 2, while a stored "5" leaves page 0.
                for (int i = 0; i < todayClassifyList.size(); i++) {

                    // The cid is turned into a string by concatenation so it can be compared with
                    // the stored string.
                    String classifyCid = "" + todayClassifyList.get(i).getCid();
                    if (classifyCid.equals(currentCid)) {
                        currentPage = i;
                    }

                }
            }


            LogUtil.log("push-currentPage-->" + currentPage);
            // Clearing the flag turns later calls into no-ops until IndexActivity sets it again.
            IndexActivity.pushPending = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * 打开分类页面
     *
     * @param i
     */
    private void selectPage(int i) {

        togglePop(false);
        viewPager.setCurrentItem(i, true);
    }

    /**
     * 返回键：展开层显示时收起并消费事件
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Starts true, so any key code other than back is reported as handled. For back, the
        // result is true only when the pop-up layer was showing and has just been closed.
        boolean handled = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                togglePop(false);
            } else {
                handled = false;
            }
        }

        return handled;
    }

//==============================对外提供的静态接口===================================


//==============================点击事件===================================

    private void setupGridItemClick() {

        // The presenter re-initialises the grid each time the pop-up opens, and the listener is
        // attached afresh. A tapped item's position is used directly as the pager page index.
        presenter.initPopGrid();
        gridTodayDeploy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                selectPage(position);
                // 隐藏浮动按钮
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClicked() {

        // Records the click with StatAgent, closes the pop-up if open, then lets the presenter
        // open search.
        StatAgent.onEvent(activity,"linear_click_index_to_search","index_to_search");
        togglePop(false);
        presenter.toSearch();
    }

    private void onFootClicked() {

        StatAgent.onEvent(activity,"linear_click_index_to_foot","index_to_foot");
        togglePop(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }
//==============================点击事件===================================


    public static IndexHomeFragment newInstance(String title) {

        // The title is kept in the fragment arguments under the key "tag".
        Bundle bundle = new Bundle();
        bundle.putString("tag", title);

        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * 展开收起弹出层
     *
     * @param visibility
     */
    private static void togglePop(boolean visibility) {
        // Opening calls reset on rotateAnim before replacing it, so rotateAnim must already be
        // non-null. The deploy button's handler assigns it just before calling here.
        if (visibility) {

            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateAnim);


            // The layer is made visible before the grid's show animation starts. The floating
            // button is hidden while the grid is open.
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeploy.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            deployState = 1;


            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // Closing has no effect unless the layer is currently shown. That lets search, the
            // BrowseGoodsActivity entry, page selection and the push jump call it unconditionally.
            if (layoutTodayPop.isShown()) {

                rotateAnim.reset();
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateAnim);

                // deployState turns 0 at once, but the layer itself is hidden only when this
                // dismiss animation ends, through the listener set below.
                popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeploy.startAnimation(popAnim);

                popDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);

                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation anim) {
                        // The chosen-type label disappears as soon as the dismiss animation starts
                        // rather than when it ends.
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation anim) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation anim) {
                    }
                });

                deployState = 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {

        presenter = new TodayClassifyPresenter(this);
    }

    @Override
    protected void loadDataIfReady() {
    }


    @Override
    protected void onVisible() {
        super.onVisible();

        // Page start is reported here and paired with StatAgent.onPageEnd in onInvisible.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "首页");
        PageStatUtil.recordPage(getContext(),"首页");

        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }

        // The page end is sent only when the base-class flag isPrepared is set.
        if (isPrepared) {
            StatAgent.onPageEnd();
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridView() {
        return gridTodayDeploy;
    }

    @Override
    public ImageView getFloatImageView() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view. ButterKnife then fills the @Bind fields from it,
        // so those fields are usable only after this returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return rootView;
    }


    @Override
    public TextView getSearchTextView() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View getCutLineView() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initView() {

        // The custom tab layout is inflated with attachToRoot false, added to the tab container by
        // hand, and then the tab strip is looked up inside it.
        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTextSize(14.0F, 14.0F);
        // DensityUtil converts 28 dp to pixels, and the negated value becomes the tab strip's
        // scroll offset.
        int offset = -DensityUtil.dp2px(28.0);
        customTabLayout.setScrollOffset(offset);

        // Categories load before goods, and both load before the pager is built.
        presenter.loadClassify();
        presenter.loadGoods();
        presenter.initPager();

        presenter.initFloatAd();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);


        deployState = 0;
        // Tapping either the close overlay or the layer itself closes the pop-up.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePop(false);
            }
        });


        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePop(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Assigned before either branch so that togglePop(true) has a non-null animation
                // to reset.
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateAnim);
                //如果处在关闭的状态，就点击显示
                if (deployState == 0) {

                    // The grid and its item listener are set up again on every open, before the
                    // layer is shown.
                    setupGridItemClick();
                    togglePop(true);

                } else {
                    //如果处在展开的状态就关闭
                    if (deployState == 1) {
                        togglePop(false);
                        viewPager.setFocusable(false);

                    }
                }
            }
        });


        // Only onPageSelected reacts. Page 0 gives the fixed pick tab one colour and any other
        // page gives it another, so the tab shows whether page 0 is current.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_tab_pick.setTextColor(getContext().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getContext().getResources().getColor(R.color.color_big_title));
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Scrolls the tab strip back to its start and opens page 0, the page the pick tab stands
        // for.
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customTabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looks up the views that the static members use; these lookups are made by hand rather
        // than through ButterKnife.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);

        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeploy = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);


        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);


    }

    @Override
    public FragmentManager getHostFragmentManager() {
        // Hands out the child fragment manager, so fragments created through it are owned by this
        // fragment rather than by the activity.
        return getChildFragmentManager();
    }

    @Override
    public HackyViewPager getViewPager() {

        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        ButterKnife.unbind(this);
        // Resets the stored current cid to "-1" when the view goes away, so the value from this
        // view does not carry over into a later push jump.
        CurrentCidStore.set("-1");
        pushJumpTaken = false;

        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public void onClick(View view) {
        // Handles the two title-bar views registered in initView; any other id falls through with
        // no action.
        switch (view.getId()) {

            case R.id.linear_title_search_bac:
                onSearchClicked();
                break;
            case R.id.linear_title_foot://浏览足迹
                onFootClicked();
                break;
            default:
                break;
        }
    }
}
