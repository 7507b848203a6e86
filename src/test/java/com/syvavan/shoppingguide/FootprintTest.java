/*
 * Checks the browse history screen as reached from the home footprint bar. It is empty at first,
 * then lists the two goods tapped in the home pick list, with the later tap first.
 */
package com.syvavan.shoppingguide;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.syvavan.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The footprint as opened from the home footprint bar, after goods taps in the home pick list.
 */
public class FootprintTest extends AppTestBase {

    /**
     * The shown texts of an activity's screen after a layout pass.
     */
    static List<String> shown(Activity activity) {
        return texts(laidOut(activity));
    }

    static Activity openFootprint(IndexActivity index) {
        index.findViewById(R.id.linear_title_foot).performClick();
        // The click only records an intent, and the activity is built from it, so each call gives
        // a fresh screen that reads the current history.
        return Robolectric.buildActivity(BrowseGoodsActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
    }

    @Test
    public void tappedGoodsListedNewestFirst() throws Exception {
        final IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertEquals(Arrays.asList("返回", "足迹", "还没有浏览过商品"), shown(openFootprint(index)));
        final RecyclerView list = index.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Called for its layout pass, which creates the view holders looked up next; without a
        // layout, findViewHolderForAdapterPosition returns null.
        shown(index);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 was tapped last and is listed first, each title followed by its price.
        assertEquals(Arrays.asList("返回", "足迹", "高腰牛仔半身裙", "¥69.00", "纯棉印花连衣裙", "¥89.00"),
                shown(openFootprint(index)));
    }
}
