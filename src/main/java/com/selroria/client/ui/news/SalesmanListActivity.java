/*
 * Shows the client's salesmen in a pull-to-refresh list with no paging. initData builds the list
 * and its click handler, initView sets the title and starts the first fetch, and every refresh
 * repeats the same fetch, replacing the whole list. loadData depends on mAdapter, so initData's
 * setup has to be in place before initView's first response arrives.
 */
package com.selroria.client.ui.news;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Salesman;
import com.selroria.client.ui.base.BaseActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/** 我的业务员: the client's salesmen (name, mobile); a row dials the mobile. */
public class SalesmanListActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_salesman)
    RecyclerView mSalesmanRv;

    private BaseQuickAdapter<Salesman, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_salesman_list;
    }

    @Override
    protected void initData() {
        mSalesmanRv.setLayoutManager(new LinearLayoutManager(mContext));
        mSalesmanRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(getResources().getColor(R.color.color_e5)).build());
        mSalesmanRv.setAdapter(mAdapter = new BaseQuickAdapter<Salesman, BaseViewHolder>(R.layout.item_salesman_list) {
            @Override
            protected void convert(BaseViewHolder helper, Salesman item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_mobile, item.getMobile());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed and the user still presses call; a salesman with a null
                // mobile gives the URI tel:null.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mAdapter.getItem(position).getMobile())));
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("我的业务员");
        // Load-more is off because no page is sent and the response is parsed as one whole array.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        // Tagged with the activity so OkGo can cancel these requests by tag.
        OkGo.<String>get("https://www.shop-api.example/client/salesman-list").tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            // The body has to be a bare JSON array of Salesman objects; setNewData
                            // replaces the rows rather than appending, so a refresh never
                            // duplicates them.
                            mAdapter.setNewData(JSON.parseArray(response.body(), Salesman.class));
                        }
                        // Placed outside the status check, so the refresh spinner stops even when
                        // the server answers with another status.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
