/*
 * Binds PurchaseFragmentBackup.HeaderViewHolder to its header layout. The constructor finds each
 * view by id and throws IllegalStateException if one is missing or of another class. It stores
 * thirty-seven views in the holder's fields and gives fifteen views a debounced click listener
 * that calls a holder method. Four of the clickable views (hot, sale, new and get-coupon) are also
 * holder fields, and the other eleven are held only here. unbind, allowed once, nulls every holder
 * field and detaches every listener.
 */
package com.selroria.client.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;
import com.selroria.client.ui.view.RushBuyCountDownTimerView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class PurchaseFragmentBackup$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set once by the constructor, and its null after unbind is the
   * guard against a second call.
   */
  private PurchaseFragmentBackup.HeaderViewHolder target;

  /**
   * The private View fields exist only so unbind can detach listeners. hotView, saleView, newView
   * and getCouponView are the same objects as mHotIv, mSaleIv, mNewIv and llGetCoupon.
   */
  private View hotView;

  private View saleView;

  private View newView;

  private View getCouponView;

  private View recommendProduct1View;

  private View recommendProduct2View;

  private View recommendProduct3View;

  private View recommendProduct4View;

  private View promotionView;

  private View clinicView;

  private View controlProductView;

  private View zongdaiView;

  private View xueshuView;

  private View salesRankView;

  private View trainView;

  /**
   * Must be called on the main thread, with source as the view the header's ids are searched
   * under. Lookups run in the order written, so if one throws, the holder fields assigned before
   * it stay set and the later ones are left unassigned.
   */
  @UiThread
  public PurchaseFragmentBackup$HeaderViewHolder_ViewBinding(
      final PurchaseFragmentBackup.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // The banners, the marquee and the four recommendation images are plain fields with no
    // listener. The clickable ll_recommend_product_N views are bound separately further down.
    target.mSliderBanner = Utils.findRequiredViewAsType(source, R.id.banner_slider, "field 'mSliderBanner'", Banner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.mRecommend1Iv = Utils.findRequiredViewAsType(source, R.id.iv_recommend_product_1, "field 'mRecommend1Iv'", ImageView.class);
    target.mRecommend2Iv = Utils.findRequiredViewAsType(source, R.id.iv_recommend_product_2, "field 'mRecommend2Iv'", ImageView.class);
    target.mRecommend3Iv = Utils.findRequiredViewAsType(source, R.id.iv_recommend_product_3, "field 'mRecommend3Iv'", ImageView.class);
    target.mRecommend4Iv = Utils.findRequiredViewAsType(source, R.id.iv_recommend_product_4, "field 'mRecommend4Iv'", ImageView.class);
    target.mPromotionBanner = Utils.findRequiredViewAsType(source, R.id.banner_recommend_promotion, "field 'mPromotionBanner'", Banner.class);
    // Hot, sale and new each follow one pattern: a clickable image that is also a holder field,
    // then a tab strip and a ViewPager bound as plain fields.
    view = Utils.findRequiredView(source, R.id.iv_hot, "field 'mHotIv' and method 'onHot'");
    target.mHotIv = Utils.castView(view, R.id.iv_hot, "field 'mHotIv'", ImageView.class);
    hotView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables it
    // after an earlier debounced click, so a fast double tap reaches onHot once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHot();
      }
    });
    target.mHotTab = Utils.findRequiredViewAsType(source, R.id.tab_hot, "field 'mHotTab'", SmartTabLayout.class);
    target.hotVp = Utils.findRequiredViewAsType(source, R.id.viewpager_hot, "field 'hotVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_sale, "field 'mSaleIv' and method 'onSale'");
    target.mSaleIv = Utils.castView(view, R.id.iv_sale, "field 'mSaleIv'", ImageView.class);
    saleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSale();
      }
    });
    target.mSaleTab = Utils.findRequiredViewAsType(source, R.id.tab_sale, "field 'mSaleTab'", SmartTabLayout.class);
    target.saleVp = Utils.findRequiredViewAsType(source, R.id.viewpager_sale, "field 'saleVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_new, "field 'mNewIv' and method 'onNew'");
    target.mNewIv = Utils.castView(view, R.id.iv_new, "field 'mNewIv'", ImageView.class);
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNew();
      }
    });
    target.mNewTab = Utils.findRequiredViewAsType(source, R.id.tab_new, "field 'mNewTab'", SmartTabLayout.class);
    target.newVp = Utils.findRequiredViewAsType(source, R.id.viewpager_new, "field 'newVp'", ViewPager.class);
    target.mAdMidBanner = Utils.findRequiredViewAsType(source, R.id.banner_ad_mid, "field 'mAdMidBanner'", Banner.class);
    // The get-coupon layout is both a holder field and a click target, so it goes through
    // findRequiredView plus castView like the three images above.
    view = Utils.findRequiredView(source, R.id.ll_get_coupon, "field 'llGetCoupon' and method 'onGetCoupon'");
    target.llGetCoupon = Utils.castView(view, R.id.ll_get_coupon, "field 'llGetCoupon'", LinearLayout.class);
    getCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGetCoupon();
      }
    });
    // The crush block: four numbered pairs of an image and a red price text, each pair with the
    // same index 1 to 4.
    target.llCrush = Utils.findRequiredViewAsType(source, R.id.ll_crush, "field 'llCrush'", LinearLayout.class);
    target.ivCrush1 = Utils.findRequiredViewAsType(source, R.id.iv_crush1, "field 'ivCrush1'", ImageView.class);
    target.tvPrice1Red = Utils.findRequiredViewAsType(source, R.id.tv_price1_red, "field 'tvPrice1Red'", TextView.class);
    target.ivCrush2 = Utils.findRequiredViewAsType(source, R.id.iv_crush2, "field 'ivCrush2'", ImageView.class);
    target.tvPrice2Red = Utils.findRequiredViewAsType(source, R.id.tv_price2_red, "field 'tvPrice2Red'", TextView.class);
    target.ivCrush3 = Utils.findRequiredViewAsType(source, R.id.iv_crush3, "field 'ivCrush3'", ImageView.class);
    target.tvPrice3Red = Utils.findRequiredViewAsType(source, R.id.tv_price3_red, "field 'tvPrice3Red'", TextView.class);
    target.ivCrush4 = Utils.findRequiredViewAsType(source, R.id.iv_crush4, "field 'ivCrush4'", ImageView.class);
    target.tvPrice4Red = Utils.findRequiredViewAsType(source, R.id.tv_price4_red, "field 'tvPrice4Red'", TextView.class);
    // tv_time_desc must be the app's RushBuyCountDownTimerView. If the layout declares any other
    // class at that id, binding throws here.
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tvTimeDesc'", RushBuyCountDownTimerView.class);
    target.llCrushEnd = Utils.findRequiredViewAsType(source, R.id.ll_crush_end, "field 'llCrushEnd'", LinearLayout.class);
    target.tvActivityStartTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_start_time, "field 'tvActivityStartTime'", TextView.class);
    // llCrashProduct1 to 4 are fields only, while the ll_recommend_product_N ids below are
    // listeners only. Renaming either set means editing this class and unbind together.
    target.llCrashProduct1 = Utils.findRequiredViewAsType(source, R.id.ll_crash_product_1, "field 'llCrashProduct1'", LinearLayout.class);
    target.llCrashProduct2 = Utils.findRequiredViewAsType(source, R.id.ll_crash_product_2, "field 'llCrashProduct2'", LinearLayout.class);
    target.llCrashProduct3 = Utils.findRequiredViewAsType(source, R.id.ll_crash_product_3, "field 'llCrashProduct3'", LinearLayout.class);
    target.llCrashProduct4 = Utils.findRequiredViewAsType(source, R.id.ll_crash_product_4, "field 'llCrashProduct4'", LinearLayout.class);
    // The three tvEnter text views are stored without listeners. Nothing in this class reacts to
    // taps on them.
    target.tvEnterChangjia = Utils.findRequiredViewAsType(source, R.id.tv_enter_changjia, "field 'tvEnterChangjia'", TextView.class);
    target.tvEnterActivity = Utils.findRequiredViewAsType(source, R.id.tv_enter_activity, "field 'tvEnterActivity'", TextView.class);
    target.tvEnterNew = Utils.findRequiredViewAsType(source, R.id.tv_enter_new, "field 'tvEnterNew'", TextView.class);
    // From here to the end, each view is bound only for its click. No holder field points at it,
    // so its private field here is the only reference unbind can use.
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
    view = Utils.findRequiredView(source, R.id.ll_promotion, "method 'onPromotion'");
    promotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPromotion();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clinic, "method 'onClinic'");
    clinicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClinic();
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
    // Taps on ll_zongdai call onWangshang. The private field is named after the id, not the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_zongdai, "method 'onWangshang'");
    zongdaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWangshang();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xueshu, "method 'onXueshu'");
    xueshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onXueshu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales_rank, "method 'onSalesRank'");
    salesRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSalesRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_train, "method 'onTrain'");
    trainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTrain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseFragmentBackup.HeaderViewHolder target = this.target;
    // A second unbind throws here, so the owner of this binding must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a retry after an exception further down still hits the guard.
    this.target = null;

    // Nulls all thirty-seven holder fields the constructor assigned, in the same order, so the
    // holder keeps no views of this header after unbind.
    target.mSliderBanner = null;
    target.marqueeView = null;
    target.mRecommend1Iv = null;
    target.mRecommend2Iv = null;
    target.mRecommend3Iv = null;
    target.mRecommend4Iv = null;
    target.mPromotionBanner = null;
    target.mHotIv = null;
    target.mHotTab = null;
    target.hotVp = null;
    target.mSaleIv = null;
    target.mSaleTab = null;
    target.saleVp = null;
    target.mNewIv = null;
    target.mNewTab = null;
    target.newVp = null;
    target.mAdMidBanner = null;
    target.llGetCoupon = null;
    target.llCrush = null;
    target.ivCrush1 = null;
    target.tvPrice1Red = null;
    target.ivCrush2 = null;
    target.tvPrice2Red = null;
    target.ivCrush3 = null;
    target.tvPrice3Red = null;
    target.ivCrush4 = null;
    target.tvPrice4Red = null;
    target.tvTimeDesc = null;
    target.llCrushEnd = null;
    target.tvActivityStartTime = null;
    target.llCrashProduct1 = null;
    target.llCrashProduct2 = null;
    target.llCrashProduct3 = null;
    target.llCrashProduct4 = null;
    target.tvEnterChangjia = null;
    target.tvEnterActivity = null;
    target.tvEnterNew = null;

    // Each of the fifteen listeners is removed before its view reference is dropped. The anonymous
    // listeners capture target, so leaving them attached would keep the holder reachable through
    // the views.
    hotView.setOnClickListener(null);
    hotView = null;
    saleView.setOnClickListener(null);
    saleView = null;
    newView.setOnClickListener(null);
    newView = null;
    getCouponView.setOnClickListener(null);
    getCouponView = null;
    recommendProduct1View.setOnClickListener(null);
    recommendProduct1View = null;
    recommendProduct2View.setOnClickListener(null);
    recommendProduct2View = null;
    recommendProduct3View.setOnClickListener(null);
    recommendProduct3View = null;
    recommendProduct4View.setOnClickListener(null);
    recommendProduct4View = null;
    promotionView.setOnClickListener(null);
    promotionView = null;
    clinicView.setOnClickListener(null);
    clinicView = null;
    controlProductView.setOnClickListener(null);
    controlProductView = null;
    zongdaiView.setOnClickListener(null);
    zongdaiView = null;
    xueshuView.setOnClickListener(null);
    xueshuView = null;
    salesRankView.setOnClickListener(null);
    salesRankView = null;
    trainView.setOnClickListener(null);
    trainView = null;
  }
}
