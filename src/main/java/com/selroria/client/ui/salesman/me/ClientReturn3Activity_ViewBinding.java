/*
 * Wires ClientReturn3Activity to its layout. It finds the title text, the refresh layout and the
 * repayment list, stores them in the activity, and makes the back view call onGoBack. unbind must
 * be called at most once. It nulls the stored target before anything else, so a repeat call
 * throws, and then clears the fields and detaches the back listener.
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

import com.selroria.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientReturn3Activity_ViewBinding implements Unbinder {
  private ClientReturn3Activity target;

  private View topbarLeftView;

  @UiThread
  public ClientReturn3Activity_ViewBinding(ClientReturn3Activity target) {
    // The activity window's decor view is the search root, so the layout has to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientReturn3Activity_ViewBinding(final ClientReturn3Activity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    // This view must be a SmartRefreshLayout, because the activity sets its refresh listener on
    // this instance.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRepaymentRv = Utils.findRequiredViewAsType(source, R.id.rv_repayment, "field 'mRepaymentRv'", RecyclerView.class);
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
    ClientReturn3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.refreshLayout = null;
    target.mRepaymentRv = null;

    // Detaching the listener stops the back view from calling into the activity after unbind.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
