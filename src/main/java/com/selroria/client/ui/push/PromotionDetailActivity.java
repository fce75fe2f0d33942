package com.selroria.client.ui.push;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.ui.cart.ConfirmOrderActivity;

/** A promotion (extra "promotion_id", an int or a String): its title and its products, each addable to the cart. */
public class PromotionDetailActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.rv_product)
    RecyclerView mProductRv;
    @BindView(R.id.iv_cart)
    ImageView mCartIv;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_promotion_detail;
    }

    @Override
    protected void initData() {
        mProductRv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initView() {
        OkGo.<String>get("https://www.shop-api.example/promotion/" + getIntent().getExtras().get("promotion_id")).tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            JSONObject promotion = JSON.parseObject(response.body());
                            mTitle.setText(promotion.getString("title"));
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
