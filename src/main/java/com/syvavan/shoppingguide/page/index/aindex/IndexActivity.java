/*
 * onCreate reads a push first, then builds three tab fragments, adds them all once and hides two,
 * so switching tabs only hides and shows them. The push goes into CurrentCidStore and pushPending
 * for the home screen to read; a later intent arrives through onNewIntent and jumps to home.
 * current tracks the shown tab, and showTab is the only place that changes it. Tab titles start
 * from the layout and are replaced by the config names when that request succeeds.
 */
package com.syvavan.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app785440.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syvavan.shoppingguide.data.prefs.CurrentCidStore;
import com.syvavan.shoppingguide.net.ApiClient;
import com.syvavan.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.syvavan.shoppingguide.page.index.home.IndexHomeFragment;
import com.syvavan.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.syvavan.shoppingguide.util.common.LogUtil;

/**
 * The launcher: home, 9.9 and favorites behind a bottom tab bar. Launched (or handed an intent)
 * with a category id in "cid", it opens that home category once the categories are loaded.
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set when a launch asked for a category that the home screen has not opened yet.
     */
    public static boolean pushPending = false;

    /**
     * Indexed like tabs: 0 home, 1 nine, 2 favorites.
     */
    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;
    private int current = 0;
    private JsonArray tabNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Runs before the fragments are built, so the category id and pushPending are set before
        // the home fragment exists.
        handlePush(getIntent());
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_home), (TextView) findViewById(R.id.tab_nine),
                (TextView) findViewById(R.id.tab_collect)};
        fragments[0] = IndexHomeFragment.newInstance(getString(R.string.tab_home));
        fragments[1] = IndexNineNewFragment.newInstance(getString(R.string.tab_nine));
        fragments[2] = IndexCollectFragment.newInstance(getString(R.string.tab_collect));
        for (int i = 0; i < 3; i++) {
            tabs[i].setOnClickListener(this);
            // Only the home fragment starts marked visible, matching current = 0.
            fragments[i].setUserVisibleHint(i == 0);
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.index_container, fragments[0])
                .add(R.id.index_container, fragments[1]).hide(fragments[1])
                .add(R.id.index_container, fragments[2]).hide(fragments[2])
                .commit();
        // current is already 0, so this call only colours the tab texts.
        showTab(0);
        reloadConfig();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the latest intent.
        setIntent(intent);
        if (handlePush(intent)) {
            showTab(0);
            // Here the categories may already be loaded, so the scroll is requested now. On a
            // first launch, TodayClassifyPresenter requests it once the categories arrive.
            IndexHomeFragment.scrollToPushedCategory();
        }
    }

    private boolean handlePush(Intent intent) {
        String cid = intent.getStringExtra("cid");
        // A missing or empty cid leaves the store and pushPending as they were.
        if (TextUtils.isEmpty(cid)) {
            return false;
        }
        CurrentCidStore.set(cid);
        pushPending = true;
        return true;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Tabs are matched by identity with the clicked view.
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    /**
     * Shows one tab's fragment and hides the others, turning their visible hooks on and off.
     */
    private void showTab(int index) {
        // Re-selecting the shown tab skips the transaction but still recolours the tabs.
        if (index != current) {
            getSupportFragmentManager().beginTransaction().hide(fragments[current]).show(fragments[index]).commit();
            fragments[current].setUserVisibleHint(false);
            fragments[index].setUserVisibleHint(true);
            current = index;
        }
        for (int i = 0; i < tabs.length; i++) {
            // The chosen tab gets color_goods_detail_name_lab and the rest get color_big_title.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The home fragment may consume back itself; if it does not, the event falls through.
            if (current == 0 && IndexHomeFragment.handleBackKey(keyCode, event)) {
                return true;
            }
            // On the nine tab, when IndexNineNewFragment.isNotBackKey returns false, back switches
            // to home and is consumed.
            if (current == 1 && !IndexNineNewFragment.isNotBackKey(keyCode, event)) {
                showTab(0);
                return true;
            }
        }
        // The favorites tab, and the home tab when back is not consumed, get the default key
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the app config (the bottom tab names) and puts it on the bar.
     */
    public void reloadConfig() {
        ApiClient.get("config", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                // A missing tabs member leaves tabNames null, which reloadTabs skips.
                tabNames = result.getAsJsonArray("tabs");
                reloadTabs();
            }

            @Override
            public void onError(Exception e) {
                // On failure the tabs keep their current text.
                LogUtil.error("config: " + e);
            }
        });
    }

    /**
     * Puts the last fetched tab names on the bottom bar.
     */
    public void reloadTabs() {
        // Names apply in order. Extras beyond the three tabs are ignored, and missing names leave
        // those tabs unchanged.
        for (int i = 0; tabNames != null && i < tabNames.size() && i < tabs.length; i++) {
            tabs[i].setText(tabNames.get(i).getAsString());
        }
    }
}
