/*
 * Base for the app's activities. onCreate fixes the setup order so that subclasses can rely on
 * bound views and on mContext when initData and initView run. onDestroy releases the status-bar
 * helper and the view bindings. openActivity is the shared login gate that subclasses call before
 * opening a protected screen.
 */
package com.selroria.client.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.selroria.client.app.MallApp;
import com.selroria.client.ui.LoginActivity;

/**
 * Every screen: sets its layout, binds its views, sets the status bar, then calls initData() and
 * initView() in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected AppCompatActivity mContext;
    protected ImmersionBar mImmersionBar;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks views up in the content
        // view; binding earlier would leave the @BindView fields null.
        setContentView(getLayoutResId());
        mContext = this;
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        // initData always runs before initView, so an adapter created in initData exists when
        // initView starts the request that fills it, as the cart screens do.
        initData();
        initView();
    }

    protected abstract int getLayoutResId();

    protected abstract void initData();

    protected abstract void initView();

    /**
     * Subclasses may override this to change the status bar; if an override leaves mImmersionBar
     * unassigned, onDestroy skips destroying it.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).init();
    }

    /** Opens the intent, or LoginActivity instead when it needs a login and there is none. */
    public void openActivity(Intent intent, boolean needLogin) {
        if (needLogin && !MallApp.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // Unbinding clears the bound view fields, so no view callback should touch them after this
        // point.
        unbinder.unbind();
    }
}
