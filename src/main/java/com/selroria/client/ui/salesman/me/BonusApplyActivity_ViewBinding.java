/*
 * Binds the activity's title, amount input and available-cash text fields to their views, and
 * attaches two click handlers: one for the apply view and one for the top bar's left view. Both
 * constructors end in the two-argument form, which needs every id under the given root. unbind
 * reverses the binding once, nulling the fields and detaching both listeners, and a repeated call
 * throws.
 */
package com.selroria.client.ui.salesman.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class BonusApplyActivity_ViewBinding implements Unbinder {
    private BonusApplyActivity target;

    private View bonusApplyView;
    private View topbarLeftView;

    @UiThread
    public BonusApplyActivity_ViewBinding(BonusApplyActivity target) {
        // Passing the decor view lets the ids be found anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BonusApplyActivity_ViewBinding(final BonusApplyActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type throws here with the field name, so no field is left
        // null silently.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
        target.mAmountEdt = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mAmountEdt'", EditText.class);
        target.mCanCashTv = Utils.findRequiredViewAsType(source, R.id.tv_can_cash, "field 'mCanCashTv'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.tv_bonus_apply, "method 'onBonusApply'");
        // Each clicked view is stored in its own field because the local variable is reused for
        // the next lookup.
        bonusApplyView = view;
        // Debouncing drops quick repeat taps, so one fast double tap triggers onBonusApply once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBonusApply();
            }
        });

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
        BonusApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what lets the check above reject a second unbind.
        this.target = null;

        target.mTitleTv = null;
        target.mAmountEdt = null;
        target.mCanCashTv = null;

        // Both listeners are detached, since each anonymous listener holds the activity.
        bonusApplyView.setOnClickListener(null);
        bonusApplyView = null;
        topbarLeftView.setOnClickListener(null);
        topbarLeftView = null;
    }
}
