/*
 * Binds ClientReturn2Activity's title, refresh layout and repayment list into the activity's
 * fields, and links the back view to onGoBack. unbind may run only once. It clears the stored
 * target first, so a repeat call throws, and then nulls the three fields and removes the back
 * listener.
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

public class ClientReturn2Activity_ViewBinding implements Unbinder {
  private ClientReturn2Activity target;

  private View topbarLeftView;

  @UiThread
  public ClientReturn2Activity_ViewBinding(ClientReturn2Activity target) {
    // Views are looked up from the activity window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientReturn2Activity_ViewBinding(final ClientReturn2Activity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The lookup throws if rv_repayment is missing or is not a RecyclerView.
    target.mRepaymentRv = Utils.findRequiredViewAsType(source, R.id.rv_repayment, "field 'mRepaymentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    topbarLeftView = view;
    // The debouncing listener drops rapid repeat taps before they reach onGoBack.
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
    ClientReturn2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.refreshLayout = null;
    target.mRepaymentRv = null;

    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
