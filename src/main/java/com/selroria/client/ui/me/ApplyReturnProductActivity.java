package com.selroria.client.ui.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.OrderItem;
import com.selroria.client.data.entity.ProductBatch;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.GlideApp;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;

/**
 * 申请退货: a product of a finished order (extras "order_id" and "product", the order line as JSON), a count for
 * each of its batches, a reason and an explanation.
 */
public class ApplyReturnProductActivity extends BaseActivity {
    private static final String[] REASONS = {"商品质量问题", "商品破损", "发错货", "近效期商品", "其他"};

    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.iv_product_img)
    ImageView mProductIv;
    @BindView(R.id.tv_product_title)
    TextView mProductTitleTv;
    @BindView(R.id.tv_product_manufacture)
    TextView mProductManuTv;
    @BindView(R.id.tv_product_validity)
    TextView mProductValidityTv;
    @BindView(R.id.tv_product_specs)
    TextView mProductSpecsTv;
    @BindView(R.id.tv_product_price)
    TextView mProductPriceTv;
    @BindView(R.id.rv_batch)
    RecyclerView mBatchRv;
    @BindView(R.id.tv_total_price)
    TextView mTotalPriceTv;
    @BindView(R.id.stv_return_reason)
    SuperTextView mReasonStv;
    @BindView(R.id.edt_return_explain)
    EditText mExplainEdt;

    private String orderId;
    private OrderItem product;
    private int[] counts;
    private String reason;
    private BaseQuickAdapter<ProductBatch, BaseViewHolder> mBatchAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_return_product;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("order_id");
        product = JSON.parseObject(getIntent().getStringExtra("product"), OrderItem.class);
        counts = new int[product.getBatches().size()];
        mBatchRv.setLayoutManager(new LinearLayoutManager(mContext));
        mBatchRv.setAdapter(mBatchAdapter = new BaseQuickAdapter<ProductBatch, BaseViewHolder>(R.layout.item_return_batch, product.getBatches()) {
            @Override
            protected void convert(BaseViewHolder helper, ProductBatch item) {
                helper.setText(R.id.tv_batch_no, "批号：" + item.getBatch_no());
                helper.setText(R.id.tv_batch_count, "购买" + item.getCount() + "件");
                helper.setText(R.id.tv_count, counts[helper.getAdapterPosition()] + "");
                helper.addOnClickListener(R.id.tv_minus);
                helper.addOnClickListener(R.id.tv_plus);
            }
        });
        mBatchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_minus && counts[position] > 0) {
                    counts[position]--;
                } else if (view.getId() == R.id.tv_plus && counts[position] < mBatchAdapter.getItem(position).getCount()) {
                    counts[position]++;
                }
                mBatchAdapter.notifyItemChanged(position);
                showTotal();
            }
        });
    }

    @Override
    protected void initView() {
        mTitle.setText("申请退货");
        GlideApp.with(mContext).load("http://image.mall.example/" + product.getPic())
                .placeholder(R.drawable.ic_default_image)
                .into(mProductIv);
        mProductTitleTv.setText(product.getTitle());
        mProductManuTv.setText(product.getManufacture_name());
        mProductValidityTv.setText("有效期至: " + product.getValidity());
        mProductSpecsTv.setText("规格：" + product.getSpecs());
        mProductPriceTv.setText("¥" + product.getPrice());
        showTotal();
    }

    private int totalCount() {
        int total = 0;
        for (int count : counts) {
            total += count;
        }
        return total;
    }

    private void showTotal() {
        mTotalPriceTv.setText("¥" + new BigDecimal(product.getPrice()).multiply(BigDecimal.valueOf(totalCount()))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    @OnClick(R.id.stv_return_reason)
    public void onReturnReason() {
        new AlertDialog.Builder(mContext)
                .setTitle("退货原因")
                .setItems(REASONS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reason = REASONS[which];
                        mReasonStv.setRightString(reason);
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        if (totalCount() == 0) {
            ToastUtils.showShort("请选择退货数量");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShort("请选择退货原因");
            return;
        }
        JSONArray batches = new JSONArray();
        for (int i = 0; i < counts.length; i++) {
            batches.add(new JSONObject().fluentPut("batch_no", product.getBatches().get(i).getBatch_no()).fluentPut("count", counts[i]));
        }
        OkGo.<String>post("http://www.pharmacy.example/order/return")
                .tag(this)
                .params("order_id", orderId)
                .params("product_sku_id", product.getProduct_sku_id())
                .params("reason", reason)
                .params("explain", mExplainEdt.getText().toString().trim())
                .params("batches", batches.toJSONString())
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            ToastUtils.showShort("退货申请已提交");
                            finish();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
