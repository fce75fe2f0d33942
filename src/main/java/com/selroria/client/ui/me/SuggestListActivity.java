/*
 * Shows a paged list of feedback entries loaded from a server, lets the user filter it by category
 * through a bottom dialog, and opens a detail screen for a tapped entry. Every load goes through
 * loadData, which reads the shared fields currentPage, loadState and type. Pull-to-refresh,
 * load-more and each dialog choice set those fields first and then call it. The response callback
 * then uses loadState to decide whether to replace or append the adapter's data. The views are
 * ButterKnife-bound fields that initView and the dialog use directly.
 */
package com.selroria.client.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Suggestion;
import com.selroria.client.ui.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

public class SuggestListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_topbar_left)
    TextView tvTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_suggest_list)
    RecyclerView rvSuggestList;
    @BindView(R.id.rl_empty_product_list)
    RelativeLayout rlEmptyProductList;
    //0初始化 1刷新 2加载更多
    private int loadState = 0;
    //当前页
    private int currentPage = 1;
    /**
     * Category filter sent with every request; the dialog's "all" option resets it to the empty
     * string and the others set "10", "20", "30", "40" or "100", the same codes that convert turns
     * into row labels.
     */
    private String type = "";
    /**
     * Held in a field so the item click listener and the response callback can read and change the
     * list's data.
     */
    private BaseQuickAdapter<Suggestion, BaseViewHolder> mAdapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_suggest_list;
    }

    @Override
    protected void initData() {
        rvSuggestList.setLayoutManager(new LinearLayoutManager(mContext));
        rvSuggestList.setAdapter(mAdapter = new BaseQuickAdapter<Suggestion, BaseViewHolder>(R.layout.item_sug_list) {
            @Override
            protected void convert(BaseViewHolder helper, Suggestion item) {
                // Codes 10/20/30/40/100 map to labels, and any other code leaves the label empty.
                String typeLabel = "";
                if(item.getCategory() == 10){
                    typeLabel = "质量";
                }else if(item.getCategory() == 20){
                    typeLabel = "建议";
                }else if(item.getCategory() == 30){
                    typeLabel = "咨询";
                }else if(item.getCategory() == 40){
                    typeLabel = "服务";
                }else if(item.getCategory() == 100){
                    typeLabel = "其他";
                }
                helper.setText(R.id.tv_type, "" + typeLabel);
                // Prefixing with "" hands setText a String whatever getDescribe returns; a null
                // description would be shown as the text "null".
                helper.setText(R.id.tv_content, "" + item.getDescribe());
            }
        });
        // Tapping a row sends the entry's fields as extras to SuggestionDetailActivity; id and
        // category pass through "" + so they arrive as strings whatever their type.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id",""+ mAdapter.getItem(position).getId());
                intent.putExtra("type",""+ mAdapter.getItem(position).getCategory());
                intent.putExtra("name", mAdapter.getItem(position).getTitle());
                intent.putExtra("address", mAdapter.getItem(position).getManufacture_name());
                intent.putExtra("spe", mAdapter.getItem(position).getSpecs());
                intent.putExtra("mobile", mAdapter.getItem(position).getMobile());
                intent.putExtra("des", mAdapter.getItem(position).getDescribe());
                intent.putExtra("sort", mAdapter.getItem(position).getMedicinal_category());
                intent.setClass(mContext, SuggestionDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText("求购专区");
        // Refresh returns to page 1 and replaces the list, while load-more moves to the next page
        // and appends; both leave it to the response callback to stop the spinner.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadState = 2;
                // Incremented before the request so it asks for the next page; after page 1, the
                // first load-more fetches page 2.
                ++currentPage;
                loadData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadState = 1;
                currentPage = 1;
                loadData();
            }
        });
       // The first load runs with loadState 0 and page 1, so the callback replaces the adapter's
       // data just as a refresh does.
       loadData();
        tvTopbarLeft.setOnClickListener(this);
        // tvType is the filter label; a click on it reaches onClick, which opens the category
        // dialog.
        tvType.setOnClickListener(this);
    }



    /**
     * Requests one page of 20 entries for currentPage and the type filter, tagged with this
     * activity so OkGo can cancel the request by that tag.
     */
    private void loadData() {
        OkGo.<String>get("http://www.shop.example/client-feedback")
                .params("page",currentPage)
                .params("per-page",20)
                .params("category",type)
                .tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // The body is JSON holding an "items" array, parsed into Suggestion
                        // objects, and a "_meta" object whose pageCount bounds load-more.
                        if (response.code() == 200) {
                            JSONObject jsonObj = JSON.parseObject(response.body());
                            List<Suggestion> suggestionList = JSON.parseArray(jsonObj.getString("items"), Suggestion.class);
                            JSONObject metaObj = JSON.parseObject(jsonObj.getString("_meta"));

                            try {
                                // The empty placeholder replaces the list only when the first page
                                // comes back empty; an empty later page leaves the list visible.
                                if (currentPage == 1 && suggestionList.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                    rlEmptyProductList.setVisibility(View.VISIBLE);
                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    rlEmptyProductList.setVisibility(View.GONE);
                                }
                                // Initial loads and refreshes replace the data and turn load-more
                                // back on, since an earlier last-page load may have switched it
                                // off.
                                if (loadState == 0 || loadState == 1) {
                                    mAdapter.setNewData(suggestionList);
                                    refreshLayout.finishRefresh();
                                    refreshLayout.setLoadmoreFinished(false);
                                } else if (loadState == 2) {
                                    LogUtils.e("----" + suggestionList.size());
                                    // Past the last page nothing is appended and load-more is
                                    // switched off; with pageCount 3, pages 2 and 3 are appended,
                                    // and the load-more that raises currentPage to 4 ends paging.
                                    if (currentPage > metaObj.getIntValue("pageCount")) {
                                        refreshLayout.finishLoadmore();
                                        refreshLayout.setLoadmoreFinished(true);
                                    } else {
                                        mAdapter.addData(suggestionList);
                                        refreshLayout.finishLoadmore();
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields of this activity from its inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow and the filter label register this activity as their click listener.
        switch (view.getId()){
            case R.id.tv_topbar_left:
                    finish();
               break;
            case R.id.tv_type:
                showDialog();
                break;
            default:
                break;
        }
    }
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Kept in a field so each option's click handler can dismiss the dialog that contains it.
     */
    private BaseBottomDialog chooseType;
    /**
     * Builds and shows a new bottom dialog on each call; every option sets the label text,
     * dismisses the dialog, stores its category code in type, and reloads from page 1 with
     * loadState 0 so the filtered results replace the current list.
     */
    public void showDialog(){
        chooseType = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        // The all-categories row is made visible here and clears the filter by
                        // resetting type to the empty string.
                        RelativeLayout rlRecordAll = v.findViewById(R.id.rl_zero);
                        rlRecordAll.setVisibility(View.VISIBLE);
                        rlRecordAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvType.setText("反馈类型：全部");
                                chooseType.dismiss();
                                type = "";
                                currentPage = 1;
                                loadState = 0;
                                loadData();
                            }
                        });
                        RelativeLayout rl1 = v.findViewById(R.id.rl_one);
                        rl1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvType.setText("反馈类型：质量");
                                chooseType.dismiss();
                                type = "10";
                                currentPage = 1;
                                loadState = 0;
                                loadData();
                            }
                        });

                        RelativeLayout rl2 = v.findViewById(R.id.rl_two);
                        rl2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvType.setText("反馈类型：建议");
                                chooseType.dismiss();
                                type = "20";
                                currentPage = 1;
                                loadState = 0;
                                loadData();
                            }
                        });
                        RelativeLayout rl3 = v.findViewById(R.id.rl_three);
                        rl3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvType.setText("反馈类型：咨询");
                                chooseType.dismiss();
                                type = "30";
                                currentPage = 1;
                                loadState = 0;
                                loadData();
                            }
                        });

                        RelativeLayout rl4 = v.findViewById(R.id.rl_four);
                        rl4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvType.setText("反馈类型：服务");
                                chooseType.dismiss();
                                type = "40";
                                currentPage = 1;
                                loadState = 0;
                                loadData();
                            }
                        });
                        RelativeLayout rl5 = v.findViewById(R.id.rl_five);
                        rl5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvType.setText("反馈类型：其他");
                                chooseType.dismiss();
                                type = "100";
                                currentPage = 1;
                                loadState = 0;
                                loadData();
                            }
                        });

                    }
                })
                .setHeight(950)
                .setLayoutRes(R.layout.dialog_sug_choose_type_layout)
                .show();
    }
}
