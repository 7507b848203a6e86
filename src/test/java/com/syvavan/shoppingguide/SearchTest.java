/*
 * Opens the search screen the way a user would, from the home search bar. It checks hot words,
 * typed searches, related words, blank input, a recreated view and the search history. Robolectric
 * records the Intent the search bar starts instead of launching it, so open builds SearchActivity
 * from that Intent by hand. History survives a second open, which builds both activities anew.
 */
package com.syvavan.shoppingguide;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.page.index.aindex.IndexActivity;
import com.syvavan.shoppingguide.page.search.SearchActivity;
import com.syvavan.shoppingguide.page.search.SearchView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search screen as opened from the home search bar, against the stub goods server.
 */
public class SearchTest extends AppTestBase {

    /**
     * Opens the search screen from the home search bar and waits for the hot words.
     */
    static SearchView open() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.linear_title_search_bac).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The SearchView is the fragment placed in search_container; the tests drive it through
        // its getters.
        final SearchView view = (SearchView) activity.getSupportFragmentManager().findFragmentById(R.id.search_container);
        waitFor(() -> view.getHotFlowLayout().getChildCount() > 0);
        return view;
    }

    /**
     * The texts shown in the relative-word layout (related words or goods) after a layout pass.
     */
    static List<String> shown(SearchView view) {
        // Laid out first, so the layout has made the child views whose texts are read.
        laidOut(view.getHostActivity());
        return texts(view.getRelativeWordLayout());
    }

    @Test
    public void typedSearchShowsGoodsAndKeepsKeyword() throws Exception {
        final SearchView view = open();
        view.getSearchEditText().setText("连衣裙");
        view.getRightIconLayout().performClick();
        // The price text marks the result row as bound.
        waitFor(() -> shown(view).contains("¥89.00"));
        // Real time for any delayed work, then the main looper is run dry, so the exact list below
        // also rules out late extra entries.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("纯棉印花连衣裙", "¥89.00"), shown(view));
        // History rows: the header, the clear button, then the searched keyword.
        assertEquals(Arrays.asList("搜索历史", "清空", "连衣裙"), texts(view.getHistoryListLayout()));
        // A fresh open shows the same history, so the history is stored.
        assertEquals(Arrays.asList("搜索历史", "清空", "连衣裙"), texts(open().getHistoryListLayout()));
    }

    @Test
    public void typingShowsRelatedWords() throws Exception {
        final SearchView view = open();
        view.getSearchEditText().setText("耳机");
        waitFor(() -> shown(view).equals(Collections.singletonList("蓝牙无线耳机")));
        view.getSearchEditText().setText("");
        // Checked without waiting: emptying the box hides the related words at once.
        assertEquals(View.GONE, view.getRelativeWordLayout().getVisibility());
    }

    @Test
    public void emptyBoxSearchesNothing() throws Exception {
        SearchView view = open();
        // Two spaces count as empty: no results and no history entry appear.
        view.getSearchEditText().setText("  ");
        view.getRightIconLayout().performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.getRelativeWordLayout().getVisibility());
        assertEquals(View.GONE, view.getHistoryListLayout().getVisibility());
    }

    @Test
    public void recreatedViewLoadsAgain() throws Exception {
        final SearchView view = open();
        Fragment fragment = (Fragment) view;
        // Detach and attach with commitNow tear down and rebuild the fragment's view
        // synchronously.
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        waitFor(() -> view.getHotFlowLayout().getChildCount() > 0);
        view.getSearchEditText().setText("耳机");
        view.getRightIconLayout().performClick();
        assertEquals(Arrays.asList("搜索历史", "清空", "耳机"), texts(view.getHistoryListLayout()));
    }

    @Test
    public void clearHistoryEmptiesIt() throws Exception {
        SearchView view = open();
        // The second hot word searches 耳机 and adds it to the history at once.
        view.getHotFlowLayout().getChildAt(1).performClick();
        assertEquals(Arrays.asList("搜索历史", "清空", "耳机"), texts(view.getHistoryListLayout()));
        view.getClearHistoryLayout().performClick();
        assertEquals(View.GONE, view.getHistoryListLayout().getVisibility());
        // A fresh open also shows no history, so clearing reaches the stored list.
        assertEquals(View.GONE, open().getHistoryListLayout().getVisibility());
    }
}
