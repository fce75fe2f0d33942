/*
 * Binds a SpecsParamsFragment's eleven text views to its fields by id with ButterKnife, and clears
 * them again in unbind. No click handlers are set, so unbind has only fields to null.
 */
package com.selroria.client.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selroria.client.R;

public class SpecsParamsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which nulls it; a second call is detected
   * that way.
   */
  private SpecsParamsFragment target;

  /**
   * This is the only constructor, so the caller must pass the root view that holds every id below.
   */
  @UiThread
  public SpecsParamsFragment_ViewBinding(SpecsParamsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is absent from source or
    // is not a TextView. Binding stops at the first bad view, and the fields after it stay unset.
    target.mValidityTv = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'mValidityTv'", TextView.class);
    target.mSpecsTv = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'mSpecsTv'", TextView.class);
    target.mManufactureTv = Utils.findRequiredViewAsType(source, R.id.tv_manufacture, "field 'mManufactureTv'", TextView.class);
    target.mPackaingTv = Utils.findRequiredViewAsType(source, R.id.tv_packaing, "field 'mPackaingTv'", TextView.class);
    target.mDocNumTv = Utils.findRequiredViewAsType(source, R.id.tv_auth_doc_num, "field 'mDocNumTv'", TextView.class);
    target.mPrescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_prescription, "field 'mPrescriptionTv'", TextView.class);
    target.mInsuranceTv = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'mInsuranceTv'", TextView.class);
    target.mDosageTv = Utils.findRequiredViewAsType(source, R.id.tv_dosage, "field 'mDosageTv'", TextView.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mUnitTv'", TextView.class);
    target.mContainNumbTv = Utils.findRequiredViewAsType(source, R.id.tv_contain_numb, "field 'mContainNumbTv'", TextView.class);
    target.mReturnDatelineTv = Utils.findRequiredViewAsType(source, R.id.tv_return_dateline, "field 'mReturnDatelineTv'", TextView.class);
  }

  /**
   * CallSuper means any subclass that overrides unbind must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpecsParamsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mValidityTv = null;
    target.mSpecsTv = null;
    target.mManufactureTv = null;
    target.mPackaingTv = null;
    target.mDocNumTv = null;
    target.mPrescriptionTv = null;
    target.mInsuranceTv = null;
    target.mDosageTv = null;
    target.mUnitTv = null;
    target.mContainNumbTv = null;
    target.mReturnDatelineTv = null;
  }
}
