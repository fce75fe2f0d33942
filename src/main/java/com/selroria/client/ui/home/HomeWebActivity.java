/*
 * Shows a web page whose address comes in the "id" extra, with JavaScript on. Setting a plain
 * WebViewClient keeps link navigation inside this WebView instead of passing it to another app.
 * The chrome client copies each page's title into the top bar as it arrives. Back steps through
 * the WebView's history first and closes the activity only when there is no page to go back to.
 */
package com.selroria.client.ui.home;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selroria.client.R;
import com.selroria.client.ui.base.BaseActivity;

/** A web page: loads the URL given in the extra "id" and shows its title in the top bar. */
public class HomeWebActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_web;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitleTv.setText(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("id"));
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
