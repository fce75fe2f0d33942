/*
 * Exercises the order detail screen's actions on orders the test writes into the StubServer:
 * cancelling an unpaid order reached from the list, confirming receipt, buying again, refused
 * out-of-turn changes, another client's order, and a salesman paying for a client. The other tests
 * in the package share newOrder and openDetail. newOrder inserts a uniquely numbered order and
 * returns the stored row, so later put calls change what the server sees. openDetail builds the
 * screen from an order_id extra and waits for its load. Each test logs in first, and the After
 * hook logs out.
 */
package com.selroria.client.ui.me;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.lastToast;
import static com.selroria.client.TestSupport.loginClient;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.text;
import static com.selroria.client.TestSupport.waitNetwork;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.ui.cart.PayOrderActivity;
import com.selroria.client.data.entity.Order;
import com.selroria.stub.StubServer;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    /** SaveUserInfo's singleton outlives the test's application: leave the next test logged out. */
    @After
    public void logout() {
        MallApp.getInstance().logout();
    }

    /**
     * This counter is appended to the time-based number, so orders created within one test run get
     * distinct order_sn values even when the nanoTime remainders coincide.
     */
    private static int serial;

    /** A fresh order of client 1 (user 1): one line of product 5 with the count; logistics once shipped. */
    static JSONObject newOrder(int status, int count) {
        StubServer s = server();
        // For example, a remainder of 123456789 with serial 3 gives n = 1234567893. That yields
        // order_sn T1234567893 and tracking numbers SF1234567893 and ZT1234567893.
        String n = System.nanoTime() % 1_000_000_000L + "" + (++serial);
        // Statuses 10 and -10 are built unpaid (pay_status 0) and every other status paid (100).
        // The total is 6.5 times count with two decimals, so count 2 gives 13.00. The two-parcel
        // logistics array is added only for status 40 and above.
        JSONObject order = JSON.parseObject("{\"order_sn\":\"T" + n + "\",\"user_id\":1,\"client_id\":1,\"status\":" + status
                + ",\"pay_status\":" + (status == 10 || status == -10 ? 0 : 100) + ",\"pay_method\":10,\"total\":\""
                + String.format("%.2f", 6.5 * count) + "\",\"created_at\":" + StubServer.now() + ",\"remark\":\"\",\"express_method\":\"快递配送\","
                + "\"address\":{\"name\":\"张药师\",\"tel\":\"13800000001\",\"address\":\"中山大道100号\"},\"items\":[{\"product_sku_id\":5,"
                + "\"product_id\":105,\"title\":\"复方甘草片\",\"pic\":\"product/5.jpg\",\"manufacture_name\":\"华北制药\",\"specs\":\"100片\","
                + "\"price\":6.5,\"count\":" + count + "}]"
                + (status >= 40 ? ",\"logistics\":[{\"company\":\"顺丰速运\",\"express_company\":\"shunfeng\",\"express_num\":\"SF" + n
                + "\"},{\"company\":\"中通快递\",\"express_company\":\"zhongtong\",\"express_num\":\"ZT" + n + "\"}]" : "") + "}");
        // The insert runs under the lock on s.db, as every insert in these tests does. The object
        // it returns is the stored row that the tests later change in place.
        synchronized (s.db) {
            return s.insert("orders", order);
        }
    }

    static OrderDetailActivity openDetail(Object orderId) {
        // The extra is a string, so orderId + "" turns the JSON id, whatever its numeric type,
        // into text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", orderId + "");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitNetwork();
        return detail;
    }

    @Test
    public void anUnpaidOrderOfTheListIsCancelledAfterAConfirm() {
        loginClient();
        JSONObject order = newOrder(10, 2);
        OrderListActivity list = OrderListActivityTest.open(1).get();
        List<Order> unpaid = OrderListActivityTest.shown(list, 1);
        int row = -1;
        for (int i = 0; i < unpaid.size(); i++) {
            // The loop records the index of the new order in the unpaid tab's data. Order ids are
            // unique, so at most one row matches.
            row = unpaid.get(i).getId() == order.getIntValue("id") ? i : row;
        }
        RecyclerView rv = OrderListActivityTest.listOf(list, 1);
        // Scrolling first gives the row a view holder, because findViewHolderForAdapterPosition
        // only finds rows that are laid out; waitNetwork lets any loads started by the scroll
        // finish.
        rv.scrollToPosition(row);
        waitNetwork();
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        waitNetwork();
        assertEquals("待支付", text(detail, R.id.tv_order_status));

        click(detail, R.id.tv_cancel_order);
        // Cancel opens a confirmation dialog, and only its positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitNetwork();
        assertEquals("订单已取消", lastToast());
        // The server updated the stored row itself, so the test's order object already reads -10.
        assertEquals(-10, order.getIntValue("status"));
        assertEquals("已取消", text(detail, R.id.tv_order_status));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel_order).getVisibility());
        // A cancel also appends a message tied to the order, and the last row of the messages
        // table is the newest one.
        JSONObject message = (JSONObject) server().table("messages").get(server().table("messages").size() - 1);
        assertEquals(order.get("id"), message.get("order_id"));
    }

    @Test
    public void confirmingReceiptFinishesAShippedOrder() {
        loginClient();
        JSONObject order = newOrder(40, 1);
        OrderDetailActivity detail = openDetail(order.get("id"));
        assertEquals("待收货", text(detail, R.id.tv_order_status));
        click(detail, R.id.tv_shouhuo);
        assertEquals(100, order.getIntValue("status"));
        assertEquals("已完成", text(detail, R.id.tv_order_status));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_shouhuo).getVisibility());
    }

    @Test
    public void buyingAgainPutsTheProductsBackInTheCart() {
        loginClient();
        OrderDetailActivity detail = openDetail(newOrder(100, 3).get("id"));
        // cartCount sums only client 1's lines for product 5, so the difference measures just the
        // three units bought again.
        int before = cartCount();
        click(detail, R.id.tv_again);
        assertEquals("已加入购物车", lastToast());
        assertEquals(before + 3, cartCount());
    }

    private static int cartCount() {
        int count = 0;
        for (JSONObject line : server().where("cart", "client_id", 1)) {
            count += line.getIntValue("product_sku_id") == 5 ? line.getIntValue("count") : 0;
        }
        return count;
    }

    @Test
    public void changesOutOfTurnAndOtherClientsOrdersAreRefused() {
        loginClient();
        JSONObject order = newOrder(10, 1);
        OrderDetailActivity detail = openDetail(order.get("id"));
        // The status changes behind the screen, so the screen still offers cancel; the refusal
        // toast and the unchanged 40 show that the server rejected it.
        order.put("status", 40);
        click(detail, R.id.tv_cancel_order);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitNetwork();
        assertEquals("只能取消待支付的订单", lastToast());
        assertEquals(40, order.getIntValue("status"));

        // Status 11 is neither unpaid nor shipped, so confirming receipt is refused and the status
        // stays 11.
        order.put("status", 11);
        click(detail, R.id.tv_shouhuo);
        assertEquals("订单未发货，不能确认收货", lastToast());
        assertEquals(11, order.getIntValue("status"));

        // Client 1 opens the first order of client 2; the screen gets the not-found toast and
        // leaves the status view empty.
        OrderDetailActivity other = openDetail(server().where("orders", "client_id", 2).get(0).get("id"));
        assertEquals("订单不存在", lastToast());
        assertEquals("", text(other, R.id.tv_order_status));
    }

    @Test
    public void aSalesmanPaysAnOrderOfAClientHeHasNotChosen() {
        // The salesman's chosen client is set to 1 while the order belongs to client 2. Payment
        // must still open for an order outside the chosen client.
        server().find("users", "mobile", "13800000002").put("current_client_id", 1);
        JSONObject order = newOrder(10, 2);
        order.put("client_id", 2);
        TestSupport.loginSalesman();
        OrderDetailActivity detail = openDetail(order.get("id"));
        click(detail, R.id.tv_pay);
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitNetwork();
        // Two units at 6.5 give the 13.00 in the pay screen's price text.
        assertEquals("需要支付 13.00 元", text(pay, R.id.tv_price));
    }
}
