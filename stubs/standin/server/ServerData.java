// Stand-in server for the app's backend (not the real one): its data, the plain JSON files of stubs/data/server, with lookups.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data files, read from the class path at /data/server/NAME.json (stubs/data/server in the
 * repository), each file once per server. Every file but app.json is a list of records with an
 * "id" (the model: stubs/standin/server/README.md); records are kept as they were read, so
 * what a handler changes in one stays until {@link StandInServer#reset()}.
 * <p>
 * Files: app (settings: kandian flag, version, page links, video categories), cities (with their
 * districts, business areas and banners), estates (with a monthly price history), ershoufang,
 * zufang, xinfang, shangpu / xiezilou / changfang (each with "deal": sale or rent), agents,
 * stores, videos, chengjiao (closed deals), topics, hotwords, users (the seeded accounts).
 */
public final class ServerData {

    private static final String ROOT = "/data/server/";

    private final StandInServer server;
    private final Map<String, JsonElement> files = new HashMap<>();

    ServerData(StandInServer server) {
        this.server = server;
    }

    /** A data file as read (parsed once). Unknown files fail: they are part of the stand-in. */
    public synchronized JsonElement file(String name) {
        JsonElement e = files.get(name);
        if (e == null) {
            InputStream in = ServerData.class.getResourceAsStream(ROOT + name + ".json");
            if (in == null) {
                throw new IllegalStateException("no data file " + ROOT + name + ".json on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                e = JsonParser.parseReader(reader);
            } catch (IOException ex) {
                throw new IllegalStateException("cannot read " + ROOT + name + ".json", ex);
            }
            files.put(name, e);
        }
        return e;
    }

    /** The records of a list file (the live objects). */
    public List<JsonObject> list(String name) {
        JsonElement e = file(name);
        return e.isJsonArray() ? Json.objects(e.getAsJsonArray()) : new ArrayList<JsonObject>();
    }

    /** The record of a list file with that id, or null. */
    public JsonObject find(String name, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (JsonObject o : list(name)) {
            if (id.equals(Json.str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    /** The records of a list file in a city ("city" = the city code). */
    public List<JsonObject> inCity(String name, String cityCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (Json.str(o, "city").equals(cityCode)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The settings (app.json), live: a test may change e.g. the version or the kandian flag. */
    public JsonObject app() {
        return file("app").getAsJsonObject();
    }

    // ---- places ----

    public List<JsonObject> cities() {
        return list("cities");
    }

    /** The city with that code, or null. */
    public JsonObject city(String code) {
        for (JsonObject c : cities()) {
            if (Json.str(c, "code").equals(code)) {
                return c;
            }
        }
        return null;
    }

    /**
     * The city with that code, or the first (default) city when the code is empty or unknown: the
     * app asks with "" or its built-in "520" before a city has been chosen, and adopts the first
     * city of the answer.
     */
    public JsonObject cityOrDefault(String code) {
        JsonObject c = city(code);
        return c != null ? c : cities().get(0);
    }

    /** The district with that code (in any city), or null. */
    public JsonObject district(String code) {
        for (JsonObject c : cities()) {
            for (JsonObject d : Json.objects(Json.arr(c, "districts"))) {
                if (Json.str(d, "code").equals(code)) {
                    return d;
                }
            }
        }
        return null;
    }

    /** The business area with that id (in any district), or null. */
    public JsonObject businessArea(String id) {
        for (JsonObject c : cities()) {
            for (JsonObject d : Json.objects(Json.arr(c, "districts"))) {
                for (JsonObject a : Json.objects(Json.arr(d, "areas"))) {
                    if (Json.str(a, "id").equals(id)) {
                        return a;
                    }
                }
            }
        }
        return null;
    }

    /** The name of the city with that code, or "". */
    public String cityName(String code) {
        return Json.str(city(code), "name");
    }

    /** The name of the district with that code, or "". */
    public String districtName(String code) {
        return Json.str(district(code), "name");
    }

    // ---- records used by many areas ----

    public JsonObject estate(String id) {
        return find("estates", id);
    }

    public JsonObject agent(String id) {
        return find("agents", id);
    }

    public JsonObject store(String id) {
        return find("stores", id);
    }

    /** The estate's latest monthly average price (元/㎡), or 0 without a history. */
    public int latestPrice(JsonObject estate) {
        JsonArray prices = Json.arr(estate, "prices");
        return prices.size() == 0 ? 0 : Json.integer(prices.get(prices.size() - 1).getAsJsonObject(), "price");
    }

    /** The estate's average price of the month before the latest, or 0. */
    public int previousPrice(JsonObject estate) {
        JsonArray prices = Json.arr(estate, "prices");
        return prices.size() < 2 ? 0 : Json.integer(prices.get(prices.size() - 2).getAsJsonObject(), "price");
    }

    // ---- links ----

    /**
     * A link of the data made absolute on this server: data keeps paths like "img/estate-1001-1.png"
     * or "h5/daikuan.html", served by the server itself; "" stays "", absolute links stay as they are.
     */
    public String url(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return server.baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** url() of a record's key. */
    public String url(JsonObject record, String key) {
        return url(Json.str(record, key));
    }
}
