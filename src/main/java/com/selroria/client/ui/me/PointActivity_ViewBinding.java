/*
 * Binds PointActivity's fields and click handlers to the views of its layout. The constructor
 * looks up each id under the source view, fills the seven view fields, and puts debouncing click
 * listeners on the views whose clicks call onPoint2Coupon, onSign2Point and onGoBack. Those three
 * views are kept so unbind can remove the listeners. unbind clears every field and listener and
 * works once; a second call throws.
 */
package com.selroria.client.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointActivity_ViewBinding implements Unbinder {
  private PointActivity target;

  private View pointToCouponView;
  private View signToPointView;
  private View goBackView;

  @UiThread
  public PointActivity_ViewBinding(PointActivity target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointActivity_ViewBinding(final PointActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not found, with a message naming the field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mRightTv' and method 'onPoint2Coupon'");
    target.mRightTv = Utils.castView(view, R.id.tv_topbar_right, "field 'mRightTv'", TextView.class);
    pointToCouponView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPoint2Coupon();
      }
    });
    target.mPointNumTv = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'mPointNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign2point, "field 'mSign2PointTv' and method 'onSign2Point'");
    target.mSign2PointTv = Utils.castView(view, R.id.tv_sign2point, "field 'mSign2PointTv'", TextView.class);
    signToPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSign2Point();
      }
    });
    target.mSignDayTv = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'mSignDayTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mPointRv = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'mPointRv'", RecyclerView.class);
    // The back button gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    goBackView = view;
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
    PointActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRightTv = null;
    target.mPointNumTv = null;
    target.mSign2PointTv = null;
    target.mSignDayTv = null;
    target.refreshLayout = null;
    target.mPointRv = null;

    // Removing the listeners stops the views from holding the activity through them.
    pointToCouponView.setOnClickListener(null);
    pointToCouponView = null;
    signToPointView.setOnClickListener(null);
    signToPointView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
