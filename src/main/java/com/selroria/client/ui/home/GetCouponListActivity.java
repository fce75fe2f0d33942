/*
 * Lists the coupons the server offers and lets the user claim one. initData sets up the adapter,
 * which formats each coupon's amount, title, minimum spend, end date and claimed state. It also
 * routes taps on a row's claim button to claim, with that coupon's id. initView sets the title and
 * calls loadData, whose successful response replaces the whole list. A successful claim shows a
 * toast and calls loadData again, so every row is redrawn from the server's new answer.
 */
package com.selroria.client.ui.home;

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
import com.selroria.client.util.DateUtils;

/** 领券中心: the coupons the client may claim, each with its claim button. */
public class GetCouponListActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.rv_coupon)
    RecyclerView mCouponRv;

    /**
     * Assigned in initData; loadData and the claim-button listener both read it, so they rely on
     * initData having run first.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mCouponAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_get_coupon_list;
    }

    @Override
    protected void initData() {
        mCouponRv.setLayoutManager(new LinearLayoutManager(mContext));
        mCouponRv.setAdapter(mCouponAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_get_coupon) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_coupon_money, "¥" + item.getString("money"));
                helper.setText(R.id.tv_coupon_title, item.getString("title"));
                // A min_amount of 100 reads 满100元可用, meaning usable on orders of 100 yuan or more.
                helper.setText(R.id.tv_coupon_condition, "满" + item.getString("min_amount") + "元可用");
                helper.setText(R.id.tv_coupon_date, "有效期至 " + DateUtils.timedate2(item.getString("end_at")));
                // Only an is_claimed of 1 shows 已领取 (claimed); fastjson's getIntValue reads a
                // missing field as 0, which shows 立即领取 (claim now).
                helper.setText(R.id.tv_coupon_claim, item.getIntValue("is_claimed") == 1 ? "已领取" : "立即领取");
                // Registering this child view is what sends its taps to the listener below; taps
                // elsewhere on a row do nothing, because no row click listener is set.
                helper.addOnClickListener(R.id.tv_coupon_claim);
            }
        });
        mCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                claim(mCouponAdapter.getItem(position).getString("id"));
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("领券中心");
        loadData();
    }

    private void loadData() {
        // Each success replaces every row; a non-200 status leaves the current rows on screen.
        OkGo.<String>get("http://www.shop.example/coupon/claim-list")
                .tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            mCouponAdapter.setNewData(JSON.parseArray(response.body(), JSONObject.class));
                        }
                    }
                });
    }

    private void claim(String couponId) {
        // The coupon's id is sent as the coupon_id parameter.
        OkGo.<String>post("http://www.shop.example/coupon/claim")
                .tag(this)
                .params("coupon_id", couponId)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            ToastUtils.showShort("领取成功");
                            // Reloading re-fetches the whole list rather than changing the tapped
                            // row, so the claimed state always comes from the server.
                            loadData();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onBack() {
        finish();
    }
}
