/*
 * Wraps OkHttp for the backend. The static factories each build one fixed request, and execute
 * sends it asynchronously and passes the result to a ClassCallBack on the main thread. The
 * OkHttpClient is static and shared; HttpConfig.initHttp swaps in a configured one, and execute
 * uses whichever client is set at call time.
 */
package com.pritania.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.sw.basiclib.http.ClassCallBack;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests to the backend, a path of HttpConfig.BASE_URL each: build one with get, post (form) or
 * postObject (JSON), then execute it.
 */
public class MyHttpUtil {

    private static OkHttpClient client = new OkHttpClient();

    private final Request request;

    private MyHttpUtil(Request.Builder builder, String url) {
        // The path is appended as it stands, so it must be relative to BASE_URL, which ends with a
        // slash.
        request = builder.url(HttpConfig.BASE_URL + url).build();
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static MyHttpUtil get(String url) {
        return new MyHttpUtil(new Request.Builder().get(), url);
    }

    public static MyHttpUtil post(String url, Map<String, ?> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Every value is sent through String.valueOf: 70 becomes "70", an enum becomes its
            // name, and null becomes the text "null".
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new MyHttpUtil(new Request.Builder().post(form.build()), url);
    }

    public static MyHttpUtil postObject(String url, Map<String, ?> params) {
        // Gson serializes the whole map into a single JSON object that forms the body.
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.get("application/json; charset=utf-8"));
        return new MyHttpUtil(new Request.Builder().post(body), url);
    }

    /**
     * Runs the request off the main thread and calls back on it: onResponse with the parsed body,
     * onError when the request fails, answers other than 2xx, or the body doesn't parse.
     */
    public <T> void execute(ClassCallBack<T> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response and its body on every path.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    // Parsing runs on OkHttp's thread and only the result is passed to the main
                    // thread; a parse failure falls into the catch and is reported as onError,
                    // always with id 0.
                    T result = callBack.parseNetworkResponse(r.body().string());
                    main.post(() -> callBack.onResponse(result, 0));
                } catch (Exception e) {
                    main.post(() -> callBack.onError(call, e, 0));
                }
            }
        });
    }
}
