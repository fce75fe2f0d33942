/*
 * Wires PaySuccessActivity's views and click handlers from a view tree and later releases them.
 * The constructor looks up six text views by resource id and stores them in the activity's fields.
 * It then attaches debouncing click listeners that forward to onRight, onOrderDetail and onGoBack.
 * The three clickable views are kept in this object's own fields so unbind can detach their
 * listeners. Unbind works only once: a second call throws because target is already null.
 */
package com.selroria.client.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View rightTvView;

  private View orderInfoView;

  private View topbarLeftView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Binds against the window's decor view, so lookups see whatever layout the activity has set
    // by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    // The right top-bar view is both a field and a click target, so it is fetched once untyped,
    // then cast for the field and kept raw for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mRightTv' and method 'onRight'");
    target.mRightTv = Utils.castView(view, R.id.tv_topbar_right, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRight();
      }
    });
    target.mOrderIdTv = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mOrderIdTv'", TextView.class);
    target.mPayMethodTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mPayMethodTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTimeTv'", TextView.class);
    // The order-info view only triggers onOrderDetail and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_order_info, "method 'onOrderDetail'");
    orderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderDetail();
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
    PaySuccessActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRightTv = null;
    target.mOrderIdTv = null;
    target.mPayMethodTv = null;
    target.mPriceTv = null;
    target.mTimeTv = null;

    // The anonymous listeners captured the activity, so removing them drops the views' references
    // to it.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    orderInfoView.setOnClickListener(null);
    orderInfoView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
