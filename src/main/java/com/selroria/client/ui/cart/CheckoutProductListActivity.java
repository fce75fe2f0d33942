/*
 * Shows a read-only list of the cart's lines. initData, which BaseActivity runs first, gives the
 * RecyclerView a layout, a divider and an empty adapter. initView then sets the title and requests
 * the cart list; a 200 response is parsed into OrderItem rows and handed to the adapter. No row is
 * clickable and nothing is changed here; ConfirmOrderActivity opens this screen from its picture
 * strip.
 */
package com.selroria.client.ui.cart;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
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
import com.selroria.client.data.entity.OrderItem;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.GlideApp;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/** Every line of the cart being checked out: picture, title, maker, specs, price and count. */
public class CheckoutProductListActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.rv_shopping_cart)
    RecyclerView mCartRv;

    /**
     * Created in initData and filled by the request in initView; BaseActivity's call order ensures
     * it exists before the request starts.
     */
    private BaseQuickAdapter<OrderItem, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkout_product_list;
    }

    @Override
    protected void initData() {
        mCartRv.setLayoutManager(new LinearLayoutManager(mContext));
        mCartRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.color_e5)).build());
        mCartRv.setAdapter(mAdapter = new BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_checkout_product_list) {
            @Override
            protected void convert(BaseViewHolder helper, OrderItem item) {
                ImageView productIv = helper.getView(R.id.iv_product_img);
                // pic is a relative path joined onto a fixed image host prefix; ic_default_image
                // shows until the picture loads.
                GlideApp.with(mContext).load("http://image.mall.example/" + item.getPic())
                        .placeholder(R.drawable.ic_default_image).into(productIv);
                helper.setText(R.id.tv_product_title, item.getTitle());
                helper.setText(R.id.tv_product_manufacture, item.getManufacture_name());
                helper.setText(R.id.tv_product_specs, "规格：" + item.getSpecs());
                // Price and count are shown as the entity gives them, with only a ¥ or x prefix,
                // so a price of 12.5 and a count of 3 appear as ¥12.5 and x3.
                helper.setText(R.id.tv_product_price, "¥" + item.getPrice());
                helper.setText(R.id.tv_product_count, "x" + item.getCount());
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("商品清单");
        OkGo.<String>get("http://www.mall.example/shopping-cart/list").tag(this).execute(new StringDialogCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (response.code() == 200) {
                    // setNewData replaces the whole list; a non-200 response leaves the list
                    // empty.
                    mAdapter.setNewData(JSON.parseArray(response.body(), OrderItem.class));
                }
            }
        });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
