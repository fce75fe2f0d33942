/*
 * Wires the registration screen's views and click handlers into a RegAuthActivity and undoes that
 * wiring later. The constructor looks up each view by resource id, stores it in a field on the
 * activity, and attaches a debounced click listener that calls the matching activity method. Views
 * that only receive clicks are kept in this object's own fields, because the activity holds no
 * reference to them. unbind() reverses the work once: it clears the activity's view fields,
 * removes every listener it set, and drops its own view references.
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

public class RegAuthActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind(), so null here means the bindings are
   * already cleared.
   */
  private RegAuthActivity target;

  /**
   * Each view that got a click listener is kept here so unbind() can detach it. The delete, submit
   * and go-back views have no field on the activity, so these references are the only way to reach
   * them.
   */
  private View nameEdtView;
  private View typeTvView;
  private View zoneTvView;
  private View addressEdtView;
  private View f0Picture5RlView;
  private View f1Picture5RlView;
  private View f2Picture5RlView;
  private View f3Picture5RlView;
  private View f4Picture5RlView;
  private View f5Picture5RlView;
  private View f0Delete1View;
  private View f1Delete1View;
  private View f2Delete1View;
  private View f3Delete1View;
  private View f4Delete1View;
  private View f5Delete1View;
  private View submitView;
  private View goBackView;

  /**
   * Searches the whole window through its decor view. That only works after the activity's layout
   * has been set; before then, the first required lookup throws.
   */
  @UiThread
  public RegAuthActivity_ViewBinding(RegAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegAuthActivity_ViewBinding(final RegAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    // The description names both the field and the handler. A missing edt_name is then reported as
    // a problem with both of them.
    view = Utils.findRequiredView(source, R.id.edt_name, "field 'mNameEdt' and method 'onNameFocus'");
    target.mNameEdt = Utils.castView(view, R.id.edt_name, "field 'mNameEdt'", EditText.class);
    nameEdtView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed its
    // pending message. A quick double tap therefore calls onNameFocus once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNameFocus();
      }
    });
    // The type and zone text views act as buttons. Tapping one calls onShowType or onShowZone, and
    // the field is also kept for the activity to update its text.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTypeTv' and method 'onShowType'");
    target.mTypeTv = Utils.castView(view, R.id.tv_type, "field 'mTypeTv'", TextView.class);
    typeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zone, "field 'mZoneTv' and method 'onShowZone'");
    target.mZoneTv = Utils.castView(view, R.id.tv_zone, "field 'mZoneTv'", TextView.class);
    zoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowZone();
      }
    });
    // The address EditText uses a click listener, not a focus listener. onAddressFocus runs on a
    // tap, not when focus arrives from the keyboard or from code.
    view = Utils.findRequiredView(source, R.id.edt_address, "field 'mAddressEdt' and method 'onAddressFocus'");
    target.mAddressEdt = Utils.castView(view, R.id.edt_address, "field 'mAddressEdt'", EditText.class);
    addressEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddressFocus();
      }
    });
    // Read-only views: these get an activity field but no listener.
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mInfoTv'", TextView.class);
    target.mVarTv = Utils.findRequiredViewAsType(source, R.id.tv_var, "field 'mVarTv'", TextView.class);
    // Six groups, f0 to f5, repeat the same pattern: a picture1 layout and an image view stored
    // only as fields, plus a picture5 layout that also gets a listener. For example, in group f2,
    // tapping rl_f2_picture5 calls onShowPicf2 and leaves mF2Picture1Rl and mf21Iv untouched.
    target.mF0Picture1Rl = Utils.findRequiredViewAsType(source, R.id.rl_f0_picture1, "field 'mF0Picture1Rl'", RelativeLayout.class);
    target.mf01Iv = Utils.findRequiredViewAsType(source, R.id.iv_f0_1, "field 'mf01Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f0_picture5, "field 'mF0Picture5Rl' and method 'onShowPicf0'");
    target.mF0Picture5Rl = Utils.castView(view, R.id.rl_f0_picture5, "field 'mF0Picture5Rl'", RelativeLayout.class);
    f0Picture5RlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowPicf0();
      }
    });
    // Same pattern for group f1; its picture5 tap calls onShowPicf1.
    target.mF1Picture1Rl = Utils.findRequiredViewAsType(source, R.id.rl_f1_picture1, "field 'mF1Picture1Rl'", RelativeLayout.class);
    target.mf11Iv = Utils.findRequiredViewAsType(source, R.id.iv_f1_1, "field 'mf11Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f1_picture5, "field 'mF1Picture5Rl' and method 'onShowPicf1'");
    target.mF1Picture5Rl = Utils.castView(view, R.id.rl_f1_picture5, "field 'mF1Picture5Rl'", RelativeLayout.class);
    f1Picture5RlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowPicf1();
      }
    });
    target.mF2Picture1Rl = Utils.findRequiredViewAsType(source, R.id.rl_f2_picture1, "field 'mF2Picture1Rl'", RelativeLayout.class);
    target.mf21Iv = Utils.findRequiredViewAsType(source, R.id.iv_f2_1, "field 'mf21Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f2_picture5, "field 'mF2Picture5Rl' and method 'onShowPicf2'");
    target.mF2Picture5Rl = Utils.castView(view, R.id.rl_f2_picture5, "field 'mF2Picture5Rl'", RelativeLayout.class);
    f2Picture5RlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowPicf2();
      }
    });
    // Group f3 follows the same pattern; its picture5 tap calls onShowPicf3.
    target.mF3Picture1Rl = Utils.findRequiredViewAsType(source, R.id.rl_f3_picture1, "field 'mF3Picture1Rl'", RelativeLayout.class);
    target.mf31Iv = Utils.findRequiredViewAsType(source, R.id.iv_f3_1, "field 'mf31Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f3_picture5, "field 'mF3Picture5Rl' and method 'onShowPicf3'");
    target.mF3Picture5Rl = Utils.castView(view, R.id.rl_f3_picture5, "field 'mF3Picture5Rl'", RelativeLayout.class);
    f3Picture5RlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowPicf3();
      }
    });
    target.mF4Picture1Rl = Utils.findRequiredViewAsType(source, R.id.rl_f4_picture1, "field 'mF4Picture1Rl'", RelativeLayout.class);
    target.mf41Iv = Utils.findRequiredViewAsType(source, R.id.iv_f4_1, "field 'mf41Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f4_picture5, "field 'mF4Picture5Rl' and method 'onShowPicf4'");
    target.mF4Picture5Rl = Utils.castView(view, R.id.rl_f4_picture5, "field 'mF4Picture5Rl'", RelativeLayout.class);
    f4Picture5RlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowPicf4();
      }
    });
    // Group f5 is the last picture group; its picture5 tap calls onShowPicf5.
    target.mF5Picture1Rl = Utils.findRequiredViewAsType(source, R.id.rl_f5_picture1, "field 'mF5Picture1Rl'", RelativeLayout.class);
    target.mf51Iv = Utils.findRequiredViewAsType(source, R.id.iv_f5_1, "field 'mf51Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_f5_picture5, "field 'mF5Picture5Rl' and method 'onShowPicf5'");
    target.mF5Picture5Rl = Utils.castView(view, R.id.rl_f5_picture5, "field 'mF5Picture5Rl'", RelativeLayout.class);
    f5Picture5RlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowPicf5();
      }
    });
    // The checkbox gets no listener here. Its checked state is left for the activity to read,
    // presumably around submission.
    target.mValiCb = Utils.findRequiredViewAsType(source, R.id.cb_vali, "field 'mValiCb'", CheckBox.class);
    // The delete icons are looked up only to receive clicks. The description names just the
    // method, and no activity field is assigned. Group n's icon calls onfnDel1; for example,
    // iv_f3_delete_1 calls onf3Del1.
    view = Utils.findRequiredView(source, R.id.iv_f0_delete_1, "method 'onf0Del1'");
    f0Delete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onf0Del1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_f1_delete_1, "method 'onf1Del1'");
    f1Delete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onf1Del1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_f2_delete_1, "method 'onf2Del1'");
    f2Delete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onf2Del1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_f3_delete_1, "method 'onf3Del1'");
    f3Delete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onf3Del1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_f4_delete_1, "method 'onf4Del1'");
    f4Delete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onf4Del1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_f5_delete_1, "method 'onf5Del1'");
    f5Delete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onf5Del1();
      }
    });
    // The submit view forwards taps to onSubmit. Debouncing keeps a double tap from submitting
    // twice in the same frame.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit();
      }
    });
    // The top bar's left view is the back control and calls onGoBack.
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
    RegAuthActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else is released. If a later step throws, a retry
    // reports "already cleared" rather than running the clean-up again.
    this.target = null;

    // The activity's view fields are nulled so it stops holding views after unbinding. Activity
    // code that touches them afterwards gets a NullPointerException.
    target.mTitleTv = null;
    target.mNameEdt = null;
    target.mTypeTv = null;
    target.mZoneTv = null;
    target.mAddressEdt = null;
    target.mInfoTv = null;
    target.mVarTv = null;
    target.mF0Picture1Rl = null;
    target.mf01Iv = null;
    target.mF0Picture5Rl = null;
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

    // Each anonymous listener captures target. Removing it stops a view from keeping the activity
    // reachable, and it stops later taps from calling into an unbound activity.
    nameEdtView.setOnClickListener(null);
    nameEdtView = null;
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    zoneTvView.setOnClickListener(null);
    zoneTvView = null;
    addressEdtView.setOnClickListener(null);
    addressEdtView = null;
    f0Picture5RlView.setOnClickListener(null);
    f0Picture5RlView = null;
    f1Picture5RlView.setOnClickListener(null);
    f1Picture5RlView = null;
    f2Picture5RlView.setOnClickListener(null);
    f2Picture5RlView = null;
    f3Picture5RlView.setOnClickListener(null);
    f3Picture5RlView = null;
    f4Picture5RlView.setOnClickListener(null);
    f4Picture5RlView = null;
    f5Picture5RlView.setOnClickListener(null);
    f5Picture5RlView = null;
    // The delete icons are released the same way. Their listeners are reachable only through these
    // fields, since the activity never stored the views.
    f0Delete1View.setOnClickListener(null);
    f0Delete1View = null;
    f1Delete1View.setOnClickListener(null);
    f1Delete1View = null;
    f2Delete1View.setOnClickListener(null);
    f2Delete1View = null;
    f3Delete1View.setOnClickListener(null);
    f3Delete1View = null;
    f4Delete1View.setOnClickListener(null);
    f4Delete1View = null;
    f5Delete1View.setOnClickListener(null);
    f5Delete1View = null;
    // The last two listeners, for submit and go-back, are removed and their references dropped.
    // After this, the object holds nothing and cannot be bound again.
    submitView.setOnClickListener(null);
    submitView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
