/*
 * Connects a ProductDetailActivity's view fields to views looked up by id, and forwards clicks on
 * six of them to the activity's handler methods through debounced listeners. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's layout is in
 * place or the required lookups throw. Views that carry a click handler are also kept in this
 * binding's own fields, so unbind can detach their listeners after the activity's fields are
 * nulled. The back view has no activity field at all and is reachable only from here.
 */
package com.selroria.client.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.selroria.client.R;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
    private ProductDetailActivity target;

    /**
     * These are held only so unbind can remove the click listeners; each is set once in the
     * constructor.
     */
    private View mCouponRlView;
    private View mPromotionRlView;
    private View mCartIconIvView;
    private View mCollectionIvView;
    private View mAddCartTvView;
    private View mTopBarLeftView;

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        // Uses the whole window as the search root, so ids anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException when the id is absent or the view is
        // not of the expected class, and the message quotes the given description.
        target.mTopBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTopBarTitleTv'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mManufactureTv = Utils.findRequiredViewAsType(source, R.id.tv_manufacture, "field 'mManufactureTv'", TextView.class);
        target.mSpecTv = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mSpecTv'", TextView.class);
        target.mValidityTv = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'mValidityTv'", TextView.class);
        target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mUnitTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
        target.mOpriceTv = Utils.findRequiredViewAsType(source, R.id.tv_oprice, "field 'mOpriceTv'", TextView.class);
        // Views with a handler are found untyped first and then cast for the field, so the same
        // View object serves the activity field, the listener and unbind.
        view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'mCouponRl' and method 'onCouponList'");
        target.mCouponRl = Utils.castView(view, R.id.rl_coupon, "field 'mCouponRl'", RelativeLayout.class);
        mCouponRlView = view;
        // ButterKnife's DebouncingOnClickListener ignores taps that arrive before the main thread
        // has re-enabled clicks after the previous one, so a quick double tap calls onCouponList
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is the final constructor parameter, so the listener keeps reaching the
                // activity until unbind removes it.
                target.onCouponList();
            }
        });
        target.mCoupon1Tv = Utils.findRequiredViewAsType(source, R.id.tv_coupon_1, "field 'mCoupon1Tv'", TextView.class);
        target.mCoupon2Tv = Utils.findRequiredViewAsType(source, R.id.tv_coupon_2, "field 'mCoupon2Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_promotion, "field 'mPromotionRl' and method 'onPromotion'");
        target.mPromotionRl = Utils.castView(view, R.id.rl_promotion, "field 'mPromotionRl'", RelativeLayout.class);
        mPromotionRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPromotion();
            }
        });
        target.mPromotion1Cb = Utils.findRequiredViewAsType(source, R.id.cb_promotion_1, "field 'mPromotion1Cb'", CheckBox.class);
        target.mPromotionCategory1Tv = Utils.findRequiredViewAsType(source, R.id.tv_promotion_category_1, "field 'mPromotionCategory1Tv'", TextView.class);
        target.mPromotionTitle1Tv = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title_1, "field 'mPromotionTitle1Tv'", TextView.class);
        target.mPromotion2Cb = Utils.findRequiredViewAsType(source, R.id.cb_promotion_2, "field 'mPromotion2Cb'", CheckBox.class);
        target.mPromotionCategory2Tv = Utils.findRequiredViewAsType(source, R.id.tv_promotion_category_2, "field 'mPromotionCategory2Tv'", TextView.class);
        target.mPromotionTitle2Tv = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title_2, "field 'mPromotionTitle2Tv'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_cart, "field 'mCartIconIv' and method 'onGoCart'");
        target.mCartIconIv = Utils.castView(view, R.id.iv_cart, "field 'mCartIconIv'", ImageView.class);
        mCartIconIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGoCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mCollectionIv' and method 'onAddCollection'");
        target.mCollectionIv = Utils.castView(view, R.id.iv_collection, "field 'mCollectionIv'", ImageView.class);
        mCollectionIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddCollection();
            }
        });
        target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
        target.llCouponSale = Utils.findRequiredViewAsType(source, R.id.ll_coupon_sale, "field 'llCouponSale'", LinearLayout.class);
        target.tvRetailCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_retail_cost_price, "field 'tvRetailCostPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'mAddCartTv' and method 'onAddCart'");
        target.mAddCartTv = Utils.castView(view, R.id.tv_add_cart, "field 'mAddCartTv'", TextView.class);
        mAddCartTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddCart();
            }
        });
        // The back view is bound only for its click, and the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
        mTopBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGoBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailActivity target = this.target;
        // A second unbind throws instead of clearing twice, since target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the bound views.
        target.mTopBarTitleTv = null;
        target.mBanner = null;
        target.mTitleTv = null;
        target.mManufactureTv = null;
        target.mSpecTv = null;
        target.mValidityTv = null;
        target.mUnitTv = null;
        target.mPriceTv = null;
        target.mOpriceTv = null;
        target.mCouponRl = null;
        target.mCoupon1Tv = null;
        target.mCoupon2Tv = null;
        target.mPromotionRl = null;
        target.mPromotion1Cb = null;
        target.mPromotionCategory1Tv = null;
        target.mPromotionTitle1Tv = null;
        target.mPromotion2Cb = null;
        target.mPromotionCategory2Tv = null;
        target.mPromotionTitle2Tv = null;
        target.mTabLayout = null;
        target.mCartIconIv = null;
        target.mCollectionIv = null;
        target.flChange = null;
        target.llCouponSale = null;
        target.tvRetailCostPrice = null;
        target.mAddCartTv = null;

        // Listeners are removed after the fields so the views no longer call into the activity.
        // Every one of these views was set in the constructor, so none is null here unless unbind
        // already ran, which the check above rejects.
        mCouponRlView.setOnClickListener(null);
        mCouponRlView = null;
        mPromotionRlView.setOnClickListener(null);
        mPromotionRlView = null;
        mCartIconIvView.setOnClickListener(null);
        mCartIconIvView = null;
        mCollectionIvView.setOnClickListener(null);
        mCollectionIvView = null;
        mAddCartTvView.setOnClickListener(null);
        mAddCartTvView = null;
        mTopBarLeftView.setOnClickListener(null);
        mTopBarLeftView = null;
    }
}
