/*
 * Binds the activity's title label, SmartRefreshLayout and salesman RecyclerView from a root view
 * into its fields, and sends clicks on the top bar's left view to onGoBack. unbind clears those
 * fields and detaches the listener, and a second call throws IllegalStateException.
 */
package com.selroria.client.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesmanListActivity_ViewBinding implements Unbinder {
  private SalesmanListActivity target;

  private View topbarLeftView;

  @UiThread
  public SalesmanListActivity_ViewBinding(SalesmanListActivity target) {
    // Defaults the root to the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesmanListActivity_ViewBinding(final SalesmanListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    // Each required lookup throws if the id is missing or the view is not of the given type, so
    // the layout must contain all three views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mSalesmanRv = Utils.findRequiredViewAsType(source, R.id.rv_salesman, "field 'mSalesmanRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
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
    SalesmanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mTitleTv = null;
    target.refreshLayout = null;
    target.mSalesmanRv = null;

    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
