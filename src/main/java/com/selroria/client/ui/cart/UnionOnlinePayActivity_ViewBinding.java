/*
 * Connects UnionOnlinePayActivity's title, back button and WebView fields to views found by id,
 * wires a debounced click on the back button to onGoBack, and undoes all of it in unbind. Each
 * lookup is required and fails when its id is absent, so the layout must already be set and must
 * contain all three ids before construction.
 */
package com.selroria.client.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selroria.client.R;

public class UnionOnlinePayActivity_ViewBinding implements Unbinder {
  private UnionOnlinePayActivity target;

  private View view_tv_topbar_left;

  @UiThread
  public UnionOnlinePayActivity_ViewBinding(UnionOnlinePayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnionOnlinePayActivity_ViewBinding(final UnionOnlinePayActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "field 'mLeftTv' and method 'onGoBack'");
    target.mLeftTv = Utils.castView(view, R.id.tv_topbar_left, "field 'mLeftTv'", TextView.class);
    view_tv_topbar_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoBack();
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionOnlinePayActivity target = this.target;
    // A second unbind fails here instead of clearing the fields of a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mLeftTv = null;
    target.mWebView = null;

    view_tv_topbar_left.setOnClickListener(null);
    view_tv_topbar_left = null;
  }
}
