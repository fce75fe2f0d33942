/*
 * Exercises the 消息 tab of MainActivity and the screens its rows open, against the stub server's
 * tables. openRow is the common path: it clicks a row, takes the intent Robolectric recorded,
 * builds that activity from it and waits for its requests. Each test therefore reads the screen
 * the app chose rather than the one it expected. Expected rows are worked out from server() data,
 * such as the newest message, a client's message count or the cart lines. Tests that add data do
 * so before opening the list that shows it.
 */
package com.selroria.client.ui.news;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.loginClient;
import static com.selroria.client.TestSupport.loginSalesman;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.text;
import static com.selroria.client.TestSupport.waitNetwork;
import static com.selroria.client.ui.home.ArticleListActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.lib.AnimShopButton;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.ui.LoginActivity;
import com.selroria.client.ui.MainActivity;
import com.selroria.client.ui.cart.ConfirmOrderActivity;
import com.selroria.client.ui.me.OrderDetailActivity;
import com.selroria.client.ui.push.ArticleDetailActivity;
import com.selroria.client.ui.push.OrderMsgListActivity;
import com.selroria.client.ui.push.PromotionDetailActivity;
import com.selroria.client.ui.push.PromotionMsgListActivity;
import com.selroria.client.ui.push.SystemMsgListActivity;
import com.selroria.stub.StubServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    /** SaveUserInfo outlives the test's application: leave the next test logged out. */
    @After
    public void logout() {
        MallApp.getInstance().logout();
    }

    /** MainActivity with its 消息 tab shown. */
    private static MainActivity newsTab() {
        // Called only for its side effect, before MainActivity is built, so whatever server()
        // prepares exists when the tab first loads.
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_news);
        return main;
    }

    /** Clicks the row of the 消息 tab and starts the screen it opens. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T openRow(MainActivity main, int rowId) {
        click(main, rowId);
        // Robolectric records started activities instead of launching them. This takes the next
        // recorded intent off the queue, so each call sees what its own click started. If the
        // click started nothing, it is null and the next line throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        try {
            // The class comes from the intent, so the cast to T is unchecked: a caller expecting
            // another type fails with ClassCastException where it assigns the result.
            T activity = Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next)
                    .setup().get();
            waitNetwork();
            return activity;
        } catch (ClassNotFoundException e) {
            // Rethrown as an AssertionError, so callers need no throws clause and a missing class
            // fails the test.
            throw new AssertionError(e);
        }
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    @Test
    public void newsTabOpensEachListAndSalesmenOnlyForClients() {
        loginClient();
        MainActivity main = newsTab();
        // A client's tab shows the salesman row; the salesman case at the end checks that it is
        // hidden.
        assertTrue(main.findViewById(R.id.tv_my_salesman).isShown());
        assertEquals("系统消息", text(openRow(main, R.id.tv_system_msg), R.id.tv_topbar_title));
        assertEquals("订单消息", text(openRow(main, R.id.tv_order_msg), R.id.tv_topbar_title));
        assertEquals("促销消息", text(openRow(main, R.id.tv_promotion_msg), R.id.tv_topbar_title));
        assertEquals("我的业务员", text(openRow(main, R.id.tv_my_salesman), R.id.tv_topbar_title));

        MallApp.getInstance().logout();
        // Logged out, the same row starts LoginActivity instead, which openRow builds because it
        // follows the intent.
        assertEquals(LoginActivity.class, openRow(newsTab(), R.id.tv_system_msg).getClass());
        loginSalesman();
        assertEquals(View.GONE, newsTab().findViewById(R.id.tv_my_salesman).getVisibility());
    }

    @Test
    public void systemMessageOpensItsArticle() {
        loginClient();
        SystemMsgListActivity list = openRow(newsTab(), R.id.tv_system_msg);
        RecyclerView rv = list(list, R.id.rv_system_msg);
        JSONObject newest = null;
        // Finds the newest system message of user 1. The >= makes the later of two equal
        // timestamps win, and if user 1 has none, newest stays null and the assertion below
        // throws.
        for (JSONObject message : server().where("messages", "kind", "system")) {
            if ("1".equals(message.getString("user_id"))
                    && (newest == null || message.getLongValue("created_at") >= newest.getLongValue("created_at"))) {
                newest = message;
            }
        }
        // The list is expected newest first.
        assertEquals(newest.getString("title"), rowText(rv, 0, R.id.tv_title));
        click(row(rv, 0));
        Intent next = shadowOf(list).getNextStartedActivity();
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
        waitNetwork();
        assertEquals(server().byId("articles", newest.get("article_id")).getString("title"),
                text(detail, R.id.tv_article_title));
    }

    private static int ordersMessagesOfClient() {
        int mine = 0;
        for (JSONObject message : server().where("messages", "kind", "order")) {
            // getString turns the id into text, so a numeric 1 and a string "1" both count.
            mine += "1".equals(message.getString("user_id")) ? 1 : 0;
        }
        return mine;
    }

    @Test
    public void orderMessageAppearsAfterAnOrderIsCancelledOnlyForItsUser() {
        loginClient();
        JSONObject order;
        // Holds the db monitor while inserting, so code synchronized on the same object never sees
        // the table half changed.
        synchronized (server().db) {
            // System.nanoTime() in the order_sn gives each run its own order number, which the
            // message text is checked against below.
            order = server().insert("orders", JSON.parseObject("{\"order_sn\":\"M" + System.nanoTime() + "\",\"user_id\":1,"
                    + "\"client_id\":1,\"status\":10,\"pay_status\":0,\"pay_method\":0,\"total\":\"6.50\",\"created_at\":"
                    + StubServer.now() + ",\"address\":{\"name\":\"张药师\",\"tel\":\"13800000001\",\"address\":\"中山大道100号\"},"
                    + "\"items\":[{\"product_sku_id\":5,\"product_id\":105,\"title\":\"复方甘草片\",\"price\":6.5,\"count\":1}]}"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order_id", order.getString("id"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitNetwork();
        click(detail, R.id.tv_cancel_order);
        // Cancelling asks for confirmation, and the positive button of the newest dialog gives it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitNetwork();
        // A message for user 2 is added last: if the list leaked it, it would be row 0 and the
        // 订单已取消 check below would fail.
        server().message(2, "order", "别人的订单", "不是这个用户的", new JSONObject().fluentPut("order_id", 6));

        OrderMsgListActivity list = openRow(newsTab(), R.id.tv_order_msg);
        RecyclerView rv = list(list, R.id.rv_system_msg);
        // The first page holds at most 20 rows, so with 25 client messages 20 are expected, and
        // with 7 messages all 7.
        assertEquals(Math.min(ordersMessagesOfClient(), 20), rv.getAdapter().getItemCount());
        assertEquals("订单已取消", rowText(rv, 0, R.id.tv_title));
        // The cancel message carries this order's order_sn in its text.
        assertTrue(rowText(rv, 0, R.id.tv_content).contains(order.getString("order_sn")));
        click(row(rv, 0));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getString("id"), next.getStringExtra("order_id"));
    }

    @Test
    public void messagesPageTwentyAtATime() {
        loginClient();
        // Adding 21 messages guarantees more than one page, whatever the table held before.
        for (int i = 0; i < 21; i++) {
            server().message(1, "order", "订单消息 " + i, "订单状态变更", new JSONObject().fluentPut("order_id", 1));
        }
        OrderMsgListActivity list = openRow(newsTab(), R.id.tv_order_msg);
        RecyclerView rv = list(list, R.id.rv_system_msg);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        assertEquals(20, rv.getAdapter().getItemCount());
        refresh.autoLoadmore();
        waitNetwork();
        // One load-more fetches the second page: with exactly 21 client messages the list reaches
        // 21, and it cannot pass 40.
        assertEquals(Math.min(ordersMessagesOfClient(), 40), rv.getAdapter().getItemCount());
    }

    private static int cartCount(Object sku) {
        for (JSONObject line : server().where("cart", "client_id", 1)) {
            // Compared as text because a sku id may be stored as a number or a string; a sku with
            // no cart line counts as 0.
            if (String.valueOf(sku).equals(line.getString("product_sku_id"))) {
                return line.getIntValue("count");
            }
        }
        return 0;
    }

    @Test
    public void promotionMessageOpensItsProductsAndOneGoesToTheCart() {
        loginClient();
        PromotionMsgListActivity list = openRow(newsTab(), R.id.tv_promotion_msg);
        click(row(list(list, R.id.rv_system_msg), 0));
        Intent next = shadowOf(list).getNextStartedActivity();
        PromotionDetailActivity detail = Robolectric.buildActivity(PromotionDetailActivity.class, next).setup().get();
        waitNetwork();
        // Read through the promotion_id extra; a missing extra gives 0 and so a lookup of id 0.
        JSONObject promotion = server().byId("promotions", next.getIntExtra("promotion_id", 0));
        assertEquals(promotion.getString("title"), text(detail, R.id.tv_topbar_title));
        RecyclerView rv = list(detail, R.id.rv_product);
        assertEquals(promotion.getJSONArray("product_sku_ids").size(), rv.getAdapter().getItemCount());

        Object sku = promotion.getJSONArray("product_sku_ids").get(0);
        JSONObject product = server().find("products", "product_sku_id", sku);
        assertEquals(product.getString("title"), rowText(rv, 0, R.id.tv_product_title));
        int before = cartCount(sku);
        ((AnimShopButton) row(rv, 0).findViewById(R.id.btn_product_number)).performAddClick();
        waitNetwork();
        // One tap adds the product's packaing quantity, not one, so the expected count is before
        // plus that field.
        assertEquals(before + product.getIntValue("packaing"), cartCount(sku));
        // The button then shows the cart's total for the sku.
        assertEquals(cartCount(sku), ((AnimShopButton) row(rv, 0).findViewById(R.id.btn_product_number)).getCount());

        click(detail, R.id.iv_cart);
        assertEquals(ConfirmOrderActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void salesmanRowDialsHisMobile() {
        loginClient();
        SalesmanListActivity list = openRow(newsTab(), R.id.tv_my_salesman);
        RecyclerView rv = list(list, R.id.rv_salesman);
        assertEquals("李业务", rowText(rv, 0, R.id.tv_name));
        assertEquals("13800000002", rowText(rv, 0, R.id.tv_mobile));
        assertTrue(rv.getAdapter().getItemCount() > 1);
        click(row(rv, 0));
        Intent dial = shadowOf(list).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13800000002"), dial.getData());
    }
}
