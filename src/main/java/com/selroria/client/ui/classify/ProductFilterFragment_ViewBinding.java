/*
 * Connects a ProductFilterFragment's tag flow layouts and their "all" labels to views under the
 * fragment's root. Clicks on seven views, five ll_ containers plus the reset and OK buttons, go to
 * the fragment's handlers through debounced listeners. None of the seven clickable views is stored
 * on the fragment; this binding keeps them so unbind can detach their listeners after nulling the
 * fragment's fields. Every lookup is required, so a layout lacking any of these ids fails when the
 * binding is built.
 */
package com.selroria.client.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selroria.client.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProductFilterFragment_ViewBinding implements Unbinder {
    private ProductFilterFragment target;

    /**
     * Kept only for unbind, since the fragment has no fields for these views.
     */
    private View mManufactureLlView;
    private View mDosageLlView;
    private View mChineseMedicineLlView;
    private View mPrescriptionLlView;
    private View mInsuranceLlView;
    private View mFilterResetView;
    private View mFilterOkView;

    /**
     * Unlike the activity binding there is no one-argument form, so the caller passes the
     * fragment's inflated root as source.
     */
    @UiThread
    public ProductFilterFragment_ViewBinding(final ProductFilterFragment target, View source) {
        this.target = target;

        View view;
        // Each category has a TagFlowLayout and a separate "all" TextView. Both must exist and be
        // of these classes, or the lookup throws IllegalStateException naming the field.
        target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_tag, "field 'mTagFlowLayout'", TagFlowLayout.class);
        target.mDosageAllTv = Utils.findRequiredViewAsType(source, R.id.tv_dosage_all, "field 'mDosageAllTv'", TextView.class);
        target.mDosageFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_dosage, "field 'mDosageFlowLayout'", TagFlowLayout.class);
        target.mChineseMedicineAllTv = Utils.findRequiredViewAsType(source, R.id.tv_chinese_medicine_all, "field 'mChineseMedicineAllTv'", TextView.class);
        target.mChineseMedicineFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_chinese_medicine, "field 'mChineseMedicineFlowLayout'", TagFlowLayout.class);
        target.mPrescriptionAllTv = Utils.findRequiredViewAsType(source, R.id.tv_prescription_all, "field 'mPrescriptionAllTv'", TextView.class);
        target.mPrescriptionFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_prescription, "field 'mPrescriptionFlowLayout'", TagFlowLayout.class);
        target.mInsuranceAllTv = Utils.findRequiredViewAsType(source, R.id.tv_insurance_all, "field 'mInsuranceAllTv'", TextView.class);
        target.mInsuranceFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_insurance, "field 'mInsuranceFlowLayout'", TagFlowLayout.class);
        target.mManufactureAllTv = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_all, "field 'mManufactureAllTv'", TextView.class);
        // The clickable ll_manufacture view is distinct from the mManufactureAllTv label bound
        // above, and clicks on it go to onManufactureAll.
        view = Utils.findRequiredView(source, R.id.ll_manufacture, "method 'onManufactureAll'");
        mManufactureLlView = view;
        // Debounced: a tap arriving before clicks are re-enabled after the previous one is
        // ignored, so a double tap does not run onManufactureAll twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onManufactureAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dosage, "method 'onDosageAll'");
        mDosageLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDosageAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chinese_medicine, "method 'onChineseMedicineAll'");
        mChineseMedicineLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChineseMedicineAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_prescription, "method 'onPrescriptionAll'");
        mPrescriptionLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPrescriptionAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_insurance, "method 'onInsuranceAll'");
        mInsuranceLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onInsuranceAll();
            }
        });
        // Reset and OK are found untyped because only their clicks are needed.
        view = Utils.findRequiredView(source, R.id.tv_filter_reset, "method 'onReset'");
        mFilterResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onReset();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter_ok, "method 'onOK'");
        mFilterOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOK();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductFilterFragment target = this.target;
        // The target is cleared first so a repeated unbind throws rather than touching stale
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagFlowLayout = null;
        target.mDosageAllTv = null;
        target.mDosageFlowLayout = null;
        target.mChineseMedicineAllTv = null;
        target.mChineseMedicineFlowLayout = null;
        target.mPrescriptionAllTv = null;
        target.mPrescriptionFlowLayout = null;
        target.mInsuranceAllTv = null;
        target.mInsuranceFlowLayout = null;
        target.mManufactureAllTv = null;

        // These views are not reachable from the fragment, so only this binding can detach their
        // listeners.
        mManufactureLlView.setOnClickListener(null);
        mManufactureLlView = null;
        mDosageLlView.setOnClickListener(null);
        mDosageLlView = null;
        mChineseMedicineLlView.setOnClickListener(null);
        mChineseMedicineLlView = null;
        mPrescriptionLlView.setOnClickListener(null);
        mPrescriptionLlView = null;
        mInsuranceLlView.setOnClickListener(null);
        mInsuranceLlView = null;
        mFilterResetView.setOnClickListener(null);
        mFilterResetView = null;
        mFilterOkView.setOnClickListener(null);
        mFilterOkView = null;
    }
}
