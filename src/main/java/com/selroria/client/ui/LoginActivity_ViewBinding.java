/*
 * Wires LoginActivity to its layout. It looks up each annotated view by id, stores the typed views
 * in the activity's fields, attaches click listeners that forward to the annotated handlers, and
 * resolves the countdown colour. It keeps each clickable view so that unbind can detach the
 * listeners and clear the activity's fields, after which the binding cannot be used again.
 */
package com.selroria.client.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selroria.client.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view_tv_login_get_captcha;
  private View view_tv_login;
  private View view_tv_register;
  private View view_tv_topbar_left;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing from the layout or the view has
    // another type. A renamed id therefore breaks the screen as soon as it opens, not later.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mMobileEdt = Utils.findRequiredViewAsType(source, R.id.edt_login_mobile, "field 'mMobileEdt'", EditText.class);
    target.mCaptchaEdt = Utils.findRequiredViewAsType(source, R.id.edt_login_captcha, "field 'mCaptchaEdt'", EditText.class);
    target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'mPasswordEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_get_captcha, "field 'mGetCaptchaTv' and method 'onGetCaptcha'");
    target.mGetCaptchaTv = Utils.castView(view, R.id.tv_login_get_captcha, "field 'mGetCaptchaTv'", TextView.class);
    view_tv_login_get_captcha = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap on get-code or login calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGetCaptcha();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onLogin'");
    view_tv_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onRegister'");
    view_tv_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    view_tv_topbar_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoBack();
      }
    });
    target.captchaColor = ContextCompat.getColor(source.getContext(), R.color.color_4d);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw, instead of calling setOnClickListener on
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mMobileEdt = null;
    target.mCaptchaEdt = null;
    target.mPasswordEdt = null;
    target.mGetCaptchaTv = null;

    view_tv_login_get_captcha.setOnClickListener(null);
    view_tv_login_get_captcha = null;
    view_tv_login.setOnClickListener(null);
    view_tv_login = null;
    view_tv_register.setOnClickListener(null);
    view_tv_register = null;
    view_tv_topbar_left.setOnClickListener(null);
    view_tv_topbar_left = null;
  }
}
