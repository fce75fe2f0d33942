/*
 * Connects HomeWebActivity's title view and WebView fields to views by id, and routes clicks on
 * the top bar's left view to onGoBack, which steps through page history before closing. The
 * one-argument constructor searches the activity's decor view, and a missing or mistyped view
 * makes the lookup throw. unbind nulls both fields and removes the listener, and throws if called
 * twice.
 */
package com.selroria.client.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selroria.client.R;

public class HomeWebActivity_ViewBinding implements Unbinder {
  private HomeWebActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View view_tv_topbar_left;

  @UiThread
  public HomeWebActivity_ViewBinding(HomeWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWebActivity_ViewBinding(final HomeWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    view_tv_topbar_left = view;
    // Debounced, so a quick double tap steps back one page rather than two.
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
    HomeWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    // Only the activity's references are cleared; the WebView itself is left as it is.
    target.mWebView = null;

    view_tv_topbar_left.setOnClickListener(null);
    view_tv_topbar_left = null;
  }
}
