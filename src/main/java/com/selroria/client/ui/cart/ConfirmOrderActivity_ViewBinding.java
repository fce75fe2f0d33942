/*
 * Binds a ConfirmOrderActivity's views from a root view into its fields and sends taps on five of
 * them to its handler methods, then undoes all of that in unbind. The constructor fills every
 * target field by id and attaches debounced listeners. Each view that has a listener is also kept
 * in a private field so unbind can detach it later. unbind must run at most once, after binding,
 * and leaves the activity's view fields null, so the activity must not use them afterwards.
 */
package com.selroria.client.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.selroria.client.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and a second unbind detects that.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener; the listener captures the activity, so a
   * view that keeps it also keeps the activity reachable.
   */
  private View expressMethodView;

  private View couponView;

  private View payMethodView;

  private View submitView;

  private View topbarLeftView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mNameTv'", TextView.class);
    target.mTelTv = Utils.findRequiredViewAsType(source, R.id.tv_address_tel, "field 'mTelTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'mAddressTv'", TextView.class);
    target.mProductRv = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mProductRv'", RecyclerView.class);
    target.mProductCountTv = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mProductCountTv'", TextView.class);
    // This view is both a field and a click target, so it is found once as a plain View for the
    // listener and then cast for the field. The description names both uses, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.stv_express_method, "field 'mExpressMethodStv' and method 'onExpressMethod'");
    target.mExpressMethodStv = Utils.castView(view, R.id.stv_express_method, "field 'mExpressMethodStv'", SuperTextView.class);
    expressMethodView = view;
    // After one click is dispatched, further clicks are dropped until the main thread moves on, so
    // a quick double tap calls onExpressMethod only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExpressMethod();
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_coupon, "field 'mCouponStv' and method 'onCoupon'");
    target.mCouponStv = Utils.castView(view, R.id.stv_coupon, "field 'mCouponStv'", SuperTextView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_pay_method, "field 'mPayMethodStv' and method 'onPayMethod'");
    target.mPayMethodStv = Utils.castView(view, R.id.stv_pay_method, "field 'mPayMethodStv'", SuperTextView.class);
    payMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPayMethod();
      }
    });
    target.mRemarkEdt = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mRemarkEdt'", EditText.class);
    target.mOtotalTv = Utils.findRequiredViewAsType(source, R.id.tv_ototal, "field 'mOtotalTv'", TextView.class);
    target.mTotalCutTv = Utils.findRequiredViewAsType(source, R.id.tv_total_cut, "field 'mTotalCutTv'", TextView.class);
    target.mCouponCutTv = Utils.findRequiredViewAsType(source, R.id.tv_coupon_cut, "field 'mCouponCutTv'", TextView.class);
    target.mPointNumTv = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'mPointNumTv'", TextView.class);
    target.mBalanceCutTv = Utils.findRequiredViewAsType(source, R.id.tv_balance_cut, "field 'mBalanceCutTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTv'", TextView.class);
    target.mContainNumbTv = Utils.findRequiredViewAsType(source, R.id.tv_contain_numb, "field 'mContainNumbTv'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.mZhekouRl = Utils.findRequiredViewAsType(source, R.id.rl_zhekou, "field 'mZhekouRl'", RelativeLayout.class);
    // Submit and back are click targets only, with no field on the activity, so they are found
    // without a type cast.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    topbarLeftView = view;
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
    ConfirmOrderActivity target = this.target;
    // A null target means unbind already ran; throwing here makes a double unbind fail at once
    // instead of reaching the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding stops referencing the activity even if a later
    // step throws.
    this.target = null;

    target.mTitleTv = null;
    target.mNameTv = null;
    target.mTelTv = null;
    target.mAddressTv = null;
    target.mProductRv = null;
    target.mProductCountTv = null;
    target.mExpressMethodStv = null;
    target.mCouponStv = null;
    target.mPayMethodStv = null;
    target.mRemarkEdt = null;
    target.mOtotalTv = null;
    target.mTotalCutTv = null;
    target.mCouponCutTv = null;
    target.mPointNumTv = null;
    target.mBalanceCutTv = null;
    target.mTotalTv = null;
    target.mContainNumbTv = null;
    target.tvAllMoney = null;
    target.mZhekouRl = null;

    // Each listener captures the activity, so it is removed before its view reference is dropped.
    // The constructor set all five view fields, so none is null here.
    expressMethodView.setOnClickListener(null);
    expressMethodView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    payMethodView.setOnClickListener(null);
    payMethodView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
