/*
 * Shows a paged list of articles for one category, fetched from the shop API twenty at a time.
 * initData sets up the list and its tap-to-detail handler. initView sets the title from
 * getCategory, loads the first page and hooks up pull-to-refresh and pull-up. loadData shares
 * currentPage and loadState with the pull handlers: the handlers set both before each request, and
 * the response callback reads loadState to decide whether to replace or append the items.
 */
package com.selroria.client.ui.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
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
import com.selroria.client.data.entity.Article;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.ui.push.ArticleDetailActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ArticleListActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.rv_article)
    RecyclerView mArticleRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    // 0 = initial load, 1 = refresh, 2 = load more
    private int loadState = 0;
    /**
     * Assigned in initData; the item click handler and the load callback both read it.
     */
    private BaseQuickAdapter<Article, BaseViewHolder> mAdapter;
    /**
     * One-based page number sent as the page parameter; pull-up raises it before the request and
     * refresh resets it to 1.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_article_list;
    }

    @Override
    protected void initData() {
        mArticleRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a 36-pixel divider in the color_e5 resource between rows.
        mArticleRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(getResources().getColor(R.color.color_e5)).size(36).build());
        mArticleRv.setAdapter(mAdapter = new BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_article_list) {
            @Override
            protected void convert(BaseViewHolder helper, Article item) {
                helper.setText(R.id.tv_title, item.getTitle());
                // The request asks for expand=content, which is why each article carries a nested
                // content object; its HTML is rendered as styled text.
                helper.setText(R.id.tv_content, Html.fromHtml(item.getContent().getContent()));
                // created_at counts seconds; multiplying by 1000L gives the milliseconds Date
                // expects, computed in long arithmetic.
                helper.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getCreated_at()*1000L)));
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The article id goes to the detail screen as a String extra named id, made by
                // appending an empty string.
                startActivity(new Intent(mContext, ArticleDetailActivity.class).putExtra("id", mAdapter.getItem(position).getId() + ""));
            }
        });
    }

    @Override
    protected void initView() {
        mTitle.setText(getCategory());
        // The first request runs with loadState 0 and page 1, before the pull listener is
        // attached.
        loadData();
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadState = 2;
                // The page is raised before the request, so after page 1 a pull asks for page 2;
                // loadFailed undoes the rise if the request fails.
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
    }

    private void loadData() {
        // The response is a JSON object: its items array holds the articles and its _meta object
        // holds pageCount.
        OkGo.<String>get("https://www.shop-api.example/article").tag(this)
                .params("expand","content")
                .params("category",getCategory())
                .params("page", currentPage)
                .params("per-page", 20)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Any other status leaves the list untouched and ends the pull.
                        if (response.code() == 200) {
                            JSONObject jsonObj = JSON.parseObject(response.body());
                            List<Article> articleList = JSON.parseArray(jsonObj.getString("items"), Article.class);
                            JSONObject metaObj = JSON.parseObject(jsonObj.getString("_meta"));

                            // Initial load and refresh both replace the adapter's data and turn
                            // load-more back on.
                            if (loadState == 0 || loadState == 1) {
                                mAdapter.setNewData(articleList);
                                refreshLayout.finishRefresh();
                                refreshLayout.setLoadmoreFinished(false);
                            } else if (loadState == 2) {
                                LogUtils.e("----" + articleList.size());
                                // A page past the last one means there is nothing more. With
                                // pageCount 3, pulling up on page 3 asks for page 4; since 4 > 3,
                                // nothing is added and load-more is marked finished until a
                                // refresh.
                                if (currentPage > metaObj.getIntValue("pageCount")) {
                                    refreshLayout.finishLoadmore();
                                    refreshLayout.setLoadmoreFinished(true);
                                } else {
                                    // Otherwise the new page is appended after the rows already
                                    // shown.
                                    mAdapter.addData(articleList);
                                    refreshLayout.finishLoadmore();
                                }
                            }
                        } else {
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
        // Both pull animations are stopped whatever loadState is, so this serves a failed first
        // load, refresh or pull-up alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /** The category listed, also the title; ClinicListActivity and DrugTrainActivity give their own. */
    protected String getCategory() {
        return "学术专区";
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
