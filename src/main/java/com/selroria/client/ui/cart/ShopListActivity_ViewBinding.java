/*
 * Binds ShopListActivity's title text view and shop RecyclerView into its fields, and routes
 * clicks on the top-bar left view to onGoBack through a debouncing listener. The left view is kept
 * so unbind can remove its listener. Unbind nulls the two fields and throws if the bindings were
 * already cleared.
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

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  private View topbarLeftView;

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    // Binding fails if rv_shop is missing from the tree or is not a RecyclerView.
    target.mShopRv = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'mShopRv'", RecyclerView.class);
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
    ShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mShopRv = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
