/*
 * Shows a scrolling product list that is fetched page by page from a product endpoint and narrowed
 * by category ids, brand, search text, sort order and several filter strings. newInstance puts the
 * ids into the arguments bundle and the badge into a static field. initData reads them back and
 * builds the adapter, and initView then wires load-more and item taps and fetches page one, so
 * initData must run before initView. The setters and the adapter's callback reset to page 1 with
 * loadState 0 and refetch, while load-more sets loadState 2 and moves to the next page. In
 * loadData, onStart adds the optional query parameters and onSuccess either replaces or appends
 * rows depending on loadState.
 */
package com.selroria.client.ui.classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.adapter.ProductCardAdapter;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Product;
import com.selroria.client.ui.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import q.rorbin.badgeview.Badge;

public class ProductCardFragment extends BaseFragment {
    private static final String ARGS_KEYWORD = "args_keyword";
    private int fcategory_id;
    private int scategory_id;
    private int tcategory_id;
    /**
     * Holds -1 until initData overwrites it with the bundle value; -1 means the brand parameter is
     * left out of the request.
     */
    private int product_brand_id = -1;
    private String keyword;
    private static final String ARGS_TCATEGORY_ID = "args_tcategory_id";
    private static final String ARGS_SCATEGORY_ID = "args_scategory_id";
    private static final String ARGS_FCATEGORY_ID = "args_fcategory_id";
    private static final String ARGS_BRAND_ID = "args_brand_id";
    private String manufacture_name;
    private String category_dosage;
    private String category_chinese_medicine;
    private String category_prescription;
    private String category_insurance;
    /**
     * Only 0 and 2 are ever assigned: 0 makes the next response replace the list, and 2 makes it
     * append a further page.
     */
    private int loadState = 0;

