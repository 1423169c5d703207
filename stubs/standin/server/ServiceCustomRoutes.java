// Stand-in server for the app's backend (not the real one): custom home requests (定制找房) to buy or to rent.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's custom requests, kept as records("dingzhi") (users.json seeds them under "requests"):
 * <ul>
 * <li>GET dingzhi/quyu?citycode: the names of the city's districts (DingZhiQuYuBean); an empty or
 * unknown code gives the first city;</li>
 * <li>GET dingzhi/yaoqiu?userid: the requirements a request may name: the tags of the homes for sale
 * and to rent, the most used first (DingZhiYaoQiuBean);</li>
 * <li>GET dingzhi/info?userid: {shoujihao}: the phone the request is made with (DingZhiUserInfoBean);</li>
 * <li>POST dingzhi/maifang {userid, citycode, goumai (首套 / 二套房), leixing (二手房 / 新房 / 不限),
 * yusuan [min, max] (万), huxing [..], quyu [..], mianji [min, max] (㎡), chaoxiang [..], yongtu [..],
 * shuoming}: a request to buy;</li>
 * <li>POST dingzhi/zufang {userid, citycode, yusuan [min, max] (元/月), huxing, quyu, mianji, chaoxiang,
 * shuoming}: a request to rent;</li>
 * <li>GET dingzhi/list?userid: the user's requests, newest first, [{index, leibie (买房 / 租房), leixing,
 * yusuan ("600-900万", "6000-9000元/月"), huxing, quyu, mianji ("90-110㎡"), chaoxiang, shuoming,
 * shijian}] (DingZhiListBean);</li>
 * <li>POST dingzhi/shanchu/{index}: deletes that request (the app sends no user: the id is unique).</li>
 * </ul>
 * A record: id, kind (maifang / zufang), city, district (code, "" for any), budget_min, budget_max,
 * rooms (0 for any), created, and from the app also layout, area_min, area_max, facing, buyer, type,
 * use and note. "不限" in a choice means any. An unknown user or request is refused with 404; a missing
 * user, a budget that is not [min, max] with min ≤ max (max 0: no upper bound), or a district the city
 * does not have, with 400.
 */
public class ServiceCustomRoutes implements Area {

    static final String KIND = "dingzhi";
    static final String ANY = "不限";

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("dingzhi/quyu", req -> {
            JsonObject city = server.data().cityOrDefault(req.text("citycode"));
            List<String> names = new ArrayList<>();
            for (JsonObject d : Json.objects(Json.arr(city, "districts"))) {
                names.add(Json.str(d, "name"));
            }
            return Answer.ok(Json.array(names));
        });

        router.get("dingzhi/yaoqiu", req -> {
            server.users().require(req.text("userid"));
            final Map<String, Integer> counts = new LinkedHashMap<>();
            for (String file : new String[]{"ershoufang", "zufang"}) {
                for (JsonObject h : server.data().list(file)) {
                    for (String tag : Json.strings(h, "tags")) {
                        counts.put(tag, counts.containsKey(tag) ? counts.get(tag) + 1 : 1);
                    }
                }
            }
            List<String> tags = new ArrayList<>(counts.keySet());
            // Most used first; equals keep the order they were first seen in.
            Collections.sort(tags, (a, b) -> Integer.compare(counts.get(b), counts.get(a)));
            return Answer.ok(Json.array(tags));
        });

        router.get("dingzhi/info", req -> {
            User user = server.users().require(req.text("userid"));
            return Answer.ok(Json.obj("shoujihao", user.phone()));
        });

        router.post("dingzhi/maifang", req -> {
            JsonObject r = request(server, req, "maifang");
            r.addProperty("buyer", req.text("goumai"));
            r.addProperty("type", anyAsEmpty(req.text("leixing")));
            r.addProperty("use", first(req, "yongtu"));
            return save(server, r);
        });

        router.post("dingzhi/zufang", req -> save(server, request(server, req, "zufang")));

        router.get("dingzhi/list", req -> {
            User user = server.users().require(req.text("userid"));
            List<JsonObject> requests;
            synchronized (user.records(KIND)) {
                requests = new ArrayList<>(user.records(KIND));
            }
            Collections.reverse(requests);
            JsonArray rows = new JsonArray();
            for (JsonObject r : requests) {
                rows.add(row(server.data(), r));
            }
            return Answer.ok(rows);
        });

