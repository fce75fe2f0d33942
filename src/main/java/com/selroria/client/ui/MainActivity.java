/*
 * Hosts the main screen, where bottom-bar taps either swap fragments inside the content frame or
 * open another screen. showFragment hides the current fragment and adds or shows the chosen one in
 * one transaction, then records it in mCurrent, which onTabHome reads to decide whether to reload.
 * Each fragment is created on first use and then kept, so its state survives switching.
 */
package com.selroria.client.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.ui.cart.ConfirmOrderActivity;
import com.selroria.client.ui.news.NewsFragment;

/** The start: a content frame and a bottom bar whose entries show the app's parts. */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tv_tab_me)
    TextView mMeTab;

    private Fragment mCurrent;
    private PurchaseFragmentBackup mPurchaseFragment;
    private NewsFragment mNewsFragment;
    private MyFragment mMyFragment;
    private MySalesmanFragment mMySalesmanFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        onTabHome();
    }

    /** Shows the fragment in the content frame, keeping the others alive but hidden. */
    protected void showFragment(Fragment fragment) {
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurrent != null) {
            ft.hide(mCurrent);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_content, fragment);
        }
        // Committing now rather than later makes isAdded true before this method returns, which
        // the next tab tap relies on. Allowing state loss lets a tap that comes after the state is
        // saved still switch.
        ft.commitNowAllowingStateLoss();
        mCurrent = fragment;
    }

    /** 首页, shown at start: loads when first shown or tapped again (shown after another tab it reloads itself). */
    @OnClick(R.id.tv_tab_home)
    public void onTabHome() {
        if (mPurchaseFragment == null) {
            mPurchaseFragment = PurchaseFragmentBackup.newInstance("");
        }
        // This must be read before showFragment, because afterwards mCurrent is always the home
        // fragment. On the first call the fragment is not added, so this is true; coming from news
        // it is false; tapping home while it is shown makes it true.
        boolean reload = mCurrent == mPurchaseFragment || !mPurchaseFragment.isAdded();
        showFragment(mPurchaseFragment);
        if (reload) {
            mPurchaseFragment.refresh();
        }
    }

    @OnClick(R.id.tv_tab_news)
    public void onTabNews() {
        if (mNewsFragment == null) {
            mNewsFragment = new NewsFragment();
        }
        showFragment(mNewsFragment);
    }

    @OnClick(R.id.tv_tab_cart)
    public void onTabCart() {
        openActivity(new Intent(mContext, ConfirmOrderActivity.class), true);
    }

    @OnClick(R.id.tv_tab_me)
    public void onTabMe() {
        // When not logged in, this opens login without changing the shown fragment. Group id 10
        // gets the client page, and every other logged-in group gets the salesman page.
        if (!MallApp.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else if (MallApp.getInstance().getGroupId() == 10) {
            if (mMyFragment == null) {
                mMyFragment = new MyFragment();
            }
            showFragment(mMyFragment);
        } else {
            if (mMySalesmanFragment == null) {
                mMySalesmanFragment = new MySalesmanFragment();
            }
            showFragment(mMySalesmanFragment);
        }
    }
}
