/*
 * Connects a PurchaseFragmentBackup to its inflated layout. The constructor looks up seven views
 * by id under source and stores them in the fragment's fields. It also attaches click listeners to
 * four of those views, and each listener forwards to a handler method on the fragment. unbind
 * reverses all of this and can run only once per instance, after the constructor.
 */
package com.selroria.client.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PurchaseFragmentBackup_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment. The first unbind sets it to null, which is how a
     * second call is detected.
     */
    private PurchaseFragmentBackup target;

    /**
     * These four references exist only so unbind can remove the click listener from each clickable
     * view.
     */
    private View scanView;
    private View topSearchView;
    private View searchEdtView;
    private View clientNameView;

    @UiThread
    public PurchaseFragmentBackup_ViewBinding(final PurchaseFragmentBackup target, View source) {
        this.target = target;

        // If the id is missing or the view has another type, this throws an exception whose
        // message quotes the field. A layout mismatch therefore shows up at bind time, not later
        // as a null.
        target.mToolbar10 = Utils.findRequiredViewAsType(source, R.id.topbar_10, "field 'mToolbar10'", Toolbar.class);
        View view;
        // The lookup returns a plain View so one reference can both fill the typed field, via the
        // castView type check, and receive the listener.
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mScanIv' and method 'onScan'");
        target.mScanIv = Utils.castView(view, R.id.iv_scan, "field 'mScanIv'", ImageView.class);
        scanView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap does not call onScan twice. The anonymous class captures
        // target, which is why unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_search, "field 'mTopSearchIv' and method 'onTopSearch'");
        target.mTopSearchIv = Utils.castView(view, R.id.iv_top_search, "field 'mTopSearchIv'", ImageView.class);
        topSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTopSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_topbar_title, "field 'mSearchEdt' and method 'onGoSearch'");
        target.mSearchEdt = Utils.castView(view, R.id.edt_topbar_title, "field 'mSearchEdt'", TextView.class);
        searchEdtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGoSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_topbar_title, "field 'mClientNameTv' and method 'onClientList'");
        target.mClientNameTv = Utils.castView(view, R.id.tv_topbar_title, "field 'mClientNameTv'", TextView.class);
        clientNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClientList();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.mProductRv = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mProductRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseFragmentBackup target = this.target;
        // The first call clears target, so a second unbind throws here instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields means the fragment no longer holds the view hierarchy
        // once unbound.
        target.mToolbar10 = null;
        target.mScanIv = null;
        target.mTopSearchIv = null;
        target.mSearchEdt = null;
        target.mClientNameTv = null;
        target.refreshLayout = null;
        target.mProductRv = null;

        // Each listener reaches the fragment through its captured target, so removing it breaks
        // that link. The reference is then nulled so this binding holds no view either.
        scanView.setOnClickListener(null);
        scanView = null;
        topSearchView.setOnClickListener(null);
        topSearchView = null;
        searchEdtView.setOnClickListener(null);
        searchEdtView = null;
        clientNameView.setOnClickListener(null);
        clientNameView = null;
    }
}
