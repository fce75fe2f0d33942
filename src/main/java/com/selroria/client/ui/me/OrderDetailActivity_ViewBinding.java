/*
 * Wires an OrderDetailActivity to its layout: the constructor looks up each required view in the
 * source hierarchy, stores it in the activity's fields, and attaches debounced click listeners
 * that forward to the activity's handler methods. Views that carry a listener are also kept in
 * this object's own fields so that unbind can detach them. The layout must already be in place
 * when the constructor runs, because every lookup is required. unbind clears everything once, and
 * a second call throws.
 */
package com.selroria.client.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.selroria.client.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null also marks the bindings as already
   * cleared.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor; the other View
   * fields below serve the same purpose for their views.
   */
  private View expressView;

  private View topbarLeftView;

  private View payView;

  private View cancelOrderView;

  private View shouhuoView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content; the
    // layout must be inflated before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    // Each required lookup throws, with a message naming the field, if the id is missing from the
    // layout or the view has a different type, so a layout change that drops one of these ids
    // breaks construction here.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mOrderStatusTv'", TextView.class);
    target.mOrderDatelineTv = Utils.findRequiredViewAsType(source, R.id.tv_order_dateline, "field 'mOrderDatelineTv'", TextView.class);
    target.mRejectLl = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'mRejectLl'", LinearLayout.class);
    target.mRejectReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'mRejectReasonTv'", TextView.class);
    // Fetched once as a plain View, then cast for the field and also kept for its listener,
    // because one view fills both roles.
    view = Utils.findRequiredView(source, R.id.ll_express, "field 'mExpressLl' and method 'onGoLogistics'");
    target.mExpressLl = Utils.castView(view, R.id.ll_express, "field 'mExpressLl'", LinearLayout.class);
    expressView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // calls onGoLogistics only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoLogistics();
      }
    });
    target.mExpressInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_express_info, "field 'mExpressInfoTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mNameTv'", TextView.class);
    target.mTelTv = Utils.findRequiredViewAsType(source, R.id.tv_address_tel, "field 'mTelTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'mAddressTv'", TextView.class);
    target.mProductRv = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mProductRv'", RecyclerView.class);
    target.mProductCountTv = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mProductCountTv'", TextView.class);
    target.mOrderIdStv = Utils.findRequiredViewAsType(source, R.id.stv_order_id, "field 'mOrderIdStv'", SuperTextView.class);
    target.mOrderUserStv = Utils.findRequiredViewAsType(source, R.id.stv_order_user, "field 'mOrderUserStv'", SuperTextView.class);
    target.mOrderTimeStv = Utils.findRequiredViewAsType(source, R.id.stv_order_time, "field 'mOrderTimeStv'", SuperTextView.class);
    target.mPayMethodStv = Utils.findRequiredViewAsType(source, R.id.stv_pay_method, "field 'mPayMethodStv'", SuperTextView.class);
    target.mExpressMethodStv = Utils.findRequiredViewAsType(source, R.id.stv_express_method, "field 'mExpressMethodStv'", SuperTextView.class);
    target.mMarkStv = Utils.findRequiredViewAsType(source, R.id.stv_mark, "field 'mMarkStv'", SuperTextView.class);
    target.mQcLl = Utils.findRequiredViewAsType(source, R.id.ll_qc, "field 'mQcLl'", LinearLayout.class);
    target.mQcRv = Utils.findRequiredViewAsType(source, R.id.rv_qc, "field 'mQcRv'", RecyclerView.class);
    target.mOtotalTv = Utils.findRequiredViewAsType(source, R.id.tv_ototal, "field 'mOtotalTv'", TextView.class);
    target.mTotalCutTv = Utils.findRequiredViewAsType(source, R.id.tv_total_cut, "field 'mTotalCutTv'", TextView.class);
    target.mCouponCutTv = Utils.findRequiredViewAsType(source, R.id.tv_coupon_cut, "field 'mCouponCutTv'", TextView.class);
    target.mBalanceCutTv = Utils.findRequiredViewAsType(source, R.id.tv_balance_cut, "field 'mBalanceCutTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'mCancelOrderTv' and method 'onCancelOrder'");
    target.mCancelOrderTv = Utils.castView(view, R.id.tv_cancel_order, "field 'mCancelOrderTv'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mOrderPayTv' and method 'onOrderPay'");
    target.mOrderPayTv = Utils.castView(view, R.id.tv_pay, "field 'mOrderPayTv'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouhuo, "field 'mShouHuoTv' and method 'onShouHuo'");
    target.mShouHuoTv = Utils.castView(view, R.id.tv_shouhuo, "field 'mShouHuoTv'", TextView.class);
    shouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShouHuo();
      }
    });
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.mZhekouRl = Utils.findRequiredViewAsType(source, R.id.rl_zhekou, "field 'mZhekouRl'", RelativeLayout.class);
    // The back control is bound only for its click, so no activity field receives it.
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
    // Copied to a local so the activity's fields can still be cleared after the marker field is
    // set to null.
    OrderDetailActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to its views lets those views be released along with the
    // layout.
    target.mTitleTv = null;
    target.mOrderStatusTv = null;
    target.mOrderDatelineTv = null;
    target.mRejectLl = null;
    target.mRejectReasonTv = null;
    target.mExpressLl = null;
    target.mExpressInfoTv = null;
    target.mNameTv = null;
    target.mTelTv = null;
    target.mAddressTv = null;
    target.mProductRv = null;
    target.mProductCountTv = null;
    target.mOrderIdStv = null;
    target.mOrderUserStv = null;
    target.mOrderTimeStv = null;
    target.mPayMethodStv = null;
    target.mExpressMethodStv = null;
    target.mMarkStv = null;
    target.mQcLl = null;
    target.mQcRv = null;
    target.mOtotalTv = null;
    target.mTotalCutTv = null;
    target.mCouponCutTv = null;
    target.mBalanceCutTv = null;
    target.mTotalTv = null;
    target.mCancelOrderTv = null;
    target.mOrderPayTv = null;
    target.mShouHuoTv = null;
    target.tvAgain = null;
    target.mZhekouRl = null;

    // Each listener captures the activity through the final target parameter, so removing the
    // listeners breaks that reference from the views back to the activity.
    expressView.setOnClickListener(null);
    expressView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    payView.setOnClickListener(null);
    payView = null;
    shouhuoView.setOnClickListener(null);
    shouhuoView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
