package com.selroria.client.ui.me;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.ui.base.BaseActivity;

/**
 * 修改密码: a new password of at least 6 characters, shown or hidden by the eye; 保存 sends it.
 */
public class ModifyPwdActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.tv_topbar_right)
    TextView mRightTv;
    @BindView(R.id.edt_new_password)
    EditText mPasswordEdt;

    private boolean pwdShown;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mTitleTv.setText("修改密码");
        mRightTv.setText("保存");
    }

    @OnClick(R.id.iv_password_show)
    public void onPwdShow() {
        pwdShown = !pwdShown;
        mPasswordEdt.setTransformationMethod(pwdShown ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        mPasswordEdt.setSelection(mPasswordEdt.getText().length());
    }

    @OnClick(R.id.tv_topbar_right)
    public void onModifyPwd() {
        String password = mPasswordEdt.getText().toString().trim();
        if (password.length() < 6) {
            ToastUtils.showShort("密码至少6位");
            return;
        }
        OkGo.<String>post("https://www.store.example/user/modify-password")
                .tag(this)
                .params("password", password)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            ToastUtils.showShort("密码修改成功");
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
