/*
 * Runs the cart-to-payment flow under Robolectric against the stub server. Each test seeds the
 * logged-in client's cart rows and opens the cart tab, which lands on the order confirmation
 * screen. Submitting moves to the pay screen, and the test then checks the order and client rows
 * the stub holds. Screens started for a result get their answer by hand: the test peeks the
 * request intent, lets the child screen finish, and replays its result intent into the parent. A
 * Settle rule is set on every test.
 */
package com.selroria.client.ui.cart;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.lastToast;
import static com.selroria.client.TestSupport.loginClient;
import static com.selroria.client.TestSupport.loginSalesman;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.text;
import static com.selroria.client.TestSupport.type;
import static com.selroria.client.TestSupport.waitNetwork;
import static com.selroria.client.ui.MyFragmentTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.ui.me.OrderDetailActivity;
import com.selroria.client.app.MallApp;
import com.selroria.client.data.entity.Coupon;
import com.selroria.client.data.entity.PayMethod;
import com.selroria.client.ui.LoginActivity;
import com.selroria.client.ui.MainActivity;
import com.selroria.stub.CartApi;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CartPaymentTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    /** Empties the client's cart, then puts in the (sku, count) pairs. */
    private static void fillCart(int clientId, int... skuCounts) {
        // Only this client's rows are removed, so other clients' carts stay. With no pairs this
        // just empties the cart. An odd count of values fails at skuCounts[i + 1].
        server().table("cart").removeAll(server().where("cart", "client_id", clientId));
        for (int i = 0; i < skuCounts.length; i += 2) {
            server().insert("cart", new JSONObject().fluentPut("client_id", clientId)
                    .fluentPut("product_sku_id", skuCounts[i]).fluentPut("count", skuCounts[i + 1]));
        }
    }

    /** The 购物车 entry of the bottom bar. */
    private static ConfirmOrderActivity openCart() {
        // The cart tab goes straight to ConfirmOrderActivity. next(...) returns the activity of
        // that class started from main.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_cart);
        return next(main, ConfirmOrderActivity.class);
    }

    private static void clickRow(RecyclerView rv, int position) {
        // Waits first so the adapter has its rows. Without the wait,
        // findViewHolderForAdapterPosition can return null and the click fails on it.
        waitNetwork();
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private static PayOrderActivity submit(ConfirmOrderActivity confirm) {
        click(confirm, R.id.tv_submit);
        return next(confirm, PayOrderActivity.class);
    }

    private static JSONObject order(Activity pay) {
        // The pay screen is started with the order id as the "orderId" extra, so the order row is
        // looked up from that extra rather than from the table's last row.
        return server().byId("orders", pay.getIntent().getStringExtra("orderId"));
    }

    private static void payWith(PayOrderActivity pay, int payType) {
        RecyclerView rv = pay.findViewById(R.id.rv_pay_method);
        List<PayMethod> methods = ((BaseQuickAdapter<PayMethod, ?>) rv.getAdapter()).getData();
        // Clicks every method whose pay_type matches. If none matches, no row is chosen and tv_pay
        // is still clicked.
        for (int i = 0; i < methods.size(); i++) {
            if (methods.get(i).getPay_type() == payType) {
                clickRow(rv, i);
            }
        }
        click(pay, R.id.tv_pay);
    }

    private static BigDecimal money(JSONObject row, String key) {
        // Parsed from the stored string so its scale is kept. BigDecimal.equals compares scale
        // too, so 2.50 and 2.5 would not match in the asserts below.
        return new BigDecimal(row.getString(key));
    }

    @Test
    public void cartEntryShowsTheLinesAndAmounts() {
        loginClient();
        // Two lines: 2 of SKU 1 and 1 of SKU 5. That gives 3 items ("共3件"), a 31.50 total, and 2
        // rows in the product list.
        fillCart(1, 1, 2, 5, 1);
        ConfirmOrderActivity confirm = openCart();

        assertEquals("张药师", text(confirm, R.id.tv_address_name));
        assertEquals("共3件", text(confirm, R.id.tv_product_count));
        assertEquals("¥31.50", text(confirm, R.id.tv_ototal));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_contain_numb).getVisibility());

        // Clicking the first product row opens the full line list rather than a single product.
        clickRow(confirm.findViewById(R.id.rv_product), 0);
        CheckoutProductListActivity list = next(confirm, CheckoutProductListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_shopping_cart);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("阿莫西林胶囊", ((TextView) row.findViewById(R.id.tv_product_title)).getText().toString());
        assertEquals("x2", ((TextView) row.findViewById(R.id.tv_product_count)).getText().toString());
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void aPromotionShowsItsDiscount() {
        loginClient();
        fillCart(1, 7, 10);
        // A discount of 0.80 on the 10 units of SKU 7. The asserts below hold only if those units
        // come to 48.00: 48.00 × (1 − 0.80) = 9.60 off, leaving 38.40.
        JSONObject promotion = new JSONObject().fluentPut("id", 9601).fluentPut("category", 20)
                .fluentPut("discount", "0.80").fluentPut("product_sku_ids", new int[]{7});
        // The row is added straight to the table and removed in finally, so later tests never see
        // this promotion.
        server().table("promotions").add(promotion);
        try {
            ConfirmOrderActivity confirm = openCart();
            assertEquals("-¥9.60", text(confirm, R.id.tv_total_cut));
            assertEquals("¥38.40", text(confirm, R.id.tv_total));
            assertEquals(View.VISIBLE, confirm.findViewById(R.id.rl_zhekou).getVisibility());
            // tv_contain_numb is hidden once a discount row is shown, unlike the plain cart in the
            // test above.
            assertEquals(View.GONE, confirm.findViewById(R.id.tv_contain_numb).getVisibility());
        } finally {
            server().table("promotions").remove(promotion);
        }
    }

    @Test
    public void aChosenCouponLowersTheTotalAndIsUsedByTheOrder() {
        loginClient();
        fillCart(1, 4, 4);
        // Owning coupon 1 with status 0 makes it appear in the usable list. own is kept to check
        // its status and id later.
        JSONObject own = server().insert("client_coupons", new JSONObject().fluentPut("client_id", 1)
                .fluentPut("coupon_id", 1).fluentPut("status", 0));
        ConfirmOrderActivity confirm = openCart();
        // The total without a coupon, with its leading "¥" stripped, is the base the 10.00 cut is
        // measured from.
        BigDecimal before = new BigDecimal(text(confirm, R.id.tv_total).substring(1));

        click(confirm, R.id.stv_coupon);
        // The request is peeked before next(...) so it can be replayed with the coupon screen's
        // result.
        Intent request = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        UseCouponListActivity coupons = next(confirm, UseCouponListActivity.class);
        // The coupon screen is given its calling activity, as it would have when started for a
        // result.
        shadowOf(coupons).setCallingActivity(new ComponentName(confirm, ConfirmOrderActivity.class));
        RecyclerView rv = null;
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            // Of the coupon screen's fragments, only the one whose "type" argument is "usable"
            // holds the list to pick from.
            if ("usable".equals(f.getArguments().getString("type"))) {
                rv = f.getView().findViewById(R.id.rv_coupon);
            }
        }
        List<Coupon> usable = ((BaseQuickAdapter<Coupon, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < usable.size(); i++) {
            if (usable.get(i).getId() == own.getIntValue("id")) {
                clickRow(rv, i);
            }
        }
        assertTrue(coupons.isFinishing());
        // The chosen coupon returns only through this replayed result, and waitNetwork lets the
        // confirm screen recompute.
        shadowOf(confirm).receiveResult(request, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        waitNetwork();

        assertEquals("-¥10.00", text(confirm, R.id.tv_coupon_cut));
        assertEquals(before.subtract(BigDecimal.TEN).toPlainString(), text(confirm, R.id.tv_total).substring(1));
        PayOrderActivity pay = submit(confirm);
        // Submitting marks the owned coupon used. The check reads own itself, so it holds only if
        // the stub updates the very row insert returned.
        assertEquals(1, own.getIntValue("status"));
        assertEquals(before.subtract(BigDecimal.TEN).toPlainString(), order(pay).getString("total"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent()
                .putExtra("order_id", order(pay).getString("id"))).setup().get();
        waitNetwork();
        // A fresh detail screen opened by order id shows the same 10.00 cut, so the coupon travels
        // with the stored order.
        assertEquals("-¥10.00", text(detail, R.id.tv_coupon_cut));
    }

    @Test
    public void pickingSelfPickupShowsTheShop() {
        loginClient();
        fillCart(1, 2, 1);
        ConfirmOrderActivity confirm = openCart();
        click(confirm, R.id.stv_express_method);
        // Position 1 of the delivery-method dialog is the choice that opens ShopListActivity for a
        // result.
        chooseInDialog(confirm, 1);
        Intent request = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        ShopListActivity shops = next(confirm, ShopListActivity.class);
        // Row 1 of the shop list is chosen, and its name and address are expected on the confirm
        // screen.
        clickRow(shops.findViewById(R.id.rv_shop), 1);
        shadowOf(confirm).receiveResult(request, Activity.RESULT_OK, shadowOf(shops).getResultIntent());
        waitNetwork();
        assertEquals("城西自提点", text(confirm, R.id.tv_address_name));
        assertEquals("杭州市西湖区文三路188号", text(confirm, R.id.tv_address_address));
    }

    private static void chooseInDialog(Activity activity, int position) {
        waitNetwork();
        ListView list = null;
        for (Fragment f : ((android.support.v7.app.AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            // The dialog is found as the fragment whose view holds lv_choose; fragments with no
            // view are skipped.
            if (f.getView() != null && f.getView().findViewById(R.id.lv_choose) != null) {
                list = f.getView().findViewById(R.id.lv_choose);
            }
        }
        // The row view is built by the list's own adapter and clicked with position as both
        // position and id, so the dialog's item listener runs as if tapped.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitNetwork();
    }

    @Test
    public void submitMakesAnUnpaidOrderAndEmptiesTheCart() {
        loginClient();
        fillCart(1, 2, 3);
        ConfirmOrderActivity confirm = openCart();
        type(confirm, R.id.edt_remark, "下午送货");
        PayOrderActivity pay = submit(confirm);

        JSONObject order = order(pay);
        // A new order has status 10 and pay_status 0. The pay screen shows that order's total.
        assertEquals(10, order.getIntValue("status"));
        assertEquals(0, order.getIntValue("pay_status"));
        assertEquals("下午送货", order.getString("remark"));
        // Submitting empties this client's cart on the server.
        assertTrue(server().where("cart", "client_id", 1).isEmpty());
        assertEquals("需要支付 " + order.getString("total") + " 元", text(pay, R.id.tv_price));
        // The order also adds a message row of kind "order".
        List<JSONObject> messages = server().where("messages", "order_id", order.get("id"));
        assertEquals("order", messages.get(0).getString("kind"));
    }

    @Test
    public void theCartAsksForALoginFirst() {
        // server() runs before logout so the stub is in place. With no user, the cart tab starts
        // LoginActivity instead of the confirm screen.
        server();
        MallApp.getInstance().logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_cart);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyCartSubmitsNothing() {
        loginClient();
        fillCart(1);
        ConfirmOrderActivity confirm = openCart();
        // The count is taken before the click to show the refused submit adds no order and starts
        // no screen.
        int orders = server().table("orders").size();
        click(confirm, R.id.tv_submit);
        assertEquals("购物车为空，请先添加商品", lastToast());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertEquals(orders, server().table("orders").size());
    }

    @Test
    public void theCreditLinePaysAtOnce() {
        loginClient();
        fillCart(1, 3, 1);
        PayOrderActivity pay = submit(openCart());
        JSONObject client = server().byId("clients", 1);
        // The credit is read before paying. The later read uses the same client object, so the
        // comparison holds only if the stub changes that row itself.
        BigDecimal credit = money(client, "credit");

        payWith(pay, 10);
        PaySuccessActivity success = next(pay, PaySuccessActivity.class);
        JSONObject order = order(pay);
        // Pay type 10 pays at once: status goes from 10 to 11, pay_status becomes 100, and the
        // success screen shows "授信支付".
        assertEquals(11, order.getIntValue("status"));
        assertEquals(100, order.getIntValue("pay_status"));
        assertEquals(credit.subtract(money(order, "total")), money(client, "credit"));
        assertEquals(order.getString("id"), text(success, R.id.tv_order_id));
        assertEquals("授信支付", text(success, R.id.tv_pay_method));
        assertEquals("¥" + order.getString("total"), text(success, R.id.tv_price));

        // The success screen's top-right action goes back to MainActivity.
        click(success, R.id.tv_topbar_right);
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unionPayLeavesTheOrderUnpaidUntilTheServerMarksItPaid() {
        loginClient();
        // Cleared first so only this test's plain requests are checked at the end.
        server().plainPaths.clear();
        fillCart(1, 8, 1);
        PayOrderActivity pay = submit(openCart());

        payWith(pay, 20);
        // Pay type 20 opens UnionOnlinePayActivity for a result.
        Intent online = shadowOf(pay).peekNextStartedActivityForResult().intent;
        UnionOnlinePayActivity page = next(pay, UnionOnlinePayActivity.class);
        click(page, R.id.tv_topbar_left);
        // Leaving the page and replaying RESULT_OK with no data makes the pay screen ask the
        // server. The order is not paid yet, so it refuses, but pay_method 20 is already stored.
        shadowOf(pay).receiveResult(online, Activity.RESULT_OK, null);
        waitNetwork();
        assertEquals("支付失败，请重新支付", lastToast());
        assertEquals(20, order(pay).getIntValue("pay_method"));

        // Reset so the second refusal's toast is not mistaken for the first.
        ShadowToast.reset();
        // Pay type 40 opens UnionScanPayActivity, which shows the total after "¥ ".
        payWith(pay, 40);
        Intent scan = shadowOf(pay).peekNextStartedActivityForResult().intent;
        UnionScanPayActivity qr = next(pay, UnionScanPayActivity.class);
        assertEquals("¥ " + order(pay).getString("total"), text(qr, R.id.tv_price));
        // Clicking the paid button is not enough: the order stays at status 10 until the server
        // has it paid.
        click(qr, R.id.tv_succ_pay);
        shadowOf(pay).receiveResult(scan, Activity.RESULT_OK, null);
        waitNetwork();
        assertEquals("支付失败，请重新支付", lastToast());
        assertEquals(10, order(pay).getIntValue("status"));

        // Only after the stub marks the order paid does the same replayed result lead to
        // PaySuccessActivity.
        CartApi.markPaid(server(), order(pay).getIntValue("id"));
        shadowOf(pay).receiveResult(scan, Activity.RESULT_OK, null);
        waitNetwork();
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // the payment's requests and answers, the bank's pay data among them, went over https only
        String id = order(pay).getString("id");
        // Both the pay calls and this order's fetch must be absent from plainPaths.
        assertTrue(server().plainPaths.stream().noneMatch(p -> p.startsWith("/order/pay") || p.equals("/order/" + id)));
    }

    @Test
    public void theBalanceSwitchFollowsTheUserAndTheBalance() {
        loginClient();
        fillCart(1, 7, 1);
        PayOrderActivity pay = submit(openCart());
        JSONObject client = server().byId("clients", 1);
        BigDecimal balance = money(client, "balance");
        SwitchButton sb = pay.findViewById(R.id.sb_balance);
        // For a client, the balance switch turns on and paying with it takes the total from the
        // balance.
        click(sb);
        assertTrue(sb.isChecked());
        click(pay, R.id.tv_pay);
        next(pay, PaySuccessActivity.class);
        assertEquals(balance.subtract(money(order(pay), "total")), money(client, "balance"));

        loginSalesman();
        JSONObject salesman = server().byId("users", 2);
        // The salesman's client is current_client_id when set, else the first of client_ids, so
        // the cart filled is the one that screen shows.
        int clientId = salesman.containsKey("current_client_id") ? salesman.getIntValue("current_client_id")
                : salesman.getJSONArray("client_ids").getIntValue(0);
        fillCart(clientId, 1, 1);
        pay = submit(openCart());
        sb = pay.findViewById(R.id.sb_balance);
        // For a salesman the switch refuses with a toast and stays off.
        click(sb);
        assertEquals("您是业务员，不能使用分红付款", lastToast());
        assertFalse(sb.isChecked());
    }
}
