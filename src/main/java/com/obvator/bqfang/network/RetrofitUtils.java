package com.obvator.bqfang.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.obvator.bqfang.application.BqFangAppApplication;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app's server API (RetrofitRequestInterface).
 * <p>
 * The server's address is a setting: the system property {@code bqfang.baseUrl} when it is set,
 * otherwise {@link #DEFAULT_BASE_URL}, the server on this machine. A '/' is added when missing,
 * because Retrofit resolves relative paths against it. The client is rebuilt when the setting
 * changes.
 * <p>
 * Every endpoint answers a JSON envelope ({@code success}, {@code mes}, {@code data}, ...). The
 * body is read into a BaseJsonBean that also keeps the raw JSON text, so that
 * ExtedRetrofitCallback can read the whole answer again into the bean class its caller asks for.
 * Callbacks run on the main thread.
 */
public class RetrofitUtils {

    /**
     * System property holding the server's base URL, e.g. {@code http://127.0.0.1:8080/}.
     */
    private static final String BASE_URL_PROPERTY = "bqfang.baseUrl";

    /**
     * The stand-in server on this machine.
     */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static final long HTTP_CACHE_SIZE = 10L * 1024 * 1024;

    /**
     * Gson for envelopes. BaseJsonBean declares its fields as text, while "data" holds an object,
     * a list or a number depending on the endpoint: a text field takes any JSON value here, an
     * object or list as its JSON text.
     */
    static final Gson ENVELOPE_GSON = new GsonBuilder()
            .registerTypeAdapter(String.class, new AnyValueAsTextAdapter())
            .create();

    private static RetrofitRequestInterface sRequestInterface;
    private static String sBaseUrl;
    private static OkHttpClient sClient;
    /**
     * The one disk cache of the "http" directory; a client built after clearCache keeps it, as a
     * second Cache there would corrupt it and the old client may still be in use.
     */
    private static Cache sCache;

    /**
     * The API for the current base URL.
     */
    public static synchronized RetrofitRequestInterface getRetrofitRequestInterface() {
        String baseUrl = getBaseUrl();
        if (sRequestInterface == null || !baseUrl.equals(sBaseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    .callbackExecutor(new MainThreadExecutor())
                    .addConverterFactory(new EnvelopeConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            sRequestInterface = retrofit.create(RetrofitRequestInterface.class);
            sBaseUrl = baseUrl;
        }
        return sRequestInterface;
    }

    /**
     * Empties the HTTP cache and closes pooled connections (after a logout); the next call builds
     * a fresh client.
     */
    public static synchronized void clearCache() {
        if (sClient != null) {
            Cache cache = sClient.cache();
            if (cache != null) {
                try {
                    cache.evictAll();
                } catch (IOException e) {
                    LogUtil.e("RetrofitUtils: cannot clear the HTTP cache: " + e.getMessage());
                }
            }
            sClient.connectionPool().evictAll();
        }
        sClient = null;
        sRequestInterface = null;
        sBaseUrl = null;
    }

    /**
     * The base URL setting, ending with '/'.
     */
    static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    private static OkHttpClient getClient() {
        if (sClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS);
            Context context = BqFangAppApplication.getContext();
            if (context != null) {
                if (sCache == null) {
                    sCache = new Cache(new File(context.getCacheDir(), "http"), HTTP_CACHE_SIZE);
                }
                builder.cache(sCache);
            }
            sClient = builder.build();
        }
        return sClient;
    }

    /**
     * Runs Retrofit's callbacks on the main thread, where the screens update their views.
     */
    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }

    /**
     * The envelope of an answer together with its raw JSON text (not part of the JSON itself).
     */
    static final class RawJsonBean extends BaseJsonBean {
        transient String rawJson;
    }

    /**
     * Reads a body declared as BaseJsonBean: the envelope fields, plus the raw text. An empty body
     * gives null; text that is not a JSON object fails the call (Retrofit reports the
     * JsonParseException to onFailure).
     */
    private static final class EnvelopeConverterFactory extends Converter.Factory {

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != BaseJsonBean.class) {
                return null;
            }
            return (Converter<ResponseBody, BaseJsonBean>) body -> {
                try {
                    String json = body.string();
                    if (json.trim().isEmpty()) {
                        return null;
                    }
                    RawJsonBean bean = ENVELOPE_GSON.fromJson(json, RawJsonBean.class);
                    if (bean != null) {
                        bean.rawJson = json;
                    }
                    return bean;
                } finally {
                    body.close();
                }
            };
        }
    }

    /**
     * Reads any JSON value into a String: text as it is, numbers and booleans as written, objects
     * and lists as their JSON text.
     */
    private static final class AnyValueAsTextAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case NULL:
                    in.nextNull();
                    return null;
                case BOOLEAN:
                    return Boolean.toString(in.nextBoolean());
                case STRING:
                case NUMBER:
                    return in.nextString();
                default:
                    return JsonParser.parseReader(in).toString();
            }
        }
    }
}
