/*
 * Binds the activity's title, refresh layout, list and empty-list layout fields to views found by
 * id, and routes taps on the top bar's left view to onGoBack. The single-argument constructor uses
 * the window's decor view as the search root. unbind clears every bound field and the click
 * listener, and throws if called again.
 */
package com.selroria.client.ui.salesman.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BonusDetailListActivity_ViewBinding implements Unbinder {
    private BonusDetailListActivity target;

    private View topbarLeftView;

    @UiThread
    public BonusDetailListActivity_ViewBinding(BonusDetailListActivity target) {
        // The decor view covers the whole window, so every id is searched across the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BonusDetailListActivity_ViewBinding(final BonusDetailListActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the id is missing or has another view type.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mProductRv = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mProductRv'", RecyclerView.class);
        // The empty-list layout is bound as its own field, separately from the list view.
        target.rlEmptyProductList = Utils.findRequiredViewAsType(source, R.id.rl_empty_product_list, "field 'rlEmptyProductList'", RelativeLayout.class);

        View view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
        // The view is kept so unbind can later detach the listener from it.
        topbarLeftView = view;
        // The debouncing wrapper ignores taps that follow too quickly, so onGoBack runs once per
        // quick double tap.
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
        BonusDetailListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After target is nulled, the null check above makes a repeated unbind throw.
        this.target = null;

        target.mTitleTv = null;
        target.refreshLayout = null;
        target.mProductRv = null;
        target.rlEmptyProductList = null;

        // Detaching the listener releases the anonymous class's reference to the activity.
        topbarLeftView.setOnClickListener(null);
        topbarLeftView = null;
    }
}
