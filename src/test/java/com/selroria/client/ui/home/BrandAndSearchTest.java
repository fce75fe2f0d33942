/*
 * Covers brand browsing and keyword search across several screens, reusing the open, row and
 * titles helpers from ProductListActivityTest. One test walks the brand index to a brand's detail
 * and its products. The other follows the home search box into the product list, then checks that
 * a search started from the order list returns to OrderListActivity instead.
 */
package com.selroria.client.ui.home;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.loginClient;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.text;
import static com.selroria.client.TestSupport.type;
import static com.selroria.client.TestSupport.waitNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.ui.MainActivity;
import com.selroria.client.ui.classify.ProductListActivity;
import com.selroria.client.ui.classify.ProductListActivityTest;
import com.selroria.client.ui.me.OrderListActivity;

import me.yokeyword.indexablerv.IndexableLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrandAndSearchTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    @Test
    public void brandListOpensABrandListingItsProducts() {
        server();
        BrandListActivity brands = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        waitNetwork();
        // IndexableLayout mixes letter headers and brand rows in one RecyclerView. Brand rows have
        // tv_name and headers are bare TextViews, and the loop tells them apart by that.
        RecyclerView rv = ((IndexableLayout) brands.findViewById(R.id.indexableLayout)).getRecyclerView();
        List<String> rows = new ArrayList<>();
        // Each row call lays the whole list out again on the 30000 pixel canvas, so every header
        // and brand gets a holder.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView name = ProductListActivityTest.row(rv, i).findViewById(R.id.tv_name);
            rows.add(name == null ? ((TextView) ProductListActivityTest.row(rv, i)).getText().toString()
                    : name.getText().toString());
        }
        // Each letter header comes before its brands, so position 1 is the first brand under B,
        // and its click carries brandId 2.
        assertEquals(Arrays.asList("B", "白云山", "H", "华北", "S", "史克"), rows);

        click(ProductListActivityTest.row(rv, 1));
        Intent next = shadowOf(brands).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("brandId", 0));
        BrandDetailActivity brand = ProductListActivityTest.open(BrandDetailActivity.class, next);
        assertEquals("白云山", text(brand, R.id.tv_brand_title));
        String content = text(brand, R.id.tv_brand_content);
        // The description is cut to 60 characters plus a fixed expand suffix, so its length is
        // exactly 60 plus that suffix's length.
        assertTrue(content, content.length() == 60 + "... 展开".length() && content.endsWith("... 展开"));
        assertEquals(Arrays.asList("板蓝根颗粒", "六味地黄丸", "头孢克肟分散片"), ProductListActivityTest.titles(brand));
    }

    @Test
    public void searchFromTheHomeBoxOpensTheListWithTheKeyword() {
        loginClient();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitNetwork();
        // Tapping the home top bar's search field starts SearchHotActivity, which is then built
        // from that started intent.
        click(main, R.id.edt_topbar_title);
        SearchHotActivity search = Robolectric.buildActivity(SearchHotActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        type(search, R.id.edt_search, "阿莫西林");
        click(search, R.id.tv_search);
        // The search screen finishes itself once it starts the list, and the list shows the
        // keyword in its own top bar.
        assertTrue(search.isFinishing());
        Intent next = shadowOf(search).getNextStartedActivity();
        ProductListActivity list = ProductListActivityTest.open(ProductListActivity.class, next);
        assertEquals("阿莫西林", text(list, R.id.edt_topbar_title));
        assertEquals(Arrays.asList("阿莫西林胶囊"), ProductListActivityTest.titles(list));

        // With from set to order_list, the search screen prefills the passed keyword and sends the
        // search back to OrderListActivity instead of the product list.
        SearchHotActivity fromOrders = Robolectric.buildActivity(SearchHotActivity.class, new Intent()
                .putExtra("from", "order_list").putExtra("keyword", "2026")).setup().get();
        assertEquals("2026", text(fromOrders, R.id.edt_search));
        type(fromOrders, R.id.edt_search, "20251030");
        click(fromOrders, R.id.tv_search);
        assertTrue(fromOrders.isFinishing());
        next = shadowOf(fromOrders).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20251030", next.getStringExtra("keyword"));
        // CLEAR_TOP together with SINGLE_TOP makes Android reuse an OrderListActivity already on
        // the back stack, clearing what sits above it, instead of stacking a second one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
    }
}
