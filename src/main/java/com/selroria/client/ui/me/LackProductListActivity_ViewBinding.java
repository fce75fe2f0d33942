/*
 * Wires LackProductListActivity to its layout. The constructor finds the title, the product
 * RecyclerView and the empty-state layout, stores them in the activity's fields, and hooks
 * tv_topbar_left to onGoBack. unbind reverses this by nulling those fields and removing the click
 * listener, and it may run only once.
 */
package com.selroria.client.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class LackProductListActivity_ViewBinding implements Unbinder {
  private LackProductListActivity target;

  private View topbarLeftView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content must
   * already be set.
   */
  @UiThread
  public LackProductListActivity_ViewBinding(LackProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LackProductListActivity_ViewBinding(final LackProductListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.mProductRv = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mProductRv'", RecyclerView.class);
    target.rlEmptyProductList = Utils.findRequiredViewAsType(source, R.id.rl_empty_product_list, "field 'rlEmptyProductList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    topbarLeftView = view;
    // The debouncing listener ignores repeat clicks until the main loop has run again after the
    // first, so a fast double tap calls onGoBack once.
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
    LackProductListActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProductRv = null;
    target.rlEmptyProductList = null;

    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
