/*
 * Shows the user's orders in four tabs, each an OrderCardFragment built with its own status code,
 * and pushes the current search keyword and selected client id into whichever tab is active.
 * initData builds the tabs and picks the starting one from the intent. onResume refetches the
 * client list that the bottom dialog offers for choosing a client, and a new intent from the
 * search screen replaces the keyword. pagePosition, keyword and client_id are shared state: every
 * filter change reads them and calls setKeyword on the fragment at pagePosition.
 */
package com.selroria.client.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selroria.client.R;
import com.selroria.client.adapter.OrderClientAdapter;
import com.selroria.client.app.MallApp;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Client;
import com.selroria.client.data.entity.TabEntity;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.ui.home.SearchHotActivity;
import com.selroria.client.ui.view.ListViewHeight;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.tl)
    CommonTabLayout mTabLayout;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    /**
     * Tab labels; their order matches the status codes handed to the fragments in initData.
     */
    private String[] mTitles = {"所有订单", "待支付", "待收货", "已完成"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Replaced from the intent extra in initData and onNewIntent; getStringExtra gives null when
     * the extra is absent.
     */
    private String keyword = "";//搜索关键词
    /**
     * Parallel lists filled by getClientList: index i in both lists refers to the same client, and
     * the dialog's click handler relies on that pairing.
     */
    private List<String> clientId_list;
    private List<String> clientName_list;
    /**
     * An empty string means no client filter, which is what the dialog's "all" row sets.
     */
    private String client_id = "";// 客户id
    /**
     * Index into mFragments that receives filter changes: the opening tab, then the tab listener's.
     */
    private int pagePosition = 0;
    private OrderClientAdapter adapter;
    private BaseBottomDialog clientDialog;
    private boolean isClick;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void initData() {
        // Read before the tabs are built so that the first filter push already has the intent's
        // keyword.
        keyword = getIntent().getStringExtra("keyword");
        // Tab entries and fragments are added in step, so tab index i always maps to
        // mFragments.get(i).
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            if (i == 0) {
                // The first tab gets -100 and the others get 10, 40 and 100, each passed to
                // newInstance as given.
                mFragments.add(OrderCardFragment.newInstance(-100));
            } else if (i == 1) {
                mFragments.add(OrderCardFragment.newInstance(10));
            } else if (i == 2) {
                mFragments.add(OrderCardFragment.newInstance(40));
            } else {
                mFragments.add(OrderCardFragment.newInstance(100));
            }
        }
        // fl_change is the container the tab layout swaps the fragments into.
        mTabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        // Defaults to the first tab; pagePosition is set to match so that filter changes reach the
        // visible fragment before any tab is tapped.
        int position = getIntent().getIntExtra("position", 0);
        mTabLayout.setCurrentTab(position);
        pagePosition = position;
        //tab切换监听
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Select and reselect both reapply the current keyword and client to the newly
                // active fragment, so the filter follows the user across tabs.
                pagePosition = position;
                isClick = false;
                ((OrderCardFragment) mFragments.get(pagePosition)).setKeyword(keyword, client_id);
            }

            @Override
            public void onTabReselect(int position) {
                pagePosition = position;
                ((OrderCardFragment) mFragments.get(pagePosition)).setKeyword(keyword, client_id);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume so the dialog lists current clients.
        getClientList();

        // A group id of 10 hides the client selector; any other id shows it.
        if (MallApp.getInstance().getGroupId() == 10) {
            tvDepartment.setVisibility(View.GONE);
        } else {
            tvDepartment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        mTitle.setText("我的订单");
        tvDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClientDialog();
            }
        });
        tvTopbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current keyword and a from value of order_list to the search screen.
                openActivity(new Intent(OrderListActivity.this.mContext, SearchHotActivity.class)
                        .putExtra("from", "order_list").putExtra("keyword", keyword), true);
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the keyword is taken from the new intent; the selected client_id is kept.
        keyword = intent.getStringExtra("keyword");
        // All four branches make the same call for positions 0 to 3; any other position updates
        // the keyword without refreshing a fragment.
        if (pagePosition == 0) {
            ((OrderCardFragment) mFragments.get(pagePosition)).setKeyword(keyword, client_id);
        } else if (pagePosition == 1) {
            ((OrderCardFragment) mFragments.get(pagePosition)).setKeyword(keyword, client_id);
        } else if (pagePosition == 2) {
            ((OrderCardFragment) mFragments.get(pagePosition)).setKeyword(keyword, client_id);
        } else if (pagePosition == 3) {
            ((OrderCardFragment) mFragments.get(pagePosition)).setKeyword(keyword, client_id);
        }
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields and @OnClick handler to its content view.
        ButterKnife.bind(this);
    }

    private void getClientList() {
        // Tagged with this activity so the request can be cancelled by tag.
        OkGo.<String>get("http://www.shop.example/salesman/client-list")
                .tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // The lists are rebuilt only on HTTP 200; any other code leaves the
                        // previous lists in place.
                        if (response.code() == 200) {
                            List<Client> data = JSON.parseArray(response.body(), Client.class);
                            clientId_list = new ArrayList<>();
                            clientName_list = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                // Ids are stored as strings through concatenation, for example id
                                // 42 becomes "42", to match the String type of client_id.
                                clientId_list.add(data.get(i).getId() + "");
                                clientName_list.add(data.get(i).getName());
                            }
                            Log.e("客户列表", clientId_list.toString());
                            Log.e("客户列表", clientName_list.toString());
                        }
                    }
                });
    }

    /**
     * 选择客户对话框
     */
    public void showClientDialog() {
        // Each opening builds a new dialog and adapter from the lists as last fetched.
        clientDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        TextView tv_title = v.findViewById(R.id.tv_title);
                        LinearLayout ll_all = v.findViewById(R.id.ll_all);
                        ListView myListView = v.findViewById(R.id.MyListView);
                        tv_title.setText("选择客户");
                        adapter = new OrderClientAdapter(mContext, clientName_list);
                        myListView.setAdapter(adapter);
                        // Sizes the list to the total height of its children inside the dialog
                        // layout.
                        ListViewHeight.setListViewHeightBasedOnChildren(myListView);
                        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The nested loops select the entry at the clicked position in
                                // both lists: for position 2, client_id becomes
                                // clientId_list.get(2) and the label becomes
                                // clientName_list.get(2), and then the active tab is refreshed.
                                for (int i = 0; i < clientName_list.size(); i++) {
                                    if (i == position) {
                                        for (int i1 = 0; i1 < clientId_list.size(); i1++) {
                                            if (position == i1) {
                                                client_id = clientId_list.get(i1);
                                                tvDepartment.setText(clientName_list.get(position));
                                                clientDialog.dismiss();
                                                ((OrderCardFragment) mFragments.get(pagePosition)).setKeyword(keyword, client_id);
                                            }
                                        }
                                    }
                                }

                            }
                        });
                        ll_all.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Choosing "all" clears client_id to an empty string and refreshes
                                // the active tab with no client filter.
                                tvDepartment.setText("全部");
                                client_id = "";
                                clientDialog.dismiss();
                                ((OrderCardFragment) mFragments.get(pagePosition)).setKeyword(keyword, client_id);

                            }
                        });


                    }
                })
                .setHeight(650)
                .setLayoutRes(R.layout.dialog_report_choose_department_layout)
                .show();
    }
}
