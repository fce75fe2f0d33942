/*
 * Shows one list of the client's coupons, fetched with the fragment's type argument and optional
 * amount argument, and lets a tap on a usable coupon finish the host activity with that coupon's
 * id. newInstance stores both arguments. initData reads type to decide how rows are dimmed and
 * whether taps do anything, and initView sends the request whose callback fills the adapter. Both
 * methods read getArguments, so the fragment must be created through newInstance.
 */
package com.selroria.client.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Coupon;
import com.selroria.client.ui.base.BaseFragment;
import com.selroria.client.util.DateUtils;

import static android.app.Activity.RESULT_OK;

/** One tab of UseCouponListActivity: the client's coupons of a type ("usable" / "unusable") for an order amount. */
public class UseCouponCardFragment extends BaseFragment {
    @BindView(R.id.rv_coupon)
    RecyclerView mCouponRv;

    private BaseQuickAdapter<Coupon, BaseViewHolder> mAdapter;

    /**
     * amount may be null; the request is then sent without an amount parameter.
     */
    public static UseCouponCardFragment newInstance(String type, String amount) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("amount", amount);
        UseCouponCardFragment fragment = new UseCouponCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_use_coupon_card;
    }

    @Override
    protected void initData() {
        // Any type other than exactly usable, including null, counts as unusable: rows are dimmed
        // and taps are ignored.
        final boolean usable = "usable".equals(getArguments().getString("type"));
        mCouponRv.setLayoutManager(new LinearLayoutManager(mContext));
        mCouponRv.setAdapter(mAdapter = new BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon_list) {
            @Override
            protected void convert(BaseViewHolder helper, Coupon item) {
                helper.setText(R.id.tv_coupon_money, "¥" + item.getMoney());
                helper.setText(R.id.tv_coupon_title, item.getTitle());
                helper.setText(R.id.tv_coupon_min, "满" + item.getMin_amount() + "元可用");
                helper.setText(R.id.tv_coupon_date, "有效期至" + DateUtils.timedate2(item.getEnd_at() + ""));
                // Only the money figure is faded, to half opacity, on the unusable tab; the title,
                // minimum and date keep full opacity.
                helper.setAlpha(R.id.tv_coupon_money, usable ? 1f : 0.5f);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getCallingActivity is non-null only when the host was started for a result, so
                // opening the coupon list just to browse never closes it on a tap.
                if (usable && mContext.getCallingActivity() != null) {
                    mContext.setResult(RESULT_OK, new Intent().putExtra("coupon_id", mAdapter.getItem(position).getId()));
                    mContext.finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        GetRequest<String> request = OkGo.<String>get("http://www.mall.example/client-coupon/list").tag(this)
                .params("type", getArguments().getString("type"));
        // With no amount, the server receives only the type, for example type=unusable.
        if (getArguments().getString("amount") != null) {
            request.params("amount", getArguments().getString("amount"));
        }
        request.execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            // The body is parsed as a JSON array of Coupon, and setNewData
                            // replaces any rows shown before.
                            mAdapter.setNewData(JSON.parseArray(response.body(), Coupon.class));
                        }
                    }
                });
    }
}
