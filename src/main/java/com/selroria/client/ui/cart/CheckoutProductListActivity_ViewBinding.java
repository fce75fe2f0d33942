/*
 * Attaches CheckoutProductListActivity's title text view and cart RecyclerView to its fields, and
 * forwards debounced taps on the back item to onGoBack. unbind clears both fields and the
 * listener, and it throws if the bindings were already cleared.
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

public class CheckoutProductListActivity_ViewBinding implements Unbinder {
  private CheckoutProductListActivity target;

  /**
   * Only the back view is kept, because it is the sole view here with a listener to remove.
   */
  private View goBackView;

  @UiThread
  public CheckoutProductListActivity_ViewBinding(CheckoutProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutProductListActivity_ViewBinding(final CheckoutProductListActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mCartRv = Utils.findRequiredViewAsType(source, R.id.rv_shopping_cart, "field 'mCartRv'", RecyclerView.class);
    View view;
    // The back view is looked up for its click handler only, and the activity holds no field for
    // it.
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
    CheckoutProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mCartRv = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
