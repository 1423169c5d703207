/*
 * Sends two kinds of tracking records to the server: a general action record built from the
 * caller's fields, and a video watch-position record. Each public method builds a JSONObject
 * through its private helper, wraps it with RequestUtil.getReuqestBody and enqueues an
 * asynchronous Retrofit call. The callbacks only log on a successful response. The video method
 * first refreshes the static mUserId from the stored login object, so when no login is stored it
 * sends the previous value.
 */
package com.obvator.bqfang.utils;

import android.util.Log;

import com.obvator.bqfang.application.BqFangAppApplication;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class MaiDianActionUtils {
    /**
     * Within this class only seeVideoTime writes this, and it keeps the earlier value (possibly
     * null) when no login object is stored.
     */
    public static String mUserId;

    /**
     * 上报埋点记录
     */
    public static void maiDianAction(String userId, int time, int source, int type, String index, String employeeId) {
        RequestBody requestBody = RequestUtil.getReuqestBody(addmaiDianActionPamers(userId, time, source, type, index, employeeId));
        RetrofitUtils.getRetrofitRequestInterface().postMaiDianActionAddInfo(requestBody).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean baseJsonBean) {
                // Failed or unsuccessful responses are silently ignored here; only success is
                // logged.
                if (baseJsonBean != null && baseJsonBean.isSuccess()) {
                    Log.i("devuser", "responseSuccess: 埋点记录成功");
                }
            }

            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }
        });
    }

    private static JSONObject addmaiDianActionPamers(String userId, int time, int source, int type, String index, String employeeId) {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put with a null value removes that key, so a null userId, index or employeeId
        // is left out of the body rather than sent as null.
        try {
            jsonObject.put("userid", userId);
            jsonObject.put("shijian", time);
            jsonObject.put("laiyuan", source);
            jsonObject.put("leixing", type);
            jsonObject.put("index", index);
            jsonObject.put("yuangongid", employeeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static void seeVideoTime(String id, int currentPosition) {
        // Reads the login object cached under user_model; the cast assumes that key only ever
        // holds a LoginStateBean.
        LoginStateBean object = (LoginStateBean) SharedPreferencesUtil.getObject(BqFangAppApplication.getContext(), "user_model");
        if(object != null) {
            mUserId = object.getUserId();
        }
        RequestBody requestBody = RequestUtil.getReuqestBody(addSeeVideoTimePamers(id, mUserId, currentPosition));
        RetrofitUtils.getRetrofitRequestInterface().postVdShiChangData(requestBody)
                .enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
                    @Override
                    public void responseSuccess(BaseJsonBean baseJsonBean) {
                        if (baseJsonBean != null && baseJsonBean.isSuccess()) {
                            Log.i("devuser", "responseSuccess: 埋点记录成功");
                        }
                    }

                    @Override
                    public Class getClazz() {
                        return BaseJsonBean.class;
                    }
                });
    }

    private static JSONObject addSeeVideoTimePamers(String id, String mUserId, int currentPositon) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id argument is sent under the index key, and the user id under userid, matching
            // the keys used by addmaiDianActionPamers.
            jsonObject.put("index", id);
            jsonObject.put("userid", mUserId);
            // type is always 0 and pinglun always empty for this record; only index, userid and
            // haomiao vary per call.
            jsonObject.put("type", 0);
            jsonObject.put("haomiao", currentPositon);
            jsonObject.put("pinglun", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
