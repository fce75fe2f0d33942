/*
 * Connects LogisticsDetailActivity to its layout. It finds the title, signed-for label, carrier
 * line, address and step views and assigns them to the activity's fields, then routes clicks on
 * tv_copy to onCopy and on tv_topbar_left to onGoBack. The two clickable views are kept in their
 * own fields because unbind needs them to remove the listeners after the activity's references are
 * cleared. unbind may be called once; a second call throws.
 */
package com.selroria.client.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyachi.stepview.VerticalStepView;
import com.selroria.client.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  private LogisticsDetailActivity target;

  private View copyView;

  private View topbarLeftView;

  /**
   * Lookups use the activity window's decor view as root.
   */
  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailActivity_ViewBinding(final LogisticsDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, and each result is saved to its own field before
    // the next lookup overwrites it.
    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mIsCheckTv = Utils.findRequiredViewAsType(source, R.id.tv_ischeck, "field 'mIsCheckTv'", TextView.class);
    target.mLogisticsTv = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'mLogisticsTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTv'", TextView.class);
    target.mStepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'mStepView'", VerticalStepView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onCopy'");
    copyView = view;
    // The debouncing listener ignores a repeat click until the main loop has run again, so a
    // double tap copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCopy();
      }
    });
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
    LogisticsDetailActivity target = this.target;
    // Fails on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mIsCheckTv = null;
    target.mLogisticsTv = null;
    target.mAddressTv = null;
    target.mStepView = null;

    // Listeners are removed because the anonymous classes capture target, and the views would
    // otherwise keep reaching the activity.
    copyView.setOnClickListener(null);
    copyView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
