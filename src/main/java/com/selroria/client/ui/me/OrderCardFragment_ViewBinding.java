/*
 * Binds an OrderCardFragment's order list, refresh layout and empty-state layout from a given root
 * view, and clears them on unbind. The constructor must run before the fragment reads those
 * fields, and unbind may run only once.
 */
package com.selroria.client.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selroria.client.R;

public class OrderCardFragment_ViewBinding implements Unbinder {
  private OrderCardFragment target;


  @UiThread
  public OrderCardFragment_ViewBinding(final OrderCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted text names the field in that error.
    target.mOrderListRv = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mOrderListRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmptyOrderList = Utils.findRequiredViewAsType(source, R.id.rl_empty_order_list, "field 'rlEmptyOrderList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCardFragment target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderListRv = null;
    target.refreshLayout = null;
    target.rlEmptyOrderList = null;
  }
}
