/*
 * Displays a price and a payment image loaded from a URL, both passed in the launching intent, and
 * closes with RESULT_OK from either button. initData stores the extras and initView uses them, so
 * initData must run first. The image view shows a placeholder drawable until the load finishes.
 */
package com.selroria.client.ui.cart;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selroria.client.R;
import com.selroria.client.jchat.utils.photovideo.takevideo.utils.LogUtils;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.GlideApp;

public class UnionScanPayActivity extends BaseActivity {
    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.iv_pay_icon)
    ImageView mPayIconIv;
    private String price;
    private String payUrl;

    protected int getLayoutResId() {
        return R.layout.activity_union_scan_pay;
    }

    protected void initData() {
        this.price = this.getIntent().getStringExtra("price");
        this.payUrl = this.getIntent().getStringExtra("payUrl");
        LogUtils.e(this.price + "====" + this.payUrl);
    }

    protected void initView() {
        this.mTitleTv.setText("扫一扫付款");
        // The price extra is shown as given, after a currency sign and a space; for example,
        // "12.50" shows as ¥ 12.50.
        this.mPriceTv.setText("¥ " + this.price);
        GlideApp.with(mContext)
                .load(this.payUrl)
                .placeholder(R.drawable.ic_default_image)
                .into(this.mPayIconIv);
    }

    /**
     * Both the close and the paid buttons return RESULT_OK. No payment status is checked
     * here.
     */
    @OnClick({R.id.tv_topbar_left, R.id.tv_succ_pay})
    public void onGoBack() {
        this.setResult(RESULT_OK);
        this.finish();
    }
}
