/*
 * Connects the bind-mobile screen's views to BindMobileActivity. The title, the mobile and captcha
 * inputs and the captcha text are assigned to fields, the right top bar item calls onBindMobile
 * and the left item calls onGoBack, and a color resource is resolved into captchaColor. unbind
 * clears the view fields and both listeners but leaves captchaColor, which holds only an int.
 */
package com.selroria.client.ui.me;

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

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View rightView;

  private View goBackView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    // The right item is both a field and the onBindMobile trigger, so it is looked up once and
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mRightTv' and method 'onBindMobile'");
    target.mRightTv = Utils.castView(view, R.id.tv_topbar_right, "field 'mRightTv'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindMobile();
      }
    });
    target.mMobileEdt = Utils.findRequiredViewAsType(source, R.id.edt_login_mobile, "field 'mMobileEdt'", EditText.class);
    // The get-captcha text is bound only as a field; no click handler is attached to it here.
    target.mGetCaptchaTv = Utils.findRequiredViewAsType(source, R.id.tv_login_get_captcha, "field 'mGetCaptchaTv'", TextView.class);
    target.mCaptchaEdt = Utils.findRequiredViewAsType(source, R.id.edt_login_captcha, "field 'mCaptchaEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoBack();
      }
    });
    // The color is looked up through the source view's context, so it follows that context's
    // resources and theme.
    target.captchaColor = ContextCompat.getColor(source.getContext(), R.color.color_4d);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRightTv = null;
    target.mMobileEdt = null;
    target.mGetCaptchaTv = null;
    target.mCaptchaEdt = null;

    rightView.setOnClickListener(null);
    rightView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
