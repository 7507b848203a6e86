/*
 * Base for the Robolectric tests. Before each test it starts the GoodsServer stub on a free port
 * with the stub data, points ApiClient at it and resets static app state; after each test it stops
 * the server. Tests then drive activities and call waitFor to run the main looper until
 * asynchronous network answers arrive. The view helpers read what a screen or a goods list would
 * show.
 */
package com.syvavan.shoppingguide;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app785440.R;
import com.sun.net.httpserver.HttpServer;
import com.syvavan.shoppingguide.net.ApiClient;
import com.syvavan.shoppingguide.page.index.aindex.IndexActivity;
import com.syvavan.shoppingguide.page.index.home.presenter.TodayClassifyPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import goodsserver.GoodsServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub goods server on a free port, points the app at it, and waits for answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back on the next line to build
        // the base URL.
        server = GoodsServer.start(0, "stubs/goods-data.json");
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // These static fields outlive a single test. Resetting them keeps one test's pending push
        // or loaded categories from carrying into the next.
        IndexActivity.pushPending = false;
        TodayClassifyPresenter.todayClassifyList = new ArrayList<>();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 rounds of 20 ms of looper time each bound the wait. The 20 ms real sleep in each
        // round gives background network threads time to answer.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // fail throws AssertionError, which ends the calling test.
        fail("condition not met in time");
    }

    /**
     * The activity's screen, measured and laid out at 1080 x 1920.
     */
    public static View laidOut(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // Exact specs force the decor view to this size, so children get real bounds and
        // RecyclerViews lay out their items.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return screen;
    }

    /**
     * The goods titles a goods list shows, each item bound as the list binds it.
     */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // A null list or adapter gives an empty result.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // View type 0 is used for every position, so each holder must inflate a layout
            // containing item_goods_title.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.item_goods_title)).getText().toString());
        }
        return titles;
    }

    /**
     * The texts of the shown TextViews under a view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with all its children. Empty TextViews
        // add nothing, and the walk visits a parent before its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
