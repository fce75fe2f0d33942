/*
 * Base for the app's fragments, with setup split across two callbacks. onCreateView captures the
 * host activity as mContext, inflates getLayoutResId() and binds the views. onViewCreated then
 * runs the initData and initView hooks, both empty by default. openActivity mirrors the activity
 * version but builds the login Intent from mContext.
 */
package com.selroria.client.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selroria.client.app.MallApp;
import com.selroria.client.ui.LoginActivity;

/** Every fragment: inflates and binds its layout, then calls initData() and initView() once the view exists. */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected AppCompatActivity mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be an AppCompatActivity; mContext is refreshed on every
        // view creation.
        mContext = (AppCompatActivity) getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a fragment returning from the back stack repeats its
        // setup and any loading that initView starts.
        initData();
        initView();
    }

    protected abstract int getLayoutResId();

    protected void initData() {
    }

    protected void initView() {
    }

    /** Opens the intent, or LoginActivity instead when it needs a login and there is none. */
    public void openActivity(Intent intent, boolean needLogin) {
        if (needLogin && !MallApp.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            startActivity(intent);
        }
    }
}
