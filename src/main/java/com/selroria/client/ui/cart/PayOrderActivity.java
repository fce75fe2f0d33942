/*
 * Lets the user pay for one order. It loads the order's price, available balance and enabled
 * payment methods from the server, lets the user pick a method and optionally use the balance, and
 * then submits the payment. The server's reply chooses the next screen. Online, scan and offline
 * payments open another activity for a result, and a RESULT_OK from any of them fetches the order
 * again to choose between the success screen and a retry message. The selection state
 * (selectedPos, payMethod, payMethodName) is shared by the adapter, the row click handler and the
 * submit path.
 */
package com.selroria.client.ui.cart;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Order;
import com.selroria.client.data.entity.PayData;
import com.selroria.client.data.entity.PayMethod;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.GlideApp;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;

    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.tv_contain_numb)
    TextView mContainNumbTv;
    @BindView(R.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R.id.sb_balance)
    SwitchButton mBalanceSb;

    @BindView(R.id.rv_pay_method)
    RecyclerView mPayMethodRv;

    /**
     * Filled only when the pay-method request returns 200, with just the enabled methods.
     */
    private BaseQuickAdapter<PayMethod, BaseViewHolder> mAdapter;

    /**
     * orderId comes from the launching intent and is sent with every request; price holds the
     * amount text from the server.
     */
    private String orderId, price;

    /**
     * Adapter position of the chosen method, or -1 while none is chosen. The -1 value blocks
     * payment in onGoPay and lets the adapter auto-select a pay type 20 row.
     */
    private int selectedPos = -1;

    /**
     * Pay type sent with the payment request; it stays 10 until a row is selected, but onGoPay
     * never sends while selectedPos is -1.
     */
    private int payMethod = 10;
    private String payMethodName = "";

    /**
     * Sent as 1 or -1, and changed only when the switch listener accepts the new switch state.
     */
    private boolean useBalance;

    /**
     * Stays -1 until the pay-method response arrives, so before then this status does not block
     * the switch. balMsg is the text shown when the status is 0.
     */
    private int balStatus = -1;
    private String balMsg;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void initData() {
        // Must be read before the pay-method request in initView sends it.
        orderId = getIntent().getStringExtra("orderId");

        mBalanceSb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checks run in order: group 20 always reverts the switch, then status 0
                // reverts it and shows the server message. setCheckedNoEvent reverts without
                // running this listener again, and useBalance keeps its old value in both cases.
                if (MallApp.getInstance().getGroupId() == 20) {
                    ToastUtils.showShort("您是业务员，不能使用分红付款");
                    mBalanceSb.setCheckedNoEvent(false);
                } else {
                    if (balStatus == 0) {
                        ToastUtils.showShort(balMsg);
                        mBalanceSb.setCheckedNoEvent(false);
                    } else {
                        useBalance = isChecked;
                    }
                }
            }
        });

        mPayMethodRv.setLayoutManager(new LinearLayoutManager(mContext));
        mPayMethodRv.setAdapter(mAdapter = new BaseQuickAdapter<PayMethod, BaseViewHolder>(R.layout.item_pay_method_list) {
            @Override
            protected void convert(BaseViewHolder helper, PayMethod item) {
                SuperTextView superTv = helper.getView(R.id.stv_pay_method);
                GlideApp.with(mContext).load("http://image.mall.example/" + item.getPic()).placeholder(R.drawable.icon_pay_creditline).into(superTv.getLeftIconIV());
                superTv.setLeftTopString(item.getName());
                superTv.setLeftBottomString(item.getMessage());
                // The checkbox ignores its own taps, so a row is checked only through the row
                // click handler and the rebind below.
                superTv.getCheckBox().setClickable(false);
                // Pay type 30 rows replace the server message with a fixed caption.
                if (item.getPay_type() == 30) {
                    superTv.setLeftBottomString("随时支付");
                }

                //支付类型
                if (item.getPay_type() == 20) {
                    // Pay type 20 rows show the name followed by a red HTML marker; other rows
                    // show the plain name.
                    String source = item.getName()+"  <font size='13' color='#f44336'>推荐</font>";
                    superTv.setLeftTopString(Html.fromHtml(source));

                } else {
                    superTv.setLeftTopString(item.getName());
                }

                //推荐银联支付
                if (selectedPos == -1) {
                    // While nothing is selected, the first bound row with pay type 20 becomes the
                    // selection and sets payMethod and payMethodName. For types [10, 20, 40],
                    // binding row 1 sets selectedPos to 1 and payMethod to 20. If no row has type
                    // 20, the selection stays -1 until a tap.
                    if (item.getPay_type() == 20) {
                        superTv.setCbChecked(true);
                        selectedPos = helper.getAdapterPosition();
                        payMethod = item.getPay_type();
                        payMethodName = item.getName();
                        String source = item.getName()+"  <font size='13' color='#f44336'>推荐</font>";
                        superTv.setLeftTopString(Html.fromHtml(source));
                    }
                } else {
                    // Once a row is selected, each rebind checks only that position and unchecks
                    // the rest, so the list acts as a single choice.
                    if (selectedPos == helper.getAdapterPosition()) {
                        superTv.setCbChecked(true);
                    } else {
                        superTv.setCbChecked(false);
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row becomes the selection, and notifyDataSetChanged rebinds every row
                // so the old choice is unchecked by the branch above.
                selectedPos = position;
                payMethod = mAdapter.getItem(position).getPay_type();
                payMethodName = mAdapter.getItem(position).getName();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("支付订单");
        // Price, balance and the method list all come from this one request; a code other than 200
        // leaves the screen unfilled and nothing selected.
        OkGo.<String>post("https://www.mall.example/order/pay-method").tag(this).params("order_id", orderId).execute(new StringDialogCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (response.code() == 200) {
                    JSONObject jsonObj = JSON.parseObject(response.body());

                    price = jsonObj.getString("price");
                    mPriceTv.setText("需要支付 " + price + " 元");
                    // A contain_numb of 1 shows the note; any other value hides it.
                    if (jsonObj.getIntValue("contain_numb") == 1) {
                        mContainNumbTv.setVisibility(View.VISIBLE);
                    } else {
                        mContainNumbTv.setVisibility(View.GONE);
                    }

                    JSONObject balJsonObj = jsonObj.getJSONObject("balance");
                    mBalanceTv.setText("可用分红 " + balJsonObj.getString("balance") + "元");
                    // Read by the balance switch listener, which reverts the switch while the
                    // status is 0.
                    balStatus = balJsonObj.getIntValue("status");
                    balMsg = balJsonObj.getString("message");

                    List<PayMethod> enabledMethods = new ArrayList<>();
                    List<PayMethod> payMethodList = JSON.parseArray(jsonObj.getString("pay_method_list"), PayMethod.class);
                    // Only methods with status 100 are kept, so adapter positions index this
                    // filtered list, not the server's list.
                    for (int i = 0; i < payMethodList.size(); i++) {
                        if (payMethodList.get(i).getStatus() == 100) {
                            enabledMethods.add(payMethodList.get(i));
                        }
                    }
                    mAdapter.setNewData(enabledMethods);
                }
            }
        });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }

    @OnClick(R.id.tv_pay)
    public void onGoPay() {
        // Still -1 means neither auto-selection nor a tap has chosen a method.
        if (selectedPos == -1) {
            ToastUtils.showShort("至少选择一种支付方式");
        } else {
            payOrder();
        }
    }

    private void payOrder() {
        // use_balance is 1 only when the switch was accepted as on, otherwise -1.
        OkGo.<String>post("https://www.mall.example/order/payed").tag(this)
                .params("order_id", orderId)
                .params("pay_method", payMethod)
                .params("use_balance", useBalance ? 1 : -1)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            JSONObject jsonObj = JSON.parseObject(response.body());
                            Order order = JSON.parseObject(jsonObj.getString("order_info"), Order.class);
                            // Status 11 in the returned order goes straight to the success screen.
                            // Otherwise the next screen depends on the pay method in the returned
                            // order, not on the local payMethod field.
                            if (order.getStatus() == 11) {
                                startActivity(new Intent(mContext, PaySuccessActivity.class)
                                        .putExtra("order_id", orderId)
                                        .putExtra("pay_method", payMethodName)
                                        .putExtra("price", order.getTotal())
                                        .putExtra("time", order.getCreated_at()));
                                finish();
                            } else {
                                // Pay methods 20 and 30 both open the online pay page with the
                                // server's request URL and parameters under code 512. Method 40
                                // opens the scan page under 513, and any other value opens the
                                // offline screen under 514.
                                if (order.getPay_method() == 20) {
                                    PayData payData = JSON.parseObject(jsonObj.getString("pay_data"), PayData.class);
                                    startActivityForResult(new Intent(mContext, UnionOnlinePayActivity.class)
                                            .putExtra("url", payData.getRequestUrl())
                                            .putExtra("postData", payData.getParams()), 512);
                                } else if (order.getPay_method() == 30) {
                                    PayData payData = JSON.parseObject(jsonObj.getString("pay_data"), PayData.class);
                                    startActivityForResult(new Intent(mContext, UnionOnlinePayActivity.class)
                                            .putExtra("url", payData.getRequestUrl())
                                            .putExtra("postData", payData.getParams()), 512);

                                } else if (order.getPay_method() == 40) {
                                    handleScanPay(JSON.parseObject(jsonObj.getString("pay_data")));
                                } else {
                                    startActivityForResult(new Intent(mContext, OffLinePayActivity.class), 514);
                                }
                            }

                        }
                    }
                });
    }

    private void handleScanPay(JSONObject payData) {
        // The price and pay URL come from the pay_data object in the payment response.
        startActivityForResult(new Intent(mContext, UnionScanPayActivity.class).putExtra("price", payData.getString("price")).putExtra("payUrl", payData.getString("pay_url")), 513);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the three payment request codes are handled, and only RESULT_OK checks the order
        // again; any other result leaves the screen as it is so the user can pay again.
        if (requestCode == 512 || requestCode == 513 || requestCode == 514) {
            if (resultCode == RESULT_OK) {
                getOrderInfo();
            }
        }
    }

    /**
     * Fetches the order again instead of trusting the child screen. The offline screen always
     * returns RESULT_OK, so returning from it always leads here.
     */
    private void getOrderInfo() {
        OkGo.<String>get("https://www.mall.example/order/" + orderId).tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            Order order = JSON.parseObject(response.body(), Order.class);
                            // Pay status 100 opens the success screen and closes this one;
                            // anything else keeps the user here with a retry message.
                            if (order.getPay_status() == 100) {
                                startActivity(new Intent(mContext, PaySuccessActivity.class)
                                        .putExtra("order_id", orderId)
                                        .putExtra("pay_method", payMethodName)
                                        .putExtra("price", order.getTotal())
                                        .putExtra("time", order.getCreated_at()));
                                finish();
                            } else {
                                ToastUtils.showShort("支付失败，请重新支付");
                            }
                        }
                    }
                });
    }
}
