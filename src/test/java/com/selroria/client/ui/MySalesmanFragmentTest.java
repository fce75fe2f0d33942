/*
 * Robolectric tests of the salesman's 我的 tab and the screens its menu opens: repayments drilled
 * down by region, credit-line totals, bonus withdrawal, credit applications and the area
 * recruitment list. openFromMenu logs in as the salesman, clicks the menu row with a given title
 * and builds the screen that click started. The local row helpers lay a RecyclerView out at a
 * fixed large size, so rows exist as children before they are read. Amounts read from rows are
 * parsed into BigDecimal so sums compare exactly, and logout runs after each test to clear the
 * session.
 */
package com.selroria.client.ui;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.lastToast;
import static com.selroria.client.TestSupport.login;
import static com.selroria.client.TestSupport.loginSalesman;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.sessionGone;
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
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.ui.me.OrderListActivity;
import com.selroria.client.ui.salesman.me.AreaRecruitListActivity;
import com.selroria.client.ui.salesman.me.BonusApplyActivity;
import com.selroria.client.ui.salesman.me.BonusDetailListActivity;
import com.selroria.client.ui.salesman.me.BonusManageActivity;
import com.selroria.client.ui.salesman.me.ClientCreditApplyActivity;
import com.selroria.client.ui.salesman.me.ClientReturn2Activity;
import com.selroria.client.ui.salesman.me.ClientReturn3Activity;
import com.selroria.client.ui.salesman.me.ClientReturn4Activity;
import com.selroria.client.ui.salesman.me.ClientReturnActivity;
import com.selroria.client.util.ACache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.selroria.stub.StubServer;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MySalesmanFragmentTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    @After
    public void logout() {
        MallApp.getInstance().logout();
    }

    /** The salesman logs in and opens 我的 on the main screen. */
    private MainActivity openMe() {
        loginSalesman();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_me);
        return main;
    }

    /** Clicks the menu row of 我的 and starts the screen it opens. */
    private <T extends Activity> ActivityController<T> openFromMenu(String title, Class<T> screen) {
        MainActivity main = openMe();
        RecyclerView menu = main.findViewById(R.id.rv_me);
        // Every row whose title matches is clicked. If none matches, nothing is started and next
        // fails on the missing Intent.
        for (int i = 0; i < rowCount(menu); i++) {
            if (title.equals(rowText(menu, i, R.id.tv_title))) {
                click(row(menu, i));
            }
        }
        return next(main, screen);
    }

    /**
     * Returns the controller rather than the activity, so a test can later drive its lifecycle, as
     * the bonus test does with pause and resume.
     */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        waitNetwork();
        return controller;
    }

    /**
     * Counts laid-out children, not adapter items. It equals the number of rows only while all of
     * them fit in the 1080 by 20000 px layout.
     */
    private static int rowCount(RecyclerView list) {
        layout(list);
        return list.getChildCount();
    }

    /**
     * getChildAt indexes laid-out children, which match adapter positions because nothing is
     * scrolled.
     */
    private static View row(RecyclerView list, int position) {
        layout(list);
        return list.getChildAt(position);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Exact measure specs of 1080 by 20000 px make the list create children for every row that
     * fits, without a real window.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /**
     * BigDecimal parsing keeps sums exact, e.g. "0.10" plus "0.20" equals "0.30". Text holding a
     * currency sign or nothing at all throws NumberFormatException.
     */
    private static BigDecimal money(RecyclerView list, int position, int id) {
        return new BigDecimal(rowText(list, position, id));
    }

    /** Pulls the screen's list down (or up) while the session is gone: the pull ends all the same. */
    private static void refusedPullEnds(Activity screen, boolean up) {
        // With the session gone, the pull still has to end: the layout must be back at
        // RefreshState.None, not left refreshing or loading.
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        sessionGone(up ? refresh::autoLoadmore : refresh::autoRefresh);
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void salesmansTabShowsHisNameDepartmentsAndMenu() {
        MainActivity main = openMe();
        assertEquals("李业务", text(main, R.id.tv_name));
        TagFlowLayout departments = main.findViewById(R.id.flowlayout_dep);
        assertEquals(2, departments.getChildCount());
        RecyclerView menu = main.findViewById(R.id.rv_me);
        assertEquals(5, rowCount(menu));
        assertEquals("订单", rowText(menu, 4, R.id.tv_title));
        click(row(menu, 4));
        assertEquals(OrderListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void repaymentsDrillFromProvinceToCountyClientsThatAddUp() {
        Activity province = openFromMenu("客户回款", ClientReturnActivity.class).get();
        RecyclerView list = province.findViewById(R.id.rv_repayment);
        assertEquals("广东省", rowText(list, 0, R.id.tv_name));
        BigDecimal total = money(list, 0, R.id.tv_total);
        BigDecimal repaid = money(list, 0, R.id.tv_repay);
        assertEquals(total.subtract(repaid), money(list, 0, R.id.tv_un_repay));

        click(row(list, 0).findViewById(R.id.tv_go_detail));
        Activity city = next(province, ClientReturn2Activity.class).get();
        list = city.findViewById(R.id.rv_repayment);
        assertEquals("广州市", rowText(list, 0, R.id.tv_name));
        click(row(list, 0).findViewById(R.id.tv_go_detail));
        Activity county = next(city, ClientReturn3Activity.class).get();
        list = county.findViewById(R.id.rv_repayment);
        assertEquals("天河区", rowText(list, 0, R.id.tv_name));
        // The county row carries the same total as the province, so the two clients below it
        // account for the whole amount.
        assertEquals(total, money(list, 0, R.id.tv_total));

        click(row(list, 0).findViewById(R.id.tv_go_detail));
        Activity clients = next(county, ClientReturn4Activity.class).get();
        list = clients.findViewById(R.id.rv_repayment);
        assertEquals(2, rowCount(list));
        assertEquals("仁和大药房", rowText(list, 0, R.id.tv_name));
        // The client level is the last one, so its rows hide the drill-down button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_go_detail).getVisibility());
        assertEquals(total, money(list, 0, R.id.tv_total).add(money(list, 1, R.id.tv_total)));
        assertEquals(repaid, money(list, 0, R.id.tv_repay).add(money(list, 1, R.id.tv_repay)));

        // Every level's pull-to-refresh, and the client list's load-more, must still end when the
        // session is gone.
        for (Activity screen : Arrays.asList(province, city, county, clients)) {
            refusedPullEnds(screen, false);
        }
        refusedPullEnds(clients, true);
    }

    @Test
    public void onlyUncancelledCreditLineOrdersAddToWhatIsOwed() {
        loginSalesman();
        StubServer s = server();
        Intent intent = new Intent().putExtra("county_id", 440106);
        Activity before = Robolectric.buildActivity(ClientReturn4Activity.class, intent).setup().get();
        waitNetwork();
        BigDecimal owed = money(before.findViewById(R.id.rv_repayment), 1, R.id.tv_un_repay);
        JSONObject credit = s.insert("orders", order(10, 11, "300.00"));
        JSONObject cancelled = s.insert("orders", order(10, -10, "70.00"));
        JSONObject online = s.insert("orders", order(20, 11, "90.00"));
        // The inserted orders are removed in finally, so the shared orders table is back as it was
        // even when an assertion fails.
        try {
            Activity after = Robolectric.buildActivity(ClientReturn4Activity.class, intent).setup().get();
            waitNetwork();
            RecyclerView list = after.findViewById(R.id.rv_repayment);
            assertEquals("康宁诊所", rowText(list, 1, R.id.tv_name));
            assertEquals(owed.add(new BigDecimal("300.00")), money(list, 1, R.id.tv_un_repay));
        } finally {
            s.table("orders").remove(credit);
            s.table("orders").remove(cancelled);
            s.table("orders").remove(online);
        }
    }

    private static JSONObject order(int payMethod, int status, String total) {
        // A System.nanoTime suffix gives every call its own order_sn. Each order belongs to user 2
        // and client 2, has pay_status 100 and is dated with StubServer.now().
        return new JSONObject().fluentPut("order_sn", "T9" + System.nanoTime()).fluentPut("user_id", 2)
                .fluentPut("client_id", 2).fluentPut("status", status).fluentPut("pay_status", 100)
                .fluentPut("pay_method", payMethod).fluentPut("total", total).fluentPut("created_at", StubServer.now());
    }

    @Test
    public void bonusWithdrawalMovesTheAmountAndShowsInTheLog() {
        ActivityController<BonusManageActivity> manage = openFromMenu("分红管理", BonusManageActivity.class);
        BigDecimal canCash = new BigDecimal(text(manage.get(), R.id.tv_can_cash));
        BigDecimal cashTotal = new BigDecimal(text(manage.get(), R.id.tv_cash_total));

        click(manage.get(), R.id.tv_bonus_apply);
        BonusApplyActivity apply = next(manage.get(), BonusApplyActivity.class).get();
        assertEquals("可提现 " + canCash + "元", text(apply, R.id.tv_can_cash));
        click(apply, R.id.tv_bonus_apply);
        assertEquals("请输入提现金额", lastToast());
        // One more than the available amount; toPlainString keeps BigDecimal from writing it in
        // exponent form.
        type(apply, R.id.edt_amount, canCash.add(BigDecimal.ONE).toPlainString());
        click(apply, R.id.tv_bonus_apply);
        assertEquals("提现金额超过可提现金额", lastToast());
        assertFalse(apply.isFinishing());
        type(apply, R.id.edt_amount, "10.50");
        click(apply, R.id.tv_bonus_apply);
        assertEquals("申请提现成功", lastToast());
        assertTrue(apply.isFinishing());

        // Pausing and resuming the kept controller makes the manage screen go through onResume
        // again before its totals are re-read.
        manage.pause().resume();
        waitNetwork();
        assertEquals(canCash.subtract(new BigDecimal("10.50")), new BigDecimal(text(manage.get(), R.id.tv_can_cash)));
        assertEquals(cashTotal.add(new BigDecimal("10.50")), new BigDecimal(text(manage.get(), R.id.tv_cash_total)));
        click(manage.get(), R.id.tv_bonus_detail);
        BonusDetailListActivity log = next(manage.get(), BonusDetailListActivity.class).get();
        RecyclerView list = log.findViewById(R.id.rv_product);
        // The newest log row is the withdrawal just made, shown as a negative amount.
        assertEquals("提现", rowText(list, 0, R.id.tv_name));
        assertEquals("-10.50", rowText(list, 0, R.id.tv_money));
    }

    @Test
    public void aSalesmanWithoutBonusSeesTheEmptyLog() {
        // A group 20 user with an empty client_ids array has no bonus records. The log must show
        // its empty view and hide the refresh layout.
        server().insert("users", new JSONObject().fluentPut("mobile", "13800009901").fluentPut("password", "123456")
                .fluentPut("name", "新业务").fluentPut("group_id", 20).fluentPut("client_ids", new int[0]));
        login("13800009901", "123456");
        BonusDetailListActivity log = Robolectric.buildActivity(BonusDetailListActivity.class).setup().get();
        waitNetwork();
        assertEquals(View.VISIBLE, log.findViewById(R.id.rl_empty_product_list).getVisibility());
        assertEquals(View.GONE, log.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void creditApplicationIsStoredPendingForTheChosenClient() {
        // client_id_key is set to "2" before the screen opens, so the application is filed for
        // client 2.
        ACache.get(RuntimeEnvironment.getApplication()).put("client_id_key", "2");
        ClientCreditApplyActivity apply = openFromMenu("授信申请", ClientCreditApplyActivity.class).get();
        List<Object> applications = server().table("credit_applications");
        int stored = applications.size();
        type(apply, R.id.edt_price, "0");
        click(apply, R.id.tv_submit);
        assertEquals("授信额度必须大于0", lastToast());
        // An amount of 0 must be refused without adding a row, so the table's size is read again
        // after the click.
        assertEquals(stored, applications.size());

        type(apply, R.id.edt_price, "20000");
        click(apply, R.id.tv_submit);
        assertTrue(apply.isFinishing());
        // The new application sits at the index of the old size, with the credit written to two
        // places and status 0.
        JSONObject application = (JSONObject) applications.get(stored);
        assertEquals(2, application.getIntValue("client_id"));
        assertEquals("20000.00", application.getString("credit"));
        assertEquals(0, application.getIntValue("status"));
    }

    @Test
    public void recruitmentListPagesThroughTheOpenAreas() {
        AreaRecruitListActivity recruit = openFromMenu("区域招募", AreaRecruitListActivity.class).get();
        RecyclerView list = recruit.findViewById(R.id.rv_area_recruit);
        SmartRefreshLayout refresh = recruit.findViewById(R.id.refreshLayout);
        // The first load shows 10 areas, and a load-more adds the last 2 to reach 12. A further
        // load-more adds nothing, after which autoLoadmore returns false because loading more has
        // been closed.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadmore());
        waitNetwork();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("海南省 海口市 龙华区", rowText(list, 11, R.id.tv_name));
        assertTrue(refresh.autoLoadmore());
        waitNetwork();
        assertEquals(12, list.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadmore());

        // A refresh goes back to the first 10 and opens load-more again.
        assertTrue(refresh.autoRefresh());
        waitNetwork();
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadmore());
    }
}
