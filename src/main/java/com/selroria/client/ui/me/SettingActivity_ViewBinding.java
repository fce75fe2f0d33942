/*
 * Wires a SettingActivity to its layout: the constructor finds each required view by resource id,
 * stores three of them in the activity's fields, and attaches click listeners that forward to the
 * activity's handler methods. The seven View fields keep the clicked views so unbind can detach
 * their listeners and drop them. Create it after the activity's content view is set, and call
 * unbind at most once.
 */
package com.selroria.client.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.selroria.client.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View clearCacheView;

  private View bindMobileView;

  private View modifyPasswordView;

  private View helpView;

  private View aboutUsView;

  private View logoutView;

  private View topbarLeftView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches the activity's whole window decor view, so the layout must
    // already be inflated or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.stv_clear_cache, "field 'mClearCacheStv' and method 'onClearCache'");
    target.mClearCacheStv = Utils.castView(view, R.id.stv_clear_cache, "field 'mClearCacheStv'", SuperTextView.class);
    clearCacheView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not run onClearCache twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_bind_mobile, "field 'stvBindMobile' and method 'onBindMobile'");
    target.stvBindMobile = Utils.castView(view, R.id.stv_bind_mobile, "field 'stvBindMobile'", SuperTextView.class);
    bindMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindMobile();
      }
    });
    // Views bound only for a method are not cast or stored on the activity; they are kept here
    // only so their listener can be cleared.
    view = Utils.findRequiredView(source, R.id.stv_modify_password, "method 'onModifyPwd'");
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onModifyPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_help, "method 'onHelp'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_about_us, "method 'onAboutUs'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onlogout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onlogout();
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
    SettingActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the views' listeners removes the references between the
    // views and the activity.
    target.mTitle = null;
    target.mClearCacheStv = null;
    target.stvBindMobile = null;

    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    bindMobileView.setOnClickListener(null);
    bindMobileView = null;
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
