/*
 * Second level of a customer-repayment drill-down. It fetches the full repayment tree, picks the
 * top-level entry at the index passed in the intent, and lists that entry's areas with their
 * outstanding, total and repaid figures. Pull-to-refresh repeats the same fetch, and load-more is
 * off. Tapping an area's detail link opens ClientReturn3Activity with both indices; that screen
 * fetches the tree again and goes one level deeper by them. The adapter built in initData must
 * exist before any response arrives, because loadData's callback writes into it.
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

import java.util.List;

public class ClientReturn2Activity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_repayment)
    RecyclerView mRepaymentRv;

    private BaseQuickAdapter<ClientReturn.AreaListBeanX, BaseViewHolder> mAdapter;
    /**
     * Index into the top-level list of the response; it is 0 when the extra is absent.
     */
    private int selPosition;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client_return;
    }

    @Override
    protected void initData() {
        selPosition  = getIntent().getIntExtra("selPosition", 0);
        mRepaymentRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRepaymentRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(getResources().getColor(R.color.color_e5)).size(24).build());
        mRepaymentRv.setAdapter(mAdapter = new BaseQuickAdapter<ClientReturn.AreaListBeanX, BaseViewHolder>(R.layout.item_client_return_list) {
            @Override
            protected void convert(final BaseViewHolder helper, final ClientReturn.AreaListBeanX item) {
                helper.setText(R.id.tv_name, item.getName());
                // setGone takes a visibility flag, so the detail link shows only when this area
                // has its own sub-list, and a null area_list hides it.
                helper.setGone(R.id.tv_go_detail, item.getArea_list()!=null);
                // Appending an empty string turns the number into text for setText.
                helper.setText(R.id.tv_un_repay, item.getUn_repay() + "");
                helper.setText(R.id.tv_total, item.getTotal() + "");
                helper.setText(R.id.tv_repay, item.getRepay() + "");

                helper.setOnClickListener(R.id.tv_go_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter position is read at tap time rather than when the row is
                        // bound, so it still matches after the list changes. The next screen uses
                        // it as the second index into the same tree.
                        startActivity(new Intent(mContext, ClientReturn3Activity.class)
                        .putExtra("selPosition_1",selPosition)
                        .putExtra("selPosition_2",helper.getAdapterPosition())
                        );
                    }
                });
            }
        });

    }

    @Override
    protected void initView() {
        mTitleTv.setText("客户回款");

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                loadData();
            }
        });
        // Initial load; the refresh listener above reuses the same request.
        loadData();
    }

    private void loadData() {
        OkGo.<String>get("https://www.shop.example/salesman/area-repayment").tag(this).execute(new StringDialogCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // Only an HTTP 200 reply is parsed, and its body must be a JSON array of
                // ClientReturn.
                if (response.code() == 200) {
                    List<ClientReturn> returnList = JSON.parseArray(response.body(), ClientReturn.class);
                    // setNewData replaces the list rather than appending, so each refresh shows
                    // only the latest data.
                    mAdapter.setNewData(returnList.get(selPosition).getArea_list());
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
