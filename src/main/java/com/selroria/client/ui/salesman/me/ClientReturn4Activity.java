/*
 * Last level of the customer-repayment drill-down. It lists the clients of one county, given by
 * the county_id extra, with each client's waiting, total and repaid amounts, fetched twenty at a
 * time. loadState and currentPage are shared between the refresh/load-more listener, the response
 * callback and loadFailed. Pulling down resets to page 1 and replaces the list, and pulling up
 * asks for the next page and appends it. Rows here have no detail link.
 */
package com.selroria.client.ui.salesman.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.ClientReturnMoney;
import com.selroria.client.ui.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class ClientReturn4Activity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_repayment)
    RecyclerView mRepaymentRv;

    private BaseQuickAdapter<ClientReturnMoney.ItemsBean, BaseViewHolder> mAdapter;

    /**
     * County whose clients are listed. It is 0 when the extra is missing, and it is sent unchanged
     * in every request.
     */
    private int county_id;


    /**
     * The listener sets this before each request, and onSuccess and loadFailed read it to choose
     * between replacing the list, appending to it, or rolling the page back.
     */
    private int loadState = 0;// 0 初始，1下拉刷新，2 上拉加载更多
    /**
     * One-based page sent as the page parameter. For example, the third pull up after a refresh
     * asks for page 4.
     */
    private int currentPage = 1;// 当前页面

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client_return;
    }

    @Override
    protected void initData() {
        county_id = getIntent().getIntExtra("county_id", 0);

        mRepaymentRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRepaymentRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.color_e5)).size(24).build());
        mRepaymentRv.setAdapter(mAdapter = new BaseQuickAdapter<ClientReturnMoney.ItemsBean, BaseViewHolder>(R.layout.item_client_return_list) {
            @Override
            protected void convert(BaseViewHolder helper, ClientReturnMoney.ItemsBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setGone(R.id.tv_go_detail, false);
                // The amounts come from the nested repayment object, which the request includes
                // through the expand parameter.
                helper.setText(R.id.tv_un_repay, item.getRepayment().getWait_repayment() + "");
                helper.setText(R.id.tv_total, item.getRepayment().getTotal() + "");
                helper.setText(R.id.tv_repay, item.getRepayment().getRepaymented() + "");
            }
        });

    }

    @Override
    protected void initView() {
        mTitleTv.setText("客户回款");
        // Both callbacks set loadState and currentPage before calling loadData, because the
        // request and its callback read them.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadState = 2;//加载更多数据
                // The page is advanced before the request is sent, and loadFailed steps it back if
                // the request fails.
                currentPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadState = 1;//刷新数据
                currentPage = 1;
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        // Requests one county's clients with their repayment data, paged at 20 per page through
        // the page and per-page parameters.
        OkGo.<String>get("https://www.shop.example/client")
                .tag(this)
                .params("county_id", county_id)
                .params("expand", "repayment")
                .params("page", currentPage)
                .params("per-page", 20)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            JSONObject jsonObj = JSON.parseObject(response.body());
                            Log.e("客户列表", response.body());
                            List<ClientReturnMoney.ItemsBean> returnList = JSON.parseArray(jsonObj.getString("items"), ClientReturnMoney.ItemsBean.class);
                            // _meta carries pageCount, which is used below to detect paging past
                            // the end.
                            JSONObject metaObj = JSON.parseObject(jsonObj.getString("_meta"));
                            if (loadState == 0 || loadState == 1) {
                                mAdapter.setNewData(returnList);
                                refreshLayout.finishRefresh();
                                // A fresh first page re-enables load-more in case an earlier pull
                                // reached the end.
                                refreshLayout.setLoadmoreFinished(false);
                            } else if (loadState == 2) {
                                LogUtils.e("----" + returnList.size());
                                // Past the last page nothing is added and load-more is switched
                                // off. For example, with pageCount 3 the request for page 4 ends
                                // paging.
                                if (currentPage > metaObj.getIntValue("pageCount")) {
                                    refreshLayout.finishLoadmore();
                                    refreshLayout.setLoadmoreFinished(true);
                                } else {
                                    mAdapter.addData(returnList);
                                    refreshLayout.finishLoadmore();
                                }
                            }
                        } else {
                            // A non-200 reply is handled like an error: the pull ends and any
                            // pending page step is undone.
                            loadFailed();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadFailed();
                    }
                });
    }

    /** A page that did not come: the pull ends, and the next pull up asks for the same page again. */
    private void loadFailed() {
        if (loadState == 2) {
            currentPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();

    }
}
