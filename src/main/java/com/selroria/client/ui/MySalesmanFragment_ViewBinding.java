/*
 * Binds MySalesmanFragment to its layout. Four views are looked up by id and stored in the
 * fragment's fields, and the setting icon gets a debounced listener that calls onSetting. unbind
 * reverses this exactly once: it nulls those fields and removes the listener, and a second call
 * throws IllegalStateException.
 */
package com.selroria.client.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MySalesmanFragment_ViewBinding implements Unbinder {
  private MySalesmanFragment target;

  private View settingView;

  @UiThread
  public MySalesmanFragment_ViewBinding(final MySalesmanFragment target, View source) {
    this.target = target;

    View view;
    target.mAvatarCiv = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mAvatarCiv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mDepTfl = Utils.findRequiredViewAsType(source, R.id.flowlayout_dep, "field 'mDepTfl'", TagFlowLayout.class);
    target.mMeRv = Utils.findRequiredViewAsType(source, R.id.rv_me, "field 'mMeRv'", RecyclerView.class);
    // The setting icon has no fragment field. settingView exists only so unbind can reach it to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySalesmanFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarCiv = null;
    target.mNameTv = null;
    target.mDepTfl = null;
    target.mMeRv = null;

    settingView.setOnClickListener(null);
    settingView = null;
  }
}
