/*
 * Binds SuggestListActivity's topbar title and left views, refresh layout, suggestion list,
 * empty-state layout and type label from a root view, and nulls them all on unbind. It wires no
 * click listener; the left topbar view is bound only as a plain field. The one-argument
 * constructor uses the window's decor view, so the content view must be in place first.
 */
package com.selroria.client.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selroria.client.R;

public class SuggestListActivity_ViewBinding implements Unbinder {
  private SuggestListActivity target;


  @UiThread
  public SuggestListActivity_ViewBinding(SuggestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestListActivity_ViewBinding(final SuggestListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent from the layout or the view is not of the
    // named type, and the message names the field.
    target.tvTopbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_topbar_left, "field 'tvTopbarLeft'", TextView.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvSuggestList = Utils.findRequiredViewAsType(source, R.id.rv_suggest_list, "field 'rvSuggestList'", RecyclerView.class);
    target.rlEmptyProductList = Utils.findRequiredViewAsType(source, R.id.rl_empty_product_list, "field 'rlEmptyProductList'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestListActivity target = this.target;
    // Guards against a second unbind. Because the target field is nulled before the views, any
    // repeat call always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.refreshLayout = null;
    target.rvSuggestList = null;
    target.rlEmptyProductList = null;
    target.tvType = null;
  }
}
