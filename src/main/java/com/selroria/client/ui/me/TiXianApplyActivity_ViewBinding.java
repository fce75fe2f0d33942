/*
 * Finds the title label, the bank name, bank user, bank card and amount inputs and the can-cash
 * label in a root view, and stores them in the activity's fields. It sends clicks on two views to
 * onBonusApply and onGoBack. Every lookup is required, and unbind, allowed only once, clears the
 * fields and the listeners.
 */
package com.selroria.client.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class TiXianApplyActivity_ViewBinding implements Unbinder {
  private TiXianApplyActivity target;

  /**
   * Kept only so unbind can detach the click listener it was given.
   */
  private View bonusApplyView;

  private View topbarLeftView;

  @UiThread
  public TiXianApplyActivity_ViewBinding(TiXianApplyActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianApplyActivity_ViewBinding(final TiXianApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mBankNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'mBankNameEdt'", EditText.class);
    target.mBankUserEdt = Utils.findRequiredViewAsType(source, R.id.edt_bank_user, "field 'mBankUserEdt'", EditText.class);
    target.mBankCardEdt = Utils.findRequiredViewAsType(source, R.id.edt_bank_card, "field 'mBankCardEdt'", EditText.class);
    target.mAmountEdt = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mAmountEdt'", EditText.class);
    target.mCanCashTv = Utils.findRequiredViewAsType(source, R.id.tv_can_cash, "field 'mCanCashTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bonus_apply, "method 'onBonusApply'");
    bonusApplyView = view;
    // The debouncing listener ignores further clicks until the next frame after one is handled, so
    // a fast double tap calls onBonusApply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBonusApply();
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
    TiXianApplyActivity target = this.target;
    // A second unbind call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mBankNameEdt = null;
    target.mBankUserEdt = null;
    target.mBankCardEdt = null;
    target.mAmountEdt = null;
    target.mCanCashTv = null;

    // Clearing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    bonusApplyView.setOnClickListener(null);
    bonusApplyView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
