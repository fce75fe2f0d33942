package com.selroria.client.ui.home;

import com.selroria.client.ui.classify.ProductListActivity;

/** The products matching a scanned code: a product list whose search box holds the intent's "barcode". */
public class ScanProductListActivity extends ProductListActivity {
    @Override
    protected String getKeyword() {
        return getIntent().getStringExtra("barcode");
    }
}
