// Stand-in for OkGo's PostRequest: a form body, or a multipart body when a File is among the params.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build() {
        boolean multipart = false;
        for (List<Object> values : params.values()) {
            for (Object v : values) {
                multipart |= v instanceof File;
            }
        }
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<Object>> e : params.entrySet()) {
                for (Object v : e.getValue()) {
                    if (v instanceof File) {
                        File f = (File) v;
                        // Every file part is sent as application/octet-stream in this stub,
                        // whereas OkGo guesses the media type from the file name.
                        mb.addFormDataPart(e.getKey(), f.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), f));
                    } else {
                        mb.addFormDataPart(e.getKey(), String.valueOf(v));
                    }
                }
            }
            body = mb.build();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, List<Object>> e : params.entrySet()) {
                for (Object v : e.getValue()) {
                    fb.add(e.getKey(), String.valueOf(v));
                }
            }
            body = fb.build();
        }
        return new okhttp3.Request.Builder().url(url).post(body);
    }
}
