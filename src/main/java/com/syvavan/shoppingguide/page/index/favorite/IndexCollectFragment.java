/*
 * Shows a list of collected goods as a child page. ButterKnife fills the view fields from the root
 * view, and the fragment passes those views to a CollectPresenterImpl through the CollectView
 * getters. initPresenter creates the presenter. initView wires pull-to-refresh, sets the title,
 * and asks the presenter to init and load. onVisible, onResume and onRefresh ask it to load again.
 * The first time the page is visible, checkLogin sends a user who is not logged in to
 * UserLoginActivity.
 */
package com.syvavan.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.page.favorite.CollectView;
import com.syvavan.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.syvavan.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.syvavan.shoppingguide.page.personal.login.UserLoginActivity;
import com.syvavan.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvavan.shoppingguide.util.PageStatUtil;
import com.syvavan.shoppingguide.util.common.LogUtil;
import com.syvavan.shoppingguide.util.common.LoginChecker;
import d.h.b_2;

/**
 * Descp: 我的收藏
 */
public class IndexCollectFragment extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, CollectView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;                      //标题
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;                    //返回按钮
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;             //管理
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;

    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;

    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;                   //全选
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;

    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;             //删除

    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;                 //产品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;                //浮动按钮
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;                 //浮动按钮-数字
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;                  //浮动按钮-当前
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;                    //浮动按钮-总计
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;               //浮动按钮-返回顶部
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;                   //页面错误图片
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;                       //页面错误文案
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;                          //重新加载按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;                 //错误重新加载
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;                     //加载页面
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;                      //加载页面-加载及错误提示文字

    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    /**
     * Created in inflateViews, once for each inflated view.
     */
    protected b_2 viewHelper;
    /**
     * Holds "Title" until initView sets the real title, so anything that reads it earlier reports
     * "Title".
     */
    private String title = "Title";
    private CollectPresenter presenter;
    private boolean loginChecked = false;  // 判断标志; 是否已经登录进行判断

    /**
     * loginChecked becomes true after the first check, whichever way it goes, and nothing in this
     * class resets it, so the login screen opens at most once per fragment instance.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginChecker.isLoggedIn(this.getContext())) {
                // Launches the login screen without waiting for a result; this method reloads
                // nothing when login finishes.
                Intent mIntent = new Intent(this.getActivity(), UserLoginActivity.class);
                this.getActivity().startActivity(mIntent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * The title goes into the arguments under "tag". The title field in this class is set in
     * initView, not from this argument.
     */
    public static IndexCollectFragment newInstance(String title) {
        IndexCollectFragment fragment = new IndexCollectFragment();

        Bundle bundle = new Bundle();
        bundle.putString("tag", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The CollectView getters return the bound views as they are, so each one returns null outside
     * the window between onCreateView and onDestroyView.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public void onResume() {
        super.onResume();

        // isVisibleToUser comes from the base class. The load runs only while the page is shown,
        // so a resumed but hidden child page does not fetch. It passes 70001, as onVisible and
        // onRefresh do, while initView passes 70002.
        if (isVisibleToUser) {
            presenter.loadCollectList(70001);
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public RecyclerView getGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getAllBracket1Text() {
        return tv_collect_all_bracket1;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public TextView getAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public void initPresenter() {
        // Must run before initView, onVisible and onRefresh, because all three call the presenter
        // directly.
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public TextView getAllBracket2Text() {
        return tv_collect_all_bracket2;
    }

    @Override
    protected void loadDataIfReady() {
        if (hasLoaded && isPrepared) {
            try {
                hasLoaded = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // The list is requested before checkLogin runs, so a request is made even for a user who
        // is about to be sent to the login screen.
        if (isVisibleToUser) {
            presenter.loadCollectList(70001);

            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();

            PageStatUtil.recordPage(getContext(), title);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view hierarchy that super.onCreateView returns, so it must come after
        // that call; every getter depends on the fields it fills.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    protected void initView() {
        // Set before loadDataIfReady, which checks it.
        isPrepared = true;
        // Registers this fragment, so a pull on the SwipeToLoadLayout calls onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        title = "我的收藏";
        tvGoodsListTitle.setText(title);

        // Keeps init ahead of the first loadCollectList call on the same presenter.
        presenter.init();
        presenter.loadCollectList(70002);

        loadDataIfReady();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned to the fragment system, which adds it
        // to the container; attaching it here as well would add it twice.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        viewHelper = new b_2();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView runs the binder's unbind, which clears every view
        // field, so the fragment holds no views once its view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with 70001; this method does not stop the refresh indicator
        // itself.
        presenter.loadCollectList(70001);
    }

    @Override
    public Activity getHostActivity() {
        // Returns null while the fragment is not attached, because getActivity does.
        return this.getActivity();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public CheckBox getInvalidCheckbox() {
        return checkbox_collect_invalid;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    /**
     * The invalid row is split into separate views (checkbox, remind text, two bracket texts and a
     * number), so the presenter can update each part on its own.
     */
    @Override
    public TextView getInvalidBracket1Text() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidBracket2Text() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }
}
