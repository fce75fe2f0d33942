/*
 * Tests the product detail screen under Robolectric, always reaching it by clicking a product row
 * in the keyword search list built by ProductListActivityTest's helpers. Before and after hooks
 * snapshot and restore the stub server's cart table. Order rows inserted for buyer lists are
 * removed in finally blocks, so tests do not leak data to one another. The tests cover the header,
 * promotion and coupon rows, and the three tabs. They also cover buyer list paging after a refused
 * page, the cart and collection actions, and what a logged-out user or a controlled product
 * allows.
 */
package com.selroria.client.ui.classify;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.lastToast;
import static com.selroria.client.TestSupport.loginClient;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.sessionGone;
import static com.selroria.client.TestSupport.text;
import static com.selroria.client.TestSupport.waitNetwork;
import static com.selroria.client.ui.classify.ProductListActivityTest.cartCount;
import static com.selroria.client.ui.classify.ProductListActivityTest.dialogView;
import static com.selroria.client.ui.classify.ProductListActivityTest.list;
import static com.selroria.client.ui.classify.ProductListActivityTest.row;
import static com.selroria.client.ui.classify.ProductListActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.ui.home.GetCouponListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    /** Opens the detail of the first product the list shows for the keyword, by clicking its row. */
    private static ProductDetailActivity detail(String keyword) {
        ProductListActivity list = list(keyword);
        click(row(list, 0));
        Intent next = shadowOf(list).getNextStartedActivity();
        // The detail screen is built from the intent the list started, then waits for its loads
        // before any view is read.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
        waitNetwork();
        return detail;
    }

    private static String textIn(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String cart;

    /** Every test leaves the server's cart as it found it. */
    @Before
    public void setUp() {
        // The cart is stored as JSON text, so the rows put back in tearDown are fresh parsed
        // objects, not the ones a test held.
        cart = server().table("cart").toJSONString();
    }

    @After
    public void tearDown() {
        // Cleared and refilled rather than replaced, so the table object itself stays the same.
        server().table("cart").clear();
        server().table("cart").addAll(JSONArray.parseArray(cart));
    }

    @Test
    public void detailShowsTheProductAndItsThreeTabs() {
        // Two buyers of product 101 from clients 1 and 2. The second is one second older, so it is
        // expected in buyer row 1 after client 1's row.
        JSONObject order = server().insert("orders", new JSONObject().fluentPut("client_id", 1).fluentPut("status", 100)
                .fluentPut("created_at", 1767225600L).fluentPut("items", JSONArray.parseArray(
                        "[{\"product_sku_id\":1,\"product_id\":101,\"count\":3}]")));
        JSONObject clinic = server().insert("orders", new JSONObject().fluentPut("client_id", 2).fluentPut("status", 100)
                .fluentPut("created_at", 1767225599L).fluentPut("items", JSONArray.parseArray(
                        "[{\"product_sku_id\":1,\"product_id\":101,\"count\":1}]")));
        try {
            loginClient();
            ProductDetailActivity detail = detail("阿莫西林");
            assertEquals(Arrays.asList("阿莫西林胶囊", "华北制药", "规格：0.25g*24粒", "12.5", "满100减10"),
                    Arrays.asList(text(detail, R.id.tv_title), text(detail, R.id.tv_manufacture),
                            text(detail, R.id.tv_spec), text(detail, R.id.tv_price), text(detail, R.id.tv_coupon_1)));
            assertEquals(Arrays.asList("有买有赠", "阿莫西林买10盒赠1盒", "打折"), Arrays.asList(
                    text(detail, R.id.tv_promotion_category_1), text(detail, R.id.tv_promotion_title_1),
                    text(detail, R.id.tv_promotion_category_2)));
            // The promotion row opens a screen with promotion_id 1, and the coupon row opens
            // GetCouponListActivity.
            click(detail, R.id.rl_promotion);
            assertEquals(1, shadowOf(detail).getNextStartedActivity().getIntExtra("promotion_id", 0));
            click(detail, R.id.rl_coupon);
            assertEquals(GetCouponListActivity.class.getName(),
                    shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

            View pages = detail.findViewById(R.id.fl_change);
            ViewGroup imageText = pages.findViewById(R.id.ll_dy);
            // Tab 0 is shown first, with the instructions in ll_dy. Tab 1 shows the approval
            // number and dosage form, tab 2 the buyers.
            assertEquals("适应症: 敏感菌所致的呼吸道感染", ((TextView) imageText.getChildAt(0)).getText().toString());
            ViewGroup tabs = detail.findViewById(R.id.tl);
            click(tabs.getChildAt(1));
            assertEquals("国药准字H13023964", textIn(pages, R.id.tv_auth_doc_num));
            assertEquals("胶囊剂", textIn(pages, R.id.tv_dosage));
            click(tabs.getChildAt(2));
            View buyer = row((RecyclerView) pages.findViewById(R.id.rv_buy_list), 0);
            assertEquals(Arrays.asList("仁和*药房", "购买了3盒"),
                    Arrays.asList(textIn(buyer, R.id.tv_name), textIn(buyer, R.id.tv_buy_count)));
            // a four-character name is masked too
            assertEquals("康*所", textIn(row((RecyclerView) pages.findViewById(R.id.rv_buy_list), 1), R.id.tv_name));
        } finally {
            server().table("orders").remove(order);
            server().table("orders").remove(clinic);
        }
    }

    @Test
    public void buyersPageOnAfterARefusedPage() {
        List<JSONObject> orders = new ArrayList<>();
        // 25 orders of the product, one second apart, which is more than the 20 rows of the first
        // page.
        for (int i = 0; i < 25; i++) {
            orders.add(server().insert("orders", new JSONObject().fluentPut("client_id", 1).fluentPut("status", 100)
                    .fluentPut("created_at", 1767225600L - i).fluentPut("items", JSONArray.parseArray(
                            "[{\"product_sku_id\":1,\"product_id\":101,\"count\":1}]"))));
        }
        try {
            loginClient();
            ProductDetailActivity detail = detail("阿莫西林");
            RecyclerView buyers = detail.findViewById(R.id.fl_change).findViewById(R.id.rv_buy_list);
            // the tab shown, its last row asks for page 2, refused while the session is gone
            sessionGone(() -> {
                click(((ViewGroup) detail.findViewById(R.id.tl)).getChildAt(2));
                // The tab is opened inside sessionGone, so the page-2 request made while it loads
                // is refused and the list stays at 20 rows.
                row(buyers, 0);
            });
            assertEquals(20, buyers.getAdapter().getItemCount());
            // shown again, it asks for page 2 again
            buyers.getAdapter().notifyItemChanged(19);
            row(buyers, 0);
            waitNetwork();
            // Only more than 20 is required, so other orders already in the table for this product
            // do not break the check.
            assertTrue(buyers.getAdapter().getItemCount() > 20);
        } finally {
            server().table("orders").removeAll(orders);
        }
    }

    @Test
    public void addToCartAndCollectionChangeTheServer() {
        loginClient();
        ProductDetailActivity detail = detail("布洛芬");
        click(detail, R.id.tv_add_cart);
        View dialog = dialogView(detail);
        ((TextView) dialog.findViewById(R.id.edt_count)).setText("4");
        click(dialog.findViewById(R.id.tv_ok));
        // The 4 typed into the dialog shows up as cartCount(3), and the badge matches the whole
        // cart's total.
        assertEquals(4, cartCount(3));
        assertEquals(ProductListActivityTest.cartTotal(), detail.mQBadgeView.getBadgeNumber());

        click(detail, R.id.iv_collection);
        assertEquals("收藏成功", lastToast());
        // After the first click the collection list holds only this product. The second click
        // removes its collections row.
        assertEquals(Arrays.asList("布洛芬缓释胶囊"), titles(ProductListActivityTest.open(ProductListActivity.class,
                new Intent().putExtra("tag", "collection"))));
        click(detail, R.id.iv_collection);
        assertEquals("已取消收藏", lastToast());
        assertNull(server().find("collections", "product_id", 103));
    }

    @Test
    public void loggedOutOrControlledTheDetailSellsNothing() {
        ProductDetailActivity detail = detail("复方甘草片");
        // With no login, the price is hidden and the unit field shows "登录可见".
        assertEquals("登录可见", text(detail, R.id.tv_unit));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_price).getVisibility());

        loginClient();
        detail = detail("复方甘草片");
        int before = cartCount(5);
        click(detail, R.id.tv_add_cart);
        ((TextView) dialogView(detail).findViewById(R.id.edt_count)).setText("2");
        click(dialogView(detail).findViewById(R.id.tv_ok));
        // For a controlled product, adding is refused with a toast and the cart count stays as it
        // was.
        assertEquals("控销商品，请先申请", lastToast());
        assertEquals(before, cartCount(5));
    }
}
