// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import retrofit2.Retrofit;

/**
 * Retrofit client of the IM screens. The chat record service is kept on this machine, in
 * memory: an interceptor answers the requests, so nothing leaves the process. Callbacks run on
 * the main thread.
 */
public final class RetrofitUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final List<JsonObject> RECORDS = new ArrayList<>();
    private static volatile RetrofitRequestInterface requestInterface;

    private RetrofitUtils() {
    }

    public static RetrofitRequestInterface getRetrofitRequestInterface() {
        if (requestInterface == null) {
            synchronized (RetrofitUtils.class) {
                if (requestInterface == null) {
                    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RecordService()).build();
                    requestInterface = new Retrofit.Builder()
                            .baseUrl("http://localhost/")
                            .client(client)
                            .callbackExecutor(new Executor() {
                                @Override
                                public void execute(Runnable command) {
                                    new Handler(Looper.getMainLooper()).post(command);
                                }
                            })
                            .build()
                            .create(RetrofitRequestInterface.class);
                }
            }
        }
        return requestInterface;
    }

    /** The chat records accepted so far, oldest first. */
    public static List<JsonObject> getActionRecords() {
        synchronized (RECORDS) {
            return new ArrayList<>(RECORDS);
        }
    }

    /** Forgets the records. */
    public static void clearActionRecords() {
        synchronized (RECORDS) {
            RECORDS.clear();
        }
    }

    /** The chat record service: checks and stores the records posted to im/action. */
    private static final class RecordService implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (!"POST".equals(request.method()) || !request.url().encodedPath().equals("/im/action")) {
                return answer(request, 404, "{\"success\":false,\"msg\":\"no such request\"}");
            }
            JsonObject record;
            try {
                Buffer buffer = new Buffer();
                if (request.body() != null) {
                    request.body().writeTo(buffer);
                }
                JsonElement e = JsonParser.parseString(buffer.readUtf8());
                record = e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (JsonParseException e) {
                record = null;
            }
            if (record == null) {
                return answer(request, 400, "{\"success\":false,\"msg\":\"body is not a JSON object\"}");
            }
            for (String key : new String[]{"emp_yxid", "user_yxid", "message"}) {
                if (!record.has(key) || record.get(key).isJsonNull() || record.get(key).getAsString().isEmpty()) {
                    JsonObject a = new JsonObject();
                    a.addProperty("success", false);
                    a.addProperty("msg", "missing " + key);
                    return answer(request, 200, a.toString());
                }
            }
            int count;
            synchronized (RECORDS) {
                RECORDS.add(record);
                count = RECORDS.size();
            }
            JsonObject a = new JsonObject();
            a.addProperty("success", true);
            a.addProperty("msg", "recorded #" + count);
            return answer(request, 200, a.toString());
        }

        private static Response answer(Request request, int code, String json) {
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(code)
                    .message(code == 200 ? "OK" : "Error")
                    .body(okhttp3.ResponseBody.create(JSON, json))
                    .build();
        }
    }
}
