/*
 * Binds ProductCardFragment's list, refresh layout and empty-list placeholder to views found by id
 * in source, which is the fragment's inflated view, and clears them again in unbind. Every lookup
 * is required, so the layout must contain all three ids or construction fails.
 */
package com.selroria.client.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selroria.client.R;

public class ProductCardFragment_ViewBinding implements Unbinder {
  private ProductCardFragment target;

  @UiThread
  public ProductCardFragment_ViewBinding(final ProductCardFragment target, View source) {
    this.target = target;

    target.mProductListRv = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'mProductListRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmptyProductList = Utils.findRequiredViewAsType(source, R.id.rl_empty_product_list, "field 'rlEmptyProductList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields can still be cleared after the
    // binding is marked released.
    ProductCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductListRv = null;
    target.refreshLayout = null;
    target.rlEmptyProductList = null;
  }
}
