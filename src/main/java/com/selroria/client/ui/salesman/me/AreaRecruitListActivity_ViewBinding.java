/*
 * Binds the activity's title text, refresh layout and list fields to views found by id, and sends
 * taps on the top bar's left view to onGoBack. The one-argument constructor searches the window's
 * decor view, while the two-argument one accepts any root under which every id must exist. Call
 * unbind once after construction: it releases the bound views and the click listener, and a second
 * call throws.
 */
package com.selroria.client.ui.salesman.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AreaRecruitListActivity_ViewBinding implements Unbinder {
    private AreaRecruitListActivity target;

    private View topbarLeftView;

    @UiThread
    public AreaRecruitListActivity_ViewBinding(AreaRecruitListActivity target) {
        // The decor view spans the whole window, so ids are found anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AreaRecruitListActivity_ViewBinding(final AreaRecruitListActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view is of another
        // type, so layout mismatches fail at bind time instead of leaving null fields.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mAreaRecruitRv = Utils.findRequiredViewAsType(source, R.id.rv_area_recruit, "field 'mAreaRecruitRv'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
        // The clicked view is kept so unbind can detach its listener later.
        topbarLeftView = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap calls onGoBack
        // once.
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
        AreaRecruitListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before releasing anything makes any later unbind hit the exception
        // above.
        this.target = null;

        target.mTitleTv = null;
        target.refreshLayout = null;
        target.mAreaRecruitRv = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        topbarLeftView.setOnClickListener(null);
        topbarLeftView = null;
    }
}
