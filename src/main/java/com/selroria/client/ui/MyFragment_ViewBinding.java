/*
 * Binds MyFragment to its inflated layout. The constructor looks up views by id in source, stores
 * ten of them in the fragment's fields, and gives fourteen views a debounced click listener that
 * calls a no-argument fragment method. Each clickable view is also kept in a private field here,
 * so unbind can later detach its listener. The constructor must run before unbind, and unbind may
 * run only once, because it nulls target and throws if target is already null.
 */
package com.selroria.client.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.selroria.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value is how unbind detects
   * that it already ran.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can remove the listener; this is the same object the constructor also
   * stores in target.mAuthTv.
   */
  private View authView;

  private View signView;

  private View couponView;

  private View settingView;

  private View orderStatus10View;

  private View orderStatus20View;

  private View orderStatus40View;

  private View returnGoodsView;

  private View lackProductView;

  private View historyBuyView;

  private View creditBillView;

  private View orderAllView;

  private View collectionView;

  private View invitingColleaguesView;

  /**
   * Must run on the main thread. A missing id or a view of another class makes the Utils lookups
   * throw IllegalStateException, with the description string naming the field or method. Lookups
   * run top to bottom, so the fields assigned before the failure stay set.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a fragment field and a listener, or a listener alone.
    View view;
    target.mAvatarCiv = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mAvatarCiv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    // Uses findRequiredView then castView, rather than findRequiredViewAsType, because the untyped
    // View is needed for authView and for the listener as well as the typed field.
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'mAuthTv' and method 'onAuth'");
    target.mAuthTv = Utils.castView(view, R.id.tv_auth, "field 'mAuthTv'", TextView.class);
    authView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // re-enables it after an earlier debounced click, so a quick double tap calls onAuth once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mSignTv' and method 'onSign'");
    target.mSignTv = Utils.castView(view, R.id.tv_sign, "field 'mSignTv'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSign();
      }
    });
    // Display-only views: they are assigned to fields with no listener, so unbind only nulls them.
    target.mCreditTv = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'mCreditTv'", TextView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceTv'", TextView.class);
    target.mPointTv = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mPointTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_coupon, "field 'mCouponStv' and method 'onCoupon'");
    target.mCouponStv = Utils.castView(view, R.id.stv_coupon, "field 'mCouponStv'", SuperTextView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCoupon();
      }
    });
    // Plain fields again. SuperTextView is required here, and a view of another class at these ids
    // throws instead of binding.
    target.stvSuggestion = Utils.findRequiredViewAsType(source, R.id.stv_suggestion, "field 'stvSuggestion'", SuperTextView.class);
    target.stvFenhong = Utils.findRequiredViewAsType(source, R.id.stv_fenhong, "field 'stvFenhong'", SuperTextView.class);
    // No fragment field holds this view; only its listener and settingView refer to it.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSetting();
      }
    });
    // The order rows, and every view bound after this point, get no fragment field. The private
    // field here is the only handle unbind has on each of them.
    view = Utils.findRequiredView(source, R.id.ll_order_status_10, "method 'onOrder10'");
    orderStatus10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrder10();
      }
    });
    // Taps on ll_order_status_20 call onOrder40, and taps on ll_order_status_40 call onOrder100.
    // Each field name follows the id, while the call follows the method, so match on the method
    // when tracing a tap.
    view = Utils.findRequiredView(source, R.id.ll_order_status_20, "method 'onOrder40'");
    orderStatus20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrder40();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_status_40, "method 'onOrder100'");
    orderStatus40View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrder100();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_goods, "method 'onReturnGoods'");
    returnGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReturnGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_lack_product, "method 'onLackProduct'");
    lackProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLackProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_history_buy, "method 'onHistoryBuy'");
    historyBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHistoryBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_credit_bill, "method 'onCreditBill'");
    creditBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCreditBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_all, "method 'onOrderAll'");
    orderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_collection, "method 'onCollection'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_inviting_colleagues, "method 'onInvitingColleagues'");
    invitingColleaguesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInvitingColleagues();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target null and throws. Each binding therefore supports exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a retry after a failure further down still hits the
    // guard above.
    this.target = null;

    // Nulls all ten view fields the constructor set, so the fragment holds no views of this layout
    // after unbind.
    target.mAvatarCiv = null;
    target.mNameTv = null;
    target.mAuthTv = null;
    target.mSignTv = null;
    target.mCreditTv = null;
    target.mBalanceTv = null;
    target.mPointTv = null;
    target.mCouponStv = null;
    target.stvSuggestion = null;
    target.stvFenhong = null;

    // Each listener is detached before its reference is dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the fragment reachable from the views.
    authView.setOnClickListener(null);
    authView = null;
    signView.setOnClickListener(null);
    signView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    orderStatus10View.setOnClickListener(null);
    orderStatus10View = null;
    orderStatus20View.setOnClickListener(null);
    orderStatus20View = null;
    orderStatus40View.setOnClickListener(null);
    orderStatus40View = null;
    returnGoodsView.setOnClickListener(null);
    returnGoodsView = null;
    lackProductView.setOnClickListener(null);
    lackProductView = null;
    historyBuyView.setOnClickListener(null);
    historyBuyView = null;
    creditBillView.setOnClickListener(null);
    creditBillView = null;
    orderAllView.setOnClickListener(null);
    orderAllView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    invitingColleaguesView.setOnClickListener(null);
    invitingColleaguesView = null;
  }
}
