// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Requests of the IM screens to the chat record service.
 */
public interface RetrofitRequestInterface {
    /**
     * Records a chat message for the statistics. JSON body: emp_yxid (agent's IM account),
     * user_yxid (user's IM account), message, type, medium_type. Answer: {"success":..,"msg":..}.
     */
    @POST("im/action")
    Call<ResponseBody> postActionIm(@Body RequestBody body);
}
