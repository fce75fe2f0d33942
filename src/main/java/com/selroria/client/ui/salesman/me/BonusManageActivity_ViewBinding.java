/*
 * Connects a BonusManageActivity to its layout. The constructor finds four text views and writes
 * them into the activity's fields, then makes three clickable views call the activity's apply,
 * detail and back handlers. unbind undoes this once, clearing the fields and the listeners. The
 * clickable views are held only here, so this object must be kept until unbind runs.
 */
package com.selroria.client.ui.salesman.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class BonusManageActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the bindings as already cleared.
   */
  private BonusManageActivity target;

  /**
   * This view is kept only so unbind can detach its listener, because the activity has no field
   * for any of the three click-only views.
   */
  private View bonusApplyView;

  private View bonusDetailView;

  private View topbarLeftView;

  @UiThread
  public BonusManageActivity_ViewBinding(BonusManageActivity target) {
    // The search root is the window's decor view, so the activity's content must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusManageActivity_ViewBinding(final BonusManageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mUnCashTv = Utils.findRequiredViewAsType(source, R.id.tv_un_cash, "field 'mUnCashTv'", TextView.class);
    target.mCanCashTv = Utils.findRequiredViewAsType(source, R.id.tv_can_cash, "field 'mCanCashTv'", TextView.class);
    target.mCashTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_cash_total, "field 'mCashTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bonus_apply, "method 'onBonusApply'");
    bonusApplyView = view;
    // The debouncing listener drops rapid repeat taps before they reach onBonusApply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBonusApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bonus_detail, "method 'onBonusDetail'");
    bonusDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBonusDetail();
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
    BonusManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mUnCashTv = null;
    target.mCanCashTv = null;
    target.mCashTotalTv = null;

    bonusApplyView.setOnClickListener(null);
    bonusApplyView = null;
    bonusDetailView.setOnClickListener(null);
    bonusDetailView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
