/*
 * Lets the salesman ask to withdraw bonus money. The screen shows the withdrawable amount handed
 * over by BonusManageActivity and posts the typed amount to the server. The only check made here
 * is that something was typed, and the amount goes to the server as the raw text. On a 200 answer
 * the screen closes, and BonusManageActivity, which reloads its totals on resume, then shows the
 * new figures.
 */
package com.selroria.client.ui.salesman.me;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.ui.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 分红提现
 */
public class BonusApplyActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.edt_amount)
    EditText mAmountEdt;
    @BindView(R.id.tv_can_cash)
    TextView mCanCashTv;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bonus_apply;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mTitleTv.setText("分红提现");
        // The amount arrives as text in the "canCash" extra and is shown as it is, with no
        // formatting.
        mCanCashTv.setText("可提现 " + getIntent().getStringExtra("canCash") + "元");
    }

    @OnClick(R.id.tv_bonus_apply)
    public void onBonusApply() {
        // Trimmed so that an input of only spaces counts as empty.
        String cash = mAmountEdt.getText().toString().trim();
        if (TextUtils.isEmpty(cash)) {
            ToastUtils.showShort("请输入提现金额");
        } else {
            OkGo.<String>post("https://www.shop.example/salesman/bonus-cash")
                    .tag(this)
                    .params("cash", cash)
                    .execute(new StringDialogCallback(mContext) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            if (response.code() == 200) {
                                ToastUtils.showShort("申请提现成功");
                                finish();
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
