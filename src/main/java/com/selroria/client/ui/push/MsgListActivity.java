/*
 * Gives the three message screens one shared list. A subclass supplies the kind sent to the
 * server, the title and what a tapped row opens, while this class does the fetching and paging.
 * currentPage is the only paging state: refresh resets it to 1 and load-more advances it before
 * calling loadData, and the response handler reads the same value to decide whether to replace or
 * append. initData must have built mAdapter before initView's first response completes.
 */
package com.selroria.client.ui.push;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.selroria.client.data.entity.PushMessage;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.DateUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * The user's messages of one kind, 20 per page, newest first: refresh reloads page 1, load-more appends the next
 * page, a row opens what the message points at. The fields are set by each subclass's binding.
 */
public abstract class MsgListActivity extends BaseActivity {
    TextView mTitle;
    SmartRefreshLayout refreshLayout;
    RecyclerView mMsgRv;

    private BaseQuickAdapter<PushMessage, BaseViewHolder> mAdapter;
    /**
     * Page numbers start at 1, matching the page parameter sent to the server.
     */
    private int currentPage = 1;

    /** The kind asked from the server: system, order or promotion. */
    protected abstract String getKind();

    protected abstract String getTitleText();

    /** Opens what the clicked message points at. */
    protected abstract void onOpen(PushMessage message);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void initData() {
        mMsgRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is 24 pixels thick, so it leaves a gap between message cards rather than
        // drawing a hairline.
        mMsgRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(getResources().getColor(R.color.color_e5)).size(24).build());
        mMsgRv.setAdapter(mAdapter = new BaseQuickAdapter<PushMessage, BaseViewHolder>(R.layout.item_msg_list) {
            @Override
            protected void convert(BaseViewHolder helper, PushMessage item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
                // The timestamp is made into text before DateUtils formats it.
                helper.setText(R.id.tv_time, DateUtils.timedate2(item.getCreated_at() + ""));
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onOpen(mAdapter.getItem(position));
            }
        });
    }

    @Override
    protected void initView() {
        mTitle.setText(getTitleText());
        // The first fetch starts before the listener is set; this works because the response comes
        // back asynchronously, after initView has returned.
        loadData();
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so the handler below sees a number
                // above 1 and appends.
                currentPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        OkGo.<String>get("https://www.shop-api.example/message").tag(this)
                .params("kind", getKind())
                .params("page", currentPage)
                .params("per-page", 20)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            JSONObject jsonObj = JSON.parseObject(response.body());
                            // The body is an object whose items array holds the messages and whose
                            // _meta holds pageCount.
                            List<PushMessage> messages = JSON.parseArray(jsonObj.getString("items"), PushMessage.class);
                            if (currentPage == 1) {
                                mAdapter.setNewData(messages);
                                refreshLayout.finishRefresh();
                            } else {
                                mAdapter.addData(messages);
                                refreshLayout.finishLoadmore();
                            }
                            // Load-more closes once the page just shown is the last. With
                            // pageCount 3, pages 1 and 2 leave it open and page 3 closes it, and a
                            // refresh back to page 1 opens it again. An empty result with
                            // pageCount 0 closes it at once, because 1 >= 0.
                            refreshLayout.setLoadmoreFinished(currentPage >= jsonObj.getJSONObject("_meta").getIntValue("pageCount"));
                        }
                    }
                });
    }

    public void onGoBack() {
        finish();
    }
}
