package com.selroria.client.ui.home;

import com.selroria.client.ui.classify.ProductListActivity;

/** The home page's 促销专区: a product list of the products in a running promotion. */
public class PromotionListActivity extends ProductListActivity {
    @Override
    protected String getListTag() {
        return "promotion";
    }
}
