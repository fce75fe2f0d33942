/*
 * Connects GetCouponListActivity's title and coupon list fields to their views by id, and routes
 * clicks on the top bar's left view to onBack. The one-argument constructor looks within the
 * activity's decor view; the lookups throw if a view is missing or has another type. unbind clears
 * the fields and the listener, and throws on a second call.
 */
package com.selroria.client.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selroria.client.R;

public class GetCouponListActivity_ViewBinding implements Unbinder {
  private GetCouponListActivity target;

  /**
   * Held only so unbind can clear the listener set on it.
   */
  private View view_tv_topbar_left;

  @UiThread
  public GetCouponListActivity_ViewBinding(GetCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCouponListActivity_ViewBinding(final GetCouponListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mCouponRv = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mCouponRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onBack'");
    view_tv_topbar_left = view;
    // Debounced, so rapid repeated taps do not call onBack more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.mTitleTv = null;
    target.mCouponRv = null;

    view_tv_topbar_left.setOnClickListener(null);
    view_tv_topbar_left = null;
  }
}
