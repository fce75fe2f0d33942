/*
 * Checks the order list's tabs: tab 0 holds all of the client's orders, and tabs 1 to 3 hold
 * statuses 10, 40 and 100. OrderDetailActivityTest reuses open, listOf and shown. open builds the
 * screen on a chosen tab and waits for its loads. listOf finds a tab's RecyclerView among the
 * OrderCardFragments, and shown reads that list's adapter data. The other tests check that a
 * salesman's client pick reloads only the open tab, and that a keyword delivered by a new intent
 * narrows the current tab.
 */
package com.selroria.client.ui.me;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.loginClient;
import static com.selroria.client.TestSupport.loginSalesman;
import static com.selroria.client.TestSupport.waitNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.data.entity.Order;
import com.selroria.client.data.entity.OrderItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.shaohui.bottomdialog.BottomDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    /** SaveUserInfo's singleton outlives the test's application: leave the next test logged out. */
    @After
    public void logout() {
        MallApp.getInstance().logout();
    }

    /**
     * The position extra picks the tab the screen opens on. The controller is returned so callers
     * can deliver a new intent later.
     */
    static ActivityController<OrderListActivity> open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("position", position);
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class, intent).setup();
        waitNetwork();
        return controller;
    }

    /**
     * A tab is matched by its order among the OrderCardFragments in the fragment manager, so
     * cards.get(tab) needs at least tab + 1 card fragments that already have views.
     */
    static RecyclerView listOf(OrderListActivity activity, int tab) {
        List<Fragment> cards = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderCardFragment) {
                cards.add(f);
            }
        }
        return cards.get(tab).getView().findViewById(R.id.rv_order_list);
    }

    /** The orders the tab's list holds. */
    @SuppressWarnings("unchecked")
    static List<Order> shown(OrderListActivity activity, int tab) {
        // The cast expects a BaseQuickAdapter of Order, and getData gives the list that adapter
        // currently displays.
        return ((BaseQuickAdapter<Order, ?>) listOf(activity, tab).getAdapter()).getData();
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() {
        loginClient();
        OrderListActivity activity = open(0).get();
        Set<Integer> all = new HashSet<>();
        for (Order order : shown(activity, 0)) {
            assertEquals(1, order.getClient_id());
            all.add(order.getStatus());
        }
        // More than one status in tab 0 shows that the tab applies no status filter.
        assertTrue(all.size() > 1);
        // statuses[tab - 1] maps tab 1 to 10, tab 2 to 40 and tab 3 to 100.
        int[] statuses = {10, 40, 100};
        for (int tab = 1; tab <= 3; tab++) {
            assertFalse(shown(activity, tab).isEmpty());
            for (Order order : shown(activity, tab)) {
                assertEquals(statuses[tab - 1], order.getStatus());
            }
        }
    }

    @Test
    public void openedOnTab2PickingAClientReloadsTab2() {
        loginSalesman();
        OrderListActivity activity = open(2).get();
        click(activity, R.id.tv_department);
        ListView clients = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomDialog) {
                // The client picker is the BottomDialog among the fragments, and its choices are
                // read from the ListView in its view.
                clients = f.getView().findViewById(R.id.MyListView);
            }
        }
        assertEquals("康宁诊所", clients.getAdapter().getItem(1));
        // Position and id 1 pick the second entry, the one whose label was checked just above.
        clients.performItemClick(null, 1, 1);
        waitNetwork();

        assertEquals("康宁诊所", ((android.widget.TextView) activity.findViewById(R.id.tv_department)).getText().toString());
        // After the pick, tab 2 must hold only client 2's orders, and those must still have status
        // 40.
        assertFalse(shown(activity, 2).isEmpty());
        for (Order order : shown(activity, 2)) {
            assertEquals(2, order.getClient_id());
            assertEquals(40, order.getStatus());
        }
        // Tab 0, which is not the open tab, must still contain client 1's orders, which shows the
        // pick did not reload it.
        boolean firstTabKeepsClient1 = false;
        for (Order order : shown(activity, 0)) {
            firstTabKeepsClient1 |= order.getClient_id() == 1;
        }
        assertTrue(firstTabKeepsClient1);
    }

    @Test
    public void aSearchKeywordNarrowsTheCurrentTab() {
        loginClient();
        ActivityController<OrderListActivity> controller = open(0);
        int before = shown(controller.get(), 0).size();
        // The keyword arrives through onNewIntent on the same controller, so the screen that
        // already exists reloads its current tab.
        controller.newIntent(new Intent().putExtra("keyword", "阿莫西林")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        waitNetwork();
        List<Order> found = shown(controller.get(), 0);
        // The result must be non-empty and strictly smaller than the unfiltered list, and each
        // order must have an item whose title contains the keyword.
        assertTrue(found.size() > 0 && found.size() < before);
        for (Order order : found) {
            boolean has = false;
            for (OrderItem item : order.getItems()) {
                has |= item.getTitle().contains("阿莫西林");
            }
            assertTrue(has);
        }
    }
}
