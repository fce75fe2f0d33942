/*
 * Connects the return request screen's views to ApplyReturnProductActivity. The constructor finds
 * each view by id, stores it in the activity's fields and attaches click handlers to the return
 * reason row, the submit button and the back item, and unbind undoes all of this. Each lookup is
 * required, so a layout missing any of these ids fails during construction instead of leaving a
 * null field. unbind may run only once, and afterwards the activity's bound fields are null.
 */
package com.selroria.client.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.selroria.client.R;

public class ApplyReturnProductActivity_ViewBinding implements Unbinder {
  private ApplyReturnProductActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; submit and back have no
   * activity field, so these are their only references.
   */
  private View reasonStvView;

  private View submitView;

  private View goBackView;

  @UiThread
  public ApplyReturnProductActivity_ViewBinding(ApplyReturnProductActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReturnProductActivity_ViewBinding(final ApplyReturnProductActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.mProductIv = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'mProductIv'", ImageView.class);
    target.mProductTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mProductTitleTv'", TextView.class);
    target.mProductManuTv = Utils.findRequiredViewAsType(source, R.id.tv_product_manufacture, "field 'mProductManuTv'", TextView.class);
    target.mProductValidityTv = Utils.findRequiredViewAsType(source, R.id.tv_product_validity, "field 'mProductValidityTv'", TextView.class);
    target.mProductSpecsTv = Utils.findRequiredViewAsType(source, R.id.tv_product_specs, "field 'mProductSpecsTv'", TextView.class);
    target.mProductPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mProductPriceTv'", TextView.class);
    target.mBatchRv = Utils.findRequiredViewAsType(source, R.id.rv_batch, "field 'mBatchRv'", RecyclerView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTotalPriceTv'", TextView.class);
    // The reason row is both a field and a click target, so it is found once as a plain View and
    // then cast to SuperTextView for the field; a view of the wrong type fails here, with the
    // field name in the message.
    view = Utils.findRequiredView(source, R.id.stv_return_reason, "field 'mReasonStv' and method 'onReturnReason'");
    target.mReasonStv = Utils.castView(view, R.id.stv_return_reason, "field 'mReasonStv'", SuperTextView.class);
    reasonStvView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReturnReason();
      }
    });
    target.mExplainEdt = Utils.findRequiredViewAsType(source, R.id.edt_return_explain, "field 'mExplainEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    goBackView = view;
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
    ApplyReturnProductActivity target = this.target;
    // A second unbind finds no target and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProductIv = null;
    target.mProductTitleTv = null;
    target.mProductManuTv = null;
    target.mProductValidityTv = null;
    target.mProductSpecsTv = null;
    target.mProductPriceTv = null;
    target.mBatchRv = null;
    target.mTotalPriceTv = null;
    target.mReasonStv = null;
    target.mExplainEdt = null;

    // The listeners hold the activity, so removing them stops these views from keeping it alive
    // after unbinding.
    reasonStvView.setOnClickListener(null);
    reasonStvView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
