/*
 * Binds UnionScanPayActivity's title and price text views and its pay image view into its fields.
 * It attaches debouncing click listeners to the top-bar left view and the paid view. Both
 * listeners call the same onGoBack, so either view closes the screen. The two clickable views are
 * kept in fields so unbind can detach them. Unbind nulls the three activity fields and throws if
 * the bindings were already cleared.
 */
package com.selroria.client.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class UnionScanPayActivity_ViewBinding implements Unbinder {
  private UnionScanPayActivity target;

  private View topbarLeftView;

  private View succPayView;

  @UiThread
  public UnionScanPayActivity_ViewBinding(UnionScanPayActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnionScanPayActivity_ViewBinding(final UnionScanPayActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mPayIconIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'mPayIconIv'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    topbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoBack();
      }
    });
    // The local view variable is reused here; the first view stays reachable through
    // topbarLeftView.
    view = Utils.findRequiredView(source, R.id.tv_succ_pay, "method 'onGoBack'");
    succPayView = view;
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
    UnionScanPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPriceTv = null;
    target.mPayIconIv = null;

    // Both listeners captured the activity, so removing them drops the views' references to it.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    succPayView.setOnClickListener(null);
    succPayView = null;
  }
}
