/*
 * Connects a ClientCreditApplyActivity to its views. The title and the price input are found and
 * written into the activity, and the submit and back views get listeners that call onSubmit and
 * onGoBack. unbind undoes both, and a second call throws because the target is already null.
 */
package com.selroria.client.ui.salesman.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class ClientCreditApplyActivity_ViewBinding implements Unbinder {
  private ClientCreditApplyActivity target;

  private View submitView;

  private View topbarLeftView;

  @UiThread
  public ClientCreditApplyActivity_ViewBinding(ClientCreditApplyActivity target) {
    // The window's decor view is the search root, so the content view must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientCreditApplyActivity_ViewBinding(final ClientCreditApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    // The price field must be an EditText, and a view of another type under this id fails the
    // lookup.
    target.mPriceEdt = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mPriceEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit();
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
    ClientCreditApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPriceEdt = null;

    // Listeners are detached before the references are dropped, so a tap after unbind no longer
    // reaches the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
