/*
 * Binds a BrandListActivity's title text and indexable layout to its fields with ButterKnife.
 * Clicks on the top-bar left view go to onGoBack through a debouncing listener, and unbind undoes
 * all three.
 */
package com.selroria.client.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class BrandListActivity_ViewBinding implements Unbinder {
  private BrandListActivity target;

  private View topbarLeftView;

  @UiThread
  public BrandListActivity_ViewBinding(BrandListActivity target) {
    // Searches the activity's whole window, so both ids must be in its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandListActivity_ViewBinding(final BrandListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    // Looked up as a plain View because only the click handler uses it; no field receives it.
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
    BrandListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a second unbind throws instead of clearing twice.
    this.target = null;

    target.mTitle = null;
    target.indexableLayout = null;

    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
