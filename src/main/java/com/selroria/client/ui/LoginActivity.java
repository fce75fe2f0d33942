/*
 * Lets a user sign in with a mobile number and either an SMS code or a password. Tapping get-code
 * sends the code request and starts a 60-second countdown that disables the button, and the
 * reply's captcha_id is stored in a field for the later login call. Tapping login posts the mobile
 * plus either the code and captcha_id or the password. On a 200 reply it hands the token, group id
 * and user id to MallApp and closes the screen. onDestroy disposes the countdown, so its callbacks
 * stop touching views once the screen is gone.
 */
package com.selroria.client.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.ui.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/** Login by mobile and SMS code, or by mobile and password; success stores the login and goes back. */
public class LoginActivity extends BaseActivity {
    private static final int MAX_COUNT_TIME = 60;
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.edt_login_mobile)
    EditText mMobileEdt;
    @BindView(R.id.edt_login_captcha)
    EditText mCaptchaEdt;
    @BindView(R.id.edt_login_password)
    EditText mPasswordEdt;
    @BindView(R.id.tv_login_get_captcha)
    TextView mGetCaptchaTv;
    @BindColor(R.color.color_4d)
    int captchaColor;

    /**
     * Filled asynchronously by the reply to the code request. It stays 0 until that reply arrives,
     * and a login sent with a code reads whatever value is here at that moment.
     */
    private long captcha_id;
    private Disposable mCaptchaDisposable;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mTitleTv.setText("登录");
    }

    @OnClick(R.id.tv_login_get_captcha)
    public void onGetCaptcha() {
        String mobile = mMobileEdt.getText().toString().trim();
        // Only the length is checked, so any eleven characters pass; the login path itself only
        // requires a non-empty mobile.
        if (mobile.length() != 11) {
            ToastUtils.showShort("请输入11位手机号");
            return;
        }
        OkGo.<String>post("https://www.store.example/auth/captcha")
                .tag(this)
                .params("mobile", mobile)
                .params("type", "login")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // getLongValue yields 0 when the key is absent, which leaves captcha_id at
                        // 0.
                        captcha_id = JSON.parseObject(response.body()).getLongValue("captcha_id");
                    }
                });
        // The same 60-second countdown as RegisterActivity: the button stays off until it ends.
        mGetCaptchaTv.setEnabled(false);
        mGetCaptchaTv.setTextColor(Color.GRAY);
        // The countdown starts without waiting for the code reply. interval emits its first tick
        // after one second with the value 0, so over ticks 0 to 59 the text runs from 59s down to
        // 0s. take(60) then completes, and doOnComplete restores the button. During that first
        // second, the text set just below shows 60.
        mCaptchaDisposable = Observable.interval(1, TimeUnit.SECONDS).take(MAX_COUNT_TIME)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        mGetCaptchaTv.setEnabled(true);
                        mGetCaptchaTv.setText("发送验证码");
                        mGetCaptchaTv.setTextColor(captchaColor);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        mGetCaptchaTv.setText("倒计时 " + (MAX_COUNT_TIME - (tick + 1)) + "s");
                    }
                });
        mGetCaptchaTv.setText("倒计时" + MAX_COUNT_TIME + "S");
    }

    @OnClick(R.id.tv_login)
    public void onLogin() {
        String mobile = mMobileEdt.getText().toString().trim();
        String captcha = mCaptchaEdt.getText().toString().trim();
        String password = mPasswordEdt.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(captcha) && TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入验证码或密码");
            return;
        }
        PostRequest<String> request = OkGo.<String>post("https://www.store.example/auth/login")
                .tag(this)
                .params("mobile", mobile);
        // A typed code wins: when both fields are filled, the password is ignored and the code
        // path is sent.
        if (TextUtils.isEmpty(captcha)) {
            request.params("password", password);
        } else {
            request.params("captcha_id", captcha_id).params("captcha", captcha);
        }
        request.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // For any other status code this block does nothing, so the screen stays open.
                if (response.code() == 200) {
                    JSONObject user = JSON.parseObject(response.body());
                    MallApp.getInstance().login(user.getString("token"), user.getIntValue("group_id"),
                            user.getString("user_id"));
                    ToastUtils.showShort("登录成功");
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.tv_register)
    public void onRegister() {
        startActivity(new Intent(mContext, RegisterActivity.class));
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested. Disposing stops both the ticks and the completion
        // action, which would otherwise set text on the views of a destroyed screen.
        if (mCaptchaDisposable != null) {
            mCaptchaDisposable.dispose();
        }
    }
}
