/*
 * Runs IndexActivity under Robolectric against the stub goods server and checks the home pick
 * list, the category pages, pull-to-refresh, load errors and the back-to-top buttons. start
 * launches the activity and waits for six home tabs and six pick goods. page finds a home page's
 * view by matching pager titles to child fragments, and openPage selects a tab and waits for that
 * view. serve replaces the inherited server and repoints ApiClient.baseUrl, so it must run before
 * any launch.
 */
package com.syvavan.shoppingguide;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.net.ApiClient;
import com.syvavan.shoppingguide.page.index.aindex.IndexActivity;
import com.syvavan.shoppingguide.page.index.home.HomePickFragment;
import com.syvavan.shoppingguide.page.index.home.IndexHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import goodsserver.GoodsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The pick list and the category lists through IndexActivity and the stub server.
 */
public class ListsTest extends AppTestBase {

    /**
     * Set by start or by a test that launches the activity itself; pager, page and openPage all
     * read it, so they need a launch first.
     */
    private IndexActivity activity;

    private void start() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Six tabs show that the categories arrived, and six titles on page 0 show that the pick
        // list did.
        waitFor(() -> pager().getAdapter().getCount() == 6 && titles(page(0)).size() == 6);
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.viewpager);
    }

    /**
     * The root view of a home page, once the pager has made it.
     */
    private View page(int position) {
        // Walks the child fragments of each IndexHomeFragment, because the pager gives no map from
        // position to fragment; pages are matched on their title instead.
        for (Fragment home : activity.getSupportFragmentManager().getFragments()) {
            if (home instanceof IndexHomeFragment) {
                for (Fragment page : home.getChildFragmentManager().getFragments()) {
                    // The pick page has no category_name argument, so it is named by the fixed
                    // pick title.
                    String name = page instanceof HomePickFragment ? "精选" : page.getArguments().getString("category_name");
                    if (name.equals(pager().getAdapter().getPageTitle(position)) && page.getView() != null) {
                        return page.getView();
                    }
                }
            }
        }
        return null;
    }

    private static List<String> titles(View page) {
        // A null page is passed on as a null list, so waits can poll before the page exists.
        return AppTestBase.titles(page == null ? null : (RecyclerView) page.findViewById(R.id.swipe_target));
    }

    private View openPage(final int position) throws Exception {
        pager().setCurrentItem(position);
        waitFor(() -> page(position) != null);
        return page(position);
    }

    /**
     * Restarts the stub server over a copy of its data file, edited by the given function.
     */
    private File serve(Function<String, String> edit) throws Exception {
        File data = File.createTempFile("goods", ".json");
        String json = new String(Files.readAllBytes(Paths.get("stubs/goods-data.json")), StandardCharsets.UTF_8);
        Files.write(data.toPath(), edit.apply(json).getBytes(StandardCharsets.UTF_8));
        server.stop(0);
        // Port 0 takes a free port that differs from the old one, so the base URL is rebuilt from
        // the new address.
        server = GoodsServer.start(0, data.getPath());
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return data;
    }

    @Test
    public void pullToRefreshReloadsThePickGoodsAndTheConfig() throws Exception {
        File data = serve(json -> json);
        String json = new String(Files.readAllBytes(Paths.get("stubs/goods-data.json")), StandardCharsets.UTF_8);
        start();
        assertEquals("纯棉印花连衣裙", titles(page(0)).get(0));

        // Clearing every pick flag should empty the pick list, and relabelling the 9.9 tab shows
        // whether the config was reloaded too.
        Files.write(data.toPath(), json.replace("\"pick\": true", "\"pick\": false").replace("\"9块9\"", "\"九块九\"")
                .getBytes(StandardCharsets.UTF_8));
        final SwipeRefreshLayout refresh = page(0).findViewById(R.id.swipeToLoadLayout);
        // setRefreshing(true) only shows the spinner and does not call the listener, so the
        // private mListener is fetched by reflection and called as a pull gesture would call it.
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> titles(page(0)).isEmpty() && !refresh.isRefreshing());
        waitFor(() -> "九块九".contentEquals(((TextView) activity.findViewById(R.id.tab_nine)).getText()));
    }

    @Test
    public void thePickPageAsksOnceForCategoriesThatNeverLoaded() throws Exception {
        final AtomicInteger classifyCalls = new AtomicInteger();
        // The JDK server picks the longest matching context, so this handler takes /classify from
        // the catch-all handler while other paths are still answered from the data.
        server.createContext("/classify", exchange -> {
            classifyCalls.incrementAndGet();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        final View error = ((IndexHomeFragment) activity.getSupportFragmentManager().getFragments().get(0)).getErrorReloadLayout();
        // Expected: the pick list still loads six goods, /classify is asked exactly twice, and the
        // home error layout shows.
        waitFor(() -> titles(page(0)).size() == 6 && classifyCalls.get() == 2 && error.getVisibility() == View.VISIBLE);
        // Half a second of real time, then one more pass through waitFor, so that any delayed
        // extra request would have been sent before the count is checked.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals(2, classifyCalls.get());
    }

    @Test
    public void aCategoryPageShowsItsGoodsAndReordersOnASortChange() throws Exception {
        start();
        final View page = openPage(1);
        waitFor(() -> titles(page).size() == 3);
        assertEquals(Arrays.asList("纯棉印花连衣裙", "羊毛针织开衫", "高腰牛仔半身裙"), titles(page));
        ((ViewGroup) page.findViewById(R.id.order_view_today_category)).getChildAt(2).performClick();
        // A click on the third entry of the sort bar reorders the list; this waits for the new
        // first title.
        waitFor(() -> titles(page).get(0).equals("高腰牛仔半身裙"));
        assertEquals(Arrays.asList("高腰牛仔半身裙", "纯棉印花连衣裙", "羊毛针织开衫"), titles(page));
        assertEquals(View.GONE, page.findViewById(R.id.linear_loading).getVisibility());
    }

    @Test
    public void aFailedCategoryLoadShowsTheErrorLayoutAndReloadRecovers() throws Exception {
        start();
        // Stopped after launch so only later loads fail; page 2 is used rather than 1 because the
        // pager may already have built the page beside page 0.
        server.stop(0);
        final View page = openPage(2);
        waitFor(() -> page.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        server = GoodsServer.start(0, "stubs/goods-data.json");
        // The restarted server has a new port, so the reload must go to the new URL.
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        page.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> titles(page).size() == 3);
        assertEquals(View.GONE, page.findViewById(R.id.linear_error_reload).getVisibility());
    }

    @Test
    public void theFloatButtonShowsThePositionAndGoesBackToTheTopOfTheShownList() throws Exception {
        start();
        final View category = openPage(1);
        waitFor(() -> titles(category).size() == 3);
        pager().setCurrentItem(0);
        final RecyclerView list = page(0).findViewById(R.id.swipe_target);
        final View button = activity.findViewById(R.id.relative_float_btn);
        list.scrollToPosition(5);
        waitFor(() -> button.getVisibility() == View.VISIBLE);
        assertEquals("6", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        waitFor(() -> button.getVisibility() == View.GONE);
        assertFalse(list.canScrollVertically(-1));
    }

    @Test
    public void aNineListDrivesTheNinePagesOwnFloatButton() throws Exception {
        // Puts cid 101 at the front of every cids array in the data, so each goods item also
        // belongs to category 101.
        serve(json -> json.replace("\"cids\": [", "\"cids\": [101, "));
        start();
        activity.findViewById(R.id.tab_nine).performClick();
        Fragment nine = activity.getSupportFragmentManager().getFragments().get(1);
        final ViewPager ninePager = nine.getView().findViewById(R.id.viewpager);
        waitFor(() -> ninePager.getAdapter() != null);
        // The tag a FragmentPagerAdapter gives its item at position 0 in the pager with this id.
        final Fragment daily = nine.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        waitFor(() -> titles(daily.getView()).size() == 14);
        ((RecyclerView) daily.getView().findViewById(R.id.swipe_target)).scrollToPosition(13);
        // Position 13 is the last of the 14 goods, which brings up the 9.9 page's own button.
        final View button = nine.getView().findViewById(R.id.relative_float_btn);
        waitFor(() -> button.getVisibility() == View.VISIBLE);
        assertEquals("14", ((TextView) nine.getView().findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        View home = activity.getSupportFragmentManager().getFragments().get(0).getView();
        // The home page's button stays hidden, so each page's button follows only its own list.
        assertEquals(View.GONE, home.findViewById(R.id.relative_float_btn).getVisibility());
    }
}
