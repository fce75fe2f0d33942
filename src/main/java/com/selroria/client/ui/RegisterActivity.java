/*
 * Registration screen. The user enters a name, a mobile number and a captcha, ticks the agreement
 * checkbox, then submits. readyCaptcha, run from initData, wires two Rx chains. One enables the
 * captcha button only while the trimmed mobile has exactly 11 characters. The other posts a
 * captcha request on each accepted click and runs a 60-second countdown on the button. The
 * captcha_id from that request is state shared with regApp, which sends whatever value the last
 * successful captcha response stored.
 */
package com.selroria.client.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.ui.home.HomeWebActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity {

    /**
     * Countdown length in seconds. It is also the throttle window, so clicks during a running
     * countdown cannot start another request.
     */
    private static final int MAX_COUNT_TIME = 60;
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.edt_login_name)
    EditText mNameEdt;
    @BindView(R.id.edt_login_mobile)
    EditText mMobileEdt;
    @BindView(R.id.edt_login_captcha)
    EditText mCaptchaEdt;
    @BindView(R.id.tv_login_get_captcha)
    TextView mGetCaptchaTv;
    @BindView(R.id.cb_vali)
    CheckBox mValiCb;
    /**
     * The button's normal text colour, restored when the countdown ends after the button was set
     * to gray.
     */
    @BindColor(R.color.color_4d)
    int captchaColor;

    /**
     * Written asynchronously by the captcha response callback and read by regApp. It keeps its
     * initial value until a response succeeds.
     */
    private long captcha_id;
    /**
     * Only the click-and-countdown chain is kept. Disposing it in onDestroy stops pending ticks
     * from updating views of a destroyed activity.
     */
    private Disposable mCaptchaDisposable;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register1;
    }

    @Override
    protected void initData() {
        readyCaptcha();
    }

    private void readyCaptcha() {
        // Every text change maps to whether the trimmed length is exactly 11. For example, "
        // 12345678901 " trims to 11 characters and enables the button, while "1234567890" gives 10
        // and disables it.
        RxTextView.textChanges(mMobileEdt)
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull final CharSequence charSequence) throws Exception {
                        return charSequence.toString().trim().length() == 11;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        RxView.enabled(mGetCaptchaTv).accept(aBoolean);
                    }
                });
        mCaptchaDisposable = RxView.clicks(mGetCaptchaTv)
                .throttleFirst(MAX_COUNT_TIME, TimeUnit.SECONDS)
                .flatMap(new Function<Object, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(@NonNull final Object o) throws Exception {

                        // The button is disabled and grayed before the request is sent, so the
                        // countdown state shows at once rather than after the first tick a second
                        // later.
                        RxView.enabled(mGetCaptchaTv).accept(false);
                        RxTextView.text(mGetCaptchaTv).accept("倒计时" + MAX_COUNT_TIME + "S");
                        mGetCaptchaTv.setTextColor(Color.GRAY);

                        // The request runs apart from the returned countdown. The countdown starts
                        // even if the request fails, and captcha_id changes only in onSuccess.
                        OkGo.<String>post("https://www.store.example/auth/captcha")
                                .tag(this)
                                .params("mobile", mMobileEdt.getText().toString().trim())
                                .params("type", "login")
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        JSONObject jsonObj = JSON.parseObject(response.body());
                                        captcha_id = jsonObj.getLongValue("captcha_id");
                                    }
                                });

                        // interval emits 0, 1, 2 and so on, one value per second on the io
                        // scheduler. take(60) ends the stream after the values 0 to 59.
                        return Observable
                                .interval(1, TimeUnit.SECONDS, Schedulers.io())
                                .take(MAX_COUNT_TIME);
                    }
                })
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Converts the tick index to seconds remaining. Index 0 gives 60 - 1 = 59,
                        // index 58 gives 1, and index 59 gives 0.
                        return MAX_COUNT_TIME - (aLong + 1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // Runs on the main thread because observeOn switches away from the io
                    // scheduler before this subscriber, which is needed since it updates the
                    // TextView.
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        // The value 0 arrives only on the last tick. It restores the label, the
                        // colour and the enabled state (only for an 11-character mobile, as typing
                        // does); every other value just updates the text.
                        if (aLong == 0) {
                            RxView.enabled(mGetCaptchaTv).accept(mMobileEdt.getText().toString().trim().length() == 11);
                            RxTextView.text(mGetCaptchaTv).accept("发送验证码");
                            mGetCaptchaTv.setTextColor(captchaColor);
                        } else {
                            // For example, the first tick after a click shows 59 here.
                            RxTextView.text(mGetCaptchaTv).accept("倒计时 " + aLong + "s");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCaptchaDisposable is null only if readyCaptcha has not run. Otherwise dispose also
        // cancels any countdown still in progress.
        if (mCaptchaDisposable != null) {
            mCaptchaDisposable.dispose();
        }
    }

    @Override
    protected void initView() {
        mTitleTv.setText("注册");
    }

    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        // Checks run in the order name, mobile, captcha, agreement. The first failure shows a
        // toast and returns, so each tap gives at most one message. Here the mobile is checked
        // only for being empty, not for its length.
        String userName = mNameEdt.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort("用户名不能为空");
            return;
        }

        String mobile = mMobileEdt.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }

        String captcha = mCaptchaEdt.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }

        if (!mValiCb.isChecked()) {
            ToastUtils.showShort("请勾选注册协议 质量保证协议");
            return;
        }

        regApp(userName, mobile, captcha);
    }

    private void regApp(final String userName, String mobile, String captcha) {
        // The typed captcha is sent together with the captcha_id stored by the last successful
        // captcha response.
        OkGo.<String>post("https://www.store.example/client-register/register")
                .tag(this)
                .params("user_name", userName)
                .params("mobile", mobile)
                .params("captcha_id", captcha_id)
                .params("captcha", captcha)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The base StringDialogCallback's onSuccess runs first. The activity
                        // finishes only on HTTP 200; with any other code it stays open with the
                        // entered data.
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            ToastUtils.showShort("注册成功");
                            finish();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_reg_protocol)
    public void onRegProtocol() {
        // Passes a fixed page URL to HomeWebActivity under the extra key "id". The query part is
        // already percent-encoded and must stay as written.
        startActivity(new Intent(mContext, HomeWebActivity.class).putExtra("id", "http://www.store.example/pdf.html?http://www.store.example/static/%E4%BC%9A%E5%91%98%E6%B3%A8%E5%86%8C%E5%8D%8F%E8%AE%AE.pdf"));
    }

    @OnClick(R.id.tv_quality_protocol)
    public void onQualityProtocol() {
        // Same scheme as onRegProtocol: a fixed, percent-encoded URL passed under the extra key
        // "id".
        startActivity(new Intent(mContext, HomeWebActivity.class).putExtra("id", "http://www.store.example/pdf.html?http://www.store.example/static/%E7%94%B5%E5%AD%90%E8%B4%A8%E9%87%8F%E4%BF%9D%E8%AF%81%E5%8D%8F%E8%AE%AE.pdf"));
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
