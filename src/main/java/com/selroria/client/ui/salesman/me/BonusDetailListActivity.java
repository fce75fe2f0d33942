/*
 * Shows the salesman's bonus log as a paged list that pulls to refresh and loads more at the
 * bottom. initData builds the adapter, and initView wires the pull gestures and makes the first
 * load. Every load goes through loadData, whose callback reads the shared currentPage and
 * loadState to decide whether the answer replaces the list, extends it or ends paging. Twenty rows
 * are asked for on each page.
 */
package com.selroria.client.ui.salesman.me;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.DateUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 分红明细：the salesman's bonus log, paged.
 */
public class BonusDetailListActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_product)
    RecyclerView mProductRv;
    @BindView(R.id.rl_empty_product_list)
    RelativeLayout rlEmptyProductList;

    private BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter;

    /**
     * Set before each loadData call and read in its callback; a value of 2 sticks until the next
     * pull to refresh.
     */
    private int loadState = 0;// 0 初始，1下拉刷新，2 上拉加载更多
    /**
     * One-based page number sent as "page"; a load-more raises it before the request, and a
     * refresh puts it back to 1.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bonus_detail_list;
    }

    @Override
    protected void initData() {
        mProductRv.setLayoutManager(new LinearLayoutManager(mContext));
        mProductRv.setAdapter(mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_my_money_list) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                String balance = item.getString("balance");
                helper.setText(R.id.tv_name, item.getString("type"));
                // A balance written with a leading minus, such as "-12.50", gets the first color,
                // and any other, such as "8.00", gets the second.
                helper.setTextColor(R.id.tv_money, Color.parseColor(balance.startsWith("-") ? "#da543f" : "#4d8dfc"));
                helper.setText(R.id.tv_money, balance);
                helper.setText(R.id.tv_order_id, "订单号：" + item.getString("order_id"));
                // created_at holds unix seconds as text, which DateUtils.timedate2 turns into a
                // date and a minute.
                helper.setText(R.id.tv_date, DateUtils.timedate2(item.getString("created_at")));
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("分红明细");
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadState = 2;
                currentPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadState = 1;
                currentPage = 1;
                loadData();
            }
        });
        // The first load runs with loadState still 0 and currentPage 1, so it takes the replace
        // branch in the callback.
        loadData();
    }

    private void loadData() {
        OkGo.<String>get("https://www.shop.example/salesman/bonus-log")
                .tag(this)
                .params("page", currentPage)
                .params("per-page", 20)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            JSONObject jsonObj = JSON.parseObject(response.body());
                            List<JSONObject> logList = JSON.parseArray(jsonObj.getString("items"), JSONObject.class);
                            // Only the first page decides between the list and the empty view; a
                            // later empty page leaves both as they are.
                            if (currentPage == 1) {
                                refreshLayout.setVisibility(logList.size() == 0 ? View.GONE : View.VISIBLE);
                                rlEmptyProductList.setVisibility(logList.size() == 0 ? View.VISIBLE : View.GONE);
                            }
                            // The first load and a refresh replace the rows and reopen load-more,
                            // which an earlier end of paging may have closed.
                            if (loadState == 0 || loadState == 1) {
                                mAdapter.setNewData(logList);
                                refreshLayout.finishRefresh();
                                refreshLayout.setLoadmoreFinished(false);
                            } else if (currentPage > jsonObj.getJSONObject("_meta").getIntValue("pageCount")) {
                                refreshLayout.finishLoadmore();
                                refreshLayout.setLoadmoreFinished(true);
                            } else {
                                mAdapter.addData(logList);
                                refreshLayout.finishLoadmore();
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
