package com.selroria.client.ui.home;

import com.selroria.client.ui.classify.ProductListActivity;

/** The home page's 新品: a product list of the products tagged "new". */
public class NewProductListActivity extends ProductListActivity {
    @Override
    protected String getListTag() {
        return "new";
    }
}
