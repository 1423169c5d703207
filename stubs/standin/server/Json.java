// Stand-in server for the app's backend (not the real one): small helpers to read the data and build answers with Gson.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reading records of the data files (missing keys read as "", 0, false or an empty list) and
 * building answer objects.
 */
public final class Json {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** The text of key (numbers and booleans as written), or "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The number of key, or 0 when absent, null or not a number. */
    public static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** The number of key as an int (rounded), or 0. */
    public static int integer(JsonObject o, String key) {
        return (int) Math.round(num(o, key));
    }

    /** The boolean of key (true, or 1, or "1"), else false. */
    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        return "1".equals(p.getAsString()) || "true".equalsIgnoreCase(p.getAsString());
    }

    /** The array of key, or an empty array. */
    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The object of key, or an empty object. */
    public static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The array of key as texts. */
    public static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) {
            if (!e.isJsonNull()) {
                out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            }
        }
        return out;
    }

    /** The objects of an array. */
    public static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** Whether the record's "flags" list names flag. */
    public static boolean hasFlag(JsonObject o, String flag) {
        return strings(o, "flags").contains(flag);
    }

    /** 1 when the record's "flags" list names flag, else 0 (the app's int flags). */
    public static int flag(JsonObject o, String flag) {
        return hasFlag(o, flag) ? 1 : 0;
    }

    /** An object from key, value pairs: obj("index", "1", "mingcheng", "北京"). */
    public static JsonObject obj(Object... keyValues) {
        if (keyValues.length % 2 != 0) {
            throw new IllegalArgumentException("key without value");
        }
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add(String.valueOf(keyValues[i]), tree(keyValues[i + 1]));
        }
        return o;
    }

    /** An array of the values (JsonElements as they are, others through Gson). */
    public static JsonArray array(Collection<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(tree(v));
        }
        return a;
    }

    /** A value as a JsonElement. */
    public static JsonElement tree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    /** A deep copy. */
    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }
}
