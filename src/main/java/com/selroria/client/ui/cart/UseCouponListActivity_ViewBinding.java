/*
 * Binds UseCouponListActivity's title text view and tab layout into its fields, and sends
 * debounced clicks on the top-bar left view to onGoBack. The left view is kept so unbind can
 * remove its listener after nulling both fields. A second unbind throws because target is already
 * null.
 */
package com.selroria.client.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.selroria.client.R;

public class UseCouponListActivity_ViewBinding implements Unbinder {
  private UseCouponListActivity target;

  private View topbarLeftView;

  @UiThread
  public UseCouponListActivity_ViewBinding(UseCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCouponListActivity_ViewBinding(final UseCouponListActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    // The tab layout is looked up by id tl and must be a CommonTabLayout, or binding fails.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", CommonTabLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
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
    UseCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTabLayout = null;

    // Removing the listener drops the view's reference to the activity that the listener captured.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
