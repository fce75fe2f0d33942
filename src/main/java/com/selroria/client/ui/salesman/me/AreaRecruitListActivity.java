/*
 * Shows recruitment areas ten at a time with pull-to-refresh and load-more. The listeners set
 * currentPage and loadState before each loadData, and the response handler reads them to choose
 * between replacing the list, appending a page or closing load-more. The end of the list is only
 * found by asking for the page after the last one and seeing its number exceed pageCount.
 */
package com.selroria.client.ui.salesman.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 区域招募：the areas open for recruitment, paged.
 */
public class AreaRecruitListActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_area_recruit)
    RecyclerView mAreaRecruitRv;

    /**
     * Rows are raw JSONObjects; name and requirement are the keys read from each one.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter;

    private int loadState = 0;// 0 初始，1下拉刷新，2 上拉加载更多
    /**
     * Starts at 1 for the first load; refresh sets it back to 1, and load-more advances it before
     * fetching.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_area_recruit_list;
    }

    @Override
    protected void initData() {
        mAreaRecruitRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAreaRecruitRv.setAdapter(mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_area_recruit) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_name, item.getString("name"));
                helper.setText(R.id.tv_requirement, item.getString("requirement"));
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("区域招募");
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // loadState stays 2 after this until the next refresh, so every later load-more is
                // handled as an append.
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
        // loadState is still 0 here, so this first load replaces the list the same way a refresh
        // does.
        loadData();
    }

    private void loadData() {
        OkGo.<String>get("https://www.shop.example/salesman/area-recruit")
                .tag(this)
                .params("page", currentPage)
                .params("per-page", 10)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            JSONObject jsonObj = JSON.parseObject(response.body());
                            List<JSONObject> areaList = JSON.parseArray(jsonObj.getString("items"), JSONObject.class);
                            // The first load and every refresh replace the rows and reopen
                            // load-more, undoing an earlier end of list.
                            if (loadState == 0 || loadState == 1) {
                                mAdapter.setNewData(areaList);
                                refreshLayout.finishRefresh();
                                refreshLayout.setLoadmoreFinished(false);
                            } else if (currentPage > jsonObj.getJSONObject("_meta").getIntValue("pageCount")) {
                                refreshLayout.finishLoadmore();
                                refreshLayout.setLoadmoreFinished(true);
                            } else {
                                mAdapter.addData(areaList);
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
