/*
 * Binds the coupon RecyclerView of UseCouponCardFragment from a given view tree and clears it
 * again on unbind, which throws if called twice. There is no single-argument constructor, so the
 * caller must pass the fragment's own root view as source.
 */
package com.selroria.client.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class UseCouponCardFragment_ViewBinding implements Unbinder {
  private UseCouponCardFragment target;

  @UiThread
  public UseCouponCardFragment_ViewBinding(UseCouponCardFragment target, View source) {
    this.target = target;

    target.mCouponRv = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mCouponRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponRv = null;
  }
}
