// Stand-in server for the app's backend (not the real one): overseas homes (/main/haiwai, /page/haiwai) and a project's details (/detail/haiwai).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Overseas projects (haiwai.json) in the countries of haiwai_guojia.json (each with its cities
 * and their districts), as OverseasRealEstateActivity and OverseasRealEstateDetailsActivity read
 * them:
 * <ul>
 * <li>GET /main/haiwai?userid: the first screen (MainOverseasHouseBean): guojia (the countries
 * {index: country code, mingcheng, dizhi: flag}), biaoqian (price chips {mingcheng, jiage1, jiage2,
 * select}), lunbo (the covers of the recommended projects, no click target), tuijian (the
 * recommended projects, newest first), chaxun (the filter options: chengshi, every overseas city
 * with its districts, "不限" first; jiage: total-price ranges in 万; fangxing: room counts,
 * "不限" (-1) first; mianji: area ranges in ㎡; paixu: sorts; tese: the projects' tags) and
 * haiwai (the first page in the default order).</li>
 * <li>GET /page/haiwai?userid&amp;citycode&amp;page&amp;paixu&amp;quyu&amp;shangquan&amp;jiage1&amp;jiage2&amp;jiage3&amp;jiage4&amp;fangxing&amp;mianji&amp;leixing&amp;tese&amp;guanjianci:
 * a page of the projects (OverseasRealMoreHouseBean: data is the list of rows), filtered and
 * sorted; see {@link #matches}.</li>
 * <li>GET /detail/haiwai?xinfangid&amp;userid: a project (OverseasRealHouseDetailsBean): its facts,
 * introduction, floor plans, media, the agents' comments (dianping, with their dates), the floor
 * plans of the country's other projects (tuijianfang) and the other projects of the country
 * (xihuanfang). An unknown id is refused with 404, a missing one with 400.</li>
 * </ul>
 * Money: a project's price is its average in 元/㎡; a floor plan's price is the total in 万.
 * {@link #homeRows} gives the home page's overseas list (HomeRoutes).
 */
public class OverseasRoutes implements Area {

    static final String PROJECTS = "haiwai";
    static final String COUNTRIES = "haiwai_guojia";

    /** Price chips, total price in 万 (0 = no bound): from, to, name. */
    static final Object[][] BIAOQIAN = {{0, 100, "100万以下"}, {100, 200, "100-200万"}, {200, 500, "200-500万"},
            {500, 0, "500万以上"}};

    /** The most floor plans and projects a project's details recommend. */
    private static final int TUIJIAN_MAX = 10;
    private static final int XIHUAN_MAX = 10;

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/main/haiwai", req -> {
            ServerData data = server.data();
            requireUserIfSent(server, req);
            List<JsonObject> projects = data.list(PROJECTS);

            JsonObject d = new JsonObject();
            JsonArray guojia = new JsonArray();
            for (JsonObject country : data.list(COUNTRIES)) {
                guojia.add(Json.obj("index", Json.str(country, "id"), "mingcheng", Json.str(country, "name"),
                        "dizhi", data.url(country, "flag")));
            }
            d.add("guojia", guojia);
            JsonArray biaoqian = new JsonArray();
            for (Object[] chip : BIAOQIAN) {
                biaoqian.add(Json.obj("mingcheng", chip[2], "jiage1", chip[0], "jiage2", chip[1], "select", false));
            }
            d.add("biaoqian", biaoqian);
            JsonArray lunbo = new JsonArray();
            JsonArray tuijian = new JsonArray();
            for (JsonObject p : Cards.newestFirst(Cards.withFlag(projects, "tuijian"), "open_date")) {
                lunbo.add(Json.obj("dizhi", data.url(p, "cover"), "leixing", 0, "mubiao", ""));
                tuijian.add(Json.obj("index", Json.str(p, "id"), "loupan", Json.str(p, "name"),
                        "fengmian", data.url(p, "cover"), "chengshi", cityName(data, Json.str(p, "city")),
                        "quyu", districtName(data, Json.str(p, "district")), "jiage", Cards.number(Json.num(p, "price"))));
            }
            d.add("lunbo", lunbo);
            d.add("tuijian", tuijian);
            d.add("chaxun", chaxun(data, projects));
            d.add("haiwai", rows(data, Cards.page(sorted(projects, "0"), 1, Cards.PAGE_SIZE)));
            return Answer.ok(d);
        });

        router.get("/page/haiwai", req -> {
            ServerData data = server.data();
            requireUserIfSent(server, req);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : data.list(PROJECTS)) {
                if (matches(data, p, req)) {
                    found.add(p);
                }
            }
            String paixu = NewHomeRoutes.option(NewHomeRoutes.PAIXU, "paixu", req.text("paixu").isEmpty() ? "0" : req.text("paixu"));
            return Answer.ok(rows(data, Cards.page(sorted(found, paixu), req.intParam("page", 1), Cards.PAGE_SIZE)));
        });

        router.get("/detail/haiwai", req -> {
            ServerData data = server.data();
            String id = req.require("xinfangid");
            JsonObject p = data.find(PROJECTS, id);
            if (p == null) {
                throw Refusal.notFound("海外楼盘不存在：" + id);
            }
            requireUserIfSent(server, req);
            return Answer.ok(details(data, p));
        });
    }

    private static void requireUserIfSent(StandInServer server, Request req) {
        String userid = req.text("userid");
        if (!userid.isEmpty()) {
            server.users().require(userid);
        }
    }

    /** The home page's overseas list (HomePageInfoBean's HaiWaiBean): the recommended projects, newest first. */
    static JsonArray homeRows(ServerData data) {
        return rows(data, Cards.page(Cards.newestFirst(Cards.withFlag(data.list(PROJECTS), "tuijian"), "open_date"),
                1, Cards.PAGE_SIZE));
    }

    // ---- places ----

    /** The overseas city with that code, or null. */
    private static JsonObject city(ServerData data, String code) {
        for (JsonObject country : data.list(COUNTRIES)) {
            for (JsonObject c : Json.objects(Json.arr(country, "cities"))) {
                if (Json.str(c, "code").equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }

    private static String cityName(ServerData data, String code) {
        return Json.str(city(data, code), "name");
    }

    private static String districtName(ServerData data, String code) {
        for (JsonObject country : data.list(COUNTRIES)) {
            for (JsonObject c : Json.objects(Json.arr(country, "cities"))) {
                for (JsonObject d : Json.objects(Json.arr(c, "districts"))) {
                    if (Json.str(d, "code").equals(code)) {
                        return Json.str(d, "name");
                    }
                }
            }
        }
        return "";
    }

    // ---- the list ----

    private static JsonObject chaxun(ServerData data, List<JsonObject> projects) {
        JsonObject c = new JsonObject();
        JsonArray chengshi = new JsonArray();
        for (JsonObject country : data.list(COUNTRIES)) {
            for (JsonObject city : Json.objects(Json.arr(country, "cities"))) {
                JsonArray quyu = new JsonArray();
                quyu.add(Json.obj("bianhao", "", "mingcheng", "不限"));
                for (JsonObject district : Json.objects(Json.arr(city, "districts"))) {
                    quyu.add(Json.obj("bianhao", Json.str(district, "code"), "mingcheng", Json.str(district, "name")));
                }
                chengshi.add(Json.obj("bianhao", Json.str(city, "code"),
                        "mingcheng", Json.str(country, "name") + "·" + Json.str(city, "name"), "quyu", quyu));
            }
        }
        c.add("chengshi", chengshi);
        c.add("jiage", NewHomeRoutes.ranges(NewHomeRoutes.JIAGE, "jiage1", "jiage2"));
        c.add("fangxing", NewHomeRoutes.options(NewHomeRoutes.FANGXING));
        c.add("mianji", NewHomeRoutes.ranges(NewHomeRoutes.MIANJI, "mianji1", "mianji2"));
        c.add("paixu", NewHomeRoutes.options(NewHomeRoutes.PAIXU));
        JsonArray tese = new JsonArray();
        for (String tag : NewHomeRoutes.tags(projects)) {
            tese.add(Json.obj("mingcheng", tag));
        }
        c.add("tese", tese);
        return c;
    }

    /**
     * Rows of the list: index, loupan, fengmian, quanjing (1 for a project with a VR tour),
     * leixing, chengshi, quyu, mianji (the floor plans' span), biaoqian (tags), kaipan, jiage (元/㎡).
     */
    private static JsonArray rows(ServerData data, List<JsonObject> projects) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : projects) {
            double min = 0;
            double max = 0;
            for (JsonObject layout : Json.objects(Json.arr(p, "layouts"))) {
                double area = Json.num(layout, "area");
                min = min == 0 ? area : Math.min(min, area);
                max = Math.max(max, area);
            }
            rows.add(Json.obj("index", Json.str(p, "id"), "loupan", Json.str(p, "name"),
                    "fengmian", data.url(p, "cover"), "quanjing", Json.flag(p, "vr"),
                    "leixing", Json.str(p, "kind"), "chengshi", cityName(data, Json.str(p, "city")),
                    "quyu", districtName(data, Json.str(p, "district")),
                    "mianji", min == max ? Cards.area(min) : Cards.number(min) + "-" + Cards.area(max),
                    "biaoqian", Json.arr(p, "tags").deepCopy(), "kaipan", Json.str(p, "open_date") + "开盘",
                    "jiage", Cards.number(Json.num(p, "price"))));
        }
        return rows;
    }

    /**
     * Whether a project passes the request's filters. Empty values (and "0") ask for nothing;
     * several values joined with "|" ask for any of them. citycode: a country code (all its
     * cities) or a city code; quyu: district code; shangquan: a business area (the overseas data
     * has none, so a given one matches no project); guanjianci: text in the name, address,
     * developer, country, city or district; leixing: kinds (公寓, 别墅 ...); tese: tag names;
     * jiage3/jiage4: average price bounds in 元/㎡ (0 = no bound). The floor-plan filters (jiage1 /
     * jiage2: total price in 万; mianji: "from-to" ranges in ㎡; fangxing: room counts, -1 for
     * none) must all hold for one and the same floor plan. An unknown option is refused with 400.
     */
    static boolean matches(ServerData data, JsonObject p, Request req) {
        String citycode = req.text("citycode");
        if (!citycode.isEmpty() && !"0".equals(citycode) && !citycode.equals(Json.str(p, "country"))
                && !citycode.equals(Json.str(p, "city"))) {
            return false;
        }
        String quyu = req.text("quyu");
        if (!quyu.isEmpty() && !"0".equals(quyu) && !quyu.equals(Json.str(p, "district"))) {
            return false;
        }
        String shangquan = req.text("shangquan");
        if (!shangquan.isEmpty() && !"0".equals(shangquan)) {
            return false;
        }
        String word = req.text("guanjianci");
        JsonObject country = data.find(COUNTRIES, Json.str(p, "country"));
        if (!word.isEmpty() && !NewHomeRoutes.contains(word, Json.str(p, "name"), Json.str(p, "address"),
                Json.str(p, "developer"), Json.str(country, "name"), cityName(data, Json.str(p, "city")),
                districtName(data, Json.str(p, "district")))) {
            return false;
        }
        List<String> leixing = NewHomeRoutes.split(req.text("leixing"));
        if (!leixing.isEmpty() && !leixing.contains(Json.str(p, "kind"))) {
            return false;
        }
        List<String> tese = NewHomeRoutes.split(req.text("tese"));
        if (!tese.isEmpty() && Collections.disjoint(tese, Json.strings(p, "tags"))) {
            return false;
        }
        if (!NewHomeRoutes.inRange(Json.num(p, "price"), req.intParam("jiage3", 0), req.intParam("jiage4", 0))) {
            return false;
        }
        int jiage1 = req.intParam("jiage1", 0);
        int jiage2 = req.intParam("jiage2", 0);
        List<double[]> areas = NewHomeRoutes.parseRanges("mianji", req.text("mianji"));
        List<String> rooms = new ArrayList<>();
        for (String f : NewHomeRoutes.split(req.text("fangxing"))) {
            rooms.add(NewHomeRoutes.option(NewHomeRoutes.FANGXING, "fangxing", f));
        }
        rooms.remove("-1");
        if (jiage1 == 0 && jiage2 == 0 && areas.isEmpty() && rooms.isEmpty()) {
            return true;
        }
        for (JsonObject layout : Json.objects(Json.arr(p, "layouts"))) {
            if (NewHomeRoutes.inRange(Json.num(layout, "price"), jiage1, jiage2)
                    && (areas.isEmpty() || NewHomeRoutes.inAny(Json.num(layout, "area"), areas))
                    && (rooms.isEmpty() || rooms.contains(String.valueOf(Math.min(5, rooms(layout)))))) {
                return true;
            }
        }
        return false;
    }

    /** The room count of a floor plan, from its name ("3室2厅2卫" gives 3), 0 if none. */
    private static int rooms(JsonObject layout) {
        String name = Json.str(layout, "name");
        int i = name.indexOf('室');
        try {
            return i > 0 ? Integer.parseInt(name.substring(0, i).trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A sorted copy: 0 recommended projects first, then the newest opening; 1 / 2 by average price
     * up / down; 3 the newest opening first. Ties keep the data's order.
     */
    private static List<JsonObject> sorted(List<JsonObject> projects, String paixu) {
        List<JsonObject> out = Cards.newestFirst(projects, "open_date");
        Comparator<JsonObject> order;
        switch (paixu) {
            case "0":
                order = (a, b) -> Json.flag(b, "tuijian") - Json.flag(a, "tuijian");
                break;
            case "1":
                order = (a, b) -> Double.compare(Json.num(a, "price"), Json.num(b, "price"));
                break;
            case "2":
                order = (a, b) -> Double.compare(Json.num(b, "price"), Json.num(a, "price"));
                break;
            default:
                return out;
        }
        Collections.sort(out, order);
        return out;
    }

    // ---- the details ----

    private static JsonObject details(ServerData data, JsonObject p) {
        String id = Json.str(p, "id");
        String countryCode = Json.str(p, "country");
        JsonObject d = new JsonObject();
        d.addProperty("mingcheng", Json.str(p, "name"));
        d.addProperty("jiage", Cards.number(Json.num(p, "price")));
        d.addProperty("dizi", Json.str(p, "address"));
        d.addProperty("chengshi", cityName(data, Json.str(p, "city")));
        d.addProperty("quyu", districtName(data, Json.str(p, "district")));
        d.addProperty("zhuangtai", Json.str(p, "status"));
        d.addProperty("leixing", Json.str(p, "kind"));
        d.addProperty("kaipan", Json.str(p, "open_date"));
        d.addProperty("jieshao", Json.str(p, "intro"));
        d.add("biaoqian", Json.arr(p, "tags").deepCopy());
        // The screen reads entry 0 as the longitude and entry 1 as the latitude.
        d.add("local", Json.array(Arrays.asList(Json.str(p, "lng"), Json.str(p, "lat"))));
        d.add("fangxing", layouts(data, p));
        d.add("meiti", NewHomeRoutes.media(data, PROJECTS, p));

        // The agents' comments with the date each was made.
        JsonArray dianping = NewHomeRoutes.dianping(data, p);
        for (JsonObject row : Json.objects(dianping)) {
            String date = "";
            for (JsonObject r : Json.objects(Json.arr(p, "remarks"))) {
                if (Json.str(r, "agent").equals(Json.str(row, "yuangongid"))) {
                    date = Json.str(r, "date");
                }
            }
            row.addProperty("shijian", date);
        }
        d.add("dianping", dianping);

        List<JsonObject> others = new ArrayList<>();
        for (JsonObject other : data.list(PROJECTS)) {
            if (countryCode.equals(Json.str(other, "country")) && !id.equals(Json.str(other, "id"))) {
                others.add(other);
            }
        }
        // The floor plans of the country's other projects.
        JsonArray tuijianfang = new JsonArray();
        for (JsonObject other : others) {
            for (JsonObject layout : Json.objects(Json.arr(other, "layouts"))) {
                if (tuijianfang.size() == TUIJIAN_MAX) {
                    break;
                }
                tuijianfang.add(Json.obj("index", Json.str(other, "id"), "xiaoqu", Json.str(other, "name"),
                        "fengmian", data.url(layout, "image"), "fangxing", Json.str(layout, "name"),
                        "mianji", Cards.area(Json.num(layout, "area")), "chaoxiang", Json.str(layout, "facing"),
                        "shoujia", Cards.number(Json.num(layout, "price")),
                        "junjia", Cards.number(Json.num(other, "price")) + "元/平", "biaoqian", Json.arr(other, "tags").deepCopy()));
            }
        }
        d.add("tuijianfang", tuijianfang);
        // The country's other projects, from the lowest total price of each (万).
        JsonArray xihuanfang = new JsonArray();
        for (JsonObject other : others) {
            if (xihuanfang.size() == XIHUAN_MAX) {
                break;
            }
            double from = 0;
            for (JsonObject layout : Json.objects(Json.arr(other, "layouts"))) {
                double price = Json.num(layout, "price");
                from = from == 0 ? price : Math.min(from, price);
            }
            xihuanfang.add(Json.obj("index", Json.str(other, "id"), "loupan", Json.str(other, "name"),
                    "fengmian", data.url(other, "cover"), "chengshi", cityName(data, Json.str(other, "city")),
                    "quyu", districtName(data, Json.str(other, "district")), "jiage", Cards.number(from)));
        }
        d.add("xihuanfang", xihuanfang);
        return d;
    }

    private static JsonArray layouts(ServerData data, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonObject layout : Json.objects(Json.arr(p, "layouts"))) {
            out.add(Json.obj("fangxing", Json.str(layout, "name"), "mianji", Cards.area(Json.num(layout, "area")),
                    "chaoxaing", "朝" + Json.str(layout, "facing"), "jiage", Cards.number(Json.num(layout, "price")) + "万",
                    "fengmian", data.url(layout, "image")));
        }
        return out;
    }
}
