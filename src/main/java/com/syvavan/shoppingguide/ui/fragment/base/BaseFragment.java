/*
 * Spreads a fragment's setup over the lifecycle for its subclasses, turns visibility into
 * onVisible and onInvisible, and has onVisible start loadData. onResume is passed on to
 * onFragmentResume, which subclasses may override.
 */
package com.syvavan.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the list and search fragments: the presenter is made in onCreate, the root view is
 * inflated in onCreateView (the subclass binds ButterKnife on it), the views are set up in
 * onActivityCreated, and visibility comes from setUserVisibleHint once the views are set up.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set on every attach; unlike BaseChildFragment's, it belongs to each fragment instance.
     */
    protected Activity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    /**
     * Gates setUserVisibleHint; onDestroyView sets it back to false.
     */
    protected boolean isViewInitialized;
    protected boolean isStatStarted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initRootView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment already marked visible before its views existed calls onVisible here, after
        // initView has run.
        isVisibleToUser = getUserVisibleHint();
        initView();
        if (isVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // A hint change made while the gate is closed is only stored in isVisibleToUser, which
        // onActivityCreated overwrites from getUserVisibleHint.
        if (!isViewInitialized) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewInitialized = false;
    }

    protected void onFragmentResume() {
    }

    protected void onVisible() {
        // Marks the stat as started on every visible call, before loading.
        isStatStarted = true;
        loadData();
    }

    protected void onInvisible() {
    }

    protected abstract void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    public abstract void initPresenter();

    protected abstract void loadData();
}
