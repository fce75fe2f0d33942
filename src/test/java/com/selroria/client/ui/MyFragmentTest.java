/*
 * Robolectric tests of the client's 我的 tab and the wallet, points and bill screens it opens, run
 * against the stub server. Tests that change balances or points use loginFreshClient to get an
 * isolated client and user; the others read the shared client 1 through loginClient. openMyTab
 * builds MainActivity on that tab, and next checks and builds whatever screen the last click
 * started. Wherever possible, assertions compare the screen text with rows read back from the
 * server's tables, not with fixed numbers.
 */
package com.selroria.client.ui;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.lastToast;
import static com.selroria.client.TestSupport.login;
import static com.selroria.client.TestSupport.loginClient;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.text;
import static com.selroria.client.TestSupport.type;
import static com.selroria.client.TestSupport.waitNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.data.entity.MyMoneyDetail;
import com.selroria.client.ui.cart.UseCouponListActivity;
import com.selroria.client.ui.me.BillDetailActivity;
import com.selroria.client.ui.me.MyMoneyActivity;
import com.selroria.client.ui.me.MyMoneyListActivity;
import com.selroria.client.ui.me.OrderListActivity;
import com.selroria.client.ui.me.PointActivity;
import com.selroria.client.ui.me.TiXianApplyActivity;
import com.selroria.stub.StubServer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The client's 我的 tab: profile, sign-in, wallet (withdrawal, balance log) and credit bills. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    /** A new client (uncertified, with the balance) and its user, logged in; returns the client row. */
    public static JSONObject loginFreshClient(String balance) {
        StubServer s = server();
        JSONObject client;
        String mobile;
        // Both inserts happen while holding s.db, so the client and its user are added as one step
        // relative to other code locking the same object. The client's new id names it and sets
        // the mobile, e.g. id 57 gives "13700000057".
        synchronized (s.db) {
            client = s.insert("clients", new JSONObject().fluentPut("auth_status", 0).fluentPut("balance", balance)
                    .fluentPut("credit", "2000.00"));
            client.put("name", "测试药房" + client.getIntValue("id"));
            mobile = String.format("1370000%04d", client.getIntValue("id"));
            s.insert("users", new JSONObject().fluentPut("mobile", mobile).fluentPut("password", "123456")
                    .fluentPut("name", "测试" + client.getIntValue("id")).fluentPut("group_id", 10)
                    .fluentPut("client_id", client.getIntValue("id")));
        }
        // The login runs after the lock is released.
        login(mobile, "123456");
        return client;
    }

    /** MainActivity with its 我的 tab shown. */
    public static MainActivity openMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_me);
        return main;
    }

    /** Starts the activity the screen asked for last, after checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Pops the next started Intent, so a second call without a new start finds nothing.
        // waitNetwork after setup lets the new screen's first loads be waited for before it is
        // returned.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        waitNetwork();
        return activity;
    }

    private static JSONObject row(String table, Object clientId) {
        // Reads one row of the table for the client through the stub's find.
        return server().find(table, "client_id", clientId);
    }

    @Test
    public void theTabShowsTheProfile() {
        loginClient();
        MainActivity main = openMyTab();
        JSONObject client = server().byId("clients", 1);
        assertEquals("仁和大药房", text(main, R.id.tv_name));
        assertEquals("已认证", text(main, R.id.tv_auth));
        assertEquals(client.getString("credit"), text(main, R.id.tv_credit));
        assertEquals(client.getString("balance"), text(main, R.id.tv_balance));
        assertEquals(row("client_points", 1).getString("point"), text(main, R.id.tv_point));
        // Only held coupons with status 0 are counted, and the tab shows the count followed by 张,
        // e.g. "3张".
        long coupons = server().where("client_coupons", "client_id", 1).stream()
                .filter(own -> own.getIntValue("status") == 0).count();
        assertEquals(coupons + "张", ((SuperTextView) main.findViewById(R.id.stv_coupon)).getRightString());

        click(main, R.id.ll_order_status_20);
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The status-20 order entry must open the order list on tab position 2. The default of 0
        // makes a missing extra fail.
        assertEquals(2, orders.getIntExtra("position", 0));
        click(main, R.id.stv_coupon);
        assertEquals(UseCouponListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.stv_history_buy);
        assertEquals("buy_history", shadowOf(main).getNextStartedActivity().getStringExtra("tag"));
        click(main, R.id.stv_inviting_colleagues);
        // The invite entry starts a chooser, so the actual share Intent is unwrapped from its
        // EXTRA_INTENT before its text is checked for the store's web root.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.store.example/"));
    }

    @Test
    public void signInAddsTenPointsOnceAndTheSecondTryIsRefused() {
        // A new client starts at 0 points, so the +10 is measured from a known base.
        JSONObject client = loginFreshClient("0.00");
        MainActivity main = openMyTab();
        assertEquals("0", text(main, R.id.tv_point));
        assertEquals("签到", text(main, R.id.tv_sign));

        click(main, R.id.tv_sign);
        assertEquals("签到成功 +10积分", lastToast());
        assertEquals("10", text(main, R.id.tv_point));
        assertEquals("已签到", text(main, R.id.tv_sign));
        // The first sign-in also writes a point_logs row worth 10 for this client.
        assertEquals(10, row("point_logs", client.get("id")).getIntValue("point"));

        // Once signed, the same button opens PointActivity instead of signing again. There a
        // second try is refused and the points stay at 10.
        click(main, R.id.tv_sign);
        PointActivity points = next(main, PointActivity.class);
        assertEquals("已签到", text(points, R.id.tv_sign2point));
        assertEquals("已连续签到1天，继续加油", text(points, R.id.tv_sign_day));
        click(points, R.id.tv_sign2point);
        assertEquals("今天已签到", lastToast());
        assertEquals(10, row("client_points", client.get("id")).getIntValue("point"));
    }

    @Test
    public void withdrawalLowersTheBalanceAndAnEmptyOrTooLargeAmountIsRefused() {
        JSONObject client = loginFreshClient("300.00");
        MainActivity main = openMyTab();
        click(main, R.id.stv_fenhong);
        MyMoneyActivity wallet = next(main, MyMoneyActivity.class);
        assertEquals("300.00", text(wallet, R.id.tv_all_money));

        click(wallet, R.id.tvTiXian);
        TiXianApplyActivity apply = next(wallet, TiXianApplyActivity.class);
        assertEquals("可提现 300.00元", text(apply, R.id.tv_can_cash));
        type(apply, R.id.edt_bank_name, "建设银行");
        type(apply, R.id.edt_bank_user, "测试");
        type(apply, R.id.edt_bank_card, "6217000011112222");
        click(apply, R.id.tv_bonus_apply);
        assertEquals("请输入提现金额", lastToast());
        type(apply, R.id.edt_amount, "300.01");
        click(apply, R.id.tv_bonus_apply);
        assertEquals("提现金额不能大于可提现金额", lastToast());
        // Neither refused attempt may touch the balance.
        assertEquals("300.00", client.getString("balance"));

        type(apply, R.id.edt_amount, "120");
        click(apply, R.id.tv_bonus_apply);
        assertEquals("申请提现成功", lastToast());
        assertTrue(apply.isFinishing());
        assertEquals("180.00", client.getString("balance"));

        // The wallet is built again with no Intent so it reloads from the server. It must show the
        // balance 180.00, the latest change -120.00 and a single log row.
        MyMoneyActivity again = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
        waitNetwork();
        assertEquals("180.00", text(again, R.id.tv_all_money));
        assertEquals("-120.00", text(again, R.id.tv_money));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_detail_list)).getAdapter().getItemCount());
        // The bank name typed into the form is kept in the client's profile row.
        assertEquals("建设银行", row("client_profiles", client.get("id")).getString("bank_name"));
        assertFalse(server().plainPaths.contains("/client-credit-apply/cash"));
    }

    @Test
    public void theBalanceLogPagesWithoutRepeating() {
        loginClient();
        MainActivity main = openMyTab();
        click(main, R.id.stv_fenhong);
        MyMoneyActivity wallet = next(main, MyMoneyActivity.class);
        click(wallet, R.id.tv_look_more);
        MyMoneyListActivity list = next(wallet, MyMoneyListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_detail_list);
        assertEquals(20, rv.getAdapter().getItemCount());

        List<JSONObject> rows = server().where("balance_logs", "client_id", 1);
        for (int page = 2; page <= (rows.size() + 19) / 20 + 1; page++) {
            ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadmore();
            waitNetwork();
        }
        // Order ids go into a set. If any page were appended twice, the set would end up smaller
        // than the adapter's item count.
        Set<String> shown = new HashSet<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            shown.add(((MyMoneyDetail) item).getOrder_id());
        }
        assertEquals(rows.size(), rv.getAdapter().getItemCount());
        assertEquals(rows.size(), shown.size());
    }

    @Test
    public void creditBillsShowWhatIsRepaidAndWhatIsNot() {
        // A new client gets a fully repaid record and two credit-line orders (pay_method 10), one
        // of them with status -10. The list must show only two rows: the unpaid SO2 with its
        // amount owed, then a repaid one.
        JSONObject client = loginFreshClient("0.00");
        StubServer s = server();
        // The rows are inserted together under s.db before the tab is opened, so the first load
        // already sees them.
        synchronized (s.db) {
            s.insert("repayments", new JSONObject().fluentPut("client_id", client.get("id")).fluentPut("order_sn", "CR1")
                    .fluentPut("total", "500.00").fluentPut("repaid", "500.00").fluentPut("created_at", 1759000000));
            s.insert("orders", new JSONObject().fluentPut("client_id", client.get("id")).fluentPut("order_sn", "SO2")
                    .fluentPut("pay_method", 10).fluentPut("status", 40).fluentPut("total", "88.50")
                    .fluentPut("created_at", 1760000000));
            s.insert("orders", new JSONObject().fluentPut("client_id", client.get("id")).fluentPut("order_sn", "SO3")
                    .fluentPut("pay_method", 10).fluentPut("status", -10).fluentPut("total", "9.00")
                    .fluentPut("created_at", 1761000000));
        }
        MainActivity main = openMyTab();
        click(main, R.id.stv_credit_bill);
        BillDetailActivity bills = next(main, BillDetailActivity.class);
        RecyclerView rv = bills.findViewById(R.id.rv_credit_bill);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The rows share view ids, so reading by id from the activity reaches the first row. The
        // second row is reached through the layout manager.
        assertEquals("订单号：SO2", text(bills, R.id.tv_order_sn));
        assertEquals("待还款 ¥88.50", text(bills, R.id.tv_status));
        TextView second = rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_status);
        assertEquals("已还款", second.getText().toString());
    }
}
