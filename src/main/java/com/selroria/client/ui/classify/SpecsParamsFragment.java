/*
 * Shows a product's spec fields, read from the ProductDetail passed in through newInstance.
 * newInstance stores the parcelable under BUNDLE_ARGS in the fragment's arguments, which Android
 * keeps when the fragment is recreated. initView reads it back and copies fields of the product
 * and of its sku into the bound text views. The fragment must be built with newInstance, since
 * initView reads the arguments without a null check.
 */
package com.selroria.client.ui.classify;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.selroria.client.R;
import com.selroria.client.data.entity.ProductDetail;
import com.selroria.client.ui.base.BaseFragment;

/** The product detail's 规格参数 tab: the product's spec fields. */
public class SpecsParamsFragment extends BaseFragment {
    private static final String BUNDLE_ARGS = "bundle_args";

    public static SpecsParamsFragment newInstance(ProductDetail params) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_ARGS, params);
        SpecsParamsFragment fragment = new SpecsParamsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_validity)
    TextView mValidityTv;
    @BindView(R.id.tv_specs)
    TextView mSpecsTv;
    @BindView(R.id.tv_manufacture)
    TextView mManufactureTv;
    @BindView(R.id.tv_packaing)
    TextView mPackaingTv;
    @BindView(R.id.tv_auth_doc_num)
    TextView mDocNumTv;
    @BindView(R.id.tv_prescription)
    TextView mPrescriptionTv;
    @BindView(R.id.tv_insurance)
    TextView mInsuranceTv;
    @BindView(R.id.tv_dosage)
    TextView mDosageTv;
    @BindView(R.id.tv_unit)
    TextView mUnitTv;
    @BindView(R.id.tv_contain_numb)
    TextView mContainNumbTv;
    @BindView(R.id.tv_return_dateline)
    TextView mReturnDatelineTv;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_specs_params;
    }

    @Override
    protected void initView() {
        // The detail must hold both a product and a sku; if either is null, initView throws at its
        // first use below.
        ProductDetail productDetail = getArguments().getParcelable(BUNDLE_ARGS);
        ProductDetail.ProductBean product = productDetail.getProduct();
        ProductDetail.ProductSkuBean sku = productDetail.getProduct_sku();
        mValidityTv.setText(sku.getValidity());
        mSpecsTv.setText(sku.getSpecs());
        mManufactureTv.setText(sku.getManufacture_name());
        // Packaging and unit are joined with no separator, so "10" and "box" show as "10box";
        // string concatenation turns a null part into the text "null".
        mPackaingTv.setText(sku.getPackaing() + sku.getUnit());
        mDocNumTv.setText(sku.getAuth_doc_num());
        // Prescription, insurance and dosage come from the product's category fields; every other
        // line is taken from the sku.
        mPrescriptionTv.setText(product.getCategory_prescription());
        mInsuranceTv.setText(product.getCategory_insurance());
        mDosageTv.setText(product.getCategory_dosage());
        mUnitTv.setText(sku.getUnit());
        mContainNumbTv.setText(sku.getContain_numb());
        mReturnDatelineTv.setText(sku.getReturn_dateline());
    }
}
