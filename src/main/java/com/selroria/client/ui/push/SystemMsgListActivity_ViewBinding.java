/*
 * Binds SystemMsgListActivity's title, refresh layout and message list into its fields and wires
 * taps on the top-bar left view to onGoBack. unbind releases the fields and listener, and a second
 * call throws.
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

public class SystemMsgListActivity_ViewBinding implements Unbinder {
  private SystemMsgListActivity target;

  private View topbarLeftView;

  @UiThread
  public SystemMsgListActivity_ViewBinding(SystemMsgListActivity target) {
    // Binds against the decor view, covering the full window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMsgListActivity_ViewBinding(final SystemMsgListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Each required lookup throws if the id is missing or the type is wrong, so a mismatched
    // layout fails at bind time.
    target.mMsgRv = Utils.findRequiredViewAsType(source, R.id.rv_system_msg, "field 'mMsgRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    // Held so unbind can detach the listener.
    topbarLeftView = view;
    // Quick repeat taps are debounced into one onGoBack call.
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
    SystemMsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled, a repeat unbind fails at the check above.
    this.target = null;

    target.mTitle = null;
    target.refreshLayout = null;
    target.mMsgRv = null;

    // Clearing the listener releases the activity it holds.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
