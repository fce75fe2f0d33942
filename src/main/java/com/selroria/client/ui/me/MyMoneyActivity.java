/*
 * Shows the wallet screen: on every resume it fetches the user's profile to show the balance and
 * keep the bank details, and fetches the balance log to show at most its first three entries. The
 * profile response fills tvAllMoney and the three bank fields. onTiXian later reads these to open
 * the withdrawal screen. The log response is copied into a new list and given to the adapter, and
 * a tap on tvLookMore opens the full, paged log in MyMoneyListActivity. The bound views are usable
 * only after ButterKnife.bind in onCreate has filled them.
 */
package com.selroria.client.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.MyMoneyDetail;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.DateUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */

public class MyMoneyActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_left)
    TextView tvTopbarLeft;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_can_money)
    TextView tvCanMoney;
    @BindView(R.id.tv_has_money)
    TextView tvHasMoney;
    @BindView(R.id.rv_detail_list)
    RecyclerView rvDetailList;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;

    /**
     * Renders each log entry with item_my_money_list; it is created in initData and refilled by
     * loadData through setNewData, so each reload replaces the rows rather than appending.
     */
    private BaseQuickAdapter<MyMoneyDetail, BaseViewHolder> mAdapter;

    /**
     * Bank details from the latest successful profile response; they stay null until that request
     * succeeds, and onTiXian passes them on as they stand.
     */
    private String bank_name,bank_user,bank_card;

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarColor(R.color.color_76e)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_money;
    }

    @Override
    protected void initData() {

        rvDetailList.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows type, amount, order id and date, and the amount's color depends only on
        // its first character: "-12.00" gets the first color, while "12.00" or "+12.00" gets the
        // second.
        mAdapter = new BaseQuickAdapter<MyMoneyDetail, BaseViewHolder>(R.layout.item_my_money_list) {
            @Override
            protected void convert(BaseViewHolder helper, MyMoneyDetail item) {
                helper.setText(R.id.tv_name, item.getType());
                if (item.getBalance().substring(0, 1).equals("-")) {
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#da543f"));
                } else {
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#4d8dfc"));
                }
                helper.setText(R.id.tv_money, item.getBalance());
                helper.setText(R.id.tv_order_id, "订单号："+item.getOrder_id());
                // created_at is turned into a string by concatenation before DateUtils formats it.
                helper.setText(R.id.tv_date, DateUtils.timedate2(item.getCreated_at()+""));
            }
        };
        rvDetailList.setAdapter(mAdapter);

    }

    @Override
    protected void initView() {

        tvTopbarLeft.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvLookMore.setOnClickListener(new View.OnClickListener() {//查看更多明细
            @Override
            public void onClick(View v) {

                startActivity(new Intent(MyMoneyActivity.this,MyMoneyListActivity.class));

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on each resume, not only at creation, so the balance and recent
        // entries are fetched again when the user comes back from the withdrawal or detail screen.
        getUserInfo();
        loadData();
    }

    private void getUserInfo() {
        OkGo.<String>get("https://www.shop.example/user/profile")
                .tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Only HTTP 200 updates the screen; any other code leaves the previous
                        // balance and bank fields in place.
                        if (response.code() == 200) {
                            JSONObject jsonObj = JSON.parseObject(response.body());
                            // client_info is read out as a string and parsed again into its own
                            // object before its fields are taken.
                            JSONObject clientObj = JSON.parseObject(jsonObj.getString("client_info"));
                            tvAllMoney.setText(clientObj.getString("balance"));
                            bank_name = clientObj.getString("bank_name");
                            bank_user = clientObj.getString("bank_user");
                            bank_card = clientObj.getString("bank_card");
                        }
                    }
                });
    }

    private void loadData() {
        OkGo.<String>get("https://www.shop.example/client/balance-log")
                .tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            JSONObject jsonObj = JSON.parseObject(response.body());
                            List<MyMoneyDetail> moneyList = JSON.parseArray(jsonObj.getString("items"), MyMoneyDetail.class);
                            List<MyMoneyDetail> list = new ArrayList<>();
                            // show at most the first three entries
                            int number = 0;
                            // The branches yield the smaller of the size and 3: a log of 5 entries
                            // gives 3, a log of 2 gives 2, and an empty log gives 0, which clears
                            // the list.
                            if (moneyList.size() == 0) {
                                number = 0;
                            } else if (moneyList.size() == 1) {
                                number = 1;
                            } else if (moneyList.size() == 2) {
                                number = 2;
                            } else if (moneyList.size() == 3) {
                                number = 3;
                            } else {
                                number = 3;
                            }
                            for (int i = 0; i < number; i++) {
                                // Each shown entry is a fresh MyMoneyDetail holding only type,
                                // balance, order id and creation time, the four fields the row
                                // reads.
                                MyMoneyDetail myMoneyDetail = new MyMoneyDetail();
                                myMoneyDetail.setType(moneyList.get(i).getType());
                                myMoneyDetail.setBalance(moneyList.get(i).getBalance());
                                myMoneyDetail.setOrder_id(moneyList.get(i).getOrder_id());
                                myMoneyDetail.setCreated_at(moneyList.get(i).getCreated_at());
                                list.add(myMoneyDetail);
                            }
                            mAdapter.setNewData(list);
                        }
                    }
                });
    }

    @OnClick(R.id.tvTiXian)
    public void onTiXian() {
        // The withdrawal screen receives whatever tvAllMoney shows: the profile balance once
        // getUserInfo has succeeded, and the layout's own text before that.
        String canCash = tvAllMoney.getText().toString();
        startActivity(new Intent(mContext, TiXianApplyActivity.class)
                .putExtra("canCash",canCash)
                .putExtra("bank_name",bank_name)
                .putExtra("bank_user",bank_user)
                .putExtra("bank_card",bank_card));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires tvTiXian to onTiXian through
        // MyMoneyActivity_ViewBinding; those fields are null until this runs.
        ButterKnife.bind(this);
    }

}
