package com.selroria.client.ui.classify;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Product;
import com.selroria.client.data.entity.Promotion;
import com.selroria.client.ui.base.BaseFragment;
import com.selroria.client.util.GlideApp;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.lib.AnimShopButton;
import com.mcxtzhang.lib.IOnAddDelListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import q.rorbin.badgeview.Badge;

public class ProductCardFragment extends BaseFragment {
    private static final String ARGS_KEYWORD = "args_keyword";
    private int fcategory_id;
    private int scategory_id;
    private int tcategory_id;
    private int product_brand_id = -1;
    private String keyword;
    private static final String ARGS_TCATEGORY_ID = "args_tcategory_id";
    private static final String ARGS_SCATEGORY_ID = "args_scategory_id";
    private static final String ARGS_FCATEGORY_ID = "args_fcategory_id";
    private static final String ARGS_BRAND_ID = "args_brand_id";
    private String manufacture_id;
    private String category_dosage;
    private String category_chinese_medicine;
    private String category_prescription;
    private String category_insurance;
    private int loadState = 0;

    @BindView(R.id.rv_product_list)
    RecyclerView mProductListRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty_product_list)
    RelativeLayout rlEmptyProductList;
    private int currentPage = 1;
    private String tag;
    private String order_by;
    private EditText searchEdt;
    Unbinder unbinder;
    private BaseBottomDialog applyDialog;
    private static Badge mQBadgeView;
    private BaseBottomDialog shoppingCartCountDialog;

    /*商品信息*/
    public BaseQuickAdapter<Product, BaseViewHolder> mProductListAdapter;

    public static ProductCardFragment newInstance(Badge qBadgeView, int fcategory_id, int scategory_id, int tcategory_id,
                                                  String keyword, int brandId) {
        Bundle args = new Bundle();
        mQBadgeView = qBadgeView;
        args.putInt(ARGS_FCATEGORY_ID, fcategory_id);
        args.putInt(ARGS_SCATEGORY_ID, scategory_id);
        args.putInt(ARGS_TCATEGORY_ID, tcategory_id);
        args.putInt(ARGS_BRAND_ID, brandId);
        args.putString(ARGS_KEYWORD, keyword);
        ProductCardFragment fragment = new ProductCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_card;
    }

    @Override
    protected void initData() {
        searchEdt = getActivity().findViewById(R.id.edt_topbar_title);
        fcategory_id = getArguments().getInt(ARGS_FCATEGORY_ID);
        scategory_id = getArguments().getInt(ARGS_SCATEGORY_ID);
        tcategory_id = getArguments().getInt(ARGS_TCATEGORY_ID);
        product_brand_id = getArguments().getInt(ARGS_BRAND_ID);
        keyword = getArguments().getString(ARGS_KEYWORD);
        mProductListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mProductListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.color_e5)).build());
        mProductListRv.setAdapter(mProductListAdapter = new BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_product_list) {
            @Override
            protected void convert(BaseViewHolder helper, Product item) {
                ImageView productIv = helper.getView(R.id.iv_product_img);
                GlideApp.with(mContext).load("http://image.mall.example/" + item.getPic())
                        .placeholder(R.drawable.ic_default_image)
                        .into(productIv);
                helper.setGone(R.id.tv_is_recommend, item.getRecommend() == 1);
                helper.setText(R.id.tv_product_title, item.getTitle());
                helper.setText(R.id.tv_product_manufacture, item.getManufacture_name());
                helper.setText(R.id.tv_product_validity, "有效期至: " + item.getValidity());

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
                        helper.setText(R.id.tv_product_price, item.getPrice() + "");
                    }
                }

                int show_oprice = item.getShow_oprice();
                int show_retail = item.getShow_retail();
                String cost_price = item.getCost_price();
                String retail_price = item.getRetail_price();
                String tempStr = "";
                if (show_oprice == 1 && show_retail == 1) {
                    tempStr = "<font color='#f44336'>分红 ¥ " + item.getBonus_price() + "</font>";
                } else if (show_oprice == 100 && show_retail == 100) {
                    tempStr = "成本价 ¥ " + cost_price + "<font color='#f44336'>" +
                            "    分红 ¥ " + item.getBonus_price() + "</font>"
                            + "    零售价 ¥ " + retail_price;
                } else if (show_oprice == 100) {
                    tempStr = "成本价 ¥ " + cost_price + "<font color='#f44336'>" +
                            "    分红 ¥ " + item.getBonus_price() + "</font>";
                } else if (show_retail == 100) {
                    tempStr = "<font color='#f44336'>分红 ¥ " + item.getBonus_price() + "</font>"
                            + "    零售价 ¥ " + retail_price;
                }
                helper.setText(R.id.tv_retail_cost_price, Html.fromHtml(tempStr));

                helper.setVisible(R.id.tv_stock, true);
                helper.setText(R.id.tv_stock, "库存：" + item.getStock());
                if (item.getProduct_control() == 1) {
                    helper.setVisible(R.id.tv_apply_by, true);
                    helper.setText(R.id.tv_apply_by, "申请控销");
                    helper.setGone(R.id.btn_product_number, false);
                    helper.setVisible(R.id.tv_product_no_sale, true);
                    helper.setText(R.id.tv_product_no_sale, "控销商品");
                    helper.setGone(R.id.tv_unit, false);
                    helper.setGone(R.id.tv_product_price, false);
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
                oPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                List<Promotion> promotionList = item.getPromotion_list();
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
                helper.addOnClickListener(R.id.btn_product_number);
                AnimShopButton animShopBtn = helper.getView(R.id.btn_product_number);
                animShopBtn.setCount(item.getShopping_cart_count());
                animShopBtn.invalidate();
                animShopBtn.setOnAddDelListener(new IOnAddDelListener() {
                    @Override
                    public void onAddSuccess(int i) {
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
        });
        mProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.btn_product_number:
                        Product product = mProductListAdapter.getItem(i);
                        showShoppingCartCount(product);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    protected void initView() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadState = 2;
                currentPage += 1;
                loadData();
            }
        });
        /*商品点击*/
        mProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, ProductDetailActivity.class)
                        .putExtra("product_sku_id", mProductListAdapter.getItem(position)
                                .getProduct_sku_id()));
            }
        });

        loadData();
    }

    public void setFilter(String tag, String category_dosage, String category_chinese_medicine, String category_prescription, String category_insurance, String manufacture_id) {
        this.tag = tag;
        this.category_dosage = category_dosage;
        this.category_chinese_medicine = category_chinese_medicine;
        this.category_prescription = category_prescription;
        this.category_insurance = category_insurance;
        this.manufacture_id = manufacture_id;
        currentPage = 1;
        loadState = 0;
        loadData();
    }

    public void setOrderBy(String order_by) {
        this.order_by = order_by;
        currentPage = 1;
        loadState = 0;
        loadData();
    }

    public void setKeyword(String keyword) {
        currentPage = 1;
        this.keyword = keyword;
        loadState = 0;
        loadData();
    }

    private void loadData() {
        /*
        * 商品列表
        * */
        OkGo.<String>get("http://www.mall.example/product")
                .tag(this)
                .params("recommend", 1)
                .params("page", currentPage)
                .params("per-page", 20)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            List<Product> productList = JSON.parseArray(response.body(), Product.class);
                            try {
                                if (currentPage == 1 && productList.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                    rlEmptyProductList.setVisibility(View.VISIBLE);
                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    rlEmptyProductList.setVisibility(View.GONE);
                                }
                                if (loadState == 0) {
                                    mProductListAdapter.setNewData(productList);
                                } else if (loadState == 2) {
                                    LogUtils.e("----" + productList.size());
                                    if (productList.size() == 0)  {
                                        refreshLayout.finishLoadmore();
                                        refreshLayout.setLoadmoreFinished(true);
                                    }else{
                                        mProductListAdapter.addData(productList);
                                        refreshLayout.finishLoadmore();
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (fcategory_id != -1) {
                            request.params("fcategory_id", fcategory_id);
                        }
                        if (scategory_id != -1) {
                            request.params("scategory_id", scategory_id);
                        }
                        if (tcategory_id != -1) {
                            request.params("tcategory_id", tcategory_id);
                        }
                        if (!TextUtils.isEmpty(searchEdt.getText().toString().trim())) {
                            request.params("keyword", searchEdt.getText().toString().trim());
                        }
                        if (!TextUtils.isEmpty(order_by)) {
                            request.params("order-by", order_by);
                        }
                        if(!TextUtils.isEmpty(manufacture_id)){
                            request.params("manufacture_name",manufacture_id);
                        }

                        if(!TextUtils.isEmpty(category_dosage)){
                            request.params("category_dosage",category_dosage);
                        }
                        if(!TextUtils.isEmpty(category_chinese_medicine)){
                            request.params("category_chinese_medicine",category_chinese_medicine);
                        }
                        if(!TextUtils.isEmpty(category_prescription)){
                            request.params("category_prescription",category_prescription);
                        }
                        if(!TextUtils.isEmpty(category_insurance)){
                            request.params("category_insurance",category_insurance);
                        }
                        if(!TextUtils.isEmpty(tag)){
                            request.params("tag", tag);
                        }
                        if (product_brand_id != -1) {
                            request.params("product_brand_id",product_brand_id);
                        }
                    }
                });
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void showShoppingCartCount(Product product) {
        shoppingCartCountDialog = BottomDialog.create(getFragmentManager())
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
        String xx = product.getShopping_cart_count() + "";
        countEdt.setText(xx);
        countEdt.setSelection(xx.length());
        TextView okTv = v.findViewById(R.id.tv_ok);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    public void showApplyDialog(final int product_id, final int type) {
        applyDialog = BottomDialog.create(mContext.getSupportFragmentManager())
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
                                if ("".equals(content.getText().toString().trim())) {
                                    Toast.makeText(mContext, "请输入申请原因", Toast.LENGTH_SHORT).show();
                                } else {
                                    applyDialog.dismiss();
                                    KeyboardUtils.hideSoftInput(mContext);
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
        OkGo.<String>post("http://www.mall.example/forbidden-control-apply")
                .tag(this)
                .params("product_id", product_id)
                .params("type", type)
                .params("remark", content)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        Log.e("申请控销/禁售商品", response.body().toString());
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
        OkGo.<String>post("http://www.mall.example/shopping-cart/add")
                .tag(this)
                .params("product_sku_id", product_sku_id)
                .params("count", count)
                .params("simple", 1)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            mQBadgeView.setBadgeNumber(jsonObject.getIntValue("shopping_cart_count"));
                            currentPage = 1;
                            loadState = 0;
                            loadData();
                        }
                    }
                });
    }

}
