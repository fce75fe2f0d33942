/*
 * Confirms a finished payment from intent extras alone, with no request. initData keeps order_id
 * so that both the display and the order-detail link use the same value. initView fills the four
 * fields. The top bar's right button returns to MainActivity, and the left one just closes this
 * screen.
 */
package com.selroria.client.ui.cart;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selroria.client.R;
import com.selroria.client.ui.MainActivity;
import com.selroria.client.ui.me.OrderDetailActivity;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.DateUtils;

/** The paid order's number, pay method, amount and time (extras order_id, pay_method, price, time). */
public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.tv_topbar_right)
    TextView mRightTv;
    @BindView(R.id.tv_order_id)
    TextView mOrderIdTv;
    @BindView(R.id.tv_pay_method)
    TextView mPayMethodTv;
    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.tv_order_time)
    TextView mTimeTv;

    private String orderId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void initView() {
        mTitleTv.setText("支付成功");
        mRightTv.setText("完成");
        mOrderIdTv.setText(orderId);
        mPayMethodTv.setText(getIntent().getStringExtra("pay_method"));
        mPriceTv.setText("¥" + getIntent().getStringExtra("price"));
        // time arrives as a long, 0 when absent, and is turned into a string before
        // DateUtils.timedate formats it.
        mTimeTv.setText(DateUtils.timedate(getIntent().getLongExtra("time", 0) + ""));
    }

    @OnClick(R.id.tv_order_info)
    public void onOrderDetail() {
        // Passes the same order_id this screen received on to the detail screen.
        startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("order_id", orderId));
    }

    @OnClick(R.id.tv_topbar_right)
    public void onRight() {
        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity and closes the
        // screens above it, instead of stacking a new instance.
        startActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        // Closes only this screen and returns to whatever started it.
        finish();
    }
}
