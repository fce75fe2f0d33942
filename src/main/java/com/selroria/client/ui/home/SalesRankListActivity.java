package com.selroria.client.ui.home;

import com.selroria.client.ui.classify.ProductListActivity;

/** The home page's 销量排行: a product list of the products by sales, best first. */
public class SalesRankListActivity extends ProductListActivity {
    @Override
    protected String getListOrderBy() {
        return "sales";
    }
}
