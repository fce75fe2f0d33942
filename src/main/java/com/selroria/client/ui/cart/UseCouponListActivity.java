/*
 * Builds the two coupon tabs, pairing each title with a UseCouponCardFragment, and lets the tab
 * layout swap the fragments inside fl_change. Titles and fragments are added in the same loop, so
 * index 0 is always the usable list and index 1 the unusable one.
 */
package com.selroria.client.ui.cart;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.selroria.client.R;
import com.selroria.client.data.entity.TabEntity;
import com.selroria.client.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * The client's coupons, usable and unusable, each tab a UseCouponCardFragment. Opened for a result by
 * ConfirmOrderActivity (extra "amount", the order's amount), a usable coupon's click returns its "coupon_id".
 */
public class UseCouponListActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.tl)
    CommonTabLayout mTabLayout;

    private String[] mTitles = {"可用", "不可用"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_use_coupon_list;
    }

    @Override
    protected void initData() {
        // May be null when no amount was passed; each fragment then requests its coupons without
        // one.
        String amount = getIntent().getStringExtra("amount");
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            mFragments.add(UseCouponCardFragment.newInstance(i == 0 ? "usable" : "unusable", amount));
        }
        // setTabData pairs tab i with fragment i, which is why both lists are filled in one loop.
        mTabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
    }

    @Override
    protected void initView() {
        mTitleTv.setText("优惠券");
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
