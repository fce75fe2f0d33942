/*
 * Connects MyMoneyListActivity to its layout. The constructor finds the back and title views of
 * the top bar, the list, the refresh layout and the empty-state container by id in the given root,
 * or in the activity's decor view, and stores them in the activity's fields. unbind clears them.
 */
package com.selroria.client.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selroria.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMoneyListActivity_ViewBinding implements Unbinder {
  private MyMoneyListActivity target;

  @UiThread
  public MyMoneyListActivity_ViewBinding(MyMoneyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyListActivity_ViewBinding(MyMoneyListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the message names
    // the field.
    target.tvTopbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_topbar_left, "field 'tvTopbarLeft'", TextView.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.rvDetailList = Utils.findRequiredViewAsType(source, R.id.rv_detail_list, "field 'rvDetailList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmptyProductList = Utils.findRequiredViewAsType(source, R.id.rl_empty_product_list, "field 'rlEmptyProductList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyListActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.rvDetailList = null;
    target.refreshLayout = null;
    target.rlEmptyProductList = null;
  }
}