    @BindView(R.id.rv_product_list)
    RecyclerView mProductListRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty_product_list)
    RelativeLayout rlEmptyProductList;
    /**
     * The 1-based page number sent with each request; every reset sets it back to 1.
     */
    private int currentPage = 1;
    private String tag;
    private String order_by;
    private EditText searchEdt;
    Unbinder unbinder;
    /**
     * Static, so every instance shares it and the most recent newInstance call decides which badge
     * all of them pass to their adapters.
     */
    private static Badge mQBadgeView;

    /*商品信息*/
    public BaseQuickAdapter<Product, BaseViewHolder> mProductListAdapter;

    /**
     * Passing -1 for a category id or for brandId keeps that parameter out of every request this
     * fragment sends.
     */
    public static ProductCardFragment newInstance(Badge qBadgeView, int fcategory_id, int scategory_id, int tcategory_id,
                                                  String keyword, int brandId) {
        Bundle args = new Bundle();
        mQBadgeView = qBadgeView;
        args.putInt(ARGS_FCATEGORY_ID, fcategory_id);
        args.putInt(ARGS_SCATEGORY_ID, scategory_id);
        args.putInt(ARGS_TCATEGORY_ID, tcategory_id);
        args.putInt(ARGS_BRAND_ID, brandId);
        args.putString(ARGS_KEYWORD, keyword);
        ProductCardFragment fragment = new ProductCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_card;
    }

    @Override
    protected void initData() {
        // The search box belongs to the host activity, not to this fragment's layout, so the
        // activity must contain edt_topbar_title or onStart fails when it reads the text.
        searchEdt = getActivity().findViewById(R.id.edt_topbar_title);
        fcategory_id = getArguments().getInt(ARGS_FCATEGORY_ID);
        scategory_id = getArguments().getInt(ARGS_SCATEGORY_ID);
        tcategory_id = getArguments().getInt(ARGS_TCATEGORY_ID);
        product_brand_id = getArguments().getInt(ARGS_BRAND_ID);
        keyword = getArguments().getString(ARGS_KEYWORD);
        mProductListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mProductListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.color_e5)).build());
        // Whenever the adapter runs this Runnable, the list is refetched from page 1 and replaced
        // instead of appended.
        mProductListRv.setAdapter(mProductListAdapter = new ProductCardAdapter(mContext, mQBadgeView, new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                loadState = 0;
                loadData();
            }
        }));
    }


    @Override
    protected void initView() {
        // Pull-down refresh is disabled, so resets come only from the setters or the adapter
        // callback, and pulling up only loads more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with page 3 shown, pulling up requests page 4 in append mode; if that
                // request fails, loadMoreFailed sets the page back to 3.
                loadState = 2;
                currentPage += 1;
                loadData();
            }
        });
        /*商品点击*/
        mProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The SKU id of the tapped row is sent to the detail screen as the
                // "product_sku_id" extra.
                startActivity(new Intent(mContext, ProductDetailActivity.class)
                        .putExtra("product_sku_id", mProductListAdapter.getItem(position)
                                .getProduct_sku_id()));
            }
        });

        loadData();
    }

    /**
     * All six filter values are stored before the reload, so onStart sends them together; a null
     * or empty value drops that parameter.
     */
    public void setFilter(String tag, String category_dosage, String category_chinese_medicine, String category_prescription, String category_insurance, String manufacture_name) {
        this.tag = tag;
        this.category_dosage = category_dosage;
        this.category_chinese_medicine = category_chinese_medicine;
        this.category_prescription = category_prescription;
        this.category_insurance = category_insurance;
        this.manufacture_name = manufacture_name;
        currentPage = 1;
        loadState = 0;
        loadData();
    }

    public void setOrderBy(String order_by) {
        this.order_by = order_by;
        currentPage = 1;
        loadState = 0;
        loadData();
    }

    /**
     * The stored keyword is kept, but onStart builds the keyword parameter from the search box
     * text.
     */
    public void setKeyword(String keyword) {
        currentPage = 1;
        this.keyword = keyword;
        loadState = 0;
        loadData();
    }

    /**
     * Each call sends a single request whose page, mode and parameters are read from the fields at
     * that moment. The tag lets OkGo group requests made by this fragment.
     */
    private void loadData() {
        /*
        * 商品列表
        * */
        OkGo.<String>get("http://www.mall.example/product")
                .tag(this)
                .params("recommend", 1)
                .params("page", currentPage)
                .params("per-page", 20)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Any other status code goes to loadMoreFailed, which only undoes an
                        // append-mode page step; in replace mode the current list stays as it is.
                        if (response.code() == 200) {
                            List<Product> productList = JSON.parseArray(response.body(), Product.class);
                            try {
                                // The empty placeholder appears only when page 1 returns nothing.
                                // An empty later page leaves the list that is already shown.
                                if (currentPage == 1 && productList.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                    rlEmptyProductList.setVisibility(View.VISIBLE);
                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    rlEmptyProductList.setVisibility(View.GONE);
                                }
                                if (loadState == 0) {
                                    mProductListAdapter.setNewData(productList);
                                    // a new list: its later pages can be loaded again
                                    refreshLayout.setLoadmoreFinished(false);
                                } else if (loadState == 2) {
                                    LogUtils.e("----" + productList.size());
                                    // An empty page ends the pull and blocks further load-more
                                    // until a replace-mode response clears the flag again.
                                    if (productList.size() == 0)  {
                                        refreshLayout.finishLoadmore();
                                        refreshLayout.setLoadmoreFinished(true);
                                    }else{
                                        // A non-empty page is appended after the rows already
                                        // shown, and then the pull indicator stops.
                                        mProductListAdapter.addData(productList);
                                        refreshLayout.finishLoadmore();
                                    }
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            loadMoreFailed();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or parse errors follow the same path as a non-200 reply.
                        loadMoreFailed();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (fcategory_id != -1) {
                            request.params("fcategory_id", fcategory_id);
                        }
                        if (scategory_id != -1) {
                            request.params("scategory_id", scategory_id);
                        }
                        if (tcategory_id != -1) {
                            request.params("tcategory_id", tcategory_id);
                        }
                        // The trimmed text of the activity's search box is what gets sent as the
                        // keyword; whitespace-only text sends nothing.
                        if (!TextUtils.isEmpty(searchEdt.getText().toString().trim())) {
                            request.params("keyword", searchEdt.getText().toString().trim());
                        }
                        if (!TextUtils.isEmpty(order_by)) {
                            request.params("order-by", order_by);
                        }
                        if(!TextUtils.isEmpty(manufacture_name)){
                            request.params("manufacture_name",manufacture_name);
                        }

                        if(!TextUtils.isEmpty(category_dosage)){
                            request.params("category_dosage",category_dosage);
                        }
                        if(!TextUtils.isEmpty(category_chinese_medicine)){
                            request.params("category_chinese_medicine",category_chinese_medicine);
                        }
                        if(!TextUtils.isEmpty(category_prescription)){
                            request.params("category_prescription",category_prescription);
                        }
                        if(!TextUtils.isEmpty(category_insurance)){
                            request.params("category_insurance",category_insurance);
                        }
                        if(!TextUtils.isEmpty(tag)){
                            request.params("tag", tag);
                        }
                        if (product_brand_id != -1) {
                            request.params("product_brand_id",product_brand_id);
                        }
                    }
                });
    }



    /** A page that did not come: the pull ends, and the next pull up asks for the same page again. */
    private void loadMoreFailed() {
        if (loadState == 2) {
            // Undoing the increment made in onLoadmore keeps the page number on the last page that
            // arrived.
            currentPage--;
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated root view; the unbinder is kept so that
        // onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound views should not be used, so a response that arrives later
        // works with views that have already been released.
        unbinder.unbind();
    }

}
