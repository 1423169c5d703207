package com.obvator.bqfang.utils;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the JSON request bodies that the POST endpoints of RetrofitRequestInterface take.
 */
public class RequestUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Sends the object as UTF-8 JSON text. A null object is sent as an empty object "{}".
     */
    public static RequestBody getReuqestBody(JSONObject jsonObject) {
        String text = jsonObject == null ? "{}" : jsonObject.toString();
        return RequestBody.create(JSON, text);
    }
}
