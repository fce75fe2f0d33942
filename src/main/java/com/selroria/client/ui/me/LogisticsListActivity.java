/*
 * Lists the parcels an order was split into, taken whole from a Parcelable list in the launching
 * Intent; no network request is made here. initData reads that list, hands it to the row adapter
 * and sets up two click paths. A row tap opens LogisticsDetailActivity for that parcel, and the
 * row's copy button puts its tracking number on the clipboard. initView shows the parcel count
 * read from the adapter, so it needs initData to have run first.
 */
package com.selroria.client.ui.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.data.entity.Logistics;
import com.selroria.client.ui.base.BaseActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 物流列表
 */

public class LogisticsListActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.tv_pag_count)
    TextView mPagCountTv;
    @BindView(R.id.rv_logistics)
    RecyclerView logisticsRv;

    /**
     * Taken from the "logisticsList" extra and given to the adapter as its data; nothing here
     * modifies it.
     */
    private List<Logistics> logisticsList;
    private BaseQuickAdapter<Logistics, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logistics_list;
    }

    @Override
    protected void initData() {
        logisticsList = getIntent().getParcelableArrayListExtra("logisticsList");

        logisticsRv.setLayoutManager(new LinearLayoutManager(mContext));
        logisticsRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.color_e5)).build());
        mAdapter = new BaseQuickAdapter<Logistics, BaseViewHolder>(R.layout.item_logistics_list, logisticsList) {
            @Override
            protected void convert(BaseViewHolder helper, Logistics item) {
                helper.setText(R.id.tv_logistics, item.getCompany() + " " + item.getExpress_num());
                // Registers tv_copy as a child click, so taps on it go to the child-click listener
                // below instead of the row click.
                helper.addOnClickListener(R.id.tv_copy);
            }
        };
        logisticsRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the keys that LogisticsDetailActivity reads: company, expressCompany and
                // expressNum from the tapped parcel, plus the address forwarded unchanged from
                // this screen's own Intent.
                Intent intent = new Intent();
                intent.putExtra("company", mAdapter.getItem(position).getCompany());
                intent.putExtra("expressCompany", mAdapter.getItem(position).getExpress_company());
                intent.putExtra("expressNum", mAdapter.getItem(position).getExpress_num());
                intent.putExtra("address", getIntent().getStringExtra("address"));
                intent.setClass(mContext, LogisticsDetailActivity.class);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // tv_copy is the only child view registered in convert, so it is the only case;
                // the copy steps match LogisticsDetailActivity.onCopy.
                switch (view.getId()) {
                    case R.id.tv_copy:
                        String expressNum = mAdapter.getItem(position).getExpress_num();
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", expressNum);
                        clipboard.setPrimaryClip(clip);

                        ToastUtils.showShort("已复制到剪切版");

                        break;
                }
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("查看物流");
        // For 3 parcels this reads 订单拆分成共3个包裹 (order split into 3 parcels).
        mPagCountTv.setText("订单拆分成共" + mAdapter.getItemCount() + "个包裹");
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
