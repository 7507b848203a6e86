/*
 * Drives IndexActivity's home tab against the stub server, whose categories give six pages. start
 * builds the activity and runs the looper until the pager's adapter holds those six pages. view
 * looks ids up inside index_container. The tests cover the tab strip and pager staying in step,
 * the error layout and reload when the server is down, the category grid popup with the back key,
 * the search and footprint bars, and a category id passed in the intent.
 */
package com.syvavan.shoppingguide;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.net.ApiClient;
import com.syvavan.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.syvavan.shoppingguide.page.index.aindex.IndexActivity;
import com.syvavan.shoppingguide.page.index.home.IndexHomeFragment;
import com.syvavan.shoppingguide.page.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import goodsserver.GoodsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen through IndexActivity and the stub server.
 */
public class HomeTest extends AppTestBase {

    private IndexActivity start(Intent intent) throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, intent).setup();
        final IndexActivity activity = controller.get();
        // Six matches the category count in the stub data; returning earlier would leave the tests
        // working on an empty pager.
        waitFor(() -> pager(activity).getAdapter() != null && pager(activity).getAdapter().getCount() == 6);
        return activity;
    }

    private static ViewPager pager(IndexActivity activity) {
        return activity.findViewById(R.id.viewpager);
    }

    private static View view(IndexActivity activity, int id) {
        return activity.findViewById(R.id.index_container).findViewById(id);
    }

    @Test
    public void pagesAndTabsComeFromTheServersCategories() throws Exception {
        IndexActivity activity = start(new Intent());
        assertEquals("精选", pager(activity).getAdapter().getPageTitle(0));
        assertEquals("美食", pager(activity).getAdapter().getPageTitle(3));
        // The tab view's first child is the strip holding one tab per page.
        ViewGroup strip = (ViewGroup) ((ViewGroup) view(activity, R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals(6, strip.getChildCount());
        // A tab click moves the pager and the resulting page change marks the tab selected. The
        // setCurrentItem below checks the other direction, pager to tab.
        strip.getChildAt(2).performClick();
        assertEquals(2, pager(activity).getCurrentItem());
        assertTrue(strip.getChildAt(2).isSelected());
        pager(activity).setCurrentItem(4);
        assertTrue(strip.getChildAt(4).isSelected());
        assertFalse(strip.getChildAt(2).isSelected());
        // The search hint is filled from a server answer, so it is awaited rather than asserted at
        // once.
        waitFor(() -> texts(view(activity, R.id.tv_search_keyword)).contains("搜索14件商品，14张优惠券"));
    }

    @Test
    public void failedCategoriesShowTheErrorLayoutAndReloadRecovers() throws Exception {
        // Stopping the server before the activity starts makes the category request fail.
        server.stop(0);
        final IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        final View error = ((IndexHomeFragment) activity.getSupportFragmentManager().getFragments().get(0)).getErrorReloadLayout();
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The new server gets another free port, so the base URL must be set again before the
        // reload.
        server = GoodsServer.start(0, "stubs/goods-data.json");
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        error.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> pager(activity).getAdapter().getCount() == 6);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void theGridOpensAPageAndCollapsesOnItsItemOrTheBackKey() throws Exception {
        final IndexActivity activity = start(new Intent());
        final View pop = view(activity, R.id.layout_today_pop);
        view(activity, R.id.linear_today_deploy).performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        GridView grid = (GridView) view(activity, R.id.grid_today_deploy_pop);
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("数码", grid.getAdapter().getItem(4));
        // Item 4 selects page 4; the popup closes afterwards, hence the wait.
        grid.performItemClick(null, 4, 4);
        assertEquals(4, pager(activity).getCurrentItem());
        waitFor(() -> pop.getVisibility() == View.GONE);

        view(activity, R.id.linear_today_deploy).performClick();
        // With the popup open, the first back press is consumed to close it. Only the next press,
        // sent as down then up, finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitFor(() -> pop.getVisibility() == View.GONE);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSearchAndFootprintBarsOpenTheirScreens() throws Exception {
        IndexActivity activity = start(new Intent());
        view(activity, R.id.linear_title_search_bac).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        view(activity, R.id.linear_title_foot).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushedCategoryOpensOnceTheCategoriesAreLoaded() throws Exception {
        ActivityController<IndexActivity> controller =
                Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("cid", "3")).setup();
        final IndexActivity activity = controller.get();
        waitFor(() -> pager(activity).getCurrentItem() == 3);
        assertFalse(IndexActivity.pushPending);
        // With the categories loaded and another tab showing, a new intent with cid 5 switches the
        // pager at once and brings the home pager back into view.
        activity.findViewById(R.id.tab_nine).performClick();
        controller.newIntent(new Intent().putExtra("cid", "5"));
        assertEquals(5, pager(activity).getCurrentItem());
        assertTrue(view(activity, R.id.viewpager).isShown());
    }
}
