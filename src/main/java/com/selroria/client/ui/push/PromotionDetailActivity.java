/*
 * Fetches one promotion by its int id and shows its title in the top bar and its products as
 * cards. The cards come from ProductCardAdapter, which is handed a badge bound to the cart icon
 * and a callback that refetches the promotion; when the adapter uses either is up to it. Tapping a
 * card opens that product's detail, and the cart icon opens order confirmation.
 */
package com.selroria.client.ui.push;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selroria.client.R;
import com.selroria.client.adapter.ProductCardAdapter;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Product;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.ui.cart.ConfirmOrderActivity;
import com.selroria.client.ui.classify.ProductDetailActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import q.rorbin.badgeview.QBadgeView;

/** A promotion (extra "promotion_id", an int): its title and its products, in the product list's add-to-cart cells. */
public class PromotionDetailActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.rv_product)
    RecyclerView mProductRv;
    @BindView(R.id.iv_cart)
    ImageView mCartIv;

    private ProductCardAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_promotion_detail;
    }

    @Override
    protected void initData() {
        mProductRv.setLayoutManager(new LinearLayoutManager(mContext));
        mProductRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.color_e5)).build());
        // The badge is created against mCartIv, so mCartIv must already be bound when initData
        // runs; the Runnable lets the adapter trigger loadData, which replaces the whole product
        // list.
        mProductRv.setAdapter(mAdapter = new ProductCardAdapter(mContext, new QBadgeView(mContext).bindTarget(mCartIv),
                new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, ProductDetailActivity.class)
                        .putExtra("product_sku_id", mAdapter.getItem(position).getProduct_sku_id()));
            }
        });
    }

    @Override
    protected void initView() {
        // Only a fetch happens here; the title stays empty until the response arrives.
        loadData();
    }

    private void loadData() {
        // A missing promotion_id extra falls back to 0, so the request then goes to promotion/0.
        OkGo.<String>get("https://www.shop-api.example/promotion/" + getIntent().getIntExtra("promotion_id", 0)).tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            // The body is one object with a title string and a products array, and
                            // each product is parsed as a Product.
                            JSONObject promotion = JSON.parseObject(response.body());
                            mTitle.setText(promotion.getString("title"));
                            // setNewData replaces the list, so a reload started by the adapter's
                            // callback never doubles the cards.
                            mAdapter.setNewData(JSON.parseArray(promotion.getString("products"), Product.class));
                        }
                    }
                });
    }

    @OnClick(R.id.iv_cart)
    public void onOpenCart() {
        openActivity(new Intent(mContext, ConfirmOrderActivity.class), true);
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
