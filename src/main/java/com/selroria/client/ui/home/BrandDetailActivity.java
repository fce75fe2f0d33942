/*
 * Shows one brand, chosen by the "brandId" extra, with its logo, title and text above a sortable,
 * filterable list of that brand's products. initData reads the id and creates the
 * ProductCardFragment for it with an empty keyword and a cart badge. It adds that fragment and a
 * ProductFilterFragment to the layout. initView reuses ProductListActivity.initSortTabs with no
 * starting order, then fetches the brand and fills the header when the request succeeds. The top
 * bar shows 品牌 (brand) until the brand's title arrives.
 */
package com.selroria.client.ui.home;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Brand;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.ui.cart.ConfirmOrderActivity;
import com.selroria.client.ui.classify.ProductCardFragment;
import com.selroria.client.ui.classify.ProductFilterFragment;
import com.selroria.client.ui.classify.ProductListActivity;
import com.selroria.client.util.GlideApp;

import q.rorbin.badgeview.QBadgeView;

/** A brand (extra brandId): its logo, title and text over the list of its products, with sort tabs and filters. */
public class BrandDetailActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_left)
    TextView mLeftTv;
    @BindView(R.id.edt_topbar_title)
    TextView mTitleEdt;
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.iv_cart)
    ImageView mCartIv;
    @BindView(R.id.iv_brand_logo)
    ImageView mBrandLogoIv;
    @BindView(R.id.tv_brand_title)
    TextView mBrandTitleTv;
    @BindView(R.id.tv_brand_content)
    ReadMoreTextView mBrandContentTv;
    @BindView(R.id.tl)
    CommonTabLayout mTabLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_content)
    FrameLayout mDrawerContent;
    @BindView(R.id.tv_filter_list)
    TextView mFilterListTv;

    /**
     * -1 when the extra is missing; that value then goes both to the list fragment and into the
     * brand request's id.
     */
    private int brandId;
    private ProductCardFragment mProductCardFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_brand_detail;
    }

    @Override
    protected void initData() {
        brandId = getIntent().getIntExtra("brandId", -1);
        // The badge is not kept in a field here; only the fragment holds it afterwards.
        mProductCardFragment = ProductCardFragment.newInstance(new QBadgeView(mContext).bindTarget(mCartIv), -1, -1,
                -1, "", brandId);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mProductCardFragment)
                .add(R.id.drawer_content, new ProductFilterFragment()).commit();
    }

    @Override
    protected void initView() {
        mTitleTv.setText("品牌");
        // An empty orderBy matches SORT_ORDER_BY[0], so the first tab (综合) is selected and no
        // order is sent.
        ProductListActivity.initSortTabs(mTabLayout, mProductCardFragment, "");
        // The header is filled only from this response; on any status but 200 the logo, brand
        // title and text stay as laid out, and the top bar keeps 品牌.
        OkGo.<String>get("https://www.shop-api.example/product-brand/view")
                .tag(this)
                .params("id", brandId)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            Brand brand = JSON.parseObject(response.body(), Brand.class);
                            // The logo path from the response is appended to a fixed image host,
                            // and the placeholder shows until Glide delivers the image.
                            GlideApp.with(mContext).load("http://image.shop-api.example/" + brand.getLogo())
                                    .placeholder(R.drawable.ic_default_image).into(mBrandLogoIv);
                            // The same title goes into both the top bar and the header.
                            mTitleTv.setText(brand.getTitle());
                            mBrandTitleTv.setText(brand.getTitle());
                            mBrandContentTv.setText(brand.getContent());
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }

    @OnClick(R.id.edt_topbar_title)
    public void onGoSearch() {
        // No "keyword" extra is passed, unlike ProductListActivity's search, which forwards the
        // box's text.
        startActivity(new Intent(mContext, SearchHotActivity.class));
    }

    @OnClick(R.id.iv_cart)
    public void onOpenCart() {
        openActivity(new Intent(mContext, ConfirmOrderActivity.class), true);
    }

    @OnClick(R.id.tv_filter_list)
    public void onFilterList() {
        mDrawerLayout.openDrawer(GravityCompat.END);
    }
}
