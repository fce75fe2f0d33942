/*
 * Withdrawal request form: initData copies the available amount and saved bank details from Intent
 * extras, initView shows the amount and prefills the editable bank fields, and the submit button
 * posts the current field values with the cached client id. Only an empty amount stops submission;
 * success shows a toast and closes the screen.
 */
package com.selroria.client.ui.me;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.ACache;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 提现申请页面
 */
public class TiXianApplyActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.tv_can_cash)
    TextView mCanCashTv;
    @BindView(R.id.edt_bank_name)
    EditText mBankNameEdt;
    @BindView(R.id.edt_bank_user)
    EditText mBankUserEdt;
    @BindView(R.id.edt_bank_card)
    EditText mBankCardEdt;
    @BindView(R.id.edt_amount)
    EditText mAmountEdt;

    /**
     * Read from extras in initData and used only by initView, so initData must run first; later
     * edits are read straight from the fields.
     */
    private String canCash;
    private String bank_name;
    private String bank_user;
    private String bank_card;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bonus_apply;
    }

    @Override
    protected void initData() {
        canCash = getIntent().getStringExtra("canCash");
        bank_name = getIntent().getStringExtra("bank_name");
        bank_user = getIntent().getStringExtra("bank_user");
        bank_card = getIntent().getStringExtra("bank_card");
    }

    @Override
    protected void initView() {
        mTitleTv.setText("提现");
        mCanCashTv.setText("可提现 " + canCash + "元");

        mBankNameEdt.setText(bank_name);
        mBankUserEdt.setText(bank_user);
        mBankCardEdt.setText(bank_card);
    }


    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }

    @OnClick(R.id.tv_bonus_apply)
    public void onBonusApply() {
        // client_id comes from the ACache entry under client_id_key, not from the Intent.
        String client_id = ACache.get(this).getAsString("client_id_key");
        String cash = mAmountEdt.getText().toString().trim();
        // Only an empty amount is rejected locally; the trimmed text is sent as entered.
        if (TextUtils.isEmpty(cash)) {
            ToastUtils.showShort("请输入提现金额");
        } else {
            OkGo.<String>post("https://www.shop-portal.example/client-credit-apply/cash")
                    .tag(this)
                    .params("client_id", client_id)
                    .params("bank_name", mBankNameEdt.getText().toString().trim())
                    .params("bank_user", mBankUserEdt.getText().toString().trim())
                    .params("bank_card", mBankCardEdt.getText().toString().trim())
                    .params("cash", cash)
                    .execute(new StringDialogCallback(mContext) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            // Only a 200 status closes the page, so any other result keeps the
                            // form filled for another try.
                            if (response.code() == 200) {
                                ToastUtils.showShort("申请提现成功");
                                finish();
                            }
                        }
                    });
        }
    }
}
