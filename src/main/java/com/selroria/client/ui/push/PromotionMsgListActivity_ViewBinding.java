/*
 * Binds PromotionMsgListActivity's title, SmartRefreshLayout and message RecyclerView into its
 * fields and routes taps on the top-bar left view to onGoBack. unbind clears those fields and the
 * listener and may be called only once.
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

public class PromotionMsgListActivity_ViewBinding implements Unbinder {
  private PromotionMsgListActivity target;

  private View topbarLeftView;

  @UiThread
  public PromotionMsgListActivity_ViewBinding(PromotionMsgListActivity target) {
    // The decor view is the root, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionMsgListActivity_ViewBinding(final PromotionMsgListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    // Like the other lookups, this throws when the id is missing or the view is not a
    // SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mMsgRv = Utils.findRequiredViewAsType(source, R.id.rv_system_msg, "field 'mMsgRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    // Stored only so unbind can remove the listener.
    topbarLeftView = view;
    // Debouncing ignores quick repeat taps, so a double tap calls onGoBack once.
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
    PromotionMsgListActivity target = this.target;
    // Nulling target next makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.refreshLayout = null;
    target.mMsgRv = null;

    // Removing the listener drops its hidden reference to the activity.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
