package com.selroria.client.ui.home;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selroria.client.R;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.ui.classify.ProductListActivity;
import com.selroria.client.ui.me.OrderListActivity;

/**
 * The search box. Its keyword opens the product list; opened from the order list (extra from="order_list") it goes
 * back there with the keyword instead.
 */
public class SearchHotActivity extends BaseActivity {
    @BindView(R.id.edt_search)
    EditText mSearchEdt;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_hot;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        String keyword = getIntent().getStringExtra("keyword");
        if (keyword != null) {
            mSearchEdt.setText(keyword);
            mSearchEdt.setSelection(keyword.length());
        }
    }

    @OnClick(R.id.tv_search)
    public void onSearch() {
        String keyword = mSearchEdt.getText().toString().trim();
        if ("order_list".equals(getIntent().getStringExtra("from"))) {
            startActivity(new Intent(mContext, OrderListActivity.class).putExtra("keyword", keyword)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
            startActivity(new Intent(mContext, ProductListActivity.class).putExtra("keyword", keyword));
        }
        finish();
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
