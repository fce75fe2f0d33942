/*
 * Builds the checkout screen from server state. loadData sends the current express method, shop id
 * and coupon id to the confirm endpoint and repaints the address, product strip, coupon label and
 * every amount from the reply. The choice handlers change those fields and then call loadData
 * again, either directly when delivery is chosen or through onActivityResult after the shop or
 * coupon picker returns. Pay type and remark are never sent with the preview; they go only with
 * the create request in onSubmit, which on success opens PayOrderActivity with the new order's id
 * and closes this screen.
 */
package com.selroria.client.ui.cart;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Order;
import com.selroria.client.data.entity.OrderItem;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.GlideApp;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

/**
 * The user's cart as an order to confirm: address (or pickup shop), products, express method, coupon, pay method,
 * remark and the amounts the server computes; submit creates the order and opens PayOrderActivity.
 */
public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.tv_address_name)
    TextView mNameTv;
    @BindView(R.id.tv_address_tel)
    TextView mTelTv;
    @BindView(R.id.tv_address_address)
    TextView mAddressTv;
    @BindView(R.id.rv_product)
    RecyclerView mProductRv;
    @BindView(R.id.tv_product_count)
    TextView mProductCountTv;
    @BindView(R.id.stv_express_method)
    SuperTextView mExpressMethodStv;
    @BindView(R.id.stv_coupon)
    SuperTextView mCouponStv;
    @BindView(R.id.stv_pay_method)
    SuperTextView mPayMethodStv;
    @BindView(R.id.edt_remark)
    EditText mRemarkEdt;
    @BindView(R.id.tv_ototal)
    TextView mOtotalTv;
    @BindView(R.id.tv_total_cut)
    TextView mTotalCutTv;
    @BindView(R.id.tv_coupon_cut)
    TextView mCouponCutTv;
    @BindView(R.id.tv_point_num)
    TextView mPointNumTv;
    @BindView(R.id.tv_balance_cut)
    TextView mBalanceCutTv;
    @BindView(R.id.tv_total)
    TextView mTotalTv;
    @BindView(R.id.tv_contain_numb)
    TextView mContainNumbTv;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.rl_zhekou)
    RelativeLayout mZhekouRl;

    private BaseQuickAdapter<OrderItem, BaseViewHolder> mProductAdapter;
    /**
     * Kept so that a row click inside showChooseDialog can dismiss it; each call replaces it with
     * the new dialog.
     */
    private BaseBottomDialog mChooseDialog;

    /**
     * 10 goes with the delivery choice and 20 with self-pickup, which onActivityResult sets; the
     * value is sent with both the preview and the create request.
     */
    private int expressMethod = 10;
    /**
     * 0 while delivering. It takes the shop picker's shop_id when pickup is chosen and goes back
     * to 0 when delivery is chosen again.
     */
    private int shopId;
    /**
     * Sent as client_coupon_id. It starts at 0 and is replaced by the coupon picker's coupon_id,
     * whose default when the extra is missing is also 0.
     */
    private int couponId;
    /**
     * The first dialog row sets 10 and the second sets 50. It is only sent by onSubmit, so
     * changing it does not refresh the amounts.
     */
    private int payType = 10;
    /**
     * ototal minus total_cut from the last successful preview, handed to the coupon picker; it
     * stays null until a preview succeeds.
     */
    private String amount;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initData() {
        // A horizontal strip of pictures only; the full line-by-line list lives in
        // CheckoutProductListActivity.
        mProductRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mProductRv.setAdapter(mProductAdapter = new BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_confirm_product) {
            @Override
            protected void convert(BaseViewHolder helper, OrderItem item) {
                ImageView productIv = helper.getView(R.id.iv_product_img);
                GlideApp.with(mContext).load("http://image.mall.example/" + item.getPic())
                        .placeholder(R.drawable.ic_default_image).into(productIv);
            }
        });
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is ignored: every picture opens the same full list, which loads the
                // cart itself instead of receiving these items.
                startActivity(new Intent(mContext, CheckoutProductListActivity.class));
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("确认订单");
        loadData();
    }

    private void loadData() {
        // Each call repaints the whole screen from these three parameters, so any choice that
        // should change the amounts must update its field before calling this.
        OkGo.<String>get("http://www.mall.example/order/confirm").tag(this)
                .params("express_method", expressMethod)
                .params("shop_id", shopId)
                .params("client_coupon_id", couponId)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            JSONObject jsonObj = JSON.parseObject(response.body());
                            JSONObject address = jsonObj.getJSONObject("address");
                            mNameTv.setText(address.getString("name"));
                            mTelTv.setText(address.getString("tel"));
                            mAddressTv.setText(address.getString("address"));
                            mProductAdapter.setNewData(JSON.parseArray(jsonObj.getString("product_list"), OrderItem.class));
                            mProductCountTv.setText("共" + jsonObj.getIntValue("count") + "件");

                            // A coupon object in the reply shows that coupon's title; without one,
                            // the label shows how many are available, so a coupon_count of 3 gives
                            // 3张可用.
                            JSONObject coupon = jsonObj.getJSONObject("coupon");
                            if (coupon != null) {
                                mCouponStv.setRightString(coupon.getString("title"));
                            } else {
                                mCouponStv.setRightString(jsonObj.getIntValue("coupon_count") + "张可用");
                            }
                            mOtotalTv.setText("¥" + jsonObj.getString("ototal"));
                            mTotalCutTv.setText("-¥" + jsonObj.getString("total_cut"));
                            // The discount row hides when total_cut is 0 or missing, because
                            // getDoubleValue returns 0 for a missing key.
                            mZhekouRl.setVisibility(jsonObj.getDoubleValue("total_cut") > 0 ? View.VISIBLE : View.GONE);
                            mCouponCutTv.setText("-¥" + jsonObj.getString("coupon_cut"));
                            mPointNumTv.setText(jsonObj.getString("point"));
                            mBalanceCutTv.setText("-¥" + jsonObj.getString("balance_cut"));
                            mTotalTv.setText("¥" + jsonObj.getString("total"));
                            // The same total fills both the summary line and the bottom bar.
                            tvAllMoney.setText("¥" + jsonObj.getString("total"));
                            // Only a contain_numb of exactly 1 shows this view; any other value,
                            // or a missing key, hides it.
                            mContainNumbTv.setVisibility(jsonObj.getIntValue("contain_numb") == 1 ? View.VISIBLE : View.GONE);
                            // BigDecimal keeps the subtraction exact: an ototal of 100.00 and a
                            // total_cut of 15.50 give the string 84.50.
                            amount = String.valueOf(jsonObj.getBigDecimal("ototal").subtract(jsonObj.getBigDecimal("total_cut")));
                        }
                    }
                });
    }

    @OnClick(R.id.stv_express_method)
    public void onExpressMethod() {
        showChooseDialog("配送方式", new String[]{"物流配送", "自提"}, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Delivery is applied and reloaded at once. Pickup waits for a shop, so
                // expressMethod stays as it was if the shop picker is cancelled.
                if (position == 0) {
                    expressMethod = 10;
                    shopId = 0;
                    mExpressMethodStv.setRightString("物流配送");
                    loadData();
                } else {
                    // Request code 1 marks the shop picker's result in onActivityResult.
                    startActivityForResult(new Intent(mContext, ShopListActivity.class), 1);
                }
            }
        });
    }

    @OnClick(R.id.stv_coupon)
    public void onCoupon() {
        // Request code 2. The picker gets amount from the last preview, which is null if no
        // preview has succeeded yet.
        startActivityForResult(new Intent(mContext, UseCouponListActivity.class).putExtra("amount", amount), 2);
    }

    @OnClick(R.id.stv_pay_method)
    public void onPayMethod() {
        final String[] names = {"在线支付", "线下转账"};
        showChooseDialog("支付方式", names, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to 10 and any other position to 50, in the same order as names.
                payType = position == 0 ? 10 : 50;
                mPayMethodStv.setRightString(names[position]);
            }
        });
    }

    /** A bottom dialog listing the names; a row runs the listener and closes the dialog. */
    private void showChooseDialog(final String title, final String[] names, final AdapterView.OnItemClickListener listener) {
        mChooseDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        ((TextView) v.findViewById(R.id.tv_title)).setText(title);
                        ListView listView = v.findViewById(R.id.lv_choose);
                        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The sheet closes before the caller's listener runs, and the
                                // listener gets the clicked index into names.
                                mChooseDialog.dismiss();
                                listener.onItemClick(parent, view, position, id);
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.dialog_choose_list_layout)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here, which leaves the previous choice and amounts in place
        // and skips the reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Pickup is set only once a shop comes back; a result without shop_id gives method 20 with
        // shop 0.
        if (requestCode == 1) {
            expressMethod = 20;
            shopId = data.getIntExtra("shop_id", 0);
            mExpressMethodStv.setRightString("自提");
        } else if (requestCode == 2) {
            couponId = data.getIntExtra("coupon_id", 0);
        }
        // Both pickers end in this one reload, so the new shop or coupon shows up in the amounts.
        loadData();
    }

    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        // Checks the products from the last preview; until the first reply arrives the list is
        // empty, so submit is refused.
        if (mProductAdapter.getData().isEmpty()) {
            ToastUtils.showShort("购物车为空，请先添加商品");
            return;
        }
        // Only the choices are sent, never the displayed amounts: the same three fields as the
        // preview, plus pay type and remark.
        OkGo.<String>post("http://www.mall.example/order/create").tag(this)
                .params("express_method", expressMethod)
                .params("shop_id", shopId)
                .params("client_coupon_id", couponId)
                .params("pay_type", payType)
                .params("remark", mRemarkEdt.getText().toString())
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            Order order = JSON.parseObject(response.body(), Order.class);
                            // The order id goes as a string extra named orderId. finish removes
                            // this screen, so going back from the pay screen does not return here.
                            startActivity(new Intent(mContext, PayOrderActivity.class).putExtra("orderId", order.getId() + ""));
                            finish();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
