/*
 * Holds the backend hosts and installs the shared OkHttp client.
 */
package com.pritania.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpConfig {

    /**
     * The backend every MyHttpUtil path is resolved against.
     */
    public static String BASE_URL = "https://miniapp.api-host.example/miniapp/";

    public static String HOST_PROMISUS = "https://promisus.api-host.example/";

    public static String HOST_EMERGENT_PROMISUS = "https://promisus.fallback-host.example/";

    /**
     * Replaces MyHttpUtil's default client with one that gives up connecting or reading after 10
     * seconds; any request executed before this call used the default client.
     */
    public void initHttp() {
        MyHttpUtil.init(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build());
    }
}
