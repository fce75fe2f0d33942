/*
 * Lists the pickup shops fetched from the server and returns the tapped shop's id to the screen
 * that started this one for a result. initData builds the list and its click handler before any
 * data arrives. initView sets the title and starts the request, and the request's callback fills
 * mAdapter, so the adapter must already exist by then. A row tap sets RESULT_OK with the shop_id
 * extra and closes the screen, while Back closes it without setting a result here.
 */
package com.selroria.client.ui.cart;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Shop;
import com.selroria.client.ui.base.BaseActivity;

/** The pickup shops for the express method 自提; a row returns its shop_id to ConfirmOrderActivity. */
public class ShopListActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.rv_shop)
    RecyclerView mShopRv;

    /**
     * Created in initData and filled by the request's callback; the click handler reads the tapped
     * Shop from it with getItem(position).
     */
    private BaseQuickAdapter<Shop, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initData() {
        mShopRv.setLayoutManager(new LinearLayoutManager(mContext));
        mShopRv.setAdapter(mAdapter = new BaseQuickAdapter<Shop, BaseViewHolder>(R.layout.item_shop_list) {
            @Override
            protected void convert(BaseViewHolder helper, Shop item) {
                helper.setText(R.id.tv_shop_name, item.getName());
                helper.setText(R.id.tv_shop_tel, item.getTel());
                helper.setText(R.id.tv_shop_address, item.getAddress());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The caller reads the int extra shop_id; a result is set only on a row tap, so
                // leaving by Back sets none in this class.
                setResult(RESULT_OK, new Intent().putExtra("shop_id", mAdapter.getItem(position).getId()));
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("选择自提门店");
        OkGo.<String>get("http://www.mall.example/pickup-shop/list").tag(this).execute(new StringDialogCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (response.code() == 200) {
                    // setNewData replaces the whole list; a non-200 response leaves the rows
                    // already shown untouched.
                    mAdapter.setNewData(JSON.parseArray(response.body(), Shop.class));
                }
            }
        });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
