/*
 * Binds RegAuthActivityBackup's fields and click handlers to the views of its layout. The
 * constructor fills the title field, four form inputs, five picture slots and a checkbox, then
 * adds debouncing click listeners for the form inputs, each slot's picture5 layout, each slot's
 * delete icon, the submit button and the back button. Each view that gets a listener is kept in a
 * field of this class so unbind can detach it. unbind nulls all twenty-one view fields of the
 * activity and all sixteen listeners, and works once; a second call throws.
 */
package com.selroria.client.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class RegAuthActivityBackup_ViewBinding implements Unbinder {
  private RegAuthActivityBackup target;

  /**
   * One field for each of the sixteen views given a listener below, kept only so unbind can remove
   * those listeners.
   */
  private View nameEdtView;
  private View typeTvView;
  private View zoneTvView;
  private View addressEdtView;
  private View f1Picture5View;
  private View f2Picture5View;
  private View f3Picture5View;
  private View f4Picture5View;
  private View f5Picture5View;
  private View f1DeleteView;
  private View f2DeleteView;
  private View f3DeleteView;
  private View f4DeleteView;
  private View f5DeleteView;
  private View submitView;
  private View goBackView;

  @UiThread
  public RegAuthActivityBackup_ViewBinding(RegAuthActivityBackup target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegAuthActivityBackup_ViewBinding(final RegAuthActivityBackup target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    // The name field is both a field and a click target, so it is found once and cast to EditText;
    // its listener fires on clicks, not on focus changes.
    view = Utils.findRequiredView(source, R.id.edt_name, "field 'mNameEdt' and method 'onNameFocus'");
    target.mNameEdt = Utils.castView(view, R.id.edt_name, "field 'mNameEdt'", EditText.class);
    nameEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNameFocus();
      }
    });
    // The type text runs onShowType when clicked.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTypeTv' and method 'onShowType'");
    target.mTypeTv = Utils.castView(view, R.id.tv_type, "field 'mTypeTv'", TextView.class);
    typeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowType();
      }
    });
    // The zone text runs onShowZone when clicked.
    view = Utils.findRequiredView(source, R.id.tv_zone, "field 'mZoneTv' and method 'onShowZone'");
    target.mZoneTv = Utils.castView(view, R.id.tv_zone, "field 'mZoneTv'", TextView.class);
    zoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowZone();
      }
    });
    // The address field, like the name field, is both bound and clickable and runs onAddressFocus
    // on a click.
    view = Utils.findRequiredView(source, R.id.edt_address, "field 'mAddressEdt' and method 'onAddressFocus'");
    target.mAddressEdt = Utils.castView(view, R.id.edt_address, "field 'mAddressEdt'", EditText.class);
    addressEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddressFocus();
      }
    });
    // Slot 1: rl_f1_picture1 and iv_f1_1 are bound as fields only, while rl_f1_picture5 is also
    // clickable and runs onShowPicf1; slots 2 to 5 below repeat this shape with their own ids and
    // methods.
    target.mF1Picture1Rl = Utils.findRequiredViewAsType(source, R.id.rl_f1_picture1, "field 'mF1Picture1Rl'", RelativeLayout.class);
    target.mf11Iv = Utils.findRequiredViewAsType(source, R.id.iv_f1_1, "field 'mf11Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f1_picture5, "field 'mF1Picture5Rl' and method 'onShowPicf1'");
    target.mF1Picture5Rl = Utils.castView(view, R.id.rl_f1_picture5, "field 'mF1Picture5Rl'", RelativeLayout.class);
    f1Picture5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowPicf1();
      }
    });
    // Slot 2, same shape as slot 1, clicks going to onShowPicf2.
    target.mF2Picture1Rl = Utils.findRequiredViewAsType(source, R.id.rl_f2_picture1, "field 'mF2Picture1Rl'", RelativeLayout.class);
    target.mf21Iv = Utils.findRequiredViewAsType(source, R.id.iv_f2_1, "field 'mf21Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f2_picture5, "field 'mF2Picture5Rl' and method 'onShowPicf2'");
    target.mF2Picture5Rl = Utils.castView(view, R.id.rl_f2_picture5, "field 'mF2Picture5Rl'", RelativeLayout.class);
    f2Picture5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowPicf2();
      }
    });
    // Slot 3, same shape as slot 1, clicks going to onShowPicf3.
    target.mF3Picture1Rl = Utils.findRequiredViewAsType(source, R.id.rl_f3_picture1, "field 'mF3Picture1Rl'", RelativeLayout.class);
    target.mf31Iv = Utils.findRequiredViewAsType(source, R.id.iv_f3_1, "field 'mf31Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f3_picture5, "field 'mF3Picture5Rl' and method 'onShowPicf3'");
    target.mF3Picture5Rl = Utils.castView(view, R.id.rl_f3_picture5, "field 'mF3Picture5Rl'", RelativeLayout.class);
    f3Picture5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowPicf3();
      }
    });
    // Slot 4, same shape as slot 1, clicks going to onShowPicf4.
    target.mF4Picture1Rl = Utils.findRequiredViewAsType(source, R.id.rl_f4_picture1, "field 'mF4Picture1Rl'", RelativeLayout.class);
    target.mf41Iv = Utils.findRequiredViewAsType(source, R.id.iv_f4_1, "field 'mf41Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f4_picture5, "field 'mF4Picture5Rl' and method 'onShowPicf4'");
    target.mF4Picture5Rl = Utils.castView(view, R.id.rl_f4_picture5, "field 'mF4Picture5Rl'", RelativeLayout.class);
    f4Picture5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowPicf4();
      }
    });
    // Slot 5, same shape as slot 1, clicks going to onShowPicf5.
    target.mF5Picture1Rl = Utils.findRequiredViewAsType(source, R.id.rl_f5_picture1, "field 'mF5Picture1Rl'", RelativeLayout.class);
    target.mf51Iv = Utils.findRequiredViewAsType(source, R.id.iv_f5_1, "field 'mf51Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f5_picture5, "field 'mF5Picture5Rl' and method 'onShowPicf5'");
    target.mF5Picture5Rl = Utils.castView(view, R.id.rl_f5_picture5, "field 'mF5Picture5Rl'", RelativeLayout.class);
    f5Picture5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowPicf5();
      }
    });
    // The checkbox gets no listener here; the activity reads it through this field.
    target.mValiCb = Utils.findRequiredViewAsType(source, R.id.cb_vali, "field 'mValiCb'", CheckBox.class);
    // Each slot's delete icon has no field in the activity, only a listener, here running onf1Del1
    // for slot 1.
    view = Utils.findRequiredView(source, R.id.iv_f1_delete_1, "method 'onf1Del1'");
    f1DeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onf1Del1();
      }
    });
    // Slot 2's delete icon runs onf2Del1.
    view = Utils.findRequiredView(source, R.id.iv_f2_delete_1, "method 'onf2Del1'");
    f2DeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onf2Del1();
      }
    });
    // Slot 3's delete icon runs onf3Del1.
    view = Utils.findRequiredView(source, R.id.iv_f3_delete_1, "method 'onf3Del1'");
    f3DeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onf3Del1();
      }
    });
    // Slot 4's delete icon runs onf4Del1.
    view = Utils.findRequiredView(source, R.id.iv_f4_delete_1, "method 'onf4Del1'");
    f4DeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onf4Del1();
      }
    });
    // Slot 5's delete icon runs onf5Del1.
    view = Utils.findRequiredView(source, R.id.iv_f5_delete_1, "method 'onf5Del1'");
    f5DeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onf5Del1();
      }
    });
    // The submit button, like the back button below, has only a listener and no field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit();
      }
    });
    // Back button: listener only, running onGoBack.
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
    RegAuthActivityBackup target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the order they were bound, twenty-one in all.
    target.mTitleTv = null;
    target.mNameEdt = null;
    target.mTypeTv = null;
    target.mZoneTv = null;
    target.mAddressEdt = null;
    target.mF1Picture1Rl = null;
    target.mf11Iv = null;
    target.mF1Picture5Rl = null;
    target.mF2Picture1Rl = null;
    target.mf21Iv = null;
    target.mF2Picture5Rl = null;
    target.mF3Picture1Rl = null;
    target.mf31Iv = null;
    target.mF3Picture5Rl = null;
    target.mF4Picture1Rl = null;
    target.mf41Iv = null;
    target.mF4Picture5Rl = null;
    target.mF5Picture1Rl = null;
    target.mf51Iv = null;
    target.mF5Picture5Rl = null;
    target.mValiCb = null;

    // The sixteen listeners are removed so the views stop holding the activity through them, then
    // each saved view is dropped.
    nameEdtView.setOnClickListener(null);
    nameEdtView = null;
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    zoneTvView.setOnClickListener(null);
    zoneTvView = null;
    addressEdtView.setOnClickListener(null);
    addressEdtView = null;
    f1Picture5View.setOnClickListener(null);
    f1Picture5View = null;
    f2Picture5View.setOnClickListener(null);
    f2Picture5View = null;
    f3Picture5View.setOnClickListener(null);
    f3Picture5View = null;
    f4Picture5View.setOnClickListener(null);
    f4Picture5View = null;
    f5Picture5View.setOnClickListener(null);
    f5Picture5View = null;
    f1DeleteView.setOnClickListener(null);
    f1DeleteView = null;
    f2DeleteView.setOnClickListener(null);
    f2DeleteView = null;
    f3DeleteView.setOnClickListener(null);
    f3DeleteView = null;
    f4DeleteView.setOnClickListener(null);
    f4DeleteView = null;
    f5DeleteView.setOnClickListener(null);
    f5DeleteView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
