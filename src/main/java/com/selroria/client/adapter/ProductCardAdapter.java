/*
 * Binds each Product into a card and turns taps into cart and application requests. convert fills
 * the card from the product and wires the shop button. The button's add and remove callbacks, and
 * the quantity dialog opened by a tap on it, all end in AddShoppingCart. On success that call
 * updates the cart badge and runs onCartChanged. Products under control or forbidden sale get an
 * apply link instead, which opens a reason dialog and posts the reason through ApplyBuy.
 */
package com.selroria.client.adapter;

import android.graphics.Paint;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.lib.AnimShopButton;
import com.mcxtzhang.lib.IOnAddDelListener;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Product;
import com.selroria.client.data.entity.Promotion;
import com.selroria.client.util.GlideApp;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import q.rorbin.badgeview.Badge;

/**
 * The product cells of ProductCardFragment, also shown by PromotionDetailActivity: picture, prices, promotion, stock,
 * the control/forbidden application, and the +/- button and quantity dialog that set the product's count in the cart
 * (then the badge shows the cart's count and onCartChanged reloads the list).
 */
public class ProductCardAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
    /**
     * Needed for its fragment manager, which hosts the bottom dialogs, and as the owner of each
     * request's progress dialog.
     */
    private final AppCompatActivity mActivity;
    private final Badge mQBadgeView;
    /**
     * Run after each successful cart change so the caller can refresh what it shows.
     */
    private final Runnable onCartChanged;
    /**
     * Each show call overwrites these fields, so a dialog's buttons always dismiss the most
     * recently shown dialog of that kind.
     */
    private BaseBottomDialog applyDialog;
    private BaseBottomDialog shoppingCartCountDialog;

    public ProductCardAdapter(AppCompatActivity activity, Badge qBadgeView, Runnable onCartChanged) {
        super(R.layout.item_product_list);
        this.mActivity = activity;
        this.mQBadgeView = qBadgeView;
        this.onCartChanged = onCartChanged;
        // Child clicks arrive here only for views registered with addOnClickListener in convert,
        // which is just the shop button. Position i is mapped back to its Product for the quantity
        // dialog.
        setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.btn_product_number:
                        showShoppingCartCount(getItem(i));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Runs on every bind, recycled cards included, so each visible state below is set explicitly
     * rather than assumed from the layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        ImageView productIv = helper.getView(R.id.iv_product_img);
        GlideApp.with(mContext).load("http://image.mall.example/" + item.getPic())
                .placeholder(R.drawable.ic_default_image)
                .into(productIv);
        // setGone with true shows a view and with false removes it from layout. Here the recommend
        // tag shows only when recommend is 1.
        helper.setGone(R.id.tv_is_recommend, item.getRecommend() == 1);
        helper.setText(R.id.tv_product_title, item.getTitle());
        helper.setText(R.id.tv_product_manufacture, item.getManufacture_name());
        helper.setText(R.id.tv_product_validity, "有效期至: " + item.getValidity());

        // With an empty token, the price is hidden behind a login prompt. When logged in, a zero
        // price reads as not on sale, and any other price is shown after the currency sign.
        if ("".equals(MallApp.getInstance().getToken())) {
            helper.setText(R.id.tv_unit, "登录可见");
            helper.setGone(R.id.tv_product_price, false);
        } else {
            if (item.getPrice() == 0) {
                helper.setText(R.id.tv_unit, "暂无销售");
                helper.setGone(R.id.tv_product_price, false);
            } else {
                helper.setText(R.id.tv_unit, "¥");
                helper.setGone(R.id.tv_product_price, true);
                // The price is concatenated with an empty string because setText with an int would
                // be taken as a string resource id.
                helper.setText(R.id.tv_product_price, item.getPrice() + "");
            }
        }

        // The two flags choose which prices join the bonus. Both 1 gives the bonus alone. Both 100
        // gives cost, bonus and retail. show_oprice alone at 100 gives cost and bonus, and
        // show_retail alone at 100 gives bonus and retail. Any other pair leaves the line empty.
        // For example, flags 100 and 0 yield the cost price followed by the red bonus.
        int show_oprice = item.getShow_oprice();
        int show_retail = item.getShow_retail();
        String cost_price = item.getCost_price();
        String retail_price = item.getRetail_price();
        String priceLine = "";
        if (show_oprice == 1 && show_retail == 1) {
            priceLine = "<font color='#f44336'>分红 ¥ " + item.getBonus_price() + "</font>";
        } else if (show_oprice == 100 && show_retail == 100) {
            priceLine = "成本价 ¥ " + cost_price + "<font color='#f44336'>" +
                    "    分红 ¥ " + item.getBonus_price() + "</font>"
                    + "    零售价 ¥ " + retail_price;
        } else if (show_oprice == 100) {
            priceLine = "成本价 ¥ " + cost_price + "<font color='#f44336'>" +
                    "    分红 ¥ " + item.getBonus_price() + "</font>";
        } else if (show_retail == 100) {
            priceLine = "<font color='#f44336'>分红 ¥ " + item.getBonus_price() + "</font>"
                    + "    零售价 ¥ " + retail_price;
        }
        // The line is built as HTML so the bonus part can be coloured red through a font tag.
        helper.setText(R.id.tv_retail_cost_price, Html.fromHtml(priceLine));

        helper.setVisible(R.id.tv_stock, true);
        helper.setText(R.id.tv_stock, "库存：" + item.getStock());
        // product_control 1 and 2 both hide the shop button and the price, and show a label with
        // an apply link. They differ only in the label text and in the type passed to the dialog,
        // 1 or 2. Any other value brings back the shop button and hides the apply views.
        if (item.getProduct_control() == 1) {
            helper.setVisible(R.id.tv_apply_by, true);
            helper.setText(R.id.tv_apply_by, "申请控销");
            helper.setGone(R.id.btn_product_number, false);
            helper.setVisible(R.id.tv_product_no_sale, true);
            helper.setText(R.id.tv_product_no_sale, "控销商品");
            helper.setGone(R.id.tv_unit, false);
            helper.setGone(R.id.tv_product_price, false);
            // The listener is set again on every bind, so a recycled card never keeps the previous
            // product's id.
            helper.getView(R.id.tv_apply_by).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showApplyDialog(item.getProduct_id(), 1);
                }
            });
        } else if (item.getProduct_control() == 2) {
            helper.setVisible(R.id.tv_apply_by, true);
            helper.setText(R.id.tv_apply_by, "申请购买");
            helper.setGone(R.id.btn_product_number, false);
            helper.setVisible(R.id.tv_product_no_sale, true);
            helper.setText(R.id.tv_product_no_sale, "禁销商品");
            helper.setGone(R.id.tv_unit, false);
            helper.setGone(R.id.tv_product_price, false);
            helper.getView(R.id.tv_apply_by).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showApplyDialog(item.getProduct_id(), 2);
                }
            });
        } else {
            helper.setVisible(R.id.btn_product_number, true);
            helper.setGone(R.id.tv_apply_by, false);
            helper.setGone(R.id.tv_product_no_sale, false);
            helper.setVisible(R.id.tv_unit, true);
        }
        TextView oPriceTv = helper.getView(R.id.tv_product_oprice);
        oPriceTv.setText("¥" + item.getOprice());
        // Sets the paint flags so the original price is drawn struck through.
        oPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        List<Promotion> promotionList = item.getPromotion_list();
        // Only the first promotion's category labels the card, and categories 10 through 70 each
        // map to a fixed label.
        if (promotionList != null && promotionList.size() >= 1) {
            helper.setVisible(R.id.tv_product_promotion, true);
            int promotionCategory = promotionList.get(0).getCategory();
            if(promotionCategory==10){
                helper.setText(R.id.tv_product_promotion, "有买有赠");
            }else if(promotionCategory==20){
                helper.setText(R.id.tv_product_promotion, "打折");
            }else if(promotionCategory==30){
                helper.setText(R.id.tv_product_promotion, "限时秒杀");
            }else if(promotionCategory==40){
                helper.setText(R.id.tv_product_promotion, "特价专区");
            }else if(promotionCategory==50){
                helper.setText(R.id.tv_product_promotion, "整单立减");
            }else if(promotionCategory==60){
                helper.setText(R.id.tv_product_promotion, "单品合计满减");
            }else if(promotionCategory==70){
                helper.setText(R.id.tv_product_promotion, "赠本品");
            }
        } else {
            helper.setVisible(R.id.tv_product_promotion, false);
        }
        helper.setText(R.id.tv_product_specs, "规格：" + item.getSpecs());
        // Registering the button routes its taps to the child click listener set in the
        // constructor, which opens the quantity dialog.
        helper.addOnClickListener(R.id.btn_product_number);
        AnimShopButton animShopBtn = helper.getView(R.id.btn_product_number);
        // The button starts from the product's current cart count, and invalidate redraws it at
        // once.
        animShopBtn.setCount(item.getShopping_cart_count());
        animShopBtn.invalidate();
        animShopBtn.setOnAddDelListener(new IOnAddDelListener() {
            @Override
            public void onAddSuccess(int i) {
                // By this point the button has already stepped its own count up by one. That step
                // is undone, and the server is asked for the old count plus one package. For
                // example, a count of 10 with packaing 5 shows 11 briefly, is reset to 10, and
                // posts 15.
                int realCount = animShopBtn.getCount() - 1;
                animShopBtn.setCount(realCount);
                animShopBtn.invalidate();
                int count = realCount + item.getPackaing();
                AddShoppingCart(item.getProduct_sku_id(), count);
            }

            @Override
            public void onAddFailed(int i, FailType failType) {

            }

            @Override
            public void onDelSuccess(int i) {
                // Here the button has stepped down by one, so adding one recovers the old count.
                // If the old count is at most one package, the cart entry is set to 0; otherwise
                // one package is taken off. With packaing 5, a count of 5 posts 0 and a count of
                // 12 posts 7.
                int realCount = animShopBtn.getCount() + 1;
                if (realCount <= item.getPackaing()) {
                    animShopBtn.setCount(0);
                    animShopBtn.invalidate();
                    AddShoppingCart(item.getProduct_sku_id(), 0);
                } else {
                    animShopBtn.setCount(realCount);
                    animShopBtn.invalidate();
                    int count = realCount - item.getPackaing();
                    AddShoppingCart(item.getProduct_sku_id(), count);
                }
            }

            @Override
            public void onDelFaild(int i, FailType failType) {
            }
        });
    }

    /**
     * Opens the quantity dialog for one product. Its view is bound when the dialog builds it, and
     * the dialog is stored so its own buttons can close it.
     */
    public void showShoppingCartCount(Product product) {
        shoppingCartCountDialog = BottomDialog.create(mActivity.getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        initShoppingCartCountView(v, product);
                    }
                })
                .setHeight(600)
                .setLayoutRes(R.layout.dialog_shoppingcart_count_layout)
                .show();
    }

    private void initShoppingCartCountView(View v, Product product) {
        TextView closeTv = v.findViewById(R.id.tv_cancel);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shoppingCartCountDialog.dismiss();
            }
        });
        EditText countEdt = v.findViewById(R.id.edt_count);
        // The field starts with the current cart count, with the cursor placed after it.
        String count = product.getShopping_cart_count() + "";
        countEdt.setText(count);
        countEdt.setSelection(count.length());
        TextView okTv = v.findViewById(R.id.tv_ok);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank entry or "0" is refused with a toast, and the dialog stays open.
                // Otherwise the dialog closes and the typed number is sent as the product's full
                // cart count, just as the button callbacks send a full count.
                if (TextUtils.isEmpty(countEdt.getText().toString().trim())
                        || "0".equals(countEdt.getText().toString().trim())) {
                    ToastUtils.showShort("购物车数量不能为0");
                } else {
                    shoppingCartCountDialog.dismiss();
                    KeyboardUtils.toggleSoftInput();
                    AddShoppingCart(product.getProduct_sku_id(), Integer.parseInt(countEdt.getText().toString().trim()));
                }
            }
        });

    }

    /**
     * Opens the application dialog. type is the card's product_control value, 1 or 2, and is
     * posted unchanged.
     */
    public void showApplyDialog(final int product_id, final int type) {
        applyDialog = BottomDialog.create(mActivity.getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        TextView closeTv = v.findViewById(R.id.tv_cancel);
                        closeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                applyDialog.dismiss();
                            }
                        });
                        final EditText content = v.findViewById(R.id.et_content);
                        TextView okTv = v.findViewById(R.id.tv_ok);
                        okTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A reason is required. It is trimmed both for this check and for
                                // the request.
                                if ("".equals(content.getText().toString().trim())) {
                                    Toast.makeText(mContext, "请输入申请原因", Toast.LENGTH_SHORT).show();
                                } else {
                                    applyDialog.dismiss();
                                    KeyboardUtils.hideSoftInput(mActivity);
                                    ApplyBuy(product_id, type, content.getText().toString().trim());
                                }
                            }
                        });
                    }
                })
                .setHeight(680)
                .setLayoutRes(R.layout.dialog_product_apply_buy_layout)
                .show();
    }

    private void ApplyBuy(int product_id, int type, String content) {
        // Posts the product id, the type and the trimmed reason. The progress dialog and any
        // non-200 message come from StringDialogCallback through super.onSuccess.
        OkGo.<String>post("http://www.mall.example/forbidden-control-apply")
                .tag(this)
                .params("product_id", product_id)
                .params("type", type)
                .params("remark", content)
                .execute(new StringDialogCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        Log.e("申请控销/禁售商品", response.body());
                        if (response.code() == 200) {
                            JSON.parseObject(response.body());
                        }
                        ToastUtils.showShort("申请成功");
                    }
                });

    }

    /*
     * 购物车加减功能
     * */
    private void AddShoppingCart(final int product_sku_id, final int count) {
        // count is the product's new total in the cart, 0 included. The request is tagged with
        // this adapter so it can be cancelled by that tag.
        OkGo.<String>post("http://www.mall.example/shopping-cart/add")
                .tag(this)
                .params("product_sku_id", product_sku_id)
                .params("count", count)
                .params("simple", 1)
                .execute(new StringDialogCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Only a 200 answer sets the badge from the shopping_cart_count field and
                        // runs onCartChanged; any other code has already been toasted by the
                        // superclass.
                        if (response.code() == 200) {
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            mQBadgeView.setBadgeNumber(jsonObject.getIntValue("shopping_cart_count"));
                            onCartChanged.run();
                        }
                    }
                });
    }

}
