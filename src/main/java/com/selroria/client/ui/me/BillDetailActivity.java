package com.selroria.client.ui.me;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.DateUtils;

/**
 * 授信账单: the client's credit-line bills (order, amount, date, repaid or not), paged like MyMoneyListActivity.
 */
public class BillDetailActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_credit_bill)
    RecyclerView mCreditBillRv;

    private BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter;
    private int loadState = 0;//0init 1 下拉刷新 2上拉加载
    private int currentPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void initData() {
        mCreditBillRv.setLayoutManager(new LinearLayoutManager(mContext));
        mCreditBillRv.setAdapter(mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_credit_bill) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_order_sn, "订单号：" + item.getString("order_sn"));
                helper.setText(R.id.tv_total, "¥" + item.getString("total"));
                helper.setText(R.id.tv_created_at, DateUtils.timedate2(item.getString("created_at")));
                if (item.getIntValue("status") == 1) {
                    helper.setText(R.id.tv_status, "已还款");
                    helper.setTextColor(R.id.tv_status, Color.parseColor("#4d8dfc"));
                } else {
                    helper.setText(R.id.tv_status, "待还款 ¥" + item.getString("un_repay"));
                    helper.setTextColor(R.id.tv_status, Color.parseColor("#da543f"));
                }
            }
        });
    }

    @Override
    protected void initView() {
        mTitle.setText("授信账单");
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadState = 2;
                currentPage = currentPage + 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadState = 1;
                currentPage = 1;
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        OkGo.<String>get("https://www.shop.example/client/credit-bill")
                .tag(this)
                .params("page", currentPage)
                .params("per-page", 20)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            JSONObject jsonObj = JSON.parseObject(response.body());
                            if (loadState == 2 && currentPage > jsonObj.getJSONObject("_meta").getIntValue("pageCount")) {
                                refreshLayout.finishLoadmore();
                                refreshLayout.setLoadmoreFinished(true);
                                return;
                            }
                            if (loadState == 2) {
                                mAdapter.addData(JSON.parseArray(jsonObj.getString("items"), JSONObject.class));
                                refreshLayout.finishLoadmore();
                            } else {
                                mAdapter.setNewData(JSON.parseArray(jsonObj.getString("items"), JSONObject.class));
                                refreshLayout.finishRefresh();
                                refreshLayout.setLoadmoreFinished(false);
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
