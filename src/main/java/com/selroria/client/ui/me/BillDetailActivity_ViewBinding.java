/*
 * Connects the bill detail screen's title, refresh layout and list to BillDetailActivity's fields
 * and makes the back item call onGoBack, with debounced clicks. unbind clears the fields and the
 * listener. A missing id throws during construction.
 */
package com.selroria.client.ui.me;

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

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  private View goBackView;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mCreditBillRv = Utils.findRequiredViewAsType(source, R.id.rv_credit_bill, "field 'mCreditBillRv'", RecyclerView.class);
    // Only the back item gets a listener, and it has no activity field, so goBackView is kept only
    // to detach that listener in unbind.
    View view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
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
    BillDetailActivity target = this.target;
    // Throws on a repeated unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.refreshLayout = null;
    target.mCreditBillRv = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
