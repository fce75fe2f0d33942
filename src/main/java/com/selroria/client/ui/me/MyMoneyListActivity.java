/*
 * Shows the full balance log twenty entries per page, with pull-to-refresh and load-more. The
 * first load and both gestures all go through loadData. The shared fields loadState and
 * currentPage tell its response handler whether to replace the list or append to it. An empty
 * first page swaps the list for an empty-state view, and a page past the server's page count turns
 * load-more off.
 */
package com.selroria.client.ui.me;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.MyMoneyDetail;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.DateUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 分红明细
 */

public class MyMoneyListActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_left)
    TextView tvTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.rv_detail_list)
    RecyclerView rvDetailList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty_product_list)
    RelativeLayout rlEmptyProductList;

    /**
     * Replaced through setNewData on the first load and on refresh, and appended to through
     * addData on load-more.
     */
    private BaseQuickAdapter<MyMoneyDetail, BaseViewHolder> mAdapter;

    private int loadState = 0;//0init 1 下拉刷新 2上拉加载
    /**
     * The page loadData asks for next: refresh resets it to 1 and load-more adds one before the
     * request, so after three load-mores on a fresh screen it is 4.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_money_list;
    }

    @Override
    protected void initData() {

        rvDetailList.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows type, signed amount, order id and date; an amount whose text starts with
        // "-" gets the first color, and every other amount gets the second.
        mAdapter = new BaseQuickAdapter<MyMoneyDetail, BaseViewHolder>(R.layout.item_my_money_list) {
            @Override
            protected void convert(BaseViewHolder helper, MyMoneyDetail item) {
                helper.setText(R.id.tv_name, item.getType());
                if (item.getBalance().substring(0, 1).equals("-")) {
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#da543f"));
                } else {
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#4d8dfc"));
                }
                helper.setText(R.id.tv_money, item.getBalance());
                helper.setText(R.id.tv_order_id, "订单号："+item.getOrder_id());
                helper.setText(R.id.tv_date, DateUtils.timedate2(item.getCreated_at()+""));
            }
        };
        rvDetailList.setAdapter(mAdapter);

    }

    @Override
    protected void initView() {

        tvTopbarTitle.setText("分红明细");

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // State and page are set before loadData so that the response handler reads the
                // values for this request.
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
        // The first load runs with loadState 0 and page 1 and takes the same replace path as a
        // refresh.
        loadData();

        tvTopbarLeft.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadData() {
        OkGo.<String>get("https://www.shop.example/client/balance-log")
                .tag(this)
                .params("page", currentPage)
                .params("per-page", 20)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {

                            JSONObject jsonObj = JSON.parseObject(response.body());
                            List<MyMoneyDetail> moneyList = JSON.parseArray(jsonObj.getString("items"), MyMoneyDetail.class);
                            JSONObject metaObj = JSON.parseObject(jsonObj.getString("_meta"));
                            try {
                                // The empty-state view shows only when page 1 comes back with no
                                // items; any later page, even an empty one, keeps the list
                                // visible.
                                if (currentPage == 1) {
                                    if (moneyList.size() == 0) {
                                        refreshLayout.setVisibility(View.GONE);
                                        rlEmptyProductList.setVisibility(View.VISIBLE);
                                    } else {
                                        refreshLayout.setVisibility(View.VISIBLE);
                                        rlEmptyProductList.setVisibility(View.GONE);
                                    }
                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    rlEmptyProductList.setVisibility(View.GONE);
                                }
                                // Initial load and refresh replace the adapter data, end the
                                // refresh animation and turn load-more back on, so a list that had
                                // reached its end can page again after a refresh.
                                if (loadState == 0 || loadState == 1) {
                                    mAdapter.setNewData(moneyList);
                                    refreshLayout.finishRefresh();
                                    refreshLayout.setLoadmoreFinished(false);
                                } else if (loadState == 2) {
                                    LogUtils.e("----" + moneyList.size());
                                    // Once the requested page is past pageCount, nothing is
                                    // appended and load-more is switched off: with pageCount 3, a
                                    // load-more from page 3 asks for page 4 and stops here.
                                    if (currentPage > metaObj.getIntValue("pageCount")) {
                                        //无更多数据
                                        refreshLayout.finishLoadmore();
                                        refreshLayout.setLoadmoreFinished(true);//将不会再次触发加载更多事件
                                    } else {
                                        // Pages within range are appended after the rows already
                                        // shown.
                                        mAdapter.addData(moneyList);
                                        refreshLayout.finishLoadmore();
                                    }
                                }
                            } catch (Exception ex) {
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the five views listed in MyMoneyListActivity_ViewBinding; they are null until this
        // runs.
        ButterKnife.bind(this);
    }

}
