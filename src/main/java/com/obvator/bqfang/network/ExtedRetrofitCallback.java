package com.obvator.bqfang.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.LogUtil;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the app's requests. The answer of a successful HTTP exchange is read into the bean
 * class the caller names in getClazz() and handed to responseSuccess, whatever its success flag
 * says: the caller checks isSuccess() itself. A null body (an empty answer) is handed on as null.
 * <p>
 * Failures go to the error path instead, on the main thread like the rest:
 * <ul>
 * <li>an HTTP error status whose body is a JSON envelope: getRequestErrorBaseJsonBean(envelope),
 * which by default goes on to responseError() with the envelope's message;</li>
 * <li>any other HTTP error status, no connection or a timeout, or an answer that cannot be read
 * into the bean: responseError().</li>
 * </ul>
 * The default responseError() logs the failure and shows its message as a toast; overriders that
 * only add their own clean-up (closing a loading dialog) call super.responseError(). A call that
 * was cancelled reports nothing.
 *
 * @param <T> the bean class that getClazz() returns
 */
public abstract class ExtedRetrofitCallback<T> implements Callback<BaseJsonBean> {

    private static final String MESSAGE_NETWORK = "网络连接失败，请检查网络后重试";
    private static final String MESSAGE_PARSE = "数据解析失败";
    private static final String MESSAGE_SERVER = "服务器异常，请稍后重试";

    private static final Gson GSON = new Gson();

    /**
     * What went wrong in the failure being reported, for the default responseError().
     */
    private String mErrorMessage = MESSAGE_NETWORK;

    /**
     * The bean class the answer is read into; it must match T.
     */
    public abstract Class getClazz();

    public abstract void responseSuccess(T t);

    /**
     * The request failed (see the class comment). By default the failure is logged and shown as a
     * toast.
     */
    public void responseError() {
        LogUtil.e("request failed: " + mErrorMessage);
        ToastUtils.show(mErrorMessage);
    }

    /**
     * The server refused the request with an HTTP error status and explained why in an envelope.
     * By default its message (when it has one) is reported through responseError().
     */
    public void getRequestErrorBaseJsonBean(BaseJsonBean baseJsonBean) {
        if (baseJsonBean != null && !TextUtils.isEmpty(baseJsonBean.getMes())) {
            mErrorMessage = baseJsonBean.getMes();
        }
        responseError();
    }

    @Override
    public void onResponse(Call<BaseJsonBean> call, Response<BaseJsonBean> response) {
        if (call.isCanceled()) {
            return;
        }
        if (!response.isSuccessful()) {
            onHttpError(response);
            return;
        }
        T result;
        try {
            result = readBean(response.body());
        } catch (JsonParseException e) {
            LogUtil.e(call.request().url() + ": " + e);
            mErrorMessage = MESSAGE_PARSE;
            responseError();
            return;
        }
        responseSuccess(result);
    }

    @Override
    public void onFailure(Call<BaseJsonBean> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        LogUtil.e(call.request().url() + ": " + t);
        mErrorMessage = t instanceof JsonParseException ? MESSAGE_PARSE : MESSAGE_NETWORK;
        responseError();
    }

    /**
     * The answer read into getClazz(), from the raw JSON the converter kept.
     */
    @SuppressWarnings("unchecked")
    private T readBean(BaseJsonBean body) {
        if (body == null) {
            return null;
        }
        Class clazz = getClazz();
        if (clazz == null) {
            return (T) body;
        }
        String json = body instanceof RetrofitUtils.RawJsonBean
                ? ((RetrofitUtils.RawJsonBean) body).rawJson : RetrofitUtils.ENVELOPE_GSON.toJson(body);
        // The plain envelope takes any "data"; a screen's own bean must match the answer.
        Gson gson = clazz == BaseJsonBean.class ? RetrofitUtils.ENVELOPE_GSON : GSON;
        return (T) gson.fromJson(json, clazz);
    }

    private void onHttpError(Response<BaseJsonBean> response) {
        LogUtil.e(response.raw().request().url() + ": HTTP " + response.code());
        BaseJsonBean envelope = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                String json = errorBody.string();
                if (json.trim().startsWith("{")) {
                    envelope = RetrofitUtils.ENVELOPE_GSON.fromJson(json, BaseJsonBean.class);
                }
            } catch (IOException | JsonParseException e) {
                LogUtil.e("unreadable error body: " + e);
            } finally {
                errorBody.close();
            }
        }
        mErrorMessage = MESSAGE_SERVER + "(" + response.code() + ")";
        if (envelope != null) {
            getRequestErrorBaseJsonBean(envelope);
        } else {
            responseError();
        }
    }
}
