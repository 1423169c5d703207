// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that reads the JSON answer into getClazz() and hands it to responseSuccess; a failed
 * request or an unreadable answer goes to responseError.
 */
public abstract class ExtedRetrofitCallback<T> implements Callback<ResponseBody> {
    private static final Gson GSON = new Gson();

    public abstract void responseSuccess(T response);

    /** Class the JSON answer is read into. */
    public abstract Class getClazz();

    /** Called when the request fails or its answer can't be read. */
    public void responseError() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            responseError();
            return;
        }
        T value;
        try {
            value = (T) GSON.fromJson(body.string(), getClazz());
        } catch (IOException | JsonParseException e) {
            responseError();
            return;
        } finally {
            body.close();
        }
        responseSuccess(value);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        responseError();
    }
}
