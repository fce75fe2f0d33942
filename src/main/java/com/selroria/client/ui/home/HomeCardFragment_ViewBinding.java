/*
 * Connects HomeCardFragment's grid field to its view, found by id within the given source view,
 * and clears it again in unbind. There is no constructor that takes only the target, and no click
 * wiring. The lookup throws if the view is missing or of another type, and a second unbind throws.
 */
package com.selroria.client.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selroria.client.R;

public class HomeCardFragment_ViewBinding implements Unbinder {
  private HomeCardFragment target;


  @UiThread
  public HomeCardFragment_ViewBinding(final HomeCardFragment target, View source) {
    this.target = target;

    View view;
    target.mCardRv = Utils.findRequiredViewAsType(source, R.id.rv_home_card, "field 'mCardRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardRv = null;
  }
}
