/*
 * Stand-in for the base library com.xu.xbase (not served): sends a request with OkHttp and hands the answer to the
 * view on the main thread, by request code: 200 success, 201 refresh, 202 loadMore, any other code others; an error
 * (no answer, or an HTTP error) goes to failed with a message.
 */
package com.xu.xbase.bases;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BasePresenterImpl<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final BaseView<T> mView;

    public BasePresenterImpl(Context context, BaseView<T> view, BaseModelImpl<T> model) {
        mView = view;
    }

    public void getData(String url, HttpParams params, HttpHeaders headers, int code) {
        send("GET", url, params, headers, code);
    }

    public void postData(String url, HttpParams params, HttpHeaders headers, int code) {
        send("POST", url, params, headers, code);
    }

    public void putData(String url, HttpParams params, HttpHeaders headers, int code) {
        send("PUT", url, params, headers, code);
    }

    public void deleteData(String url, HttpParams params, HttpHeaders headers, int code) {
        send("DELETE", url, params, headers, code);
    }

    private void send(String method, String url, HttpParams params, HttpHeaders headers, final int code) {
        Request.Builder builder = new Request.Builder();
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            mHandler.post(() -> mView.failed("网络地址错误"));
            return;
        }
        if (method.equals("GET") || method.equals("DELETE")) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.url(urlBuilder.build()).method(method, null);
        } else {
            builder.url(httpUrl).method(method, body(params));
        }
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            if (entry.getValue() != null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> mView.failed("网络连接失败"));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) {
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                mHandler.post(() -> {
                    if (!response.isSuccessful()) {
                        mView.failed(message(body, response.code()));
                    } else if (code == 200) {
                        mView.success((T) body);
                    } else if (code == 201) {
                        mView.refresh((T) body);
                    } else if (code == 202) {
                        mView.loadMore((T) body);
                    } else {
                        mView.others((T) body, code);
                    }
                });
            }
        });
    }

    /** 表单，有文件时为multipart */
    private static RequestBody body(HttpParams params) {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        for (Map.Entry<String, File> entry : params.fileParamsMap.entrySet()) {
            File file = entry.getValue();
            multipart.addFormDataPart(entry.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return multipart.build();
    }

    /** 错误信息：返回体的msg，没有时为状态码 */
    private static String message(String body, int httpCode) {
        try {
            return JsonParser.parseString(body).getAsJsonObject().get("msg").getAsString();
        } catch (Exception e) {
            return "请求失败(" + httpCode + ")";
        }
    }
}
