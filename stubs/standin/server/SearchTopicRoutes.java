// Stand-in server for the app's backend (not the real one): a topic's details (/detail/zhuti), the homes gathered by a theme or a business area.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * GET /detail/zhuti?zhutiid: {biaoti, miaoshu, fengmian, ershoufang, xinfang, zufang, zushangpu,
 * zuxiezilou} (ZhuTiDetailsBean), the homes a topic gathers, newest first:
 * <ul>
 * <li>a topic of topics.json: title, sub and icon, and the records of its kind's file that carry its
 * tag (a shop or office topic gathers those to rent, the kinds the screen shows);</li>
 * <li>a business area (the hot business areas of the commercial hub open this screen with the
 * area's id): its name, "district · 商圈", no cover, and its shops and offices to rent.</li>
 * </ul>
 * Rows as the topic adapters read them: the list rows of {@link Cards}, with shoujia (sale) and
 * jiage (new homes) as bare numbers (the adapters add 万 and 元/平), shipin, and fangshi (the rent
 * mode). An unknown id is refused with success false and the message (the screen shows it); a
 * missing one with 400.
 */
public class SearchTopicRoutes implements Area {

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/detail/zhuti", req -> {
            ServerData data = server.data();
            String id = req.require("zhutiid");
            JsonObject d = new JsonObject();
            JsonObject topic = data.find("topics", id);
            JsonObject area = topic == null ? data.businessArea(id) : null;
            if (topic != null) {
                d.addProperty("biaoti", Json.str(topic, "title"));
                d.addProperty("miaoshu", Json.str(topic, "sub"));
                d.addProperty("fengmian", data.url(topic, "icon"));
                String kind = Json.str(topic, "kind");
                String tag = Json.str(topic, "tag");
                String city = Json.str(topic, "city");
                d.add("ershoufang", "ershoufang".equals(kind) ? ershoufang(data, tagged(data, "ershoufang", city, tag)) : new JsonArray());
                d.add("xinfang", "xinfang".equals(kind) ? xinfang(data, tagged(data, "xinfang", city, tag)) : new JsonArray());
                d.add("zufang", "zufang".equals(kind) ? zufang(data, tagged(data, "zufang", city, tag)) : new JsonArray());
                d.add("zushangpu", "shangpu".equals(kind) ? commercial(data, "shangpu", toRent(tagged(data, "shangpu", city, tag))) : new JsonArray());
                d.add("zuxiezilou", "xiezilou".equals(kind) ? commercial(data, "xiezilou", toRent(tagged(data, "xiezilou", city, tag))) : new JsonArray());
            } else if (area != null) {
                String district = id.length() > 2 ? id.substring(0, id.length() - 2) : "";
                d.addProperty("biaoti", Json.str(area, "name"));
                d.addProperty("miaoshu", data.districtName(district) + " · 商圈");
                d.addProperty("fengmian", "");
                d.add("ershoufang", new JsonArray());
                d.add("xinfang", new JsonArray());
                d.add("zufang", new JsonArray());
                d.add("zushangpu", commercial(data, "shangpu", toRent(inArea(data, "shangpu", id))));
                d.add("zuxiezilou", commercial(data, "xiezilou", toRent(inArea(data, "xiezilou", id))));
            } else {
                throw Refusal.refuse("主题不存在：" + id);
            }
            return Answer.ok(d);
        });
    }

    /** The records of the file in the city carrying the tag, newest first. */
    private static List<JsonObject> tagged(ServerData data, String file, String city, String tag) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : data.inCity(file, city)) {
            if (Json.strings(r, "tags").contains(tag)) {
                out.add(r);
            }
        }
        return Cards.newestFirst(out, "xinfang".equals(file) ? "open_date" : "listed");
    }

    private static List<JsonObject> inArea(ServerData data, String file, String areaId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : data.list(file)) {
            if (areaId.equals(Json.str(r, "area"))) {
                out.add(r);
            }
        }
        return Cards.newestFirst(out, "listed");
    }

    private static List<JsonObject> toRent(List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            if ("rent".equals(Json.str(r, "deal"))) {
                out.add(r);
            }
        }
        return out;
    }

    private static JsonArray ershoufang(ServerData data, List<JsonObject> homes) {
        JsonArray rows = new JsonArray();
        for (JsonObject h : homes) {
            JsonObject row = Cards.ershoufang(data, h);
            row.addProperty("shoujia", Cards.number(Json.num(h, "price")));
            row.addProperty("shipin", Json.str(h, "video").isEmpty() ? 0 : 1);
            rows.add(row);
        }
        return rows;
    }

    private static JsonArray zufang(ServerData data, List<JsonObject> homes) {
        JsonArray rows = new JsonArray();
        for (JsonObject h : homes) {
            JsonObject row = Cards.zufang(data, h);
            row.addProperty("fangshi", Json.str(h, "mode"));
            row.addProperty("shipin", Json.str(h, "video").isEmpty() ? 0 : 1);
            rows.add(row);
        }
        return rows;
    }

    private static JsonArray xinfang(ServerData data, List<JsonObject> projects) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : projects) {
            JsonObject row = Cards.xinfang(data, p);
            row.addProperty("jiage", Cards.number(Json.num(p, "price")));
            row.addProperty("vr", Json.flag(p, "vr"));
            row.addProperty("quanjing", Json.flag(p, "quanjing"));
            rows.add(row);
        }
        return rows;
    }

    private static JsonArray commercial(ServerData data, String file, List<JsonObject> records) {
        JsonArray rows = new JsonArray();
        for (JsonObject r : records) {
            rows.add(Cards.shangye(data, file, r));
        }
        return rows;
    }
}
