/*
 * Connects MyMoneyActivity to its layout. The constructor looks up six views by id in the given
 * root, or in the activity's decor view, and stores them in the activity's fields. It also routes
 * clicks on tvTiXian to onTiXian, and unbind undoes all of this once.
 */
package com.selroria.client.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  private View tiXianView;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the tree or the view has the wrong
    // type, and its message names the field from the description string.
    target.tvTopbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_topbar_left, "field 'tvTopbarLeft'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvCanMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_money, "field 'tvCanMoney'", TextView.class);
    target.tvHasMoney = Utils.findRequiredViewAsType(source, R.id.tv_has_money, "field 'tvHasMoney'", TextView.class);
    target.rvDetailList = Utils.findRequiredViewAsType(source, R.id.rv_detail_list, "field 'rvDetailList'", RecyclerView.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTiXian, "method 'onTiXian'");
    tiXianView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onTiXian once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTiXian();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopbarLeft = null;
    target.tvAllMoney = null;
    target.tvCanMoney = null;
    target.tvHasMoney = null;
    target.rvDetailList = null;
    target.tvLookMore = null;

    // Removing the listener from the kept view stops it from holding the activity after unbinding.
    tiXianView.setOnClickListener(null);
    tiXianView = null;
  }
}
