/*
 * Tests the points screen opened from the My tab's sign button: exchanging points for a coupon,
 * and paging through the points log. Each test logs in a fresh client and writes its points or log
 * rows into the StubServer under the db lock before the screen opens. The exchange screen is
 * opened from PointActivity. Pausing and resuming the points screen stands for coming back from
 * it, and makes the screen reload its total and its log from page 1.
 */
package com.selroria.client.ui.me;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.lastToast;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.sessionGone;
import static com.selroria.client.TestSupport.text;
import static com.selroria.client.TestSupport.waitNetwork;
import static com.selroria.client.ui.MyFragmentTest.loginFreshClient;
import static com.selroria.client.ui.MyFragmentTest.next;
import static com.selroria.client.ui.MyFragmentTest.openMyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.ui.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selroria.stub.StubServer;

import java.time.LocalDate;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PointActivityTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    @Test
    public void exchangingPointsForACouponTakesThePointsAndGivesTheCoupon() {
        JSONObject client = loginFreshClient("0.00");
        StubServer s = server();
        JSONObject points;
        synchronized (s.db) {
            // last_sign is set to today, so the sign click adds no points and the screen shows the
            // 60 inserted here.
            points = s.insert("client_points", new JSONObject().fluentPut("client_id", client.get("id"))
                    .fluentPut("point", 60).fluentPut("last_sign", LocalDate.now().toString()).fluentPut("sign_count", 4));
        }
        MainActivity main = openMyTab();
        click(main, R.id.tv_sign);
        ActivityController<PointActivity> controller = Robolectric.buildActivity(PointActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        waitNetwork();
        PointActivity pointScreen = controller.get();
        assertEquals("60", text(pointScreen, R.id.tv_point_num));

        click(pointScreen, R.id.tv_topbar_right);
        Point2CouponActivity exchange = next(pointScreen, Point2CouponActivity.class);
        RecyclerView coupons = exchange.findViewById(R.id.rv_coupon);
        assertEquals("无门槛5元", text(exchange, R.id.tv_coupon_title));
        assertEquals("50积分", text(exchange, R.id.tv_coupon_point));
        // Exchanging the first coupon, id 3, costs 50 of the 60 points, which leaves 10, and
        // creates one client_coupons row.
        click(coupons.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_exchange));
        assertEquals("兑换成功", lastToast());
        List<JSONObject> owned = s.where("client_coupons", "client_id", client.get("id"));
        assertEquals(1, owned.size());
        assertEquals(3, owned.get(0).getIntValue("coupon_id"));
        assertEquals(10, points.getIntValue("point"));

        // A second exchange with 10 points is refused, and the client still owns one coupon.
        click(coupons.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_exchange));
        assertEquals("积分不足", lastToast());
        assertEquals(1, s.where("client_coupons", "client_id", client.get("id")).size());

        // After the reload the total reads 10, and the log holds only the exchange entry, shown as
        // -50.
        controller.pause().resume();
        waitNetwork();
        assertEquals("10", text(pointScreen, R.id.tv_point_num));
        RecyclerView log = pointScreen.findViewById(R.id.rv_point);
        assertEquals(1, log.getAdapter().getItemCount());
        assertEquals("兑换优惠券：无门槛5元", text(pointScreen, R.id.tv_remarks));
        TextView logPoint = log.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_point_num);
        assertEquals("-50", logPoint.getText().toString());
    }

    @Test
    public void theLogPagesOnAfterAFailedPageAndAfterAReloadFromPage1() {
        JSONObject client = loginFreshClient("0.00");
        StubServer s = server();
        synchronized (s.db) {
            // The test inserts 44 rows with increasing created_at. The sign click adds a 45th, and
            // pages of 20 split them into 20, 20 and 5.
            for (int i = 1; i <= 44; i++) {
                s.insert("point_logs", new JSONObject().fluentPut("client_id", client.get("id")).fluentPut("point", i)
                        .fluentPut("remarks", "每日签到").fluentPut("created_at", 1760000000 + i));
            }
        }
        MainActivity main = openMyTab();
        click(main, R.id.tv_sign); // signing in logs the 45th entry
        ActivityController<PointActivity> controller = Robolectric.buildActivity(PointActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        waitNetwork();
        RecyclerView log = controller.get().findViewById(R.id.rv_point);
        SmartRefreshLayout refresh = controller.get().findViewById(R.id.refreshLayout);
        assertEquals(20, log.getAdapter().getItemCount());

        // page 2 is refused while the session is gone: the pull ends, and the next one asks for page 2 again
        sessionGone(refresh::autoLoadMore);
        assertTrue(refresh.autoLoadMore());
        waitNetwork();
        assertEquals(40, log.getAdapter().getItemCount());
        // The third page brings the last 5 rows for 45. The pull after it finds nothing, and from
        // then on autoLoadMore declines to start, which shows the list marked itself as complete.
        refresh.autoLoadMore();
        waitNetwork();
        refresh.autoLoadMore();
        waitNetwork();
        assertEquals(45, log.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());

        // back from the exchange screen the log starts at page 1, and its later pages load again
        controller.pause().resume();
        waitNetwork();
        assertEquals(20, log.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        waitNetwork();
        assertEquals(40, log.getAdapter().getItemCount());
    }
}
