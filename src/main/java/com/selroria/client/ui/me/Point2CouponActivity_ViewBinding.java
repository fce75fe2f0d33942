/*
 * Binds Point2CouponActivity's title and coupon list views and routes clicks on the left topbar
 * view to onGoBack; unbind reverses both. The one-argument constructor takes views from the
 * window's decor view, so the content view must already be set.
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

public class Point2CouponActivity_ViewBinding implements Unbinder {
  private Point2CouponActivity target;

  private View view_tv_topbar_left;

  @UiThread
  public Point2CouponActivity_ViewBinding(Point2CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Point2CouponActivity_ViewBinding(final Point2CouponActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mCouponRv = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mCouponRv'", RecyclerView.class);
    // Kept in a field only so unbind can clear its listener later.
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    view_tv_topbar_left = view;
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
    Point2CouponActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mCouponRv = null;

    view_tv_topbar_left.setOnClickListener(null);
    view_tv_topbar_left = null;
  }
}
