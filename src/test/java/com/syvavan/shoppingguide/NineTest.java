/*
 * Runs the 9.9 tab of IndexActivity under Robolectric against the stub goods server. It checks the
 * category navigation and pager, the pull-to-refresh gate tied to the app bar, two activities at
 * once, and the load error with its reload. openNine launches a new activity on every call and
 * overwrites activity and nine, so a test that opens two keeps the first in its own variables.
 */
package com.syvavan.shoppingguide;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.net.ApiClient;
import com.syvavan.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import goodsserver.GoodsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The 9.9 tab of IndexActivity against the stub goods server.
 */
public class NineTest extends AppTestBase {

    private IndexActivity activity;
    /**
     * The 9.9 page fragment of the latest launch, set by openNine as the second top fragment after
     * the tab click.
     */
    private Fragment nine;

    /**
     * Launches the app, taps the 9.9 tab and returns the 9.9 page's view.
     */
    private View openNine() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_nine).performClick();
        nine = activity.getSupportFragmentManager().getFragments().get(1);
        return nine.getView();
    }

    @Test
    public void navigationOpensCategoryPageWithItsGoods() throws Exception {
        View page = openNine();
        final RecyclerView navigation = page.findViewById(R.id.recycler_nine_new_top_navigation);
        final ViewPager pager = page.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        // A layout pass, so the navigation list has made its item views before their texts are
        // read.
        laidOut(activity);
        assertEquals(Arrays.asList("日用百货", "零食", "文具"), texts(navigation));
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("零食", pager.getAdapter().getPageTitle(1));

        navigation.getChildAt(1).performClick();
        // Checked at once: the navigation click moves the pager without any wait.
        assertEquals(1, pager.getCurrentItem());
        final Fragment snacks = nine.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        waitFor(() -> {
            // Laid out again on each poll, so rows bound since the last pass are counted.
            laidOut(activity);
            return texts(snacks.getView()).contains("手工牛轧糖");
        });
        List<String> goods = texts(snacks.getView().findViewById(R.id.swipe_target));
        // The page lists 辣条大礼包 but not 中性笔十支装, so its goods are filtered by category.
        assertTrue(goods.contains("辣条大礼包"));
        assertFalse(goods.contains("中性笔十支装"));
    }

    @Test
    public void refreshOnlyWhileAppBarFullyExpanded() throws Exception {
        View page = openNine();
        final ViewPager pager = page.findViewById(R.id.viewpager);
        View swipe = page.findViewById(R.id.swipeToLoadLayout);
        AppBarLayout appBar = page.findViewById(R.id.app_bar_layout);
        waitFor(() -> pager.getAdapter() != null);
        laidOut(activity);
        assertTrue(swipe.isEnabled());

        // There is no animation, but AppBarLayout applies the new state on the next layout, so
        // laidOut runs before each check.
        appBar.setExpanded(false, false);
        laidOut(activity);
        assertFalse(swipe.isEnabled());

        appBar.setExpanded(true, false);
        laidOut(activity);
        assertTrue(swipe.isEnabled());
    }

    @Test
    public void aSecondNinePageLeavesTheFirstOnesRefreshAlone() throws Exception {
        View first = openNine();
        // Kept because the second openNine overwrites activity and nine.
        IndexActivity firstActivity = activity;
        final ViewPager firstPager = first.findViewById(R.id.viewpager);
        waitFor(() -> firstPager.getAdapter() != null);
        View second = openNine();
        final ViewPager secondPager = second.findViewById(R.id.viewpager);
        waitFor(() -> secondPager.getAdapter() != null);
        final SwipeRefreshLayout firstSwipe = first.findViewById(R.id.swipeToLoadLayout);
        SwipeRefreshLayout secondSwipe = second.findViewById(R.id.swipeToLoadLayout);
        AppBarLayout firstAppBar = first.findViewById(R.id.app_bar_layout);
        laidOut(activity);

        firstAppBar.setExpanded(false, false);
        laidOut(firstActivity);
        // Collapsing the first app bar must disable only the first swipe layout, not the second
        // page's.
        assertFalse(firstSwipe.isEnabled());
        assertTrue(secondSwipe.isEnabled());

        firstAppBar.setExpanded(true, false);
        laidOut(firstActivity);
        firstSwipe.setRefreshing(true);
        // setRefreshing does not call the listener, so the stored one is called by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(firstSwipe)).onRefresh();
        // The first page must end its own refresh while a second page exists.
        waitFor(() -> !firstSwipe.isRefreshing());
    }

    @Test
    public void failedLoadShowsErrorAndReloadRecovers() throws Exception {
        // Stopped before launch, so the first load of the 9.9 categories fails.
        server.stop(0);
        View page = openNine();
        final View error = page.findViewById(R.id.linear_error_reload);
        final ViewPager pager = page.findViewById(R.id.viewpager);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.linear_loading).getVisibility());

        server = GoodsServer.start(0, "stubs/goods-data.json");
        // The new server takes a new port, so the base URL is rebuilt before reloading.
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        page.findViewById(R.id.btn_error_reload).performClick();
        // Three pages, one per 9.9 category, once the reload succeeds.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals(View.GONE, error.getVisibility());
    }
}
