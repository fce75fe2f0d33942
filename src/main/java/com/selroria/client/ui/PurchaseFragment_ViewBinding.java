/*
 * Binds a PurchaseFragment to its layout. The constructor finds each required view under source,
 * assigns nineteen of them to fragment fields, and attaches debouncing click listeners to fourteen
 * views that call the fragment's handlers. Four views (client name, hot, sale, new) get both a
 * field and a listener. The other ten are looked up only for their click handler and are never
 * stored on the fragment. The fourteen private View fields exist only so unbind, which must run
 * once after construction, can detach those listeners.
 */
package com.selroria.client.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.selroria.client.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class PurchaseFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. That null value is what makes a repeat
     * unbind throw.
     */
    private PurchaseFragment target;

    /**
     * Each of these fourteen references is kept only so unbind can clear the listener set on that
     * view.
     */
    private View clientNameView;
    private View hotView;
    private View saleView;
    private View newView;
    private View recommendProduct1View;
    private View recommendProduct2View;
    private View recommendProduct3View;
    private View recommendProduct4View;
    private View searchView;
    private View topbarLeftView;
    private View promotionView;
    private View newProductView;
    private View getCouponView;
    private View controlProductView;

    @UiThread
    public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
        this.target = target;

        // Both toolbars are required. If either id is absent from the inflated layout, binding
        // throws with the quoted field name instead of leaving a null for later code.
        target.mToolbar10 = Utils.findRequiredViewAsType(source, R.id.topbar_10, "field 'mToolbar10'", Toolbar.class);
        target.mToolbar20 = Utils.findRequiredViewAsType(source, R.id.topbar_20, "field 'mToolbar20'", Toolbar.class);
        View view;
        // The view is looked up as a plain View first, so one reference can be cast into
        // mClientNameTv and also carry the listener that calls onClientList.
        view = Utils.findRequiredView(source, R.id.tv_topbar_title, "field 'mClientNameTv' and method 'onClientList'");
        target.mClientNameTv = Utils.castView(view, R.id.tv_topbar_title, "field 'mClientNameTv'", TextView.class);
        clientNameView = view;
        // The debouncing listener ignores a click that comes before the previous click has been
        // handled, so a double tap calls onClientList once. Because the listener captures target,
        // the fragment stays reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClientList();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        // findRequiredViewAsType does the lookup and the type check in one call. It is used for
        // views that need a field but no click handler, such as the three separate Banner views.
        target.mSliderBanner = Utils.findRequiredViewAsType(source, R.id.banner_slider, "field 'mSliderBanner'", Banner.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        // The four recommendation images are bound as fields only. Clicks for the recommended
        // products are handled on the separate ll_recommend_product_N views bound below, which
        // call onGoProduct1 to onGoProduct4.
        target.mRecommend1Iv = Utils.findRequiredViewAsType(source, R.id.iv_recommend_product_1, "field 'mRecommend1Iv'", ImageView.class);
        target.mRecommend2Iv = Utils.findRequiredViewAsType(source, R.id.iv_recommend_product_2, "field 'mRecommend2Iv'", ImageView.class);
        target.mRecommend3Iv = Utils.findRequiredViewAsType(source, R.id.iv_recommend_product_3, "field 'mRecommend3Iv'", ImageView.class);
        target.mRecommend4Iv = Utils.findRequiredViewAsType(source, R.id.iv_recommend_product_4, "field 'mRecommend4Iv'", ImageView.class);
        target.mPromotionBanner = Utils.findRequiredViewAsType(source, R.id.banner_recommend_promotion, "field 'mPromotionBanner'", Banner.class);
        // Hot, sale and new all follow the same pattern. An ImageView fills a field and calls
        // onHot, onSale or onNew, and then its CommonTabLayout is bound as a field only.
        view = Utils.findRequiredView(source, R.id.iv_hot, "field 'mHotIv' and method 'onHot'");
        target.mHotIv = Utils.castView(view, R.id.iv_hot, "field 'mHotIv'", ImageView.class);
        hotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onHot();
            }
        });
        target.mHotTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_hot, "field 'mHotTabLayout'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_sale, "field 'mSaleIv' and method 'onSale'");
        target.mSaleIv = Utils.castView(view, R.id.iv_sale, "field 'mSaleIv'", ImageView.class);
        saleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSale();
            }
        });
        target.mSaleTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_sale, "field 'mSaleTabLayout'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_new, "field 'mNewIv' and method 'onNew'");
        target.mNewIv = Utils.castView(view, R.id.iv_new, "field 'mNewIv'", ImageView.class);
        newView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNew();
            }
        });
        target.mNewTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_new, "field 'mNewTabLayout'", CommonTabLayout.class);
        target.mAdMidBanner = Utils.findRequiredViewAsType(source, R.id.banner_ad_mid, "field 'mAdMidBanner'", Banner.class);
        target.mProductRv = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mProductRv'", RecyclerView.class);
        // From here on, views are bound for their click handler only. The description names just
        // the method, no fragment field is assigned, and the reference is kept only for unbind.
        view = Utils.findRequiredView(source, R.id.ll_recommend_product_1, "method 'onGoProduct1'");
        recommendProduct1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGoProduct1();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recommend_product_2, "method 'onGoProduct2'");
        recommendProduct2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGoProduct2();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recommend_product_3, "method 'onGoProduct3'");
        recommendProduct3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGoProduct3();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recommend_product_4, "method 'onGoProduct4'");
        recommendProduct4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGoProduct4();
            }
        });
        // edt_topbar_title is used here only as a click target that calls onGoSearch. The fragment
        // gets no field for it.
        view = Utils.findRequiredView(source, R.id.edt_topbar_title, "method 'onGoSearch'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGoSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_topbar_left, "method 'openScan'");
        topbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_promotion, "method 'onPromotion'");
        promotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPromotion();
            }
        });
        // The id and the handler name differ here: ll_new_product calls onClinic. Any change to
        // either side has to be made on this line.
        view = Utils.findRequiredView(source, R.id.ll_new_product, "method 'onClinic'");
        newProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClinic();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_get_coupon, "method 'onGetCoupon'");
        getCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGetCoupon();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_control_product, "method 'onControlProduct'");
        controlProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onControlProduct();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be nulled before the clearing work, so any
        // later unbind sees null and throws.
        PurchaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nineteen view fields on the fragment are nulled so it stops referencing the views.
        // Views bound only for clicks were never stored on the fragment and need no clearing
        // there.
        target.mToolbar10 = null;
        target.mToolbar20 = null;
        target.mClientNameTv = null;
        target.refreshLayout = null;
        target.mSliderBanner = null;
        target.marqueeView = null;
        target.mRecommend1Iv = null;
        target.mRecommend2Iv = null;
        target.mRecommend3Iv = null;
        target.mRecommend4Iv = null;
        target.mPromotionBanner = null;
        target.mHotIv = null;
        target.mHotTabLayout = null;
        target.mSaleIv = null;
        target.mSaleTabLayout = null;
        target.mNewIv = null;
        target.mNewTabLayout = null;
        target.mAdMidBanner = null;
        target.mProductRv = null;

        // Each listener is removed before its reference is dropped, because each anonymous
        // listener captures the fragment. Left attached, it would keep the fragment reachable from
        // any view that outlives the binding.
        clientNameView.setOnClickListener(null);
        clientNameView = null;
        hotView.setOnClickListener(null);
        hotView = null;
        saleView.setOnClickListener(null);
        saleView = null;
        newView.setOnClickListener(null);
        newView = null;
        recommendProduct1View.setOnClickListener(null);
        recommendProduct1View = null;
        recommendProduct2View.setOnClickListener(null);
        recommendProduct2View = null;
        recommendProduct3View.setOnClickListener(null);
        recommendProduct3View = null;
        recommendProduct4View.setOnClickListener(null);
        recommendProduct4View = null;
        searchView.setOnClickListener(null);
        searchView = null;
        topbarLeftView.setOnClickListener(null);
        topbarLeftView = null;
        promotionView.setOnClickListener(null);
        promotionView = null;
        newProductView.setOnClickListener(null);
        newProductView = null;
        getCouponView.setOnClickListener(null);
        getCouponView = null;
        controlProductView.setOnClickListener(null);
        controlProductView = null;
    }
}
