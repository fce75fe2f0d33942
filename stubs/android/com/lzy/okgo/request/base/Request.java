// Stand-in for OkGo's Request (com.lzy.okgo.request.base): collects params, runs the call on OkHttp's threads and
// hands the answer to the callback on the main thread. 404, >= 500 or a failed call go to onError, all else to onSuccess.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String url;
    protected final Map<String, List<Object>> params = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request.Builder build();

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    private R param(String key, Object value) {
        List<Object> values = new ArrayList<>();
        values.add(value);
        params.put(key, values);
        return (R) this;
    }

    public R params(String key, String value) {
        return param(key, value);
    }

    /**
     * In this stub isReplace is ignored, so the value always replaces the key's earlier values;
     * OkGo appends it when isReplace is false.
     */
    public R params(String key, int value, boolean... isReplace) {
        return param(key, value);
    }

    public R params(String key, long value) {
        return param(key, value);
    }

    public R params(String key, boolean value) {
        return param(key, value);
    }

    public R params(String key, File file) {
        return param(key, file);
    }

    @SuppressWarnings("unchecked")
    public void execute(final StringCallback callback) {
        callback.onStart((Request<String, ? extends Request>) this);
        okhttp3.Request.Builder builder = build();
        for (Map.Entry<String, String> h : OkGo.getInstance().getCommonHeaders().entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.tag(tag).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<String>(-1, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body = response.body() == null ? null : response.body().string();
                deliver(callback, new Response<>(response.code(), body, null));
            }
        });
    }

    private static void deliver(final StringCallback callback, final Response<String> response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                int code = response.code();
                try {
                    if (code == -1 || code == 404 || code >= 500) {
                        callback.onError(response);
                    } else {
                        callback.onSuccess(response);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
