/*
 * Exercises the return request screen reached from a finished order's detail, and checks the
 * order_returns rows it writes. Each test logs in, creates an order through
 * OrderDetailActivityTest.newOrder and opens the return screen with openReturn. It then steps
 * batch counts with tap and picks a reason with chooseReason before submitting. tap and
 * chooseReason act on views of the opened screen, so openReturn must run first.
 */
package com.selroria.client.ui.me;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.lastToast;
import static com.selroria.client.TestSupport.loginClient;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.text;
import static com.selroria.client.TestSupport.waitNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ApplyReturnProductActivityTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    /** SaveUserInfo's singleton outlives the test's application: leave the next test logged out. */
    @After
    public void logout() {
        MallApp.getInstance().logout();
    }

    /** Opens the return screen from the detail of a fresh finished order of 3 (batches of 2 and 1). */
    private static ApplyReturnProductActivity openReturn(JSONObject order) {
        // The first product row of the detail starts the return screen, and its intent is replayed
        // into a fresh ApplyReturnProductActivity.
        OrderDetailActivity detail = OrderDetailActivityTest.openDetail(order.get("id"));
        RecyclerView products = detail.findViewById(R.id.rv_product);
        products.getChildAt(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        ApplyReturnProductActivity apply = Robolectric.buildActivity(ApplyReturnProductActivity.class, next).setup().get();
        waitNetwork();
        return apply;
    }

    /**
     * Clicks a button inside row batch; getChildAt uses the laid-out child index, which equals the
     * batch position only while every batch row is on screen.
     */
    private static void tap(ApplyReturnProductActivity apply, int batch, int id, int times) {
        for (int i = 0; i < times; i++) {
            click(((RecyclerView) apply.findViewById(R.id.rv_batch)).getChildAt(batch).findViewById(id));
        }
    }

    /**
     * The reasons come in an AlertDialog, and which is the item index, so 1 and 0 pick the list's
     * second and first reasons.
     */
    private static void chooseReason(ApplyReturnProductActivity apply, int which) {
        click(apply, R.id.stv_return_reason);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        waitNetwork();
    }

    @Test
    public void aReturnWithCountsAndAReasonIsStoredAndShownOnTheOrder() {
        loginClient();
        JSONObject order = OrderDetailActivityTest.newOrder(100, 3);
        ApplyReturnProductActivity apply = openReturn(order);
        assertEquals("复方甘草片", text(apply, R.id.tv_product_title));
        // Three plus taps on the batch of 2 stop at 2, and two taps on the batch of 1 stop at 1,
        // so the return covers all 3 bought; ¥19.50 for those 3 units averages ¥6.50 a unit.
        tap(apply, 0, R.id.tv_plus, 3);
        tap(apply, 1, R.id.tv_plus, 2);
        assertEquals("2", ((TextView) ((RecyclerView) apply.findViewById(R.id.rv_batch)).getChildAt(0)
                .findViewById(R.id.tv_count)).getText().toString());
        assertEquals("¥19.50", text(apply, R.id.tv_total_price));
        chooseReason(apply, 1);
        click(apply, R.id.tv_submit);

        assertEquals("退货申请已提交", lastToast());
        assertTrue(apply.isFinishing());
        // A single row for the order holds the summed count 3, the chosen reason and one entry per
        // batch.
        List<JSONObject> returns = server().where("order_returns", "order_id", order.get("id"));
        assertEquals(1, returns.size());
        assertEquals(3, returns.get(0).getIntValue("count"));
        assertEquals("商品破损", returns.get(0).getString("reason"));
        assertEquals(2, returns.get(0).getJSONArray("batches").size());

        // A fresh detail screen shows the returned quantity under the product row.
        OrderDetailActivity detail = OrderDetailActivityTest.openDetail(order.get("id"));
        RecyclerView products = detail.findViewById(R.id.rv_product);
        assertEquals("已申请退货3件", ((TextView) products.getChildAt(0).findViewById(R.id.tv_return)).getText().toString());
    }

    @Test
    public void noCountOrNoReasonToastsAndMoreThanBoughtIsRefused() {
        loginClient();
        JSONObject order = OrderDetailActivityTest.newOrder(100, 3);
        ApplyReturnProductActivity apply = openReturn(order);
        // With every count at 0, the count check fires before any reason check.
        click(apply, R.id.tv_submit);
        assertEquals("请选择退货数量", lastToast());
        // Two plus taps and one minus leave batch 0 at 1, a valid count, so the next refusal is
        // about the missing reason.
        tap(apply, 0, R.id.tv_plus, 2);
        tap(apply, 0, R.id.tv_minus, 1);
        click(apply, R.id.tv_submit);
        assertEquals("请选择退货原因", lastToast());
        assertFalse(apply.isFinishing());

        // The insert holds the lock on server().db, so it cannot interleave with other code that
        // locks the same db; it records 3 units of SKU 5 already returned on this order.
        synchronized (server().db) {
            server().insert("order_returns", new JSONObject().fluentPut("order_id", order.get("id"))
                    .fluentPut("product_sku_id", 5).fluentPut("count", 3));
        }
        // Now the 3 already returned plus the 1 selected make 4 against 3 bought, so the submit is
        // refused and the inserted row stays the only one for the order.
        chooseReason(apply, 0);
        click(apply, R.id.tv_submit);
        assertEquals("退货数量不能超过购买数量", lastToast());
        assertFalse(apply.isFinishing());
        assertEquals(1, server().where("order_returns", "order_id", order.get("id")).size());
    }
}
