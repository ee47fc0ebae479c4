/*
 * Base for typed HTTP callbacks; it recovers its type argument by reflection in order to parse the
 * JSON.
 */
package com.sw.basiclib.http;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * Callback of MyHttpUtil.execute: the response body is parsed with Gson into T, the type argument
 * that the subclass gives.
 */
public abstract class ClassCallBack<T> {

    public abstract void onResponse(T response, int id);

    public abstract void onError(Call call, Exception e, int id);

    public T parseNetworkResponse(String body) {
        // Works only for a direct subclass that gives a concrete type, like the anonymous objects
        // in MainViewModel. Otherwise the cast throws, and execute reports that through onError.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(body, type);
    }
}
