/*
 * Fills the activity's title, refresh layout and message list fields from a root view, and makes
 * the top bar's left view call onGoBack. The list is looked up by the rv_system_msg id. unbind
 * clears these fields again and throws if called twice.
 */
package com.selroria.client.ui.push;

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

public class OrderMsgListActivity_ViewBinding implements Unbinder {
  private OrderMsgListActivity target;

  private View topbarLeftView;

  @UiThread
  public OrderMsgListActivity_ViewBinding(OrderMsgListActivity target) {
    // Relies on the content view already being set, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMsgListActivity_ViewBinding(final OrderMsgListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mMsgRv = Utils.findRequiredViewAsType(source, R.id.rv_system_msg, "field 'mMsgRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    topbarLeftView = view;
    // Debouncing ignores further clicks until the next frame, so a double tap calls onGoBack once.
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
    OrderMsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.refreshLayout = null;
    target.mMsgRv = null;

    // Detaching the listener removes the view's path back to the activity through the anonymous
    // class.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