        router.post("dingzhi/shanchu/{index}", req -> {
            ServiceEntrustRoutes.remove(server, KIND, req.pathParam("index"), "定制不存在：");
            return Answer.ok();
        });
    }

    /** The fields both kinds share, checked. */
    private static JsonObject request(StandInServer server, Request req, String kind) {
        User user = server.users().require(req.text("userid"));
        ServerData data = server.data();
        JsonObject city = data.cityOrDefault(req.text("citycode"));
        int[] budget = range(req, "yusuan", true);
        int[] area = range(req, "mianji", false);
        String quyu = anyAsEmpty(first(req, "quyu"));
        String district = "";
        if (!quyu.isEmpty()) {
            for (JsonObject d : Json.objects(Json.arr(city, "districts"))) {
                if (quyu.equals(Json.str(d, "name"))) {
                    district = Json.str(d, "code");
                }
            }
            if (district.isEmpty()) {
                throw Refusal.badRequest(Json.str(city, "name") + "没有这个区域：" + quyu);
            }
        }
        String layout = anyAsEmpty(first(req, "huxing"));
        JsonObject r = new JsonObject();
        r.addProperty("id", ServiceEntrustRoutes.nextId(server, KIND, "d"));
        r.addProperty("kind", kind);
        r.addProperty("city", Json.str(city, "code"));
        r.addProperty("district", district);
        r.addProperty("budget_min", budget[0]);
        r.addProperty("budget_max", budget[1]);
        r.addProperty("rooms", rooms(layout));
        r.addProperty("layout", layout);
        r.addProperty("area_min", area[0]);
        r.addProperty("area_max", area[1]);
        r.addProperty("facing", anyAsEmpty(first(req, "chaoxiang")));
        r.addProperty("note", req.text("shuoming"));
        r.addProperty("user", user.id());
        r.addProperty("created", ServiceEntrustRoutes.today());
        return r;
    }

    private static Answer save(StandInServer server, JsonObject r) {
        server.users().require(Json.str(r, "user")).records(KIND).add(r);
        return Answer.ok(Json.obj("index", Json.str(r, "id")));
    }

    private static JsonObject row(ServerData data, JsonObject r) {
        boolean buy = "maifang".equals(Json.str(r, "kind"));
        String district = Json.str(r, "district");
        String layout = Json.str(r, "layout");
        int rooms = Json.integer(r, "rooms");
        JsonObject row = new JsonObject();
        row.addProperty("index", Json.str(r, "id"));
        row.addProperty("leibie", buy ? "买房" : "租房");
        row.addProperty("leixing", buy ? orAny(Json.str(r, "type")) : "");
        row.addProperty("yusuan", range(Json.integer(r, "budget_min"), Json.integer(r, "budget_max"), buy ? "万" : "元/月"));
        row.addProperty("huxing", !layout.isEmpty() ? layout : rooms > 0 ? rooms + "室" : ANY);
        row.addProperty("quyu", district.isEmpty() ? ANY : data.districtName(district));
        row.addProperty("mianji", r.has("area_min") || r.has("area_max")
                ? range(Json.integer(r, "area_min"), Json.integer(r, "area_max"), "㎡") : "");
        row.addProperty("chaoxiang", r.has("facing") ? orAny(Json.str(r, "facing")) : "");
        row.addProperty("shuoming", Json.str(r, "note"));
        row.addProperty("shijian", Json.str(r, "created"));
        return row;
    }

    /** "600-900万", "600万以上" (no upper bound), "不限" (neither). */
    private static String range(int min, int max, String unit) {
        if (max <= 0) {
            return min > 0 ? min + unit + "以上" : ANY;
        }
        return min + "-" + max + unit;
    }

    /**
     * [min, max] of a two-number array the request sent; max 0 means no upper bound. A budget must
     * be sent; a missing area is [0, 0].
     */
    private static int[] range(Request req, String name, boolean required) {
        JsonElement e = req.jsonObject().get(name);
        if (e == null || e.isJsonNull()) {
            if (required) {
                throw Refusal.badRequest("缺少参数：" + name);
            }
            return new int[]{0, 0};
        }
        try {
            JsonArray a = e.getAsJsonArray();
            int min = a.get(0).getAsInt();
            int max = a.get(1).getAsInt();
            if (a.size() != 2 || min < 0 || max < 0 || (max > 0 && min > max)) {
                throw Refusal.badRequest("参数格式错误：" + name);
            }
            return new int[]{min, max};
        } catch (IllegalStateException | IndexOutOfBoundsException | NumberFormatException | UnsupportedOperationException ex) {
            throw Refusal.badRequest("参数格式错误：" + name);
        }
    }

    /** The first value of an array the request sent (the app wraps single choices), or "". */
    private static String first(Request req, String name) {
        JsonElement e = req.jsonObject().get(name);
        if (e != null && e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            return a.size() == 0 || a.get(0).isJsonNull() ? "" : a.get(0).getAsString().trim();
        }
        return req.text(name);
    }

    /** Rooms of a layout choice: "3室" 3, "5室及以上" 5, any other 0. */
    private static int rooms(String layout) {
        String digits = layout.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static String anyAsEmpty(String s) {
        return ANY.equals(s) ? "" : s;
    }

    private static String orAny(String s) {
        return s.isEmpty() ? ANY : s;
    }
}
