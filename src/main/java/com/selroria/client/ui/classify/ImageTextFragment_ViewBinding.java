/*
 * Looks up ImageTextFragment's WebView and LinearLayout by id in the fragment's view and stores
 * them in its fields. unbind clears both fields and marks the binding as released, so a second
 * unbind throws.
 */
package com.selroria.client.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selroria.client.R;

public class ImageTextFragment_ViewBinding implements Unbinder {
  private ImageTextFragment target;

  @UiThread
  public ImageTextFragment_ViewBinding(final ImageTextFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mDyLl = Utils.findRequiredViewAsType(source, R.id.ll_dy, "field 'mDyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.mWebView = null;
    target.mDyLl = null;
  }
}
