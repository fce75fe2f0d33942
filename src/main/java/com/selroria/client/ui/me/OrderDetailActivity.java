/*
 * Shows one order fetched by its id. initData reads the id and sets up the product and
 * quality-report lists. Every onResume reloads the order from the detail endpoint, and showOrder
 * then fills all views from the parsed Order. Cancel, confirm receipt and buy again all go through
 * post, which reloads the order on success, so the screen is redrawn from the server's data after
 * each action. The order field stays null until the first load succeeds. The adapter rows, the
 * item click and the logistics click all read it, and its status decides which sections and
 * buttons are visible.
 */
package com.selroria.client.ui.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Order;
import com.selroria.client.data.entity.OrderItem;
import com.selroria.client.data.entity.QualityReport;
import com.selroria.client.ui.cart.PayOrderActivity;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.DateUtils;
import com.selroria.client.util.GlideApp;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;

/**
 * 订单详情: opened with the order id in the extra "order_id" (a String or an int).
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.tv_order_status)
    TextView mOrderStatusTv;
    @BindView(R.id.tv_order_dateline)
    TextView mOrderDatelineTv;
    @BindView(R.id.ll_reject)
    LinearLayout mRejectLl;
    @BindView(R.id.tv_reject_reason)
    TextView mRejectReasonTv;
    @BindView(R.id.ll_express)
    LinearLayout mExpressLl;
    @BindView(R.id.tv_express_info)
    TextView mExpressInfoTv;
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
    @BindView(R.id.stv_order_id)
    SuperTextView mOrderIdStv;
    @BindView(R.id.stv_order_user)
    SuperTextView mOrderUserStv;
    @BindView(R.id.stv_order_time)
    SuperTextView mOrderTimeStv;
    @BindView(R.id.stv_pay_method)
    SuperTextView mPayMethodStv;
    @BindView(R.id.stv_express_method)
    SuperTextView mExpressMethodStv;
    @BindView(R.id.stv_mark)
    SuperTextView mMarkStv;
    @BindView(R.id.ll_qc)
    LinearLayout mQcLl;
    @BindView(R.id.rv_qc)
    RecyclerView mQcRv;
    @BindView(R.id.tv_ototal)
    TextView mOtotalTv;
    @BindView(R.id.tv_total_cut)
    TextView mTotalCutTv;
    @BindView(R.id.tv_coupon_cut)
    TextView mCouponCutTv;
    @BindView(R.id.tv_balance_cut)
    TextView mBalanceCutTv;
    @BindView(R.id.tv_total)
    TextView mTotalTv;
    @BindView(R.id.tv_cancel_order)
    TextView mCancelOrderTv;
    @BindView(R.id.tv_pay)
    TextView mOrderPayTv;
    @BindView(R.id.tv_shouhuo)
    TextView mShouHuoTv;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.rl_zhekou)
    RelativeLayout mZhekouRl;

    /**
     * Order id as text, whatever type the extra had. It is sent as order_id in every request and
     * passed on to the return and pay screens.
     */
    private String orderId;
    /**
     * The last parsed detail response. It is null until the first successful load and is replaced
     * on every reload.
     */
    private Order order;
    /**
     * Product rows get data only in showOrder, after order is assigned, so convert can read
     * order.getStatus() for each row.
     */
    private BaseQuickAdapter<OrderItem, BaseViewHolder> mProductAdapter;
    private BaseQuickAdapter<QualityReport, BaseViewHolder> mQcAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        // String.valueOf accepts the extra whether it was put as a String or an int; for example,
        // the int 123 becomes "123".
        orderId = String.valueOf(getIntent().getExtras().get("order_id"));
        mProductRv.setLayoutManager(new LinearLayoutManager(mContext));
        mProductRv.setAdapter(mProductAdapter = new BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_order_product) {
            @Override
            protected void convert(BaseViewHolder helper, OrderItem item) {
                // The item's pic path is appended to a fixed image host, and the placeholder shows
                // while the image loads.
                GlideApp.with(mContext).load("http://image.mall.example/" + item.getPic())
                        .placeholder(R.drawable.ic_default_image)
                        .into((ImageView) helper.getView(R.id.iv_product_img));
                helper.setText(R.id.tv_product_title, item.getTitle());
                helper.setText(R.id.tv_product_manufacture, item.getManufacture_name());
                helper.setText(R.id.tv_product_specs, "规格：" + item.getSpecs());
                helper.setText(R.id.tv_product_price, "¥" + item.getPrice());
                helper.setText(R.id.tv_product_number, "x" + item.getCount());
                // setGone makes the return label visible only when the order status is 100 and
                // hides it otherwise.
                helper.setGone(R.id.tv_return, order.getStatus() == 100);
                // With return_count 2 the label reads 已申请退货2件; with 0 it offers 申请退货 instead.
                helper.setText(R.id.tv_return, item.getReturn_count() > 0 ? "已申请退货" + item.getReturn_count() + "件" : "申请退货");
            }
        });
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on orders with any other status do nothing, matching the label that convert
                // hides. The tapped item goes to the return screen as JSON text.
                if (order.getStatus() == 100) {
                    startActivity(new Intent(mContext, ApplyReturnProductActivity.class)
                            .putExtra("order_id", orderId)
                            .putExtra("product", JSON.toJSONString(mProductAdapter.getItem(position))));
                }
            }
        });
        mQcRv.setLayoutManager(new LinearLayoutManager(mContext));
        mQcRv.setAdapter(mQcAdapter = new BaseQuickAdapter<QualityReport, BaseViewHolder>(R.layout.item_order_qc) {
            @Override
            protected void convert(BaseViewHolder helper, QualityReport item) {
                helper.setText(R.id.tv_qc_title, item.getTitle());
                GlideApp.with(mContext).load("http://image.mall.example/" + item.getPic())
                        .placeholder(R.drawable.ic_default_image)
                        .into((ImageView) helper.getView(R.id.iv_qc_img));
            }
        });
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buy again reuses post, so on success it also toasts and reloads this order.
                post("http://www.pharmacy.example/order/buy-again", "已加入购物车");
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("订单详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData fetches again whenever the screen comes back to the
        // front, for example after the pay or return screen closes.
        loadData();
    }

    private void loadData() {
        // The request is tagged with this activity. A reply other than 200 leaves the previous
        // order and views untouched.
        OkGo.<String>get("http://www.pharmacy.example/order/detail")
                .tag(this)
                .params("order_id", orderId)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            order = JSON.parseObject(response.body(), Order.class);
                            showOrder();
                        }
                    }
                });
    }

    /**
     * Fills every view from order in one pass and recomputes the visibility of each section, so a
     * reload after an action switches sections and buttons to match the new status.
     */
    private void showOrder() {
        int status = order.getStatus();
        mOrderStatusTv.setText(OrderCardFragment.statusName(status));
        mOrderDatelineTv.setVisibility(status == 10 ? View.VISIBLE : View.GONE);
        // The deadline is created_at plus 86400, formatted by DateUtils.timedate2. The text is set
        // even while hidden, so only its visibility depends on status 10.
        mOrderDatelineTv.setText("请在 " + DateUtils.timedate2(String.valueOf(order.getCreated_at() + 86400))
                + " 前完成支付");
        // A null or empty reject reason hides the whole reject row.
        mRejectLl.setVisibility(TextUtils.isEmpty(order.getReject_reason()) ? View.GONE : View.VISIBLE);
        mRejectReasonTv.setText(order.getReject_reason());
        // Null or empty logistics hides the express row. Otherwise the row shows the package count
        // plus the first package's company and number; for example, three packages give 共3个包裹
        // followed by the first one's details.
        boolean shipped = order.getLogistics() != null && !order.getLogistics().isEmpty();
        mExpressLl.setVisibility(shipped ? View.VISIBLE : View.GONE);
        if (shipped) {
            mExpressInfoTv.setText("共" + order.getLogistics().size() + "个包裹  " + order.getLogistics().get(0).getCompany()
                    + " " + order.getLogistics().get(0).getExpress_num());
        }
        mNameTv.setText(order.getAddress().getName());
        mTelTv.setText(order.getAddress().getTel());
        mAddressTv.setText(order.getAddress().getAddress());

        mProductAdapter.setNewData(order.getItems());
        int count = 0;
        // Counts pieces, not rows: two items with counts 2 and 3 give 共5件商品.
        for (OrderItem item : order.getItems()) {
            count += item.getCount();
        }
        mProductCountTv.setText("共" + count + "件商品");

        mOrderIdStv.setRightString(order.getOrder_sn());
        // The user name is followed by the client name in full-width parentheses.
        mOrderUserStv.setRightString(order.getUser_name() + "（" + order.getClient_name() + "）");
        mOrderTimeStv.setRightString(DateUtils.timedate(order.getCreated_at() + ""));
        mPayMethodStv.setRightString(payMethodName(order.getPay_method()));
        mExpressMethodStv.setRightString(order.getExpress_method());
        mMarkStv.setRightString(TextUtils.isEmpty(order.getRemark()) ? "无" : order.getRemark());

        // The report list is handed to the adapter even when empty, so old rows are replaced; the
        // section's visibility is decided separately here.
        boolean hasReports = order.getReports() != null && !order.getReports().isEmpty();
        mQcLl.setVisibility(hasReports ? View.VISIBLE : View.GONE);
        mQcAdapter.setNewData(order.getReports());

        mOtotalTv.setText("¥" + order.getOtotal());
        mTotalCutTv.setText("-¥" + order.getTotal_cut());
        // signum compares total_cut with zero, so a zero cut hides the discount row and any
        // positive amount shows it.
        mZhekouRl.setVisibility(new BigDecimal(order.getTotal_cut()).signum() > 0 ? View.VISIBLE : View.GONE);
        mCouponCutTv.setText("-¥" + order.getCoupon_cut());
        mBalanceCutTv.setText("-¥" + order.getBalance_cut());
        mTotalTv.setText("¥" + order.getTotal());

        // Status 10 shows cancel and pay, status 40 shows confirm receipt, and buy again shows for
        // every status except 10.
        mCancelOrderTv.setVisibility(status == 10 ? View.VISIBLE : View.GONE);
        mOrderPayTv.setVisibility(status == 10 ? View.VISIBLE : View.GONE);
        mShouHuoTv.setVisibility(status == 40 ? View.VISIBLE : View.GONE);
        tvAgain.setVisibility(status == 10 ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps the pay method code to its label. Codes 20 and 30 share one label, and any other code,
     * including 0, reads as 未支付.
     */
    private static String payMethodName(int payMethod) {
        switch (payMethod) {
            case 10:
                return "信用额度支付";
            case 20:
            case 30:
                return "银联在线支付";
            case 40:
                return "银联扫码支付";
            case 50:
                return "线下转账";
            default:
                return "未支付";
        }
    }

    /** Posts the order to the url, then toasts the done text and shows the order again. */
    private void post(String url, final String done) {
        // Only order_id is sent. A reply other than 200 shows no toast and skips the reload.
        OkGo.<String>post(url)
                .tag(this)
                .params("order_id", orderId)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            ToastUtils.showShort(done);
                            loadData();
                        }
                    }
                });
    }

    @OnClick(R.id.ll_express)
    public void onGoLogistics() {
        // showOrder makes this row visible only when the order has logistics. The list goes over
        // as parcelables and the address as plain text.
        startActivity(new Intent(mContext, LogisticsListActivity.class)
                .putParcelableArrayListExtra("logisticsList", order.getLogistics())
                .putExtra("address", order.getAddress().getAddress()));
    }

    @OnClick(R.id.tv_cancel_order)
    public void onCancelOrder() {
        // Cancelling needs confirmation. The negative button has no listener and only closes the
        // dialog, while the positive button posts the cancel.
        new AlertDialog.Builder(mContext)
                .setMessage("确定取消该订单吗？")
                .setNegativeButton("再想想", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        post("http://www.pharmacy.example/order/cancel", "订单已取消");
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_pay)
    public void onOrderPay() {
        // The pay screen takes the id under the key orderId, unlike the order_id key used
        // everywhere else here.
        startActivity(new Intent(mContext, PayOrderActivity.class).putExtra("orderId", orderId));
    }

    @OnClick(R.id.tv_shouhuo)
    public void onShouHuo() {
        // Confirm receipt posts without asking first. On success the reload redraws the buttons
        // from the returned status.
        post("http://www.pharmacy.example/order/receipt", "确认收货成功");
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
