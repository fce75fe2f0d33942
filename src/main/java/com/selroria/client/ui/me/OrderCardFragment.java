package com.selroria.client.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Order;
import com.selroria.client.data.entity.OrderItem;
import com.selroria.client.ui.cart.PayOrderActivity;
import com.selroria.client.ui.base.BaseFragment;
import com.selroria.client.util.DateUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 订单列表: the user's orders of one status (-100 all, 10 待支付, 40 待收货, 100 已完成), narrowed by the keyword
 * and the client that OrderListActivity passes in setKeyword.
 */
public class OrderCardFragment extends BaseFragment {
    private static final String ARGS_STATUS = "args_status";

    @BindView(R.id.rv_order_list)
    RecyclerView mOrderListRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty_order_list)
    RelativeLayout rlEmptyOrderList;

    private int status;
    private String keyword;
    private String client_id = "";
    private int currentPage = 1;
    private BaseQuickAdapter<Order, BaseViewHolder> mOrderListAdapter;

    public static OrderCardFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt(ARGS_STATUS, status);
        OrderCardFragment fragment = new OrderCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    static String statusName(int status) {
        switch (status) {
            case 10:
                return "待支付";
            case 11:
                return "待发货";
            case 40:
                return "待收货";
            case 100:
                return "已完成";
            case -10:
                return "已取消";
            default:
                return "";
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_card;
    }

    @Override
    protected void initData() {
        status = getArguments().getInt(ARGS_STATUS);
        mOrderListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.color_e5)).build());
        mOrderListRv.setAdapter(mOrderListAdapter = new BaseQuickAdapter<Order, BaseViewHolder>(R.layout.item_order_list) {
            @Override
            protected void convert(BaseViewHolder helper, Order item) {
                helper.setText(R.id.tv_order_sn, "订单号：" + item.getOrder_sn());
                helper.setText(R.id.tv_order_time, DateUtils.timedate(item.getCreated_at() + ""));
                helper.setText(R.id.tv_order_status, statusName(item.getStatus()));
                StringBuilder products = new StringBuilder();
                int count = 0;
                for (OrderItem product : item.getItems()) {
                    if (products.length() > 0) {
                        products.append("\n");
                    }
                    products.append(product.getTitle()).append("  ").append(product.getSpecs())
                            .append("  x").append(product.getCount());
                    count += product.getCount();
                }
                helper.setText(R.id.tv_order_products, products.toString());
                helper.setText(R.id.tv_order_total, "共" + count + "件商品  合计：¥" + item.getTotal());
                helper.setGone(R.id.tv_pay, item.getStatus() == 10);
                helper.addOnClickListener(R.id.tv_pay);
            }
        });
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                currentPage += 1;
                loadData();
            }
        });
        mOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, OrderDetailActivity.class)
                        .putExtra("order_id", mOrderListAdapter.getItem(position).getId() + ""));
            }
        });
        mOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_pay) {
                    startActivity(new Intent(mContext, PayOrderActivity.class)
                            .putExtra("orderId", mOrderListAdapter.getItem(position).getId() + ""));
                }
            }
        });
        loadData();
    }

    /** Sets the search keyword (may be null) and the client ("" for every client), and reloads from the first page. */
    public void setKeyword(String keyword, String client_id) {
        this.keyword = keyword;
        this.client_id = client_id;
        currentPage = 1;
        if (mOrderListAdapter != null) {
            loadData();
        }
    }

    private void loadData() {
        OkGo.<String>get("http://www.pharmacy.example/order")
                .tag(this)
                .params("status", status)
                .params("page", currentPage)
                .params("per-page", 10)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (!TextUtils.isEmpty(keyword)) {
                            request.params("keyword", keyword);
                        }
                        if (!TextUtils.isEmpty(client_id)) {
                            request.params("client_id", client_id);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        if (response.code() == 200) {
                            JSONObject json = JSON.parseObject(response.body());
                            List<Order> orderList = JSON.parseArray(json.getString("items"), Order.class);
                            if (currentPage == 1) {
                                mOrderListAdapter.setNewData(orderList);
                            } else {
                                mOrderListAdapter.addData(orderList);
                            }
                            refreshLayout.setLoadmoreFinished(currentPage >= json.getJSONObject("_meta").getIntValue("pageCount"));
                            boolean empty = mOrderListAdapter.getData().isEmpty();
                            refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                            rlEmptyOrderList.setVisibility(empty ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }
}
