/*
 * Shows an offline-payment screen whose back view and success-pay view both close it with
 * RESULT_OK. PayOrderActivity takes either exit as a cue to check the order again.
 */
package com.selroria.client.ui.cart;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selroria.client.R;
import com.selroria.client.ui.base.BaseActivity;

public class OffLinePayActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_offline_pay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleTv.setText("线下付款");
    }

    @OnClick({R.id.tv_topbar_left, R.id.tv_succ_pay})
    public void onGoBack() {
        setResult(RESULT_OK);
        finish();
    }
}
