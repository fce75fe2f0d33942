/*
 * Binds PayOrderActivity's six views into its fields and sends taps on the back and pay views to
 * onGoBack and onGoPay through debounced listeners. The two clicked views are kept so unbind can
 * detach their listeners. unbind clears the fields and may be called only once.
 */
package com.selroria.client.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;
import com.kyleduo.switchbutton.SwitchButton;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View topbarLeftView;

  private View payView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Searches the window's decor view, so every bound id must be present in the activity's
    // content; a missing one throws during construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mContainNumbTv = Utils.findRequiredViewAsType(source, R.id.tv_contain_numb, "field 'mContainNumbTv'", TextView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceTv'", TextView.class);
    // The switch is looked up as a SwitchButton, so a view of another class under this id fails
    // here with the field named, not as a later cast error.
    target.mBalanceSb = Utils.findRequiredViewAsType(source, R.id.sb_balance, "field 'mBalanceSb'", SwitchButton.class);
    target.mPayMethodRv = Utils.findRequiredViewAsType(source, R.id.rv_pay_method, "field 'mPayMethodRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    topbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoBack();
      }
    });
    // A second tap in the same burst is dropped instead of calling onGoPay again.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onGoPay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // Throwing when the target is already cleared makes a repeated unbind fail at once instead of
    // touching views it has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPriceTv = null;
    target.mContainNumbTv = null;
    target.mBalanceTv = null;
    target.mBalanceSb = null;
    target.mPayMethodRv = null;

    // Removing the listeners drops the activity reference that each view's listener captured.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
