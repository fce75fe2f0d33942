/*
 * Fills the product description area of a detail screen: text rows built from a JSON array in the
 * product content, then one image per picture name, all appended in order to the mDyLl container.
 * The ProductDetail comes in through newInstance's arguments and is read in initData, which must
 * run before initView uses it.
 */
package com.selroria.client.ui.classify;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selroria.client.R;
import com.selroria.client.data.entity.ProductDetail;
import com.selroria.client.ui.base.BaseFragment;
import com.selroria.client.util.GlideApp;

public class ImageTextFragment extends BaseFragment {

    private static final String BUNDLE_ARGS = "bundle_args";

    public static ImageTextFragment newInstance(ProductDetail params) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_ARGS, params);
        ImageTextFragment fragment = new ImageTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.ll_dy)
    LinearLayout mDyLl;

    private ProductDetail productDetail;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_detail_image_text;
    }

    @Override
    protected void initData() {
        productDetail = getArguments().getParcelable(BUNDLE_ARGS);

    }

    @Override
    protected void initView() {
        // The content string is parsed as a JSON array of objects. The null and size checks skip
        // the text rows when the parse yields no elements.
        JSONArray jsonArray = JSON.parseArray(productDetail.getContent().getContent());

        if (jsonArray != null && jsonArray.size() > 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                // Entries without a title are skipped. A present title is shown with its content,
                // so {"title":"Size","content":"10g"} becomes "Size: 10g", and a missing content
                // prints as "null".
                if (jsonArray.getJSONObject(i).getString("title") != null) {
                    TextView tv = new TextView(mContext);
                    tv.setText(jsonArray.getJSONObject(i).getString("title") + ": " +
                            jsonArray.getJSONObject(i).getString("content"));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup
                            .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Ten pixels of top margin separate each text row from the view above it.
                    params.setMargins(0, 10, 0, 0);
                    tv.setLayoutParams(params);
                    mDyLl.addView(tv);
                }
            }
        }

        // An empty pics string falls back to a single image of the product's main picture.
        if ("".equals(productDetail.getContent().getPics())) {
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iv.setLayoutParams(params);
            GlideApp.with(mContext).load("http://image.pharmacy.example/" + productDetail.getProduct().getPic()).into(iv);
            mDyLl.addView(iv);
        } else {
            // Otherwise pics is a comma-separated list of names, and each is loaded by prefixing
            // the image base URL. "a.jpg,b.jpg" adds two full-width ImageViews in that order,
            // after the text rows.
            String[] picArray = productDetail.getContent().getPics().split(",");
            for (int i = 0; i < picArray.length; i++) {
                ImageView iv = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                iv.setLayoutParams(params);
                GlideApp.with(mContext).load("http://image.pharmacy.example/" + picArray[i]).into(iv);
                mDyLl.addView(iv);
            }
        }

    }
}
