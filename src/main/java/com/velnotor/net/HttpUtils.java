/*
 * Builds okhttp3 requests in three shapes: query-string GET, form POST and multipart POST. Each is
 * sent asynchronously on the shared client through one private enqueue. enqueue reads the body on
 * okhttp's worker thread, then posts Success with the body text, or Error, to a main-looper
 * Handler. A non-2xx status reaches Error as an IOException carrying the code.
 */
package com.velnotor.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velnotor.model.FileEntity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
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

/**
 * The app's requests to the server, on the okhttp3 client set up in App.initHttps. Replies come
 * back on the main thread, since the screens touch their views in them.
 */
public class HttpUtils {
    /**
     * Created lazily by getInstance, with a check both outside and inside the class lock.
     */
    public static HttpUtils httpUtils;
    public OkHttpClient okHttpClient;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private HttpUtils() {
        // Reuses the client that OkHttpUtils holds, so timeouts, interceptors and certificates
        // configured on it apply to every request here.
        okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
    }

    /**
     * The lock is taken only while the instance is still null. The second check stops two threads
     * that both saw null from creating two instances.
     */
    public static HttpUtils getInstance(Context context) {
        if (httpUtils == null) {
            synchronized (HttpUtils.class) {
                if (httpUtils == null) {
                    httpUtils = new HttpUtils();
                }
            }
        }
        return httpUtils;
    }

    public void get(String url, HttpCallBack callBack) {
        get(url, new HashMap<>(), callBack);
    }

    public void get(String url, Map<String, Object> params, HttpCallBack callBack) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    /**
     * Sent as application/x-www-form-urlencoded, with values turned into text the same way as in
     * get.
     */
    public void post(String url, Map<String, Object> params, HttpCallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            body.add(param.getKey(), String.valueOf(param.getValue()));
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    /** Posts the parameters and the files as one multipart form, each file under its entity's name. */
    public void postFiles(String url, Map<String, Object> params, List<FileEntity> files, HttpCallBack callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
        }
        for (FileEntity file : files) {
            body.addFormDataPart(file.getName(), file.getFile().getName(),
                    RequestBody.create(MediaType.parse("image/*"), file.getFile()));
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    /**
     * Both outcomes are posted through the main-looper handler, so the callback runs on the main
     * thread, not on okhttp's worker thread.
     */
    private void enqueue(final Request request, final HttpCallBack callBack) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.Error(e, request);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, and it must be read here on the worker thread
                // because the posted runnable runs later.
                final String json = response.body().string();
                if (response.isSuccessful()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.Success(request, json);
                        }
                    });
                } else {
                    // Routes through the failure path, so a 500 reply reaches Error as
                    // IOException("HTTP 500") and the body text read above is dropped.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }
        });
    }

    /**
     * Success is called for a 2xx reply, Error for a transport failure or any other status, and
     * both are posted to the main thread.
     */
    public interface HttpCallBack {
        void Success(Request request, String json);

        void Error(IOException e, Request request);
    }
}
