/*
 * Owns one GoodsAdapter and the editMode flag. init must run once before any load so the list, the
 * listeners and the shared callback are in place. Loads and deletes both go through ApiClient and
 * end in the same callback, which replaces the adapter's goods with the server's list and resets
 * both select boxes. The two boxes are kept mutually exclusive through their listeners, and manage
 * mode decides whether their rows react to taps.
 */
package com.syvavan.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.net.ApiClient;
import com.syvavan.shoppingguide.page.favorite.CollectView;
import com.syvavan.shoppingguide.page.favorite.bean.CollectListBean;
import com.syvavan.shoppingguide.page.personal.login.UserLoginActivity;
import com.syvavan.shoppingguide.ui.adapter.GoodsAdapter;
import com.syvavan.shoppingguide.util.common.LoginChecker;

/**
 * The favorites page: the signed-in user's goods from the server, with a manage mode to select
 * all or the invalid ones and delete them.
 */
public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;
    private final GoodsAdapter adapter = new GoodsAdapter();
    /**
     * False at start. Only setEditMode changes it, and the row taps read it.
     */
    private boolean editMode;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Two columns of goods.
        view.getGoodsList().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 2));
        view.getGoodsList().setAdapter(adapter);
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditMode(!editMode);
            }
        });
        // Each box is passed the other one so that checking it clears the other.
        initCheck(view.getCheckboxCollectAll(), view.getInvalidCheckbox(), view.getAllBaseLayout(), false);
        initCheck(view.getInvalidCheckbox(), view.getCheckboxCollectAll(), view.getInvalidBaseLayout(), true);
        view.getCollectDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are the adapter's checked items joined by commas. The delete answer has
                // the favorites shape and goes to the same callback, so the list and counts redraw
                // from the server's reply.
                ApiClient.get("favorites/delete", CollectListBean.class, callback, "user",
                        LoginChecker.getUserName(view.getHostActivity()), "ids", TextUtils.join(",", adapter.getChecked()));
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reload after an error shows the loading layout again.
                loadCollectList(70002);
            }
        });
        view.getNotLoginLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
    }

    /**
     * A check box selects all goods, or the invalid ones, and clears the other box; in manage
     * mode a tap on its row toggles it.
     */
    private void initCheck(final CheckBox box, final CheckBox other, View row, final boolean invalidOnly) {
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Clearing the other box first fires its listener with false, which unselects its
                // goods. Only then are this box's goods selected, so the clear cannot undo them.
                // Example: the all box is checked and the invalid box is tapped; the all box
                // unchecks and clears everything, then only the invalid goods are selected.
                if (isChecked) {
                    other.setChecked(false);
                }
                adapter.checkAll(isChecked, invalidOnly);
            }
        });
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside manage mode a row tap does nothing.
                if (editMode) {
                    box.toggle();
                }
            }
        });
    }

    private void setEditMode(boolean edit) {
        editMode = edit;
        int visibility = edit ? View.VISIBLE : View.GONE;
        view.getCollectManageText().setText(edit ? R.string.finish : R.string.manage);
        view.getAllCbxLayout().setVisibility(visibility);
        view.getInvalidCbxLayout().setVisibility(visibility);
        view.getCollectDeleteLayout().setVisibility(visibility);
        // Unchecking both boxes clears, through their listeners, any selection they made, so
        // entering or leaving manage mode starts with none.
        view.getCheckboxCollectAll().setChecked(false);
        view.getInvalidCheckbox().setChecked(false);
        adapter.setEditMode(edit);
    }

    /**
     * type 70002 is a first load, shown with the loading layout; 70001 a pull-to-refresh.
     */
    @Override
    public void loadCollectList(int type) {
        // With no login the request is skipped and only the not-login layout shows; the list keeps
        // what it had.
        if (!LoginChecker.isLoggedIn(view.getHostActivity())) {
            view.getNotLoginLayout().setVisibility(View.VISIBLE);
            return;
        }
        view.getNotLoginLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Pull-to-refresh shows its own indicator, so only a first load needs the loading layout.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
            view.getLoadingMessage().setText(R.string.loading);
        }
        ApiClient.get("favorites", CollectListBean.class, callback, "user", LoginChecker.getUserName(view.getHostActivity()));
    }

    /**
     * Shows a favorites answer, of a load or of a delete.
     */
    private final ApiClient.Callback<CollectListBean> callback = new ApiClient.Callback<CollectListBean>() {
        @Override
        public void onSuccess(CollectListBean result) {
            // A null goods list means the page's views are gone, so the answer is dropped.
            if (view.getGoodsList() == null) {
                return;
            }
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getErrorReloadLayout().setVisibility(View.GONE);
            view.getSwipeToLoadLayout().setRefreshing(false);
            // The goods are replaced, so any box selection is cleared rather than carried over.
            view.getCheckboxCollectAll().setChecked(false);
            view.getInvalidCheckbox().setChecked(false);
            adapter.setGoods(result.getList());
            // The counts come from the server's fields, not from the list size.
            view.getAllNumText().setText(String.valueOf(result.getTotal()));
            view.getInvalidNumText().setText(String.valueOf(result.getInvalid()));
        }

        @Override
        public void onError(Exception e) {
            if (view.getGoodsList() == null) {
                return;
            }
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getSwipeToLoadLayout().setRefreshing(false);
            // The adapter keeps its previous goods; only the error layout is added.
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        }
    };
}
