/*
 * Lets a salesman pick one of his clients from a list fetched once when the screen starts. A tap
 * changes nothing locally at first: it posts the choice, and only a 200 reply stores the client's
 * id and name in ACache and closes the screen. Any other outcome leaves the screen open with
 * nothing stored, so nothing is cached that the server has not accepted.
 */
package com.selroria.client.ui.salesman.home;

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
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.ACache;

/** The salesman's clients: the row he picks becomes the client he buys for, and the home page shows it. */
public class SelectClientActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.rv_client)
    RecyclerView mClientRv;

    private BaseQuickAdapter<JSONObject, BaseViewHolder> mClientAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_client;
    }

    @Override
    protected void initData() {
        mClientRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are raw JSONObjects, so the keys name and id, read here and in chooseClient, have
        // to match the server's field names.
        mClientRv.setAdapter(mClientAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_select_client) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_client_name, item.getString("name"));
            }
        });
        mClientAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chooseClient(mClientAdapter.getItem(position));
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("选择客户");
        OkGo.<String>get("http://www.shop.example/salesman/client-list")
                .tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            // The body is a bare array of client objects; there is no paging or
                            // refresh, so the list is only as fresh as when the screen opened.
                            mClientAdapter.setNewData(JSON.parseArray(response.body(), JSONObject.class));
                        }
                    }
                });
    }

    /** Tells the server to price for the client, then keeps it for the home page and goes back. */
    private void chooseClient(final JSONObject client) {
        OkGo.<String>post("http://www.shop.example/salesman/choose-client")
                .tag(this)
                .params("client_id", client.getString("id"))
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            // These keys are how other screens find the chosen client, so they
                            // must match their readers exactly; getString gives the id as text
                            // even if the server sends a number.
                            ACache.get(mContext).put("client_id_key", client.getString("id"));
                            ACache.get(mContext).put("client_name_key", client.getString("name"));
                            // Finishing only after the cache write means the screen underneath
                            // already has the new client stored when it resumes.
                            finish();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onBack() {
        finish();
    }
}
