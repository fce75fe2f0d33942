/*
 * Builds a salesman's own profile screen. initView sets up a fixed five-row menu, where the
 * clicked row's position picks the activity to open, and then calls loadData. loadData fetches the
 * profile through OkGo and, on a 200 response, fills the name, the avatar and a tag flow of
 * departments. The menu works without the network; the header stays empty until the profile
 * request succeeds. BaseFragment runs initView from onViewCreated, so the menu is rebuilt and the
 * profile reloaded every time this fragment's view is created again.
 */
package com.selroria.client.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.selroria.client.ui.me.OrderListActivity;
import com.selroria.client.ui.me.SettingActivity;
import com.selroria.client.ui.salesman.me.AreaRecruitListActivity;
import com.selroria.client.ui.salesman.me.BonusManageActivity;
import com.selroria.client.ui.salesman.me.ClientCreditApplyActivity;
import com.selroria.client.ui.salesman.me.ClientReturnActivity;
import com.selroria.client.util.GlideApp;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 业务员的我的：头像、姓名、所属部门，以及客户回款、分红管理、区域招募、授信申请、订单的入口
 */
public class MySalesmanFragment extends BaseFragment {
    @BindView(R.id.civ_avatar)
    CircleImageView mAvatarCiv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.flowlayout_dep)
    TagFlowLayout mDepTfl;
    @BindView(R.id.rv_me)
    RecyclerView mMeRv;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_salesman;
    }

    @Override
    protected void initView() {
        mMeRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The order of these five titles is the contract with the click switch below: positions 0
        // to 4 must stay in step with it, or a row opens another row's screen.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_salesman_me,
                Arrays.asList("客户回款", "分红管理", "区域招募", "授信申请", "订单")) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_title, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position outside 0 to 4 matches no case and does nothing, so a title added
                // without a matching case gives a row that ignores clicks.
                switch (position) {
                    case 0:
                        startActivity(new Intent(mContext, ClientReturnActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(mContext, BonusManageActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(mContext, AreaRecruitListActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(mContext, ClientCreditApplyActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(mContext, OrderListActivity.class));
                        break;
                }
            }
        });
        mMeRv.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // tag(this) marks the request with this fragment, so OkGo can cancel it by that tag.
        OkGo.<String>get("https://www.shop.example/salesman/profile").tag(this).execute(new StringDialogCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // Only an HTTP 200 fills the header; any other code leaves the name, avatar and
                // tags as they were.
                if (response.code() == 200) {
                    JSONObject profile = JSON.parseObject(response.body());
                    mNameTv.setText(profile.getString("name"));
                    // The avatar field is a relative path joined onto a fixed image host prefix;
                    // Glide shows default_icon until the picture arrives.
                    GlideApp.with(mContext).load("http://image.shop.example/" + profile.getString("avatar"))
                            .placeholder(R.drawable.default_icon).into(mAvatarCiv);
                    // departments is read as a JSON array of strings; each string becomes one tag,
                    // inflated from item_dep_tag with its text set to that department.
                    List<String> departments = profile.getJSONArray("departments").toJavaList(String.class);
                    mDepTfl.setAdapter(new TagAdapter<String>(departments) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_dep_tag, parent, false);
                            tv.setText(s);
                            return tv;
                        }
                    });
                }
            }
        });
    }

    /**
     * The settings icon opens SettingActivity directly, with no login check.
     */
    @OnClick(R.id.iv_setting)
    public void onSetting() {
        startActivity(new Intent(mContext, SettingActivity.class));
    }
}
