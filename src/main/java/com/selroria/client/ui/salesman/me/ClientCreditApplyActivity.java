/*
 * Submits a credit line for a client: the typed amount and the client id kept in ACache under
 * "client_id_key" are posted together, and the screen closes on a 200 answer. The client id is
 * whatever was last stored under that key; if nothing was ever stored, getAsString gives null.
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
import com.selroria.client.util.ACache;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 授信申请：a credit line applied for the chosen client.
 */
public class ClientCreditApplyActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.edt_price)
    EditText mPriceEdt;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client_credit_apply;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mTitleTv.setText("授信申请");
    }

    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        // Trimmed, so spaces alone count as empty; the amount is sent as text and is not parsed
        // here.
        String credit = mPriceEdt.getText().toString().trim();
        if (TextUtils.isEmpty(credit)) {
            ToastUtils.showShort("请输入授信额度");
            return;
        }
        OkGo.<String>post("https://www.shop.example/salesman/credit-apply")
                .tag(this)
                .params("client_id", ACache.get(this).getAsString("client_id_key"))
                .params("credit", credit)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Only a 200 answer shows the pending-review toast and closes the screen;
                        // any other answer leaves the form as typed.
                        if (response.code() == 200) {
                            ToastUtils.showShort("提交成功，等待审核");
                            finish();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
