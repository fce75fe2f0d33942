/*
 * Lists repayment totals per area for the salesman, each row with its total, repaid and
 * outstanding amounts, and opens ClientReturn2Activity for rows that have sub-areas. The whole
 * list comes in one request with no paging. So load-more is switched off, and a pull to refresh
 * reloads everything through loadData, the same call the first display makes.
 */
package com.selroria.client.ui.salesman.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.ClientReturn;
import com.selroria.client.ui.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 客户回款：first level of the repayment drill-down, the provinces of the salesman's clients.
 */
public class ClientReturnActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_repayment)
    RecyclerView mRepaymentRv;

    private BaseQuickAdapter<ClientReturn, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client_return;
    }

    @Override
    protected void initData() {
        mRepaymentRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a 24 px band in color_e5 between rows.
        mRepaymentRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(getResources().getColor(R.color.color_e5)).size(24).build());
        mRepaymentRv.setAdapter(mAdapter = new BaseQuickAdapter<ClientReturn, BaseViewHolder>(R.layout.item_client_return_list) {
            @Override
            protected void convert(final BaseViewHolder helper, ClientReturn item) {
                helper.setText(R.id.tv_name, item.getName());
                // setGone with true shows the link and with false hides it, so only areas whose
                // area_list is present offer a drill-down.
                helper.setGone(R.id.tv_go_detail, item.getArea_list() != null);
                // Appending "" turns the numbers into text before they are set.
                helper.setText(R.id.tv_un_repay, item.getUn_repay() + "");
                helper.setText(R.id.tv_total, item.getTotal() + "");
                helper.setText(R.id.tv_repay, item.getRepay() + "");
                // The listener is set again on each bind, because a row view is reused for other
                // items.
                helper.setOnClickListener(R.id.tv_go_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the row's index travels. It is read with getAdapterPosition at
                        // click time, so a reused or shifted row still gives the position it holds
                        // now.
                        startActivity(new Intent(mContext, ClientReturn2Activity.class)
                                .putExtra("selPosition", helper.getAdapterPosition()));
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("客户回款");
        // Paging is off, so reaching the bottom of the list never asks for more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        OkGo.<String>get("https://www.shop.example/salesman/area-repayment").tag(this).execute(new StringDialogCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (response.code() == 200) {
                    // The body is a JSON array of ClientReturn objects, and it replaces every row.
                    mAdapter.setNewData(JSON.parseArray(response.body(), ClientReturn.class));
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // a failed or refused load ends the pull too
                refreshLayout.finishRefresh();
            }
        });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
