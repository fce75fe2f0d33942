/*
 * Loads one product's detail by its sku id and optional promotion id, fills the screen from it,
 * and lets the user toggle collection and set the cart quantity. initData reads the extras and
 * attaches the cart badge, and initView starts loadData. The loadData callback stores
 * productDetail and calls showDetail, which also builds the three detail tabs. productDetail stays
 * null until that response arrives, so click handlers that read it must check for null. The
 * collection and cart requests update productDetail in place and redraw only the parts they
 * change.
 */
package com.selroria.client.ui.classify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.ProductDetail;
import com.selroria.client.data.entity.Promotion;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.ui.home.GetCouponListActivity;
import com.selroria.client.ui.push.PromotionDetailActivity;
import com.selroria.client.ui.cart.ConfirmOrderActivity;
import com.selroria.client.util.GlideApp;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * A product (extra product_sku_id, optional promotion_id): pictures, title, maker, specs, price, coupons and
 * promotions, tabs of its image-text, specs and buyers, collection and add to cart.
 */
public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTopBarTitleTv;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_manufacture)
    TextView mManufactureTv;
    @BindView(R.id.tv_spec)
    TextView mSpecTv;
    @BindView(R.id.tv_validity)
    TextView mValidityTv;
    @BindView(R.id.tv_unit)
    TextView mUnitTv;
    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.tv_oprice)
    TextView mOpriceTv;
    @BindView(R.id.rl_coupon)
    RelativeLayout mCouponRl;
    @BindView(R.id.tv_coupon_1)
    TextView mCoupon1Tv;
    @BindView(R.id.tv_coupon_2)
    TextView mCoupon2Tv;
    @BindView(R.id.rl_promotion)
    RelativeLayout mPromotionRl;
    @BindView(R.id.cb_promotion_1)
    CheckBox mPromotion1Cb;
    @BindView(R.id.tv_promotion_category_1)
    TextView mPromotionCategory1Tv;
    @BindView(R.id.tv_promotion_title_1)
    TextView mPromotionTitle1Tv;
    @BindView(R.id.cb_promotion_2)
    CheckBox mPromotion2Cb;
    @BindView(R.id.tv_promotion_category_2)
    TextView mPromotionCategory2Tv;
    @BindView(R.id.tv_promotion_title_2)
    TextView mPromotionTitle2Tv;
    @BindView(R.id.tl)
    CommonTabLayout mTabLayout;
    @BindView(R.id.iv_cart)
    ImageView mCartIconIv;
    @BindView(R.id.iv_collection)
    ImageView mCollectionIv;
    @BindView(R.id.fl_change)
    FrameLayout flChange;
    @BindView(R.id.ll_coupon_sale)
    LinearLayout llCouponSale;
    @BindView(R.id.tv_retail_cost_price)
    TextView tvRetailCostPrice;
    @BindView(R.id.tv_add_cart)
    TextView mAddCartTv;

    /**
     * Read once from the intent and 0 when the extra is missing; it is sent unchanged to both the
     * detail request and the add-to-cart request.
     */
    private int productSkuId;
    /**
     * 0 when absent; the detail request always sends it, and showPromotion ticks the promotion
     * whose id equals it.
     */
    private int promotionId;
    private ProductDetail productDetail;
    /**
     * Bound to the cart icon in initData, and set to the cart total returned by the add-to-cart
     * request.
     */
    Badge mQBadgeView;
    /**
     * Held in a field because the dialog's own buttons dismiss it from inside listeners that are
     * set up while the dialog is being built.
     */
    private BaseBottomDialog shoppingCartCountDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initData() {
        productSkuId = getIntent().getIntExtra("product_sku_id", 0);
        promotionId = getIntent().getIntExtra("promotion_id", 0);
        mQBadgeView = new QBadgeView(mContext).bindTarget(mCartIconIv);
    }

    @Override
    protected void initView() {
        mTopBarTitleTv.setText("商品详情");
        loadData();
    }

    /**
     * A non-200 response leaves productDetail as it was, so the screen keeps its earlier or empty
     * state.
     */
    private void loadData() {
        OkGo.<String>get("http://www.mall.example/product/view")
                .tag(this)
                .params("product_sku_id", productSkuId)
                .params("promotion_id", promotionId)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            productDetail = JSON.parseObject(response.body(), ProductDetail.class);
                            showDetail();
                        }
                    }
                });
    }

    private void showDetail() {
        ProductDetail.ProductSkuBean sku = productDetail.getProduct_sku();
        List<String> pics = new ArrayList<>();
        // pics is a comma-separated list of image paths; for example, a.jpg,b.jpg gives two banner
        // pages, each path prefixed with the image host.
        for (String pic : productDetail.getProduct().getPics().split(",")) {
            pics.add("http://image.mall.example/" + pic);
        }
        mBanner.setImages(pics)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        GlideApp.with(context).load(path).placeholder(R.drawable.ic_default_image).into(imageView);
                    }
                })
                .setDelayTime(4000)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .start();
        mTitleTv.setText(productDetail.getProduct().getTitle());
        mManufactureTv.setText(sku.getManufacture_name());
        mSpecTv.setText("规格：" + sku.getSpecs());
        mValidityTv.setText("有效期至：" + sku.getValidity());
        // The token test comes first, so with an empty token the price is hidden whatever its
        // value. Only when a token is present does a price of 0 select the not-on-sale text; any
        // other price shows the ¥ unit and the number.
        if ("".equals(MallApp.getInstance().getToken())) {
            mUnitTv.setText("登录可见");
            mPriceTv.setVisibility(View.GONE);
        } else if (sku.getPrice() == 0) {
            mUnitTv.setText("暂无销售");
            mPriceTv.setVisibility(View.GONE);
        } else {
            mUnitTv.setText("¥");
            mPriceTv.setVisibility(View.VISIBLE);
            mPriceTv.setText(sku.getPrice() + "");
        }
        mOpriceTv.setText("¥" + sku.getOprice());
        // Strikes through the original price, which is shown whatever the token and the price are.
        mOpriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Html.fromHtml below renders this font tag, so the bonus figure keeps its own colour in
        // every non-empty line.
        String bonus = "<font color='#f44336'>分红 ¥ " + sku.getBonus_price() + "</font>";
        String tempStr = "";
        // Chooses the extra price line from the two flags. Both 1 shows only the bonus. Both 100
        // shows cost, bonus and retail. Only show_oprice at 100 adds cost, and only show_retail at
        // 100 adds retail. Any other pair, such as 1 and 0, leaves the line empty. The both-100
        // case must be tested before the single checks, which would otherwise catch it.
        if (sku.getShow_oprice() == 1 && sku.getShow_retail() == 1) {
            tempStr = bonus;
        } else if (sku.getShow_oprice() == 100 && sku.getShow_retail() == 100) {
            tempStr = "成本价 ¥ " + sku.getCost_price() + "    " + bonus + "    零售价 ¥ " + sku.getRetail_price();
        } else if (sku.getShow_oprice() == 100) {
            tempStr = "成本价 ¥ " + sku.getCost_price() + "    " + bonus;
        } else if (sku.getShow_retail() == 100) {
            tempStr = bonus + "    零售价 ¥ " + sku.getRetail_price();
        }
        tvRetailCostPrice.setText(Html.fromHtml(tempStr));

        List<ProductDetail.CouponBean> coupons = productDetail.getCoupon_list();
        // Up to two coupon titles are shown. With one coupon the second view gets an empty string,
        // and with none the whole coupon row is hidden.
        mCouponRl.setVisibility(coupons.isEmpty() ? View.GONE : View.VISIBLE);
        mCoupon1Tv.setText(coupons.size() > 0 ? coupons.get(0).getTitle() : "");
        mCoupon2Tv.setText(coupons.size() > 1 ? coupons.get(1).getTitle() : "");
        List<Promotion> promotions = productDetail.getPromotion_list();
        mPromotionRl.setVisibility(promotions.isEmpty() ? View.GONE : View.VISIBLE);
        if (promotions.size() > 0) {
            showPromotion(promotions.get(0), mPromotion1Cb, mPromotionCategory1Tv, mPromotionTitle1Tv);
        }
        ((View) mPromotion2Cb.getParent()).setVisibility(promotions.size() > 1 ? View.VISIBLE : View.GONE);
        // The second promotion's row, the parent of mPromotion2Cb, is shown only with two or more
        // promotions; the first sits in mPromotionRl, which is hidden when the list is empty.
        if (promotions.size() > 1) {
            showPromotion(promotions.get(1), mPromotion2Cb, mPromotionCategory2Tv, mPromotionTitle2Tv);
        }
        // The combined coupon-and-promotion section disappears only when both lists are empty.
        llCouponSale.setVisibility(coupons.isEmpty() && promotions.isEmpty() ? View.GONE : View.VISIBLE);
        showCollection();

        // The fragment order must match the three tab titles below, and each fragment receives the
        // whole productDetail.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ImageTextFragment.newInstance(productDetail));
        fragments.add(SpecsParamsFragment.newInstance(productDetail));
        fragments.add(BuyHistoryFragment.newInstance(productDetail));
        mTabLayout.setTabData(ProductListActivity.tabEntities("图文详情", "规格参数", "购买记录"), this, R.id.fl_change,
                fragments);
    }

    /** The promotion's kind and title; checked when it is the one this screen was opened for. */
    private void showPromotion(Promotion promotion, CheckBox cb, TextView categoryTv, TextView titleTv) {
        // Ticked only for the promotion passed in the intent; with no promotion_id (0), none is
        // ticked unless a promotion has id 0.
        cb.setChecked(promotion.getId() == promotionId);
        String[] categories = {"有买有赠", "打折", "限时秒杀", "特价专区", "整单立减", "单品合计满减", "赠本品"};
        // Maps the category to the array in steps of ten using integer division: 10 gives index 0
        // and 35 gives index 2. Anything below 10, or 80 and above, falls outside the array and
        // shows the generic text.
        int index = promotion.getCategory() / 10 - 1;
        categoryTv.setText(index >= 0 && index < categories.length ? categories[index] : "促销");
        titleTv.setText(promotion.getTitle());
    }

    private void showCollection() {
        mCollectionIv.setImageResource(productDetail.getIs_collection() == 1 ? R.drawable.attention
                : R.drawable.attention_n);
    }

    @OnClick(R.id.rl_coupon)
    public void onCouponList() {
        openActivity(new Intent(mContext, GetCouponListActivity.class), true);
    }

    @OnClick(R.id.rl_promotion)
    public void onPromotion() {
        // Opens only the first promotion, even when two are listed.
        startActivity(new Intent(mContext, PromotionDetailActivity.class)
                .putExtra("promotion_id", productDetail.getPromotion_list().get(0).getId()));
    }

    @OnClick(R.id.iv_cart)
    public void onGoCart() {
        openActivity(new Intent(mContext, ConfirmOrderActivity.class), true);
    }

    @OnClick(R.id.iv_collection)
    public void onAddCollection() {
        // Taps before the detail has loaded are ignored, since the product id comes from it.
        if (productDetail == null) {
            return;
        }
        // The endpoint toggles, so the client does not send the desired state; the is_collection
        // value the server returns decides the icon and the toast.
        OkGo.<String>post("http://www.mall.example/product-collection/toggle")
                .tag(this)
                .params("product_id", productDetail.getProduct_sku().getProduct_id())
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            // showCollection and the toast treat 1 as collected; getIntValue gives
                            // 0 for a missing key, which shows the uncollected icon.
                            productDetail.setIs_collection(JSON.parseObject(response.body())
                                    .getIntValue("is_collection"));
                            showCollection();
                            ToastUtils.showShort(productDetail.getIs_collection() == 1 ? "收藏成功" : "已取消收藏");
                        }
                    }
                });
    }

    /** The quantity dialog of ProductCardFragment: the new count of this product in the cart. */
    @OnClick(R.id.tv_add_cart)
    public void onAddCart() {
        // Ignores taps until the detail has loaded, because the dialog pre-fills the sku's current
        // cart count.
        if (productDetail == null) {
            return;
        }
        shoppingCartCountDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reads the field at click time, after the builder chain has
                                // assigned it.
                                shoppingCartCountDialog.dismiss();
                            }
                        });
                        final EditText countEdt = v.findViewById(R.id.edt_count);
                        // Pre-fills the current count and places the cursor after it; for example,
                        // a count of 3 gives the text 3 with the cursor at position 1.
                        String count = productDetail.getProduct_sku().getShopping_cart_count() + "";
                        countEdt.setText(count);
                        countEdt.setSelection(count.length());
                        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String count = countEdt.getText().toString().trim();
                                // An empty entry or exactly 0 is refused and keeps the dialog
                                // open; any other entry closes the dialog and is sent as the new
                                // count.
                                if (TextUtils.isEmpty(count) || "0".equals(count)) {
                                    ToastUtils.showShort("购物车数量不能为0");
                                } else {
                                    shoppingCartCountDialog.dismiss();
                                    KeyboardUtils.toggleSoftInput();
                                    addShoppingCart(Integer.parseInt(count));
                                }
                            }
                        });
                    }
                })
                .setHeight(600)
                .setLayoutRes(R.layout.dialog_shoppingcart_count_layout)
                .show();
    }

    private void addShoppingCart(final int count) {
        // Sends the chosen count for this sku with simple set to 1; the response carries the
        // cart's total, which feeds the badge.
        OkGo.<String>post("http://www.mall.example/shopping-cart/add")
                .tag(this)
                .params("product_sku_id", productSkuId)
                .params("count", count)
                .params("simple", 1)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            // The badge shows the server's cart total, while the sku keeps the
                            // count just entered, so the next dialog opens with that count.
                            mQBadgeView.setBadgeNumber(jsonObject.getIntValue("shopping_cart_count"));
                            productDetail.getProduct_sku().setShopping_cart_count(count);
                            ToastUtils.showShort("已加入购物车");
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
