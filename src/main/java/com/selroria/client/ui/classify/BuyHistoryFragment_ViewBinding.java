/*
 * Fills a BuyHistoryFragment's rvBuyList from the rv_buy_list view under the given root, and fails
 * if that view is missing or not a RecyclerView. unbind clears the field and may run only once,
 * because the target is dropped before the field is nulled.
 */
package com.selroria.client.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class BuyHistoryFragment_ViewBinding implements Unbinder {
    private BuyHistoryFragment target;

    @UiThread
    public BuyHistoryFragment_ViewBinding(BuyHistoryFragment target, View source) {
        this.target = target;

        target.rvBuyList = Utils.findRequiredViewAsType(source, R.id.rv_buy_list, "field 'rvBuyList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBuyList = null;
    }
}
