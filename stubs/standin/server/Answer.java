// Stand-in server for the app's backend (not the real one): an answer (the JSON envelope, or raw bytes).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the server sends back. Every API answer is the envelope the app reads into BaseJsonBean
 * and then into the screen's bean: {@code {"success": .., "mes": .., "data": ..}}, where data is
 * whatever the handler built (a JsonElement as it is, anything else through Gson).
 */
public final class Answer {

    public static final String OK_MESSAGE = "成功";

    private final int status;
    private final String contentType;
    private final byte[] body;
    private final JsonObject envelope;
    /** Extra response headers (name, value), e.g. an object store's ETag. */
    private final Map<String, String> headers = new LinkedHashMap<>();

    private Answer(int status, String contentType, byte[] body, JsonObject envelope) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.envelope = envelope;
    }

    /** Success without data. */
    public static Answer ok() {
        return ok(null, OK_MESSAGE);
    }

    /** Success with data (a JsonElement, or an object Gson turns into JSON). */
    public static Answer ok(Object data) {
        return ok(data, OK_MESSAGE);
    }

    /** Success with data and a message. */
    public static Answer ok(Object data, String message) {
        return envelope(200, true, message, data);
    }

    /** HTTP 200 with success false: the request was understood and refused (see Refusal). */
    public static Answer refuse(String message) {
        return envelope(200, false, message, null);
    }

    /** An HTTP error status with the envelope (success false) as its body (see Refusal). */
    public static Answer error(int status, String message) {
        return envelope(status, false, message, null);
    }

    /** Raw bytes (an image, a page). */
    public static Answer raw(int status, String contentType, byte[] body) {
        return new Answer(status, contentType, body, null);
    }

    private static Answer envelope(int status, boolean success, String message, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        json.addProperty("mes", message == null ? "" : message);
        JsonElement element = data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : Json.GSON.toJsonTree(data);
        if (!element.isJsonNull()) {
            json.add("data", element);
        }
        byte[] bytes = Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        return new Answer(status, "application/json; charset=utf-8", bytes, json);
    }

    /** Adds a response header; returns this answer. */
    public Answer header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** An extra header set with {@link #header}, or null. */
    public String header(String name) {
        return headers.get(name);
    }

    public int status() {
        return status;
    }

    /** The envelope, or null for a raw answer. */
    public JsonObject envelope() {
        return envelope;
    }

    /** The envelope's success flag (false for a raw answer that is not 2xx). */
    public boolean success() {
        return envelope != null ? envelope.get("success").getAsBoolean() : status / 100 == 2;
    }

    /** The envelope's message, or "" for a raw answer. */
    public String message() {
        return envelope != null ? envelope.get("mes").getAsString() : "";
    }

    /** The body as text (UTF-8). */
    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    void send(HttpExchange exchange, boolean headOnly) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // Answers depend on what users did since, so the app's HTTP cache must not keep them.
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        for (Map.Entry<String, String> h : headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        if (headOnly) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.flush();
        }
    }
}
