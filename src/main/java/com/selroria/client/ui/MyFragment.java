/*
 * Shows the client's 我的 page and refreshes it every time it becomes visible: from onResume when it
 * is not hidden, and from onHiddenChanged when it is shown. loadData fires two independent
 * requests, one for the profile fields and one for points and sign-in state, and they may finish
 * in either order. The sign-in state saved in signed decides whether the sign tap posts a sign-in
 * or opens the points screen, and a successful sign-in reloads everything. The remaining taps only
 * open other screens, passing an order tab index or a list tag.
 */
package com.selroria.client.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Point;
import com.selroria.client.ui.base.BaseFragment;
import com.selroria.client.ui.cart.UseCouponListActivity;
import com.selroria.client.ui.classify.ProductListActivity;
import com.selroria.client.ui.me.BillDetailActivity;
import com.selroria.client.ui.me.LackProductListActivity;
import com.selroria.client.ui.me.MyMoneyActivity;
import com.selroria.client.ui.me.OrderListActivity;
import com.selroria.client.ui.me.PointActivity;
import com.selroria.client.ui.me.RegAuthActivity;
import com.selroria.client.ui.me.SettingActivity;
import com.selroria.client.ui.me.SuggestListActivity;
import com.selroria.client.util.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的 (client): the client's avatar, name, certification, sign-in, credit, balance, points and coupons, and the
 * entries to orders, wallet, bills, shortages, feedback and settings. Reloads whenever it is shown.
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.civ_avatar)
    CircleImageView mAvatarCiv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_auth)
    TextView mAuthTv;
    @BindView(R.id.tv_sign)
    TextView mSignTv;
    @BindView(R.id.tv_credit)
    TextView mCreditTv;
    @BindView(R.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R.id.tv_point)
    TextView mPointTv;
    @BindView(R.id.stv_coupon)
    SuperTextView mCouponStv;
    @BindView(R.id.stv_suggestion)
    SuperTextView stvSuggestion;
    @BindView(R.id.stv_fenhong)
    SuperTextView stvFenhong;

    /**
     * 0 means not yet signed according to the last points reply. It also stays 0 before any reply
     * arrives, so a tap in that window sends a sign-in request.
     */
    private int signed;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        // The suggestion and 分红 rows are wired with plain listeners here, unlike the annotated
        // rows below; both just open their screens.
        stvSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SuggestListActivity.class));
            }
        });
        stvFenhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MyMoneyActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // With show/hide switching, a hidden fragment still receives onResume when the activity
        // resumes, so this check keeps a hidden page from loading. onHiddenChanged covers the
        // switch back.
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    private void loadData() {
        OkGo.<String>get("https://www.shop.example/user/profile")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The view check skips the update once the bound views have been cleared,
                        // as when the reply arrives after the page's views are gone.
                        if (response.code() == 200 && mNameTv != null) {
                            JSONObject clientObj = JSON.parseObject(response.body()).getJSONObject("client_info");
                            // The avatar string is a key appended to the image host; the
                            // placeholder shows until the image loads.
                            GlideApp.with(mContext).load("http://image.shop.example/" + clientObj.getString("avatar"))
                                    .placeholder(R.drawable.default_icon).into(mAvatarCiv);
                            mNameTv.setText(clientObj.getString("name"));
                            int authStatus = clientObj.getIntValue("auth_status");
                            // An auth_status of 2 reads 已认证 and 1 reads 审核中. Any other value,
                            // including the 0 returned when the key is absent, reads 未认证.
                            mAuthTv.setText(authStatus == 2 ? "已认证" : authStatus == 1 ? "审核中" : "未认证");
                            mCreditTv.setText(clientObj.getString("credit"));
                            mBalanceTv.setText(clientObj.getString("balance"));
                            // getIntValue yields 0 for a missing count, so the row then shows 0张.
                            mCouponStv.setRightString(clientObj.getIntValue("coupon_count") + "张");
                        }
                    }
                });
        OkGo.<String>get("https://www.client-app.example/client-point/point-info")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200 && mPointTv != null) {
                            // Parsing into Point refreshes signed as well as the label, so the
                            // sign tap acts on the latest reply.
                            Point point = JSON.parseObject(response.body(), Point.class);
                            signed = point.getSigned();
                            mPointTv.setText(point.getPoint() + "");
                            mSignTv.setText(signed == 0 ? "签到" : "已签到");
                        }
                    }
                });
    }

    @OnClick(R.id.tv_auth)
    public void onAuth() {
        startActivity(new Intent(mContext, RegAuthActivity.class));
    }

    @OnClick(R.id.tv_sign)
    public void onSign() {
        // When already signed, this opens the points page instead of posting again.
        if (signed != 0) {
            startActivity(new Intent(mContext, PointActivity.class));
            return;
        }
        OkGo.<String>post("https://www.client-app.example/client-point/sign")
                .tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            ToastUtils.showShort("签到成功 +10积分");
                            // Reloading refetches both the profile and the points, which sets
                            // signed to the new value and relabels the sign button.
                            loadData();
                        }
                    }
                });
    }

    @OnClick(R.id.stv_coupon)
    public void onCoupon() {
        startActivity(new Intent(mContext, UseCouponListActivity.class));
    }

    @OnClick(R.id.iv_setting)
    public void onSetting() {
        startActivity(new Intent(mContext, SettingActivity.class));
    }

    @OnClick(R.id.ll_order_all)
    public void onOrderAll() {
        // The position is the order list's tab index: 0 is all, and 1 to 3 are the status tabs
        // bound to the three status rows below.
        openOrderList(0);
    }

    @OnClick(R.id.ll_order_status_10)
    public void onOrder10() {
        openOrderList(1);
    }

    @OnClick(R.id.ll_order_status_20)
    public void onOrder40() {
        openOrderList(2);
    }

    @OnClick(R.id.ll_order_status_40)
    public void onOrder100() {
        openOrderList(3);
    }

    /** Returns are asked from a finished order's detail, so 退货 opens the 已完成 tab. */
    @OnClick(R.id.ll_return_goods)
    public void onReturnGoods() {
        openOrderList(3);
    }

    private void openOrderList(int position) {
        startActivity(new Intent(mContext, OrderListActivity.class).putExtra("position", position));
    }

    @OnClick(R.id.stv_lack_product)
    public void onLackProduct() {
        startActivity(new Intent(mContext, LackProductListActivity.class));
    }

    @OnClick(R.id.stv_history_buy)
    public void onHistoryBuy() {
        // Both rows open the same product list, and the tag extra selects which list it shows.
        startActivity(new Intent(mContext, ProductListActivity.class).putExtra("tag", "buy_history"));
    }

    @OnClick(R.id.stv_collection)
    public void onCollection() {
        startActivity(new Intent(mContext, ProductListActivity.class).putExtra("tag", "collection"));
    }

    @OnClick(R.id.stv_credit_bill)
    public void onCreditBill() {
        startActivity(new Intent(mContext, BillDetailActivity.class));
    }

    @OnClick(R.id.stv_inviting_colleagues)
    public void onInvitingColleagues() {
        // Shares plain text through the system chooser, so any app that accepts text can send the
        // invitation with the app name and the register link.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "邀请您注册" + getString(R.string.app_name)
                + "：http://www.store.example/client-register/register.html");
        startActivity(Intent.createChooser(share, "邀请同行"));
    }
}
