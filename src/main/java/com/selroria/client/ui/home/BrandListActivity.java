/*
 * Shows every product brand in a two-column, letter-indexed grid fetched in one request, and opens
 * a brand's detail screen on tap. initData builds the layout and adapter, and initView sets the
 * title and starts the load. The response is handed to the adapter whole.
 */
package com.selroria.client.ui.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selroria.client.R;
import com.selroria.client.adapter.BrandListAdapter;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Brand;
import com.selroria.client.ui.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class BrandListActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;

    private BrandListAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_brand_list;
    }

    @Override
    protected void initData() {
        // A span count of 2 puts two brands on each row.
        indexableLayout.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new BrandListAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);
        indexableLayout.setOverlayStyle_Center();
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<Brand>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, Brand entity) {
                // Only entries with a non-negative original position open the detail screen; the
                // brand id travels as the brandId extra.
                if (originalPosition >= 0) {
                    startActivity(new Intent(mContext, BrandDetailActivity.class).putExtra("brandId", entity.getId()));
                }
            }
        });
    }

    @Override
    protected void initView() {
        mTitle.setText("品牌专区");
        loadData();
    }

    private void loadData() {
        // The endpoint returns a bare JSON array of brands, so the body is parsed straight into a
        // list with no paging or meta data.
        OkGo.<String>get("https://www.shop-api.example/product-brand/list").tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Any status other than 200 leaves the adapter without data; nothing here
                        // retries or reports it.
                        if (response.code() == 200) {
                            mAdapter.setDatas(JSON.parseArray(response.body(), Brand.class));
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
