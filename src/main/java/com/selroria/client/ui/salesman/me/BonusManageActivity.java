/*
 * Shows the salesman's three bonus figures, read from the server each time the screen comes to the
 * front, and leads on to the withdrawal and log screens. The withdrawable figure is kept in
 * canCash as well as shown. This is because the withdrawal screen gets it as an Intent extra
 * rather than asking the server again.
 */
package com.selroria.client.ui.salesman.me;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.ui.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 分红管理：the bonus not yet withdrawable, withdrawable and withdrawn.
 */
public class BonusManageActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.tv_un_cash)
    TextView mUnCashTv;
    @BindView(R.id.tv_can_cash)
    TextView mCanCashTv;
    @BindView(R.id.tv_cash_total)
    TextView mCashTotalTv;

    /**
     * Text of can_cash from the last 200 answer; it stays null until an answer has arrived, and
     * that null is what the withdrawal screen gets if it is opened before then.
     */
    private String canCash;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bonus_manage;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mTitleTv.setText("分红管理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a withdrawal shows at once.
        OkGo.<String>get("https://www.shop.example/salesman/bonus").tag(this).execute(new StringDialogCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (response.code() == 200) {
                    JSONObject bonus = JSON.parseObject(response.body());
                    // Stored before display so that onBonusApply hands over exactly the figure on
                    // screen.
                    canCash = bonus.getString("can_cash");
                    mUnCashTv.setText(bonus.getString("un_cash"));
                    mCanCashTv.setText(canCash);
                    mCashTotalTv.setText(bonus.getString("cash_total"));
                }
            }
        });
    }

    @OnClick(R.id.tv_bonus_apply)
    public void onBonusApply() {
        // BonusApplyActivity reads the value back under the same "canCash" key.
        startActivity(new Intent(mContext, BonusApplyActivity.class).putExtra("canCash", canCash));
    }

    @OnClick(R.id.tv_bonus_detail)
    public void onBonusDetail() {
        startActivity(new Intent(mContext, BonusDetailListActivity.class));
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
