/*
 * Covers IndexActivity's favorites tab against the stub server. With no stored user name, it must
 * start UserLoginActivity once and show the not-logged-in layout. The login screen must refuse an
 * empty name and store a given one. With user alice, the list, the counts and the delete-invalid
 * flow must match the stub data. Login state is set directly through LoginChecker. waitForCount
 * runs the looper until the list's adapter reaches the expected size.
 */
package com.syvavan.shoppingguide;

import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.page.index.aindex.IndexActivity;
import com.syvavan.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.syvavan.shoppingguide.page.personal.login.UserLoginActivity;
import com.syvavan.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The favorites tab behind the login: the login screen, the user's favorites from the stub
 * server with their counts, and deleting the invalid ones.
 */
public class CollectTest extends AppTestBase {

    private ActivityController<IndexActivity> controller;

    /** Starts IndexActivity and taps the favorites tab. */
    private IndexCollectFragment openTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().findViewById(R.id.tab_collect).performClick();
        // Takes fragment index 2 as the favorites fragment, so this depends on the order in which
        // IndexActivity adds its fragments.
        return (IndexCollectFragment) controller.get().getSupportFragmentManager().getFragments().get(2);
    }

    private static void waitForCount(final IndexCollectFragment fragment, final int count) throws Exception {
        waitFor(() -> fragment.getGoodsList().getAdapter().getItemCount() == count);
    }

    private static void loginAlice() {
        // Written to the application context's preferences, the same file LoginChecker reads from
        // any activity.
        LoginChecker.setUserName(RuntimeEnvironment.application, "alice");
    }

    @Test
    public void notLoggedInOpensLoginOnce() {
        IndexCollectFragment fragment = openTab();
        IndexActivity activity = controller.get();
        // getNextStartedActivity consumes the intent it returns, so the later assertNull shows
        // that leaving the tab and coming back does not start the login screen again.
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, fragment.getNotLoginLayout().getVisibility());
        activity.findViewById(R.id.tab_home).performClick();
        activity.findViewById(R.id.tab_collect).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After the automatic start, a tap on the not-logged-in layout is what opens the login
        // screen again.
        fragment.getNotLoginLayout().performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginScreenStoresName() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        EditText name = login.findViewById(R.id.et_login_name);
        login.findViewById(R.id.btn_login).performClick();
        // An empty name sets an error on the field and keeps the activity open without storing
        // anything.
        assertNotNull(name.getError());
        assertFalse(LoginChecker.isLoggedIn(login));
        assertFalse(login.isFinishing());
        name.setText("alice");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("alice", LoginChecker.getUserName(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void backFromLoginListsFavorites() throws Exception {
        IndexCollectFragment fragment = openTab();
        loginAlice();
        // Pausing and resuming mimics coming back from the login screen; now that a name is
        // stored, the list must load on resume.
        controller.pause().resume();
        waitForCount(fragment, 5);
        assertEquals(View.GONE, fragment.getNotLoginLayout().getVisibility());
    }

    @Test
    public void loggedInListsFavoritesWithCounts() throws Exception {
        loginAlice();
        IndexCollectFragment fragment = openTab();
        waitForCount(fragment, 5);
        // These five titles, in this order, come from the stub data for alice, and two of them
        // count as invalid.
        assertEquals(Arrays.asList("纯棉印花连衣裙", "蓝牙无线耳机", "旧款碎花连衣裙", "去年款保温杯", "坚果礼盒1kg"),
                titles(fragment.getGoodsList()));
        assertEquals("5", fragment.getAllNumText().getText().toString());
        assertEquals("2", fragment.getInvalidNumText().getText().toString());
        assertEquals(View.GONE, fragment.getNotLoginLayout().getVisibility());
        assertEquals(View.GONE, fragment.getLoadingLayout().getVisibility());
    }

    @Test
    public void deleteInvalidLeavesValidOnes() throws Exception {
        loginAlice();
        IndexCollectFragment fragment = openTab();
        waitForCount(fragment, 5);
        // Manage switches the header into edit mode and shows the delete bar.
        fragment.getCollectManageLayout().performClick();
        assertEquals("完成", fragment.getCollectManageText().getText().toString());
        assertEquals(View.VISIBLE, fragment.getCollectDeleteLayout().getVisibility());
        // Selecting the invalid group and then deleting must leave the three valid items and set
        // the invalid count to zero.
        fragment.getInvalidBaseLayout().performClick();
        fragment.getCollectDeleteLayout().performClick();
        waitForCount(fragment, 3);
        assertEquals(Arrays.asList("纯棉印花连衣裙", "蓝牙无线耳机", "坚果礼盒1kg"), titles(fragment.getGoodsList()));
        assertEquals("0", fragment.getInvalidNumText().getText().toString());
        fragment.getCollectManageLayout().performClick();
        assertEquals("管理", fragment.getCollectManageText().getText().toString());
        assertEquals(View.GONE, fragment.getCollectDeleteLayout().getVisibility());

        // A new IndexActivity loads again from the stub server, so the three titles show that the
        // deletion reached the server rather than only the adapter.
        IndexCollectFragment fresh = openTab();
        waitForCount(fresh, 3);
        assertEquals(Arrays.asList("纯棉印花连衣裙", "蓝牙无线耳机", "坚果礼盒1kg"), titles(fresh.getGoodsList()));
    }
}
