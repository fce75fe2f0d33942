/*
 * Binds ModifyPwdActivity's title, right-hand top bar view and new-password field, and attaches
 * debounced click listeners that call onModifyPwd, onPwdShow and onGoBack. The right-hand top bar
 * view is both a bound field and a click target, so it is found once and reused for both roles.
 * unbind nulls the three fields, detaches all three listeners, and throws if called a second time.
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

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View topbarRightView;

  private View passwordShowView;

  private View topbarLeftView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // The one-argument form roots every lookup at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    // The description names both uses, so a missing tv_topbar_right is reported against the field
    // and the method together; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mRightTv' and method 'onModifyPwd'");
    target.mRightTv = Utils.castView(view, R.id.tv_topbar_right, "field 'mRightTv'", TextView.class);
    topbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onModifyPwd();
      }
    });
    target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'mPasswordEdt'", EditText.class);
    // iv_password_show has no field of its own. Only its listener, kept in passwordShowView for
    // unbind, uses it, calling onPwdShow.
    view = Utils.findRequiredView(source, R.id.iv_password_show, "method 'onPwdShow'");
    passwordShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPwdShow();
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
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind fails at the check above instead of touching
    // cleared fields.
    this.target = null;

    target.mTitleTv = null;
    target.mRightTv = null;
    target.mPasswordEdt = null;

    // Each stored click view loses its listener so the anonymous classes capturing target are
    // released.
    topbarRightView.setOnClickListener(null);
    topbarRightView = null;
    passwordShowView.setOnClickListener(null);
    passwordShowView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
