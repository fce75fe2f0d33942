/*
 * Binds PromotionDetailActivity's title text, product list and cart icon from a view tree into the
 * activity's fields, and sends clicks on the cart icon and top-bar left view to onOpenCart and
 * onGoBack. unbind undoes all of this and works only once per binding.
 */
package com.selroria.client.ui.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class PromotionDetailActivity_ViewBinding implements Unbinder {
  private PromotionDetailActivity target;

  private View cartView;

  private View topbarLeftView;

  @UiThread
  public PromotionDetailActivity_ViewBinding(PromotionDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionDetailActivity_ViewBinding(final PromotionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the quoted text names the member
    // in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.mProductRv = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mProductRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'mCartIv' and method 'onOpenCart'");
    target.mCartIv = Utils.castView(view, R.id.iv_cart, "field 'mCartIv'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    cartView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the cart once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenCart();
      }
    });
    // This view gets a click handler but no activity field.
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
    PromotionDetailActivity target = this.target;
    // this.target is nulled below, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProductRv = null;
    target.mCartIv = null;

    // Detaching the listeners stops their anonymous classes from holding the activity after
    // unbind.
    cartView.setOnClickListener(null);
    cartView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
