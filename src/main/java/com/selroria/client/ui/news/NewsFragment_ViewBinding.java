/*
 * Binds NewsFragment's salesman row to its field and hooks the four rows' clicks to the fragment's
 * handlers. It has no decor-view constructor, so the caller supplies the fragment's inflated root.
 * Each clicked view is also kept in a field so unbind can detach its listener. The listeners hold
 * the fragment, which is why unbind both nulls the field and clears all four listeners.
 */
package com.selroria.client.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selroria.client.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View view_tv_system_msg;
  private View view_tv_order_msg;
  private View view_tv_promotion_msg;
  private View view_tv_my_salesman;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // The salesman row is looked up once and serves both as the field and as the click source; its
    // description names both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_my_salesman, "field 'mSalesmanTv' and method 'onMySalesman'");
    target.mSalesmanTv = Utils.castView(view, R.id.tv_my_salesman, "field 'mSalesmanTv'", TextView.class);
    view_tv_my_salesman = view;
    // A click that arrives before the main thread has handled the previous one is dropped, so a
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMySalesman();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_msg, "method 'onSystemMsg'");
    view_tv_system_msg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSystemMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_msg, "method 'onOrderMsg'");
    view_tv_order_msg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotion_msg, "method 'onPromotionMsg'");
    view_tv_promotion_msg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPromotionMsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // Calling unbind twice throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSalesmanTv = null;

    view_tv_system_msg.setOnClickListener(null);
    view_tv_system_msg = null;
    view_tv_order_msg.setOnClickListener(null);
    view_tv_order_msg = null;
    view_tv_promotion_msg.setOnClickListener(null);
    view_tv_promotion_msg = null;
    view_tv_my_salesman.setOnClickListener(null);
    view_tv_my_salesman = null;
  }
}
