/*
 * Binds SelectClientActivity's title and client list and routes the top bar's left item to onBack,
 * keeping that item so unbind can clear its listener. The one-argument constructor looks up views
 * in the decor view, so it has to run after the layout is set. unbind forgets the target before
 * clearing anything, and a second call throws.
 */
package com.selroria.client.ui.salesman.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selroria.client.R;

public class SelectClientActivity_ViewBinding implements Unbinder {
  private SelectClientActivity target;

  private View view_tv_topbar_left;

  @UiThread
  public SelectClientActivity_ViewBinding(SelectClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClientActivity_ViewBinding(final SelectClientActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    // A missing id or a view of another type throws here, with the quoted text naming the field in
    // the error.
    target.mClientRv = Utils.findRequiredViewAsType(source, R.id.rv_client, "field 'mClientRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onBack'");
    view_tv_topbar_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mClientRv = null;

    view_tv_topbar_left.setOnClickListener(null);
    view_tv_topbar_left = null;
  }
}
