/*
 * Connects ClientReturn4Activity's title, refresh layout and repayment list fields to views in its
 * layout, and routes the back arrow's clicks to onGoBack. The constructor does the lookups and
 * unbind undoes them, so each is used once, in that order.
 */
package com.selroria.client.ui.salesman.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selroria.client.R;

public class ClientReturn4Activity_ViewBinding implements Unbinder {
  private ClientReturn4Activity target;

  private View view_tv_topbar_left;

  @UiThread
  public ClientReturn4Activity_ViewBinding(ClientReturn4Activity target) {
    // With no root given, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientReturn4Activity_ViewBinding(final ClientReturn4Activity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRepaymentRv = Utils.findRequiredViewAsType(source, R.id.rv_repayment, "field 'mRepaymentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    view_tv_topbar_left = view;
    // The debouncing listener ignores further clicks until the main thread has moved on, so a
    // double tap calls onGoBack once.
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
    ClientReturn4Activity target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.refreshLayout = null;
    target.mRepaymentRv = null;

    view_tv_topbar_left.setOnClickListener(null);
    view_tv_topbar_left = null;
  }
}
