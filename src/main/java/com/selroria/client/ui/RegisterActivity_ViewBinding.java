/*
 * Binds RegisterActivity's form fields and clickable text views from a view tree, then releases
 * them in unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Construction stores the looked-up views in the
 * activity's fields and attaches click listeners that forward to its handler methods. unbind
 * reverses this and may run only once, because it nulls target.
 */
package com.selroria.client.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and null afterwards, which marks the bindings as cleared.
   */
  private RegisterActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View submitView;
  private View regProtocolView;
  private View qualityProtocolView;
  private View goBackView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named type, and the quoted
    // string only names the member in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    target.mNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_login_name, "field 'mNameEdt'", EditText.class);
    target.mMobileEdt = Utils.findRequiredViewAsType(source, R.id.edt_login_mobile, "field 'mMobileEdt'", EditText.class);
    target.mCaptchaEdt = Utils.findRequiredViewAsType(source, R.id.edt_login_captcha, "field 'mCaptchaEdt'", EditText.class);
    target.mGetCaptchaTv = Utils.findRequiredViewAsType(source, R.id.tv_login_get_captcha, "field 'mGetCaptchaTv'", TextView.class);
    target.mValiCb = Utils.findRequiredViewAsType(source, R.id.cb_vali, "field 'mValiCb'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    submitView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself, so a quick
    // double tap calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_protocol, "method 'onRegProtocol'");
    regProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRegProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quality_protocol, "method 'onQualityProtocol'");
    qualityProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onQualityProtocol();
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

    // A colour resource rather than a view is resolved here through the source view's context, and
    // unbind leaves it in place.
    target.captchaColor = ContextCompat.getColor(source.getContext(), R.color.color_4d);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind: target was nulled the first time, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mNameEdt = null;
    target.mMobileEdt = null;
    target.mCaptchaEdt = null;
    target.mGetCaptchaTv = null;
    target.mValiCb = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer hold it.
    submitView.setOnClickListener(null);
    submitView = null;
    regProtocolView.setOnClickListener(null);
    regProtocolView = null;
    qualityProtocolView.setOnClickListener(null);
    qualityProtocolView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
