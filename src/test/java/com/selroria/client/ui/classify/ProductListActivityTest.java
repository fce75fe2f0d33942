/*
 * Drives the product list and its sibling lists through Robolectric and checks both the screen and
 * the rows that server() holds afterwards. open builds an activity and waits for its first network
 * round. card finds the product fragment inside fl_content, and titles, row and dialogView read
 * what that fragment shows. A test opens a screen, acts on a view, calls waitNetwork and then
 * compares the adapter or the server's tables. setUp snapshots the cart table and tearDown
 * restores it, while tests that edit the products table undo their own edits in finally blocks.
 */
package com.selroria.client.ui.classify;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.lastToast;
import static com.selroria.client.TestSupport.loginClient;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.waitNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.mcxtzhang.lib.AnimShopButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.data.entity.Product;
import com.selroria.client.ui.cart.ConfirmOrderActivity;
import com.selroria.client.ui.home.HotSalesListActivity;
import com.selroria.client.ui.home.NewProductListActivity;
import com.selroria.client.ui.home.SalesRankListActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    /**
     * Points the caller's intent at cls, changing that intent, then builds and sets up the
     * activity and waits. Callers assert on the list right after this returns, so without the
     * waitNetwork call those assertions would run before the first page arrives.
     */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        server();
        T activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls))
                .setup().get();
        waitNetwork();
        return activity;
    }

    /**
     * The keyword extra narrows the list; an empty string is passed where every product is wanted,
     * which is eight products in these tests.
     */
    static ProductListActivity list(String keyword) {
        return open(ProductListActivity.class, new Intent().putExtra("keyword", keyword));
    }

    /**
     * Works for any activity that hosts a ProductCardFragment in fl_content, which covers the
     * product list, the brand detail and the home lists here; any other fragment there fails the
     * cast.
     */
    static ProductCardFragment card(AppCompatActivity activity) {
        return (ProductCardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /**
     * Reads the adapter's data, so the result is every row loaded so far, not only the rows that
     * are on screen.
     */
    public static List<String> titles(AppCompatActivity activity) {
        List<String> titles = new ArrayList<>();
        for (Product p : card(activity).mProductListAdapter.getData()) {
            titles.add(p.getTitle());
        }
        return titles;
    }

    /** Lays the list out tall enough to hold every row, and returns the row's view. */
    public static View row(RecyclerView rv, int position) {
        // An exact 1080 by 30000 measure lays out every row a test needs, because
        // findViewHolderForAdapterPosition finds only holders that are laid out. A position beyond
        // what fits gives null, and the next line then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(AppCompatActivity activity, int position) {
        return row((RecyclerView) card(activity).getView().findViewById(R.id.rv_product_list), position);
    }

    /**
     * The quantity dialog and the control-apply dialog are both looked up by the bottom_dialog
     * tag.
     */
    static View dialogView(AppCompatActivity activity) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bottom_dialog")).getView();
    }

    /**
     * Looks only at cart lines whose client_id is 1, and returns the count of the first line for
     * the SKU, or 0 when the SKU has no line.
     */
    static int cartCount(int sku) {
        for (JSONObject line : server().where("cart", "client_id", 1)) {
            if (line.getIntValue("product_sku_id") == sku) {
                return line.getIntValue("count");
            }
        }
        return 0;
    }

    /**
     * Sums the same client's lines. The badge checks compare against this sum, so the badge counts
     * total units, not distinct lines.
     */
    static int cartTotal() {
        int total = 0;
        for (JSONObject line : server().where("cart", "client_id", 1)) {
            total += line.getIntValue("count");
        }
        return total;
    }

    /**
     * Matches a tag by the text of its first child TextView and clicks every match with no break,
     * so a title present twice is clicked twice and a missing title is silently skipped.
     */
    private static void clickTag(View filter, int layoutId, String title) {
        TagFlowLayout layout = filter.findViewById(layoutId);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (title.equals(((TextView) ((ViewGroup) layout.getChildAt(i)).getChildAt(0)).getText().toString())) {
                click(layout.getChildAt(i));
            }
        }
    }

    /**
     * The cart table as a JSON string taken before each test; a string copy stays fixed whatever
     * the test does to the live rows.
     */
    private String cart;

    /** Every test leaves the server's cart as it found it. */
    @Before
    public void setUp() {
        cart = server().table("cart").toJSONString();
    }

    @After
    public void tearDown() {
        // The same table object is emptied and refilled with freshly parsed rows, so rows that a
        // test changed in place are replaced as well.
        server().table("cart").clear();
        server().table("cart").addAll(JSONArray.parseArray(cart));
    }

    @Test
    public void listLoadsAndPagesAndACartChangeReloadsFromPageOne() {
        JSONArray products = server().table("products");
        List<JSONObject> added = new ArrayList<>();
        // Twenty-two clones of the first product with unique SKUs 1000 to 1021 and numbered titles
        // under one shared prefix give the keyword one full page of 20 and a second page of 2.
        for (int i = 0; i < 22; i++) {
            JSONObject p = (JSONObject) products.getJSONObject(0).clone();
            p.fluentPut("product_sku_id", 1000 + i).fluentPut("product_id", 2000 + i).fluentPut("title", "分页药品" + i);
            added.add(p);
        }
        products.addAll(added);
        try {
            loginClient();
            ProductListActivity activity = list("分页药品");
            assertEquals(20, titles(activity).size());
            SmartRefreshLayout refresh = card(activity).getView().findViewById(R.id.refreshLayout);
            // The first load-more fetches the 2 remaining rows; the second finds nothing more, and
            // after that autoLoadmore refuses to start.
            refresh.autoLoadmore();
            waitNetwork();
            assertEquals(22, titles(activity).size());
            assertEquals("分页药品21", titles(activity).get(21));
            refresh.autoLoadmore();
            waitNetwork();
            assertFalse(refresh.autoLoadmore());

            ((AnimShopButton) row(activity, 21).findViewById(R.id.btn_product_number)).performAddClick();
            waitNetwork();
            assertEquals(1, cartCount(1021));
            assertEquals(Arrays.asList("分页药品0", "分页药品19"), Arrays.asList(titles(activity).get(0),
                    titles(activity).get(titles(activity).size() - 1)));
            // the list from page 1 again has its later pages again
            assertTrue(refresh.autoLoadmore());
            waitNetwork();
            assertEquals(22, titles(activity).size());
        } finally {
            // Removing exactly the added objects returns the products table to its earlier state
            // even when an assertion fails.
            products.removeAll(added);
        }
    }

    @Test
    public void aFilterAndAKeywordNarrowTheList() {
        // With an empty keyword all eight products arrive on the first page.
        ProductListActivity activity = list("");
        assertEquals(8, titles(activity).size());
        click(activity, R.id.tv_filter_list);
        View filter = activity.findViewById(R.id.drawer_content);
        clickTag(filter, R.id.tfl_dosage, "颗粒剂");
        assertEquals("颗粒剂", ((TextView) filter.findViewById(R.id.tv_dosage_all)).getText().toString());
        click(filter.findViewById(R.id.ll_manufacture));
        ProductFilterTwoFragment two = null;
        // Keeps the last ProductFilterTwoFragment in the manager's list; two stays null, and the
        // next line throws, if the manufacturer click added none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            two = f instanceof ProductFilterTwoFragment ? (ProductFilterTwoFragment) f : two;
        }
        // The manufacturer is picked by position 3, so reordering the server's manufacturers
        // changes the name the next assertion sees.
        click(row((RecyclerView) two.getView().findViewById(R.id.rv_manufacture), 3));
        assertEquals("同仁堂", ((TextView) filter.findViewById(R.id.tv_manufacture_all)).getText().toString());
        click(filter.findViewById(R.id.tv_filter_ok));
        // The list changes only after tv_filter_ok, and then holds the single product that matches
        // both the dosage and the manufacturer.
        assertEquals(Arrays.asList("感冒灵颗粒"), titles(activity));

        // Reset clears both choices, but the list returns to all eight only after another confirm.
        click(filter.findViewById(R.id.tv_filter_reset));
        click(filter.findViewById(R.id.tv_filter_ok));
        assertEquals(8, titles(activity).size());
        // Neither keyword appears in the titles it returns, so the search also matches fields
        // other than the title.
        assertEquals(Arrays.asList("阿莫西林胶囊", "复方甘草片"), titles(list("华北")));
        assertEquals(Arrays.asList("维生素C片"), titles(list("6901234500073")));
    }

    @Test
    public void plusMinusAndTheQuantityDialogChangeTheCart() {
        loginClient();
        ProductListActivity activity = list("板蓝根");
        // Read first because the restored cart may already hold SKU 2, which makes the plus and
        // minus checks relative.
        int before = cartCount(2);
        AnimShopButton button = row(activity, 0).findViewById(R.id.btn_product_number);
        // Each tap writes to the server at once. The badge is then compared with the summed cart,
        // so it counts units across all lines.
        button.performAddClick();
        waitNetwork();
        assertEquals(before + 1, cartCount(2));
        assertEquals(cartTotal(), activity.mQBadgeView.getBadgeNumber());
        ((AnimShopButton) row(activity, 0).findViewById(R.id.btn_product_number)).performDelClick();
        waitNetwork();
        assertEquals(before, cartCount(2));

        // Clicking the button's body, rather than its plus or minus, opens the quantity dialog.
        click(row(activity, 0).findViewById(R.id.btn_product_number));
        View dialog = dialogView(activity);
        ((TextView) dialog.findViewById(R.id.edt_count)).setText("0");
        click(dialog.findViewById(R.id.tv_ok));
        // A count of 0 is refused with a toast and the dialog stays open, so the same view is
        // edited again.
        assertEquals("购物车数量不能为0", lastToast());
        ((TextView) dialog.findViewById(R.id.edt_count)).setText("7");
        click(dialog.findViewById(R.id.tv_ok));
        // The dialog sets the line to 7 rather than adding 7, and it also updates
        // shopping_cart_count on the adapter's item.
        assertEquals(7, cartCount(2));
        assertEquals(cartTotal(), activity.mQBadgeView.getBadgeNumber());
        assertEquals(7, card(activity).mProductListAdapter.getItem(0).getShopping_cart_count());
        click(activity, R.id.iv_cart);
        assertEquals(ConfirmOrderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutTheListHidesPricesAndTheCartAsksForALogin() {
        // There is no loginClient call here, so this relies on starting logged out. The row then
        // hides the price view, shows a label in tv_unit, and the loaded price is 0.0.
        ProductListActivity activity = list("板蓝根");
        View row = row(activity, 0);
        assertEquals("登录可见", ((TextView) row.findViewById(R.id.tv_unit)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_product_price).getVisibility());
        assertEquals(0.0, card(activity).mProductListAdapter.getItem(0).getPrice(), 0);
        int before = cartTotal();
        ((AnimShopButton) row.findViewById(R.id.btn_product_number)).performAddClick();
        // The add tap only toasts; the cart total staying at before shows that no line was
        // written.
        waitNetwork();
        assertEquals("请先登录", lastToast());
        assertEquals(before, cartTotal());
    }

    @Test
    public void theControlApplicationNeedsAReasonAndIsRecorded() {
        loginClient();
        ProductListActivity activity = list("复方甘草片");
        View row = row(activity, 0);
        assertEquals("控销商品", ((TextView) row.findViewById(R.id.tv_product_no_sale)).getText().toString());
        // Counted first so that the new application is found at index before, appended at the end
        // of the table, with product 105, type 1 and the typed reason.
        int before = server().table("forbidden_control_applies").size();
        click(row.findViewById(R.id.tv_apply_by));
        View dialog = dialogView(activity);
        // Submitting with an empty reason is refused with a toast, and the dialog stays open for
        // the second attempt.
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("请输入申请原因", lastToast());
        ((TextView) dialog.findViewById(R.id.et_content)).setText("本店有处方");
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("申请成功", lastToast());
        JSONArray applies = server().table("forbidden_control_applies");
        assertEquals(before + 1, applies.size());
        JSONObject apply = applies.getJSONObject(before);
        assertEquals(Arrays.asList(105, 1, "本店有处方"),
                Arrays.asList(apply.get("product_id"), apply.get("type"), apply.get("remark")));
    }

    @Test
    public void theHomeListsAskForTheirKindAndATabSorts() {
        assertEquals(Arrays.asList("阿莫西林胶囊", "板蓝根颗粒", "布洛芬缓释胶囊", "六味地黄丸"),
                titles(open(HotSalesListActivity.class, new Intent())));
        assertEquals(Arrays.asList("头孢克肟分散片", "维生素C片", "感冒灵颗粒"),
                titles(open(NewProductListActivity.class, new Intent())));
        // Raising product 8's sales to 9999 puts it at the top of the sales ranking; finally
        // restores the old value so later tests see the seeded sales.
        JSONObject last = server().byId("products", 8);
        int sales = last.getIntValue("sales");
        last.put("sales", 9999);
        try {
            SalesRankListActivity rank = open(SalesRankListActivity.class, new Intent());
            assertEquals("感冒灵颗粒", titles(rank).get(0));
            // The rank screen opens with tab 1 already selected.
            assertEquals(1, ((CommonTabLayout) rank.findViewById(R.id.tl)).getCurrentTab());
        } finally {
            last.put("sales", sales);
        }
        ProductListActivity activity = list("");
        ViewGroup tabs = activity.findViewById(R.id.tl);
        // The product list's third tab changes the order, so a different product leads.
        click(tabs.getChildAt(2));
        assertEquals("维生素C片", titles(activity).get(0));
    }
}
