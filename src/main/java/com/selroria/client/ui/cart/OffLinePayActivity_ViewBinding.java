/*
 * Binds OffLinePayActivity's title field and sends taps on both its back view and its success-pay
 * view to the same onGoBack handler. Each clicked view is kept so unbind can detach its listener.
 * unbind may run only once; a second call throws.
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

public class OffLinePayActivity_ViewBinding implements Unbinder {
  private OffLinePayActivity target;

  private View topbarLeftView;

  private View succPayView;

  @UiThread
  public OffLinePayActivity_ViewBinding(OffLinePayActivity target) {
    // Searches the window's decor view, so all three ids must exist in the activity's content, or
    // construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLinePayActivity_ViewBinding(final OffLinePayActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    topbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoBack();
      }
    });
    // A second listener on a different view calls the same method, so either tap returns RESULT_OK
    // to the caller.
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
    OffLinePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    // Removing the listeners drops their captured reference to the activity before the stored
    // views are nulled.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    succPayView.setOnClickListener(null);
    succPayView = null;
  }
}
