/*
 * Third level of the customer-repayment drill-down. It fetches the same repayment tree as
 * ClientReturn2Activity and uses the two indices that screen passed to list the sub-areas of one
 * chosen area. Each row shows outstanding, total and repaid amounts and offers a detail link,
 * which opens ClientReturn4Activity for that row's county id. Pull-to-refresh repeats the fetch,
 * and load-more is off. The adapter built in initData must exist before a response is handled.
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

public class ClientReturn3Activity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_repayment)
    RecyclerView mRepaymentRv;

    private BaseQuickAdapter<ClientReturn.AreaListBeanX.AreaListBean, BaseViewHolder> mAdapter;

    /**
     * First index into the response, as chosen on the top-level screen; it is 0 when missing.
     */
    private int selPosition1;
    /**
     * Adapter position of the area tapped in ClientReturn2Activity, used as the second index; it
     * is 0 when missing.
     */
    private int selPosition2;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client_return;
    }

    @Override
    protected void initData() {
        selPosition1  = getIntent().getIntExtra("selPosition_1", 0);
        selPosition2  = getIntent().getIntExtra("selPosition_2", 0);
        mRepaymentRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRepaymentRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(getResources().getColor(R.color.color_e5)).size(24).build());
        mRepaymentRv.setAdapter(mAdapter = new BaseQuickAdapter<ClientReturn.AreaListBeanX.AreaListBean, BaseViewHolder>(R.layout.item_client_return_list) {
            @Override
            protected void convert(final BaseViewHolder helper, final ClientReturn.AreaListBeanX.AreaListBean item) {
                helper.setText(R.id.tv_name, item.getName());
                // Unlike the level above, every row shows the detail link whatever its data.
                helper.setGone(R.id.tv_go_detail,true);
                helper.setText(R.id.tv_un_repay, item.getUn_repay() + "");
                helper.setText(R.id.tv_total, item.getTotal() + "");
                helper.setText(R.id.tv_repay, item.getRepay() + "");
                helper.setOnClickListener(R.id.tv_go_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the county id is passed on, because the next screen runs its own
                        // paged query with it instead of walking this tree.
                        startActivity(new Intent(mContext, ClientReturn4Activity.class)
                                .putExtra("county_id",item.getCounty_id()));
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
        // First fetch; each pull calls the same method again.
        loadData();
    }

    private void loadData() {
        OkGo.<String>get("https://www.shop.example/salesman/area-repayment").tag(this).execute(new StringDialogCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // A non-200 reply leaves the list as it was, and only onFinish then ends the pull.
                if (response.code() == 200) {
                    // The whole tree is parsed on every load because this screen keeps no copy
                    // from the level above.
                    List<ClientReturn> returnList = JSON.parseArray(response.body(), ClientReturn.class);
                    // Walks the same tree as the previous screen. With indices 1 and 2, this is
                    // returnList[1].area_list[2].area_list.
                    mAdapter.setNewData(returnList.get(selPosition1).getArea_list().get(selPosition2).getArea_list());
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
