/*
 * Shows a payment page by posting a form to a URL inside a WebView. initData reads the target url
 * and a JSON string from the launching intent, and turns on DOM storage and JavaScript in the
 * WebView. initView then parses that JSON, form-encodes a fixed set of eighteen fields and posts
 * them to the url, so it depends on the values initData stored. Closing by the top-bar button or
 * the back key finishes with RESULT_OK.
 */
package com.selroria.client.ui.cart;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.selroria.client.R;
import com.selroria.client.jchat.utils.photovideo.takevideo.utils.LogUtils;
import com.selroria.client.ui.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UnionOnlinePayActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.tv_topbar_left)
    TextView mLeftTv;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Endpoint the form is posted to, taken from the intent extra "url".
     */
    private String url;
    /**
     * Raw JSON text from the intent extra "postData", holding the form fields read in initView.
     */
    private String postData;

    protected int getLayoutResId() {
        return R.layout.activity_union_online_pay;
    }

    protected void initData() {
        this.url = this.getIntent().getStringExtra("url");
        this.postData = this.getIntent().getStringExtra("postData");
        LogUtils.e(this.url + "====" + this.postData.toString());
        WebSettings webSetting = this.mWebView.getSettings();
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        // The payment page is always fetched from the network.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Every navigation the page starts is loaded back into this same WebView. Returning true
        // tells the WebView that the request was handled here.
        this.mWebView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    protected void initView() {
        this.mLeftTv.setText("关闭");
        this.mTitleTv.setText("付款");
        // The JSON keys and the form parameter names match one to one, and the order of reads
        // below sets the order of parameters in the body.
        JSONObject jsonObj = JSONObject.parseObject(this.postData);
        String version = jsonObj.getString("version");
        String encoding = jsonObj.getString("encoding");
        String txnType = jsonObj.getString("txnType");
        String txnSubType = jsonObj.getString("txnSubType");
        String bizType = jsonObj.getString("bizType");
        String signMethod = jsonObj.getString("signMethod");
        String channelType = jsonObj.getString("channelType");
        String accessType = jsonObj.getString("accessType");
        String currencyCode = jsonObj.getString("currencyCode");
        String merId = jsonObj.getString("merId");
        String frontUrl = jsonObj.getString("frontUrl");
        String backUrl = jsonObj.getString("backUrl");
        String orderId = jsonObj.getString("orderId");
        String txnTime = jsonObj.getString("txnTime");
        String txnAmt = jsonObj.getString("txnAmt");
        String payTimeout = jsonObj.getString("payTimeout");
        String certId = jsonObj.getString("certId");
        String signature = jsonObj.getString("signature");
        String postBody = null;

        try {
            // Each value is URL-encoded as UTF-8 and joined as key=value pairs with &, which gives
            // a form-urlencoded body. For example, a value of "a b&c" is sent as a+b%26c.
            postBody = "version=" + URLEncoder.encode(version, "UTF-8") + "&encoding=" + URLEncoder.encode(encoding, "UTF-8") + "&txnType=" + URLEncoder.encode(txnType, "UTF-8") + "&txnSubType=" + URLEncoder.encode(txnSubType, "UTF-8") + "&bizType=" + URLEncoder.encode(bizType, "UTF-8") + "&signMethod=" + URLEncoder.encode(signMethod, "UTF-8") + "&channelType=" + URLEncoder.encode(channelType, "UTF-8") + "&accessType=" + URLEncoder.encode(accessType, "UTF-8") + "&currencyCode=" + URLEncoder.encode(currencyCode, "UTF-8") + "&merId=" + URLEncoder.encode(merId, "UTF-8") + "&frontUrl=" + URLEncoder.encode(frontUrl, "UTF-8") + "&backUrl=" + URLEncoder.encode(backUrl, "UTF-8") + "&orderId=" + URLEncoder.encode(orderId, "UTF-8") + "&txnTime=" + URLEncoder.encode(txnTime, "UTF-8") + "&txnAmt=" + URLEncoder.encode(txnAmt, "UTF-8") + "&payTimeout=" + URLEncoder.encode(payTimeout, "UTF-8") + "&certId=" + URLEncoder.encode(certId, "UTF-8") + "&signature=" + URLEncoder.encode(signature, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        LogUtils.e("xxxxxxx==" + postBody);
        // postUrl sends these bytes as the POST body, and the WebView then shows the server's
        // response.
        this.mWebView.postUrl(this.url, postBody.getBytes());
    }

    @OnClick({R.id.tv_topbar_left})
    public void onGoBack() {
        // The caller sees RESULT_OK whether the page is closed by the button or by back.
        this.setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Routing back through onGoBack gives the same result as the close button instead of a
        // plain finish.
        onGoBack();
    }
}
