/*
 * Runs a search screen as a fragment that owns the views and hands the search logic to a presenter
 * through the SearchView interface. onCreateView binds the views, then initView wires the back
 * button, marks the view ready and tries loadData. loadData runs the presenter's initViews and
 * loadData only once per view, and only when the fragment is visible and its view is ready. The
 * presenter reads and fills the bound widgets through the getters, while searchKeyword pushes a
 * chosen keyword into both keyword widgets and into the presenter. onDestroyView unbinds the views
 * and clears the load flag, and onPause forwards to the presenter.
 */
package com.syvavan.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.model.db.Goods_Search_Hot_New;
import com.syvavan.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.syvavan.shoppingguide.page.search.presenter.SearchPresenter;
import com.syvavan.shoppingguide.ui.fragment.base.BaseFragment;
import com.syvavan.shoppingguide.ui.widget.CleanableEditText;
import com.syvavan.shoppingguide.util.input.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * onLoadMore and onItemClick have empty bodies, so these two listener roles do nothing here.
 */
public class DtkSearchFragment extends BaseFragment implements OnLoadMoreListener, OnItemClickListener, SearchView {

    /**
     * The simple class name is used as the page name for the StatAgent page-start event.
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName();

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;

    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;

    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;

    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;

    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;

    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;

    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;

    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;

    /*--  热门关键字布局 --*/
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;

    /*--  热门分类布局 --*/
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;

    /*--  历史搜索词布局 --*/
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;


    /**
     * Created in initPresenter and used without null checks in loadData, searchKeyword and
     * onPause.
     */
    private SearchPresenter presenter;
    /**
     * Together with isVisibleToUser and isViewInitialized, this flag guards loadData so its work
     * runs at most once for each created view.
     */
    private boolean hasLoaded = false;

    /**
     * The title is stored in the arguments bundle under the key "category_tag", so it survives the
     * fragment being recreated.
     */
    public static DtkSearchFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", title);
        DtkSearchFragment tabFragment = new DtkSearchFragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates rootView through initRootView. The fields are bound to that view
        // here and stay null until this runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the page-visible report in onFragmentResume: this call fires on every start,
        // whether or not the fragment is visible to the user.
        StatAgent.onPageStart(TAG);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, as fragment views must be, and
        // it is stored in rootView for the base class to return.
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);

    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // The visible report is sent only when the fragment is showing, so a resumed but hidden
        // fragment sends nothing.
        if (isVisibleToUser) {
            StatAgent.onPageVisible();
        }

    }


    @Override
    protected void loadData() {
        // Any one of three cases stops the load: the fragment is hidden, its views are not yet
        // bound, or this view has already loaded.
        if (!isVisibleToUser || !isViewInitialized || hasLoaded) {
            return;
        }
        // initViews runs before loadData so the presenter's widget setup is in place before data
        // arrives to fill it.
        presenter.initViews();
        presenter.loadData();
        // Marks the load so later visibility changes don't run it again; a new view loads again.
        hasLoaded = true;
    }

    @Override
    protected void initView() {
        // The back button hides the keyboard from the keyword field, if that field is bound, then
        // closes the whole host activity rather than only this fragment.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    KeyboardUtils.setKeyboardState(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });

        // The flag is set before calling loadData so that loadData's guard lets the load run if
        // the fragment is already visible. Otherwise the load waits for a later call.
        isViewInitialized = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        // Must exist before loadData or onPause run, since both use it without a null check.
        presenter = new DtkSearchPresenter(this);
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(int position) {

    }

    public String getInputKeyword() {
        // The text is trimmed, so "  shoes " gives "shoes". An unbound field gives an empty string
        // rather than an exception.
        return edtSearchKeyword != null ? edtSearchKeyword.getText().toString().trim() : "";
    }

    /**
     * The getters below hand the presenter the widgets it drives. Each returns null before binding
     * or after onDestroyView.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Lets the presenter read the launch extras of the host activity.
     */
    @Override
    public Intent getIntent() {
        return activity.getIntent();
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTvBackLayout() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getSearchKeywordTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getRelativeWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordListView() {
        return list_relative_search_word;
    }

    public void searchKeyword(String keyword) {
        // Null and empty keywords are ignored, but a keyword made only of spaces is not trimmed
        // and goes on to the search.
        if (keyword == null || keyword.equals("") || keyword.length() <= 0)
            return;
        // The keyword fills both name and describe, and act is set to 1, before the object is
        // handed to the presenter.
        Goods_Search_Hot_New searchData = new Goods_Search_Hot_New();
        searchData.setAct(1);
        searchData.setName(keyword);
        searchData.setDescribe(keyword);

        // Both keyword widgets are used here without null checks, so this method may only be
        // called while the views are bound.
        edtSearchKeyword.setText(keyword);
        tvSearchKeyword.setText(keyword);
        // Puts the cursor after the last character, so for "shoes" the selection index is 5.
        edtSearchKeyword.setSelection(keyword.length());
        // The search is handed off only after the widgets show the keyword, so the presenter sees
        // the same text in them.
        presenter.search(searchData);
    }


    @Override
    public void onDestroyView() {
        // Unbinding comes after the base class has torn down the view, and it makes every getter
        // return null.
        super.onDestroyView();
        // butterknife 解绑 通过调用 unbind() 方法，释放对对象的引用
        ButterKnife.unbind(this);
        // Clearing the flag lets the next created view run loadData again.
        hasLoaded = false;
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
    public void onPause() {
        super.onPause();
        // Forwards the pause to the presenter, which must already exist because initPresenter has
        // run.
        presenter.onPause();
    }
}
