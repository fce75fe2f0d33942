/*
 * Shows the manufacturer names fetched from the server in a list and hands the tapped name back to
 * the fragment that opened this one. initView titles the screen 生产厂家 (manufacturer) and sets up an
 * adapter that shows each JSONObject's "name". It then starts a GET tagged with this fragment; on
 * an HTTP 200 the body is parsed as a JSON array and replaces the adapter's data. A tap casts the
 * target fragment to ProductFilterFragment and passes the name to setManufacture. It then pops the
 * back stack, the same path the top bar's back button takes.
 */
package com.selroria.client.ui.classify;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.ui.base.BaseFragment;

/** The filter drawer's manufacturer list: a row sets the manufacturer of its ProductFilterFragment (the target). */
public class ProductFilterTwoFragment extends BaseFragment {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.rv_manufacture)
    RecyclerView mManufactureRv;

    /**
     * Starts with no rows; rows appear only once the list request succeeds, so a tap can only
     * index loaded rows.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_filter_two;
    }

    @Override
    protected void initView() {
        mTitleTv.setText("生产厂家");
        mManufactureRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_manufacture) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_name, item.getString("name"));
            }
        };
        mManufactureRv.setAdapter(mAdapter);
        // The caller must set a ProductFilterFragment as the target with setTargetFragment before
        // showing this fragment; a null target or one of another type makes the tap throw.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((ProductFilterFragment) getTargetFragment())
                        .setManufacture(mAdapter.getItem(position).getString("name"));
                onGoBack();
            }
        });
        // Tagged with this fragment, so the request can be cancelled by that tag.
        OkGo.<String>get("http://www.mall.example/product/manufacture-list")
                .tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Any other status leaves the list as it was, empty on first load.
                        if (response.code() == 200) {
                            mAdapter.setNewData(JSON.parseArray(response.body(), JSONObject.class));
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        // Returns to the fragment below on the back stack; both the back button and a finished
        // pick end here.
        getFragmentManager().popBackStack();
    }
}
