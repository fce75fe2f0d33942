/*
 * Binds LogisticsListActivity's title, parcel-count label and RecyclerView fields from the layout
 * and routes tv_topbar_left clicks to onGoBack. unbind clears those fields and the listener, and
 * throws if called twice.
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

public class LogisticsListActivity_ViewBinding implements Unbinder {
  private LogisticsListActivity target;

  private View topbarLeftView;

  /**
   * Uses the activity window's decor view as the root for all lookups, so the content view must
   * already exist.
   */
  @UiThread
  public LogisticsListActivity_ViewBinding(LogisticsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsListActivity_ViewBinding(final LogisticsListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has the wrong class, naming the field in
    // the message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mPagCountTv = Utils.findRequiredViewAsType(source, R.id.tv_pag_count, "field 'mPagCountTv'", TextView.class);
    target.logisticsRv = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'logisticsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    topbarLeftView = view;
    // The debouncing listener drops a repeat tap until the main loop has run again, so finish is
    // requested once per burst of taps.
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
    LogisticsListActivity target = this.target;
    // target is nulled by the first unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPagCountTv = null;
    target.logisticsRv = null;

    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
