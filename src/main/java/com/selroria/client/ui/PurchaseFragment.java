/*
 * Wires the purchase screen's header, banners and shortcut tiles to the screens they open; this
 * class loads no data, and most of its views are only bound. Most clicks go through
 * BaseFragment.openActivity with needLogin true, so a logged-out user lands on LoginActivity
 * instead of the target. The recommended-product tiles and the scan button test MallApp's login
 * state themselves, and the coupon tile first checks the group id.
 */
package com.selroria.client.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.ui.base.BaseFragment;
import com.selroria.client.ui.home.BrandListActivity;
import com.selroria.client.ui.home.ClinicListActivity;
import com.selroria.client.ui.home.GetCouponListActivity;
import com.selroria.client.ui.home.HotSalesListActivity;
import com.selroria.client.ui.home.NewProductListActivity;
import com.selroria.client.ui.home.PromotionListActivity;
import com.selroria.client.ui.home.SearchHotActivity;
import com.selroria.client.ui.salesman.home.SelectClientActivity;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/** The home page under its other name (MainActivity shows PurchaseFragmentBackup): its views and entries. */
public class PurchaseFragment extends BaseFragment {
    @BindView(R.id.topbar_10)
    Toolbar mToolbar10;
    @BindView(R.id.topbar_20)
    Toolbar mToolbar20;
    @BindView(R.id.tv_topbar_title)
    TextView mClientNameTv;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.banner_slider)
    Banner mSliderBanner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.iv_recommend_product_1)
    ImageView mRecommend1Iv;
    @BindView(R.id.iv_recommend_product_2)
    ImageView mRecommend2Iv;
    @BindView(R.id.iv_recommend_product_3)
    ImageView mRecommend3Iv;
    @BindView(R.id.iv_recommend_product_4)
    ImageView mRecommend4Iv;
    @BindView(R.id.banner_recommend_promotion)
    Banner mPromotionBanner;
    @BindView(R.id.iv_hot)
    ImageView mHotIv;
    @BindView(R.id.tl_hot)
    CommonTabLayout mHotTabLayout;
    @BindView(R.id.iv_sale)
    ImageView mSaleIv;
    @BindView(R.id.tl_sale)
    CommonTabLayout mSaleTabLayout;
    @BindView(R.id.iv_new)
    ImageView mNewIv;
    @BindView(R.id.tl_new)
    CommonTabLayout mNewTabLayout;
    @BindView(R.id.banner_ad_mid)
    Banner mAdMidBanner;
    @BindView(R.id.rv_product)
    RecyclerView mProductRv;

    /**
     * Navigation commands for the four recommended tiles; each tile's click passes its own command
     * to goProduct.
     */
    private String recommend_product_1_cmd, recommend_product_2_cmd, recommend_product_3_cmd, recommend_product_4_cmd;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_purchase;
    }

    /**
     * The top-bar title opens the client picker, and like the other tiles it needs a login.
     */
    @OnClick(R.id.tv_topbar_title)
    public void onClientList() {
        openActivity(new Intent(mContext, SelectClientActivity.class), true);
    }

    @OnClick(R.id.iv_hot)
    public void onHot() {
        openActivity(new Intent(mContext, HotSalesListActivity.class), true);
    }

    /**
     * Opens the same promotion list as the ll_promotion tile further down.
     */
    @OnClick(R.id.iv_sale)
    public void onSale() {
        openActivity(new Intent(mContext, PromotionListActivity.class), true);
    }

    @OnClick(R.id.iv_new)
    public void onNew() {
        openActivity(new Intent(mContext, NewProductListActivity.class), true);
    }

    @OnClick(R.id.ll_recommend_product_1)
    public void onGoProduct1() {
        goProduct(recommend_product_1_cmd);
    }

    @OnClick(R.id.ll_recommend_product_2)
    public void onGoProduct2() {
        goProduct(recommend_product_2_cmd);
    }

    @OnClick(R.id.ll_recommend_product_3)
    public void onGoProduct3() {
        goProduct(recommend_product_3_cmd);
    }

    @OnClick(R.id.ll_recommend_product_4)
    public void onGoProduct4() {
        goProduct(recommend_product_4_cmd);
    }

    /**
     * Login is checked here rather than through openActivity because the target is a command
     * resolved by MallApp.cmdNavigation, not an Intent.
     */
    private void goProduct(String cmd) {
        if (MallApp.getInstance().isLogin()) {
            MallApp.getInstance().cmdNavigation(mContext, cmd);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @OnClick(R.id.edt_topbar_title)
    public void onGoSearch() {
        openActivity(new Intent(mContext, SearchHotActivity.class), true);
    }

    @OnClick(R.id.iv_topbar_left)
    public void openScan() {
        if (MallApp.getInstance().isLogin()) {
            // Request code 512 tags the scan result; ZxingCustomActivity answers with result_type
            // 1 and result_string, or with result_type 2 when the typed code is empty.
            startActivityForResult(new Intent(mContext, ZxingCustomActivity.class), 512);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @OnClick(R.id.ll_promotion)
    public void onPromotion() {
        openActivity(new Intent(mContext, PromotionListActivity.class), true);
    }

    /**
     * Bound to ll_new_product but opens ClinicListActivity.
     */
    @OnClick(R.id.ll_new_product)
    public void onClinic() {
        openActivity(new Intent(mContext, ClinicListActivity.class), true);
    }

    @OnClick(R.id.ll_get_coupon)
    public void onGetCoupon() {
        // Only group id 10 may go on. Any other group gets a toast, and the login check inside
        // openActivity runs only after this group test has passed.
        if (MallApp.getInstance().getGroupId() == 10) {
            openActivity(new Intent(mContext, GetCouponListActivity.class), true);
        } else {
            ToastUtils.showShort("无此权限");
        }
    }

    /**
     * Opens the brand list, behind the same login check as the other tiles.
     */
    @OnClick(R.id.ll_control_product)
    public void onControlProduct() {
        openActivity(new Intent(mContext, BrandListActivity.class), true);
    }
}
