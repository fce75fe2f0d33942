/*
 * Lists coupons that can be bought with points and exchanges one on tap. initView fetches the list
 * once and gives the raw JSON objects to the adapter. Each row's exchange button calls exchange
 * with that row's object. Every coupon object is read by key: money, title and point for display,
 * and id for the exchange request.
 */
package com.selroria.client.ui.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.ui.base.BaseActivity;

/**
 * 积分兑换: the coupons that cost points; 兑换 takes the points and gives the coupon.
 */
public class Point2CouponActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.rv_coupon)
    RecyclerView mCouponRv;

    /**
     * Holds raw JSONObject rows instead of a typed entity, so each row must carry the keys that
     * convert and exchange read.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mCouponAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_point2coupon;
    }

    @Override
    protected void initData() {
        mCouponRv.setLayoutManager(new LinearLayoutManager(mContext));
        mCouponRv.setAdapter(mCouponAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_point_coupon) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_coupon_money, "¥" + item.getString("money"));
                helper.setText(R.id.tv_coupon_title, item.getString("title"));
                // getIntValue gives 0 when point is missing, so such a row reads 0积分.
                helper.setText(R.id.tv_coupon_point, item.getIntValue("point") + "积分");
                // Registers the exchange button as a child click, so the adapter sends its taps to
                // the item-child listener below with the row position.
                helper.addOnClickListener(R.id.tv_exchange);
            }
        });
        mCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the adapter row at the tapped position and sends it to exchange.
                exchange(mCouponAdapter.getItem(position));
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("积分兑换");
        // The list loads once here, not on resume. A reply other than 200 leaves the adapter
        // without data.
        OkGo.<String>get("https://www.client-app.example/client-point/coupon-list")
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            // The body is parsed as a JSON array of objects, one per coupon.
                            mCouponAdapter.setNewData(JSON.parseArray(response.body(), JSONObject.class));
                        }
                    }
                });
    }

    private void exchange(JSONObject coupon) {
        // Only the coupon id is sent, and getIntValue gives 0 if the row has no id. On success the
        // method only toasts; the list is not reloaded.
        OkGo.<String>post("https://www.client-app.example/client-point/exchange")
                .tag(this)
                .params("coupon_id", coupon.getIntValue("id"))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            ToastUtils.showShort("兑换成功");
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
