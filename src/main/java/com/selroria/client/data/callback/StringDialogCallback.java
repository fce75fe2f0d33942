/*
 * A base callback for string requests that need a blocking progress dialog and error toasts.
 * onStart shows the dialog and onFinish dismisses it, while onSuccess and onError toast a message
 * taken from the body. Subclasses override onSuccess and call super first, so non-200 answers are
 * toasted before their own 200 handling runs.
 */
package com.selroria.client.data.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Shows a progress dialog while the request runs, and toasts the server's message when the answer is
 * not a 200 (a 422 carries [{"field","message"}]).
 */
public abstract class StringDialogCallback extends StringCallback {
    private final Activity activity;
    private ProgressDialog dialog;

    public StringDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // The dialog is made only for a live activity. When none is made, onFinish's null check
        // skips the dismissal, and with it any use of a null activity.
        if (activity != null && !activity.isFinishing()) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("请求网络中...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (response.code() != 200) {
            ToastUtils.showShort(message(response.body()));
        }
    }

    @Override
    public void onError(Response<String> response) {
        // Code -1 is taken as a connection failure; any other code shows the message from the
        // body.
        ToastUtils.showShort(response.code() == -1 ? "网络连接失败" : message(response.body()));
    }

    @Override
    public void onFinish() {
        // Dismissal is skipped once the activity has been destroyed.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }

    private static String message(String body) {
        // A JSON array yields its first element's message, and an object yields its own message.
        // Anything that throws while parsing or casting falls back to the generic failure text.
        try {
            Object json = JSON.parse(body);
            if (json instanceof JSONArray) {
                return ((JSONArray) json).getJSONObject(0).getString("message");
            }
            return ((com.alibaba.fastjson.JSONObject) json).getString("message");
        } catch (RuntimeException e) {
            return "请求失败";
        }
    }
}
