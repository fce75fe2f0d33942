package com.selroria.client.ui.home;

import com.selroria.client.ui.classify.ProductListActivity;

/** The home page's 热销商品: a product list of the products tagged "hot". */
public class HotSalesListActivity extends ProductListActivity {
    @Override
    protected String getListTag() {
        return "hot";
    }
}
