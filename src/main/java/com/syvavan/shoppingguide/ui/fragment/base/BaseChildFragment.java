/*
 * Spreads a tab fragment's setup over the fragment lifecycle and turns the visible hint into
 * onVisible and onInvisible calls. The presenter is made in onCreate, the subclass fills rootView
 * in onCreateView, and initView runs in onActivityCreated. After that, isPrepared lets hint
 * changes through, and onVisible starts loading via loadDataIfReady.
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
 * Base of the three index tabs. The host activity is static, since IndexHomeFragment's static
 * methods read it. The host's tab bar turns the visible hint on and off.
 */
public abstract class BaseChildFragment extends Fragment {

    protected static Activity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean hasLoaded;
    protected boolean isStatStarted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach overwrites the shared field, so it holds the activity of the tab attached
        // most recently.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass must set rootView here; whatever it holds is returned as the fragment's
        // view.
        inflateViews(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hint may have been set while isPrepared was still false; reading it here replays
        // that choice, so a tab shown first still loads.
        isVisibleToUser = getUserVisibleHint();
        initView();
        isPrepared = true;
        if (isVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Before onActivityCreated, or after onDestroyView, only the flag is recorded.
        if (!isPrepared) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the gate again, so a hint change between view destruction and recreation calls
        // neither onVisible nor onInvisible.
        isPrepared = false;
    }

    protected void onVisible() {
        isStatStarted = true;
        loadDataIfReady();
    }

    protected void onInvisible() {
    }

    protected abstract void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    public abstract void initPresenter();

    protected abstract void loadDataIfReady();
}
