/*
 * Robolectric tests of the home screen shown by MainActivity, run against the stub server from
 * TestSupport and driven by clicks. Helpers lay out the home RecyclerView and a floor's ViewPager
 * page to read their text, and pop the next Intent the activity started to check where a click
 * led. The Settle rule and loggedOut, which runs both before and after every test, keep one test's
 * session from leaking into the next. Most tests log in before building the screen, so its first
 * load already reflects that role, while the first test logs in midway and makes the home tab
 * reload.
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.ui.classify.ProductDetailActivity;
import com.selroria.client.ui.classify.ProductListActivityTest;
import com.selroria.client.ui.home.GetCouponListActivity;
import com.selroria.client.ui.home.ScanProductListActivity;
import com.selroria.client.ui.push.ArticleDetailActivity;
import com.selroria.client.ui.salesman.home.SelectClientActivity;
import com.selroria.client.util.ACache;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    /** The app as it starts: MainActivity showing the home page, loaded. */
    private static MainActivity home() {
        // The stub server is obtained before the activity is built, and waitNetwork runs after
        // setup, so the screen is returned only once its first loads have been waited for.
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitNetwork();
        return main;
    }

    /** The home list's view at the position (0 is the header), laid out. */
    private static View row(MainActivity main, int position) {
        // Delegates to ProductListActivityTest.row for a laid-out child. Position 0 is the header
        // that holds the banner, marquee and floors, so row(main, 0) is also called just to get
        // those laid out.
        return ProductListActivityTest.row((RecyclerView) main.findViewById(R.id.rv_product), position);
    }

    /**
     * The cast throws ClassCastException if the id names a view that isn't a TextView. The lookup
     * gives NullPointerException if the id is absent under parent.
     */
    private static String shown(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The titles a floor's pager shows on its current tab. */
    private static String floorTitles(MainActivity main, int pagerId) {
        // The floor pagers sit inside the header row, so the header is laid out before the pager
        // is looked up.
        row(main, 0);
        ViewPager pager = main.findViewById(pagerId);
        // Asks the pager's adapter for the fragment at the current tab, so its card list can be
        // read; getView() must already exist for that fragment.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        RecyclerView rv = page.getView().findViewById(R.id.rv_home_card);
        StringBuilder titles = new StringBuilder();
        // Each card adds "title price;", giving a string such as "A ¥ 12.50;B ¥ 15.00;". An empty
        // floor gives an empty string, which is why callers check with contains or full equality.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View card = ProductListActivityTest.row(rv, i);
            titles.append(shown(card, R.id.tv_card_title)).append(" ").append(shown(card, R.id.tv_card_price))
                    .append(";");
        }
        return titles.toString();
    }

    private static Intent next(Activity activity) {
        // Pops the next queued start from the shadow, so each call consumes one Intent. It returns
        // null when nothing was started, and callers then fail on getComponent().
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A new user of the group (a client with a client of its own, a salesman of clients 1 and 2); its mobile. */
    private static String freshUser(int groupId) {
        // The suffix is the current users row count padded to four digits, e.g. 37 rows gives
        // "13800040037". Each call in a run therefore gets a new mobile as long as rows are only
        // ever added.
        String mobile = "1380004" + String.format("%04d", server().table("users").size());
        JSONObject user = new JSONObject().fluentPut("mobile", mobile).fluentPut("password", "123456")
                .fluentPut("name", "测试" + mobile).fluentPut("group_id", groupId);
        // Group 10 gets a new clients row of its own (auth_status 2, zero balance and credit),
        // linked by client_id. Any other group is given client_ids 1 and 2 instead.
        if (groupId == 10) {
            user.put("client_id", server().insert("clients", new JSONObject().fluentPut("name", "测试药房" + mobile)
                    .fluentPut("auth_status", 2).fluentPut("balance", "0.00").fluentPut("credit", "0.00")).get("id"));
        } else {
            user.put("client_ids", new JSONArray().fluentAdd(1).fluentAdd(2));
        }
        server().insert("users", user);
        return mobile;
    }

    /**
     * Runs both before and after each test, so every test starts logged out and leaves no session
     * behind, even when an assertion fails midway.
     */
    @Before
    @After
    public void loggedOut() {
        MallApp.getInstance().logout();
    }

    @Test
    public void homeShowsItsSectionsWithPricesOnlyForALoggedInUser() {
        MainActivity main = home();
        assertEquals("登录可见", shown(row(main, 1), R.id.tv_product_price));
        assertEquals("登录可见", text(main, R.id.tv_price1_red));
        assertTrue(floorTitles(main, R.id.viewpager_hot).contains("头孢克肟分散片 登录可见;"));
        MarqueeView marquee = main.findViewById(R.id.marqueeView);
        assertTrue(marquee.getChildCount() > 0);
        assertEquals("销量排行", ((TextView) ((SmartTabLayout) main.findViewById(R.id.tab_hot)).getTabAt(0)).getText()
                .toString());

        loginClient();
        // The screen was built while logged out, so the home tab is clicked after loginClient to
        // have it load again under the session.
        click(main, R.id.tv_tab_home);
        assertEquals("阿莫西林胶囊", shown(row(main, 1), R.id.tv_product_title));
        assertEquals("12.50", shown(row(main, 1), R.id.tv_product_price));
        assertTrue(floorTitles(main, R.id.viewpager_hot).contains("头孢克肟分散片 ¥ 32.00;"));
        assertTrue(text(main, R.id.tv_price1_red).matches("¥ \\d+\\.\\d\\d"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.edt_topbar_title).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_topbar_title).getVisibility());
        String left = text(main, R.id.tv_time_desc);
        // The countdown reads days, then hh:mm:ss, e.g. "3天 04:05:06". The message argument puts
        // the actual text in the failure report.
        assertTrue(left, left.matches("\\d+天 \\d\\d:\\d\\d:\\d\\d"));
        // Idling the main looper for one simulated second runs whatever is posted for that second,
        // so the countdown text must differ from the one read before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(left, text(main, R.id.tv_time_desc));
    }

    @Test
    public void aFloorTabListsItsItemsAndAnItemOpensItsProduct() {
        loginClient();
        MainActivity main = home();
        assertEquals("阿莫西林胶囊 ¥ 12.50;板蓝根颗粒 ¥ 15.00;布洛芬缓释胶囊 ¥ 22.80;六味地黄丸 ¥ 28.00;复方甘草片 ¥ 6.50;"
                + "头孢克肟分散片 ¥ 32.00;", floorTitles(main, R.id.viewpager_hot));
        click(((SmartTabLayout) main.findViewById(R.id.tab_hot)).getTabAt(1));
        assertEquals("阿莫西林胶囊 ¥ 12.50;板蓝根颗粒 ¥ 15.00;布洛芬缓释胶囊 ¥ 22.80;感冒灵颗粒 ¥ 9.90;",
                floorTitles(main, R.id.viewpager_hot));

        ViewPager pager = main.findViewById(R.id.viewpager_hot);
        // Page 1 is taken from the adapter by index because the tab click above made it current.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        click(ProductListActivityTest.row((RecyclerView) page.getView().findViewById(R.id.rv_home_card), 3));
        Intent detail = next(main);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails the assertion instead of passing
        // by accident.
        assertEquals(8, detail.getIntExtra("product_sku_id", 0));
    }

    @Test
    public void bannerAndRowClicksGoThroughTheirCmdOrToLogin() {
        // Logged out, both the banner and a list row lead to LoginActivity. After login, row 2
        // opens product sku 2 and the first marquee entry opens the newest article.
        MainActivity main = home();
        // Lays out the header so the banner slider exists as a laid-out view before it is clicked.
        row(main, 0);
        click(main.findViewById(R.id.banner_slider));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        click(row(main, 2));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        loginClient();
        click(main, R.id.tv_tab_home);
        click(row(main, 2));
        Intent detail = next(main);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("product_sku_id", 0));
        MarqueeView marquee = main.findViewById(R.id.marqueeView);
        click(marquee.getChildAt(0));
        Intent article = next(main);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // Finds the article with the largest created_at by a linear scan. The comparison is
        // strict, so on ties the first row seen is kept. An empty articles table leaves newest
        // null and the final assertion throws.
        JSONObject newest = null;
        for (Object o : server().table("articles")) {
            JSONObject a = (JSONObject) o;
            newest = newest == null || a.getLongValue("created_at") > newest.getLongValue("created_at") ? a : newest;
        }
        assertEquals(newest.getString("id"), article.getStringExtra("id"));
    }

    @Test
    public void theSalesmanPicksAClientAndTheHomeShowsIt() {
        // Group 20 isn't 10, so freshUser links this user to clients 1 and 2 rather than giving it
        // a client of its own.
        String mobile = freshUser(20);
        login(mobile, "123456");
        MainActivity main = home();
        assertEquals("仁和大药房", text(main, R.id.tv_topbar_title));
        assertEquals(View.GONE, main.findViewById(R.id.ll_get_coupon).getVisibility());

        click(main, R.id.tv_topbar_title);
        Intent pick = next(main);
        assertEquals(SelectClientActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the exact Intent the home screen started, so whatever extras
        // that Intent carries reach SelectClientActivity.
        SelectClientActivity select = Robolectric.buildActivity(SelectClientActivity.class, pick).setup().get();
        waitNetwork();
        RecyclerView clients = select.findViewById(R.id.rv_client);
        // Position 1 is the second client. Picking it must finish the picker, store "2" under
        // client_id_key in ACache and record current_client_id 2 on the server's user row.
        View second = ProductListActivityTest.row(clients, 1);
        assertEquals("康宁诊所", ((TextView) second.findViewById(R.id.tv_client_name)).getText().toString());
        click(second);
        assertTrue(select.isFinishing());
        assertEquals("2", ACache.get(main).getAsString("client_id_key"));
        assertEquals(2, server().find("users", "mobile", mobile).getIntValue("current_client_id"));

        // The home tab is clicked again so the top bar is read after the screen reloads with the
        // new client.
        click(main, R.id.tv_tab_home);
        assertEquals("康宁诊所", text(main, R.id.tv_topbar_title));
    }

    @Test
    public void aScanOpensTheMatchingProductsAndAFailedScanToasts() {
        loginClient();
        MainActivity main = home();
        click(main, R.id.iv_scan);
        Intent scan = next(main);
        assertEquals(ZxingCustomActivity.class.getName(), scan.getComponent().getClassName());
        ZxingCustomActivity zxing = Robolectric.buildActivity(ZxingCustomActivity.class, scan).setup().get();
        // The top-bar right button toggles the light, so after one click its label reads the
        // turn-off text.
        click(zxing, R.id.tv_topbar_right);
        assertEquals("关灯", text(zxing, R.id.tv_topbar_right));
        type(zxing, R.id.edt_scan_code, "6901234500028");
        click(zxing, R.id.tv_scan_ok);
        assertTrue(zxing.isFinishing());
        // The scanner's result code and result Intent are handed back to MainActivity by hand,
        // because Robolectric doesn't route results between separately built activities.
        shadowOf(main).receiveResult(scan, shadowOf(zxing).getResultCode(), shadowOf(zxing).getResultIntent());
        Intent list = next(main);
        assertEquals(ScanProductListActivity.class.getName(), list.getComponent().getClassName());
        ScanProductListActivity products = ProductListActivityTest.open(ScanProductListActivity.class, list);
        assertEquals("6901234500028", text(products, R.id.edt_topbar_title));
        assertEquals(Arrays.asList("板蓝根颗粒"), ProductListActivityTest.titles(products));

        click(main, R.id.iv_scan);
        scan = next(main);
        zxing = Robolectric.buildActivity(ZxingCustomActivity.class, scan).setup().get();
        // This second scanner is confirmed with nothing typed.
        click(zxing, R.id.tv_scan_ok);
        shadowOf(main).receiveResult(scan, shadowOf(zxing).getResultCode(), shadowOf(zxing).getResultIntent());
        assertEquals("解析二维码失败", lastToast());
    }

    @Test
    public void claimingACouponGivesItToTheClientOnce() {
        // The coupon is inserted before the user and the screen exist, so the first list load
        // includes it. min_amount 80.00 produces the condition text asserted below.
        JSONObject coupon = server().insert("coupons", new JSONObject().fluentPut("title", "测试领券")
                .fluentPut("money", "8.00").fluentPut("min_amount", "80.00").fluentPut("claimable", 1)
                .fluentPut("point", 0).fluentPut("end_at", 1893427200));
        String mobile = freshUser(10);
        login(mobile, "123456");
        int clientId = server().find("users", "mobile", mobile).getIntValue("client_id");
        MainActivity main = home();
        click(main, R.id.ll_get_coupon);
        Intent open = next(main);
        assertEquals(GetCouponListActivity.class.getName(), open.getComponent().getClassName());
        GetCouponListActivity coupons = Robolectric.buildActivity(GetCouponListActivity.class, open).setup().get();
        waitNetwork();
        RecyclerView rv = coupons.findViewById(R.id.rv_coupon);
        // The row is found by title because fixture coupons may come before it. indexOf gives -1
        // when the title is absent.
        View row = ProductListActivityTest.row(rv, indexOf(rv, "测试领券"));
        assertEquals("满80.00元可用", shown(row, R.id.tv_coupon_condition));
        click(row.findViewById(R.id.tv_coupon_claim));
        assertEquals("领取成功", lastToast());
        // Exactly one client_coupons row for this new client proves the claim was stored once and
        // for the right coupon.
        List<JSONObject> held = server().where("client_coupons", "client_id", clientId);
        assertEquals(1, held.size());
        assertEquals(coupon.getIntValue("id"), held.get(0).getIntValue("coupon_id"));
        // The row is looked up again after the claim, so its label is read from the list as it now
        // stands.
        row = ProductListActivityTest.row(rv, indexOf(rv, "测试领券"));
        assertEquals("已领取", shown(row, R.id.tv_coupon_claim));

        // A second claim must be refused with a toast and must still leave exactly one held row.
        click(row.findViewById(R.id.tv_coupon_claim));
        assertEquals("您已领取过该优惠券", lastToast());
        assertEquals(1, server().where("client_coupons", "client_id", clientId).size());
    }

    /**
     * Linear search over the laid-out rows comparing coupon titles. It returns the first match's
     * position, or -1.
     */
    private static int indexOf(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (title.equals(shown(ProductListActivityTest.row(rv, i), R.id.tv_coupon_title))) {
                return i;
            }
        }
        return -1;
    }
}
