/*
 * Attaches click listeners to the four bottom-bar views so that they call MainActivity's tab
 * handlers, and stores the 我的 view in mMeTab. Each view is kept so that unbind can remove its
 * listener. unbind nulls the target first, so a second call throws.
 */
package com.selroria.client.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view_tv_tab_home;

  private View view_tv_tab_news;

  private View view_tv_tab_cart;

  private View view_tv_tab_me;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view, so it must run after the layout is set; a missing id makes
    // findRequiredView fail immediately.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "method 'onTabHome'");
    view_tv_tab_home = view;
    // Debouncing drops clicks that arrive before the previous one is handled, so a double tap on a
    // tab runs its handler once. This matters for home, where a second run would count as a repeat
    // tap and reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_news, "method 'onTabNews'");
    view_tv_tab_news = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_cart, "method 'onTabCart'");
    view_tv_tab_cart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_me, "field 'mMeTab' and method 'onTabMe'");
    target.mMeTab = Utils.castView(view, R.id.tv_tab_me, "field 'mMeTab'", TextView.class);
    view_tv_tab_me = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabMe();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only mMeTab is a view field on the activity; the other three views are kept here only so
    // their listeners can be detached.
    target.mMeTab = null;

    view_tv_tab_home.setOnClickListener(null);
    view_tv_tab_home = null;
    view_tv_tab_news.setOnClickListener(null);
    view_tv_tab_news = null;
    view_tv_tab_cart.setOnClickListener(null);
    view_tv_tab_cart = null;
    view_tv_tab_me.setOnClickListener(null);
    view_tv_tab_me = null;
  }
}
