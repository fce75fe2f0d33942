/*
 * Follows a shipped order from its detail screen to its parcel list and then into each parcel's
 * tracking steps, checking the header, the step order and the copying of the tracking number.
 * OrderDetailActivityTest.newOrder builds the order; for status 40 it attaches two logistics
 * entries. Each screen is built by hand from the intent the previous screen started. waitNetwork
 * must follow each setup so that the asynchronous loads finish before the assertions run. The
 * After hook logs out so the login does not carry into the next test.
 */
package com.selroria.client.ui.me;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.lastToast;
import static com.selroria.client.TestSupport.loginClient;
import static com.selroria.client.TestSupport.text;
import static com.selroria.client.TestSupport.waitNetwork;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogisticsDetailActivityTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    /** SaveUserInfo's singleton outlives the test's application: leave the next test logged out. */
    @After
    public void logout() {
        MallApp.getInstance().logout();
    }

    @Test
    public void theLogisticsListOpensThePackageStepsAndCopiesItsNumber() {
        loginClient();
        JSONObject order = OrderDetailActivityTest.newOrder(40, 1);
        // newOrder returns the stored row itself, so setting unscanned here changes what the
        // server answers for the second parcel before any screen asks for it.
        order.getJSONArray("logistics").getJSONObject(1).put("unscanned", true);
        OrderDetailActivity detail = OrderDetailActivityTest.openDetail(order.get("id"));
        click(detail, R.id.ll_express);
        Intent toList = shadowOf(detail).getNextStartedActivity();
        LogisticsListActivity list = Robolectric.buildActivity(LogisticsListActivity.class, toList).setup().get();
        waitNetwork();
        assertEquals("订单拆分成共2个包裹", text(list, R.id.tv_pag_count));

        RecyclerView rv = list.findViewById(R.id.rv_logistics);
        rv.getChildAt(0).performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        LogisticsDetailActivity steps = Robolectric.buildActivity(LogisticsDetailActivity.class, toDetail).setup().get();
        waitNetwork();
        // The first list row is taken to be the first logistics entry, so its express_num is the
        // number that both the header and the clipboard must show.
        String num = order.getJSONArray("logistics").getJSONObject(0).getString("express_num");
        assertEquals("顺丰速运 " + num, text(steps, R.id.tv_logistics));
        assertEquals("未签收", text(steps, R.id.tv_ischeck));
        assertEquals("中山大道100号", text(steps, R.id.tv_address));
        LinearLayout stepView = steps.findViewById(R.id.step_view);
        // There are three child rows, one per tracking step. Index 0 holds the newest step and the
        // last index the oldest, so the steps are listed newest first.
        assertEquals(3, stepView.getChildCount());
        // Each step row is a LinearLayout whose second child is the TextView with the step text,
        // and these casts depend on that row layout.
        String newest = ((TextView) ((LinearLayout) stepView.getChildAt(0)).getChildAt(1)).getText().toString();
        String oldest = ((TextView) ((LinearLayout) stepView.getChildAt(2)).getChildAt(1)).getText().toString();
        assertEquals(true, newest.startsWith("快件已到达收货城市，正在派送"));
        assertEquals(true, oldest.startsWith("【顺丰速运】已揽收"));

        click(steps, R.id.tv_copy);
        assertEquals("已复制到剪切版", lastToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard comes from the application context, and its first item must hold the bare
        // tracking number without the company prefix that the header shows.
        assertEquals(num, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the second parcel is not scanned yet: its tracker answers without data
        rv.getChildAt(1).performClick();
        LogisticsDetailActivity unscanned = Robolectric.buildActivity(LogisticsDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitNetwork();
        assertEquals("未签收", text(unscanned, R.id.tv_ischeck));
        // When the tracker returns no data, the header still shows the unsigned state and the step
        // view stays empty.
        assertEquals(0, ((LinearLayout) unscanned.findViewById(R.id.step_view)).getChildCount());
    }
}
