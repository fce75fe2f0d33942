/*
 * Binds a ProductFilterTwoFragment to its views with ButterKnife. The constructor finds the title
 * text and the manufacturer list in the given source view, stores them in the fragment's fields,
 * and sends clicks on the top-bar left view to onGoBack. unbind later clears those fields and that
 * listener, and it may run only once.
 */
package com.selroria.client.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class ProductFilterTwoFragment_ViewBinding implements Unbinder {
  private ProductFilterTwoFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View topbarLeftView;

  @UiThread
  public ProductFilterTwoFragment_ViewBinding(final ProductFilterTwoFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is the wrong type, this throws IllegalStateException naming
    // the field, so the layout must hold both ids.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mManufactureRv = Utils.findRequiredViewAsType(source, R.id.rv_manufacture, "field 'mManufactureRv'", RecyclerView.class);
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
    ProductFilterTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mManufactureRv = null;

    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
