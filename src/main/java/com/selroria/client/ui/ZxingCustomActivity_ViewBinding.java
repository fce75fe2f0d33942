/*
 * Connects ZxingCustomActivity's three top-bar text views to its fields and routes taps on the
 * left and right items to onGoBack and onLight. The constructor performs all lookups and listener
 * setup, and unbind reverses them and may run only once.
 */
package com.selroria.client.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class ZxingCustomActivity_ViewBinding implements Unbinder {
  private ZxingCustomActivity target;

  private View goBackView;
  private View lightView;

  @UiThread
  public ZxingCustomActivity_ViewBinding(ZxingCustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZxingCustomActivity_ViewBinding(final ZxingCustomActivity target, View source) {
    this.target = target;

    View view;
    // This view serves as both a field and a click source, so it is found once and then cast to
    // TextView for leftTv.
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "field 'leftTv' and method 'onGoBack'");
    target.leftTv = Utils.castView(view, R.id.tv_topbar_left, "field 'leftTv'", TextView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoBack();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'titleTv'", TextView.class);
    // The right item follows the same pattern: it is stored as rightTv and tapping it calls
    // onLight.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'rightTv' and method 'onLight'");
    target.rightTv = Utils.castView(view, R.id.tv_topbar_right, "field 'rightTv'", TextView.class);
    lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxingCustomActivity target = this.target;
    // A repeat unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTv = null;
    target.titleTv = null;
    target.rightTv = null;

    // The listeners come off before the references are dropped, since afterwards these views could
    // no longer be reached from this object.
    goBackView.setOnClickListener(null);
    goBackView = null;
    lightView.setOnClickListener(null);
    lightView = null;
  }
}
