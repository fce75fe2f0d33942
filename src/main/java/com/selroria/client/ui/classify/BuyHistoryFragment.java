/*
 * Shows a product's purchase records as a paged list. newInstance stores a ProductDetail in the
 * arguments, and initData reads it back and builds the RecyclerView adapter. initView needs both
 * of those, so it runs after them: it fetches the first page and wires load-more. Each page is a
 * GET whose JSON "items" array becomes BuyHistory rows and whose "_meta" pageCount tells when
 * paging ends. loadState and currentPage are shared by the load-more listener, loadData and
 * loadMoreFailed: the listener sets them before each request, the response handlers read them, and
 * a failed load-more rolls the page back.
 */
package com.selroria.client.ui.classify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.BuyHistory;
import com.selroria.client.data.entity.ProductDetail;
import com.selroria.client.ui.base.BaseFragment;
import com.selroria.client.util.DateUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class BuyHistoryFragment extends BaseFragment {

    private static final String BUNDLE_ARGS = "bundle_args";

    /**
     * This is the only way shown to supply the product. initData reads it back under the same
     * BUNDLE_ARGS key, so a fragment made with the plain constructor has no arguments and fails
     * there.
     */
    public static BuyHistoryFragment newInstance(ProductDetail params) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_ARGS, params);
        BuyHistoryFragment fragment = new BuyHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rv_buy_list)
    RecyclerView rvBuyList;

    Unbinder unbinder;

    private ProductDetail productDetail;
    private BaseQuickAdapter<BuyHistory, BaseViewHolder> mAdapter;
    /**
     * Only the load-more listener assigns this field, and only the value 2, so once paging has
     * started every later response is handled as load-more.
     */
    private int loadState = 0; //0为初始加载，2为上拉加载更多
    /**
     * Pages count from 1. Load-more increments this before fetching, so it always names the page
     * being requested, and a failed load-more takes it back.
     */
    private int currentPage = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_buy_history_list;
    }

    @Override
    protected void initData() {
        productDetail = getArguments().getParcelable(BUNDLE_ARGS);
        rvBuyList.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are inflated from item_buy_history_list. Each BuyHistory needs a non-null order,
        // whose client name and creation time fill the row.
        rvBuyList.setAdapter(mAdapter = new BaseQuickAdapter<BuyHistory, BaseViewHolder>(R.layout.
                item_buy_history_list) {
            @Override
            protected void convert(BaseViewHolder helper, BuyHistory item) {
                // Client name must be non-null. Names of 5 or more characters keep the first two
                // and last two with "*" between: "abcdef" becomes "ab*ef". Names of 3 or 4 keep
                // one at each end, so something is always hidden: "abcd" becomes "a*d". Shorter
                // names are shown unchanged.
                String name = item.getOrder().getClient_name();
                if (name.length() >= 3) {
                    int kept = name.length() >= 5 ? 2 : 1;
                    name = item.getOrder().getClient_name().substring(0, kept) + "*" + item.getOrder()
                            .getClient_name().substring(item.getOrder().getClient_name().length()
                            - kept, item.getOrder().getClient_name().length());
                } else {
                    name = item.getOrder().getClient_name();
                }
                helper.setText(R.id.tv_name, name);
                // Count and unit are joined with no space after the fixed prefix, so count 2 and
                // unit "box" show the prefix followed by "2box".
                helper.setText(R.id.tv_buy_count, "购买了" + item.getCount() + item.getUnit());
                // created_at is turned into a String by appending "" before DateUtils.timedate2
                // formats it.
                helper.setText(R.id.tv_date, DateUtils.timedate2(item.getOrder().getCreated_at() +
                        ""));
            }
        });
        // Nested scrolling is turned off so the list does not take part in nested-scroll dispatch
        // with an enclosing scrolling view.
        rvBuyList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initView() {
        // Only when show_sale_log equals 100 is the first page requested and load-more enabled.
        // For any other value no request is made here.
        if (productDetail.getProduct().getShow_sale_log() == 100) {
            loadData();
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
        }

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtils.e("dddd", "000000000000");
                // From now on responses append rows instead of replacing them.
                loadState = 2;
                currentPage++;
                loadData();
            }
        }, rvBuyList);
    }

    /**
     * Requests page currentPage, 20 rows per page, for the SKU's product id. The request is tagged
     * with this fragment, and OkGo uses that tag to cancel requests by tag.
     */
    private void loadData() {
        OkGo.<String>get("http://www.pharmacy.example/order-product")
                .params("expand", "order")
                .params("product_id", productDetail.getProduct_sku().getProduct_id())
                .params("status", "100")
                .params("sales_log", "1")
                .params("page", currentPage)
                .params("per-page", 20)
                .tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Only a 200 body is parsed, and it must hold an "items" array and a
                        // "_meta" object.
                        if (response.code() == 200) {
                            JSONObject jsonObj = JSON.parseObject(response.body());
                            List<BuyHistory> buyList = JSON.parseArray(jsonObj.getString
                                    ("items"), BuyHistory.class);
                            JSONObject metaObj = JSON.parseObject(jsonObj.getString("_meta"));
                            // The initial load replaces whatever the adapter holds with this page.
                            if (loadState == 0) {
                                mAdapter.setNewData(buyList);
                            } else if (loadState == 2) {
                                // Paging ends once the requested page passes pageCount. With
                                // pageCount 3, a request for page 3 is appended and loading
                                // completes, while page 4 ends load-more and its rows are
                                // discarded.
                                if (currentPage > metaObj.getIntValue("pageCount")) {
                                    //数据全部加载完毕
                                    mAdapter.loadMoreEnd();
                                } else {
                                    /**
                                     * 成功获取更多数据
                                     */
                                    mAdapter.addData(buyList);
                                    mAdapter.loadMoreComplete();
                                }
                            }
                        } else if (response.code() == 401) {
                            ToastUtils.showShort("未登陆，请登陆后查看");
                        }
                        // Any non-200 code, 401 included, counts as a failed page.
                        if (response.code() != 200) {
                            loadMoreFailed();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors reported to onError roll back the page the same way.
                        loadMoreFailed();
                    }
                });
    }

    /** A page that did not come: load-more stops, and the next one asks for the same page again. */
    private void loadMoreFailed() {
        // A failed initial load changes nothing: currentPage stays 1 and the adapter keeps its
        // state.
        if (loadState == 2) {
            currentPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rvBuyList against the root that BaseFragment inflated from getLayoutResId. The
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvBuyList. A second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }
}
