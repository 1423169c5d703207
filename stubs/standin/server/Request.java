// Stand-in server for the app's backend (not the real one): a received request, with its query, path, JSON, form and multipart values.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One request as the handlers see it. The app sends its values in the query (GET), in the path
 * ({placeholders}), as a JSON object body (its POSTs, built with org.json), as a form, or as
 * multipart parts (uploads); {@link #param} looks in all of them, in that order.
 */
public final class Request {

    private final String method;
    private final String path;
    private final String rawQuery;
    private final Map<String, String> query;
    private final Map<String, List<String>> headers;
    private final byte[] body;
    private Map<String, String> pathParams = Collections.emptyMap();

    private JsonElement json;
    private Map<String, String> form;
    private List<Part> parts;

    public Request(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] body) {
        this.method = method.toUpperCase(Locale.ROOT);
        this.path = path == null || path.isEmpty() ? "/" : path;
        this.rawQuery = rawQuery;
        this.query = parsePairs(rawQuery);
        Map<String, List<String>> h = new LinkedHashMap<>();
        if (headers != null) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null) {
                    h.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
                }
            }
        }
        this.headers = h;
        this.body = body == null ? new byte[0] : body;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    void setPathParams(Map<String, String> params) {
        this.pathParams = params == null ? Collections.<String, String>emptyMap() : params;
    }

    public String method() {
        return method;
    }

    /** The decoded path, starting with '/'. */
    public String path() {
        return path;
    }

    /** "METHOD /path?query", for logs and tests. */
    public String line() {
        return method + " " + path + (rawQuery == null || rawQuery.isEmpty() ? "" : "?" + rawQuery);
    }

    /** The first value of a header (any case), or null. */
    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String contentType() {
        String type = header("Content-Type");
        return type == null ? "" : type;
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** A query parameter (first value, decoded), or null when not sent. */
    public String query(String name) {
        return query.get(name);
    }

    /** Every query parameter (first values). */
    public Map<String, String> queryMap() {
        return Collections.unmodifiableMap(query);
    }

    /** A {placeholder} of the route, or null. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /**
     * The body read as JSON (JsonNull when empty or not JSON). Only bodies that look like JSON are
     * parsed, whatever the content type says.
     */
    public JsonElement json() {
        if (json == null) {
            json = JsonNull.INSTANCE;
            String text = bodyText().trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    json = JsonParser.parseString(text);
                } catch (JsonParseException e) {
                    json = JsonNull.INSTANCE;
                }
            }
        }
        return json;
    }

    /** The body as a JSON object, or an empty object. */
    public JsonObject jsonObject() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The fields of a form body (application/x-www-form-urlencoded), or none. */
    public Map<String, String> form() {
        if (form == null) {
            form = contentType().toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")
                    ? parsePairs(bodyText()) : Collections.<String, String>emptyMap();
        }
        return form;
    }

    /** The parts of a multipart body, or none. */
    public List<Part> parts() {
        if (parts == null) {
            parts = Part.parse(contentType(), body);
        }
        return parts;
    }

    /** The first part with that name, or null. */
    public Part part(String name) {
        for (Part p : parts()) {
            if (name.equals(p.name())) {
                return p;
            }
        }
        return null;
    }

    /**
     * A value by name from the path, the query, the JSON body (numbers and booleans as written,
     * objects and lists as JSON text), the form, or a multipart part without a file name; null
     * when none has it (a JSON null counts as not sent).
     */
    public String param(String name) {
        String v = pathParams.get(name);
        if (v != null) {
            return v;
        }
        v = query.get(name);
        if (v != null) {
            return v;
        }
        JsonElement e = jsonObject().get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        v = form().get(name);
        if (v != null) {
            return v;
        }
        Part p = part(name);
        if (p != null && p.fileName() == null) {
            return p.text();
        }
        return null;
    }

    /** param(name) trimmed, or "" when not sent. */
    public String text(String name) {
        String v = param(name);
        return v == null ? "" : v.trim();
    }

    /** param(name) as an int, or def when not sent or not a number. */
    public int intParam(String name, int def) {
        String v = text(name);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return (int) Math.round(Double.parseDouble(v));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** param(name), trimmed; a missing or empty value is refused with HTTP 400. */
    public String require(String name) {
        String v = text(name);
        if (v.isEmpty()) {
            throw Refusal.badRequest("缺少参数：" + name);
        }
        return v;
    }

    private static Map<String, String> parsePairs(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!out.containsKey(key)) {
                out.put(key, value);
            }
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** One part of a multipart body: its name, file name (null for a plain field), type and bytes. */
    public static final class Part {
        private final String name;
        private final String fileName;
        private final String contentType;
        private final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        public String name() {
            return name;
        }

        public String fileName() {
            return fileName;
        }

        public String contentType() {
            return contentType;
        }

        public byte[] data() {
            return data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }

        static List<Part> parse(String contentType, byte[] body) {
            List<Part> out = new ArrayList<>();
            String boundary = attribute(contentType, "boundary");
            if (!contentType.toLowerCase(Locale.ROOT).startsWith("multipart/") || boundary == null) {
                return out;
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                // "--" after the delimiter closes the body.
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start = skipLineEnd(body, start);
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int end = next;
                // The CRLF before the next delimiter belongs to the delimiter.
                if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                    end -= 2;
                } else if (end >= 1 && body[end - 1] == '\n') {
                    end -= 1;
                }
                Part part = parseOne(body, start, end);
                if (part != null) {
                    out.add(part);
                }
                pos = next;
            }
            return out;
        }

        private static Part parseOne(byte[] body, int start, int end) {
            byte[] crlf2 = {'\r', '\n', '\r', '\n'};
            int headerEnd = indexOf(body, crlf2, start);
            if (headerEnd < 0 || headerEnd > end) {
                return null;
            }
            String headerText = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            String name = null;
            String fileName = null;
            String type = "text/plain";
            for (String line : headerText.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) {
                    name = attribute(value, "name");
                    fileName = attribute(value, "filename");
                } else if (key.equals("content-type")) {
                    type = value;
                }
            }
            int dataStart = headerEnd + 4;
            byte[] data = new byte[Math.max(0, end - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            return new Part(name, fileName, type, data);
        }

        /** The value of attr in a header value like: form-data; name="file"; filename="a.png". */
        private static String attribute(String header, String attr) {
            if (header == null) {
                return null;
            }
            for (String piece : header.split(";")) {
                String p = piece.trim();
                int eq = p.indexOf('=');
                if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(attr)) {
                    String v = p.substring(eq + 1).trim();
                    if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                        v = v.substring(1, v.length() - 1);
                    }
                    return v;
                }
            }
            return null;
        }

        private static int skipLineEnd(byte[] b, int i) {
            if (i < b.length && b[i] == '\r') {
                i++;
            }
            if (i < b.length && b[i] == '\n') {
                i++;
            }
            return i;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
