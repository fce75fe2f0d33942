/*
 * Logs in as a client, opens the shortage list from the My tab, and checks that its RecyclerView
 * holds three rows. The first row must show title, shortage count, price and validity as the
 * seeded data renders them. Clicking that row must start ProductDetailActivity with the row's SKU
 * id in the int extra product_sku_id. The TestSupport and MyFragmentTest helpers depend on call
 * order: login first, then the tab, then the click, then next() to follow the started screen.
 */
package com.selroria.client.ui.me;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.loginClient;
import static com.selroria.client.ui.MyFragmentTest.next;
import static com.selroria.client.ui.MyFragmentTest.openMyTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.ui.MainActivity;
import com.selroria.client.ui.classify.ProductDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LackProductListActivityTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    @Test
    public void theShortageListShowsTheClientsShortProductsAndOpensOne() {
        loginClient();
        MainActivity main = openMyTab();
        click(main, R.id.stv_lack_product);
        LackProductListActivity lack = next(main, LackProductListActivity.class);
        RecyclerView rv = lack.findViewById(R.id.rv_product);
        assertEquals(3, rv.getAdapter().getItemCount());
        // The row is read through the layout manager, which only returns views it has laid out, so
        // position 0 has to be on screen when the list is first shown.
        View first = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("感冒灵颗粒", ((TextView) first.findViewById(R.id.tv_product_title)).getText().toString());
        assertEquals("缺货数：12", ((TextView) first.findViewById(R.id.tv_product_count)).getText().toString());
        assertEquals("9.90", ((TextView) first.findViewById(R.id.tv_product_price)).getText().toString());
        assertEquals("有效期至:2028-12-31", ((TextView) first.findViewById(R.id.tv_product_validity)).getText().toString());

        click(first);
        Intent product = shadowOf(lack).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(8, product.getIntExtra("product_sku_id", 0));
    }
}
