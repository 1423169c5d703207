// Stand-in server for the app's backend (not the real one): the new-home list (/main/xinfang, /page/xinfang) and a project's details (/detail/xinfang).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * New homes (xinfang.json), as HomeToNewHouseActivity and NewHouseDetailsActivity read them:
 * <ul>
 * <li>GET /main/xinfang?citycode&amp;userid: the list's first screen (HomeToNewHouseBean): chaxun,
 * the filter options (chengshi: every city with its districts, "不限" first; jiage: total-price
 * ranges in 万; fangxing: room counts, "不限" (-1) first; mianji: area ranges in ㎡; paixu:
 * sorts; tese: the city's project tags; biaoqian: the tag chips), lunbo (the covers of the recommended projects), rexiao
 * (the recommended projects) and xinfang (the first page in the default order).</li>
 * <li>GET /page/xinfang?citycode&amp;userid&amp;page&amp;paixu&amp;quyu&amp;shangquan&amp;jiage1&amp;jiage2&amp;mianji&amp;fangxing&amp;tese&amp;biaoqian&amp;guanjianci:
 * a page of the city's projects (HomeToNewHouseSearchAndMoreDataBean: data is the list of rows),
 * filtered and sorted; see {@link #matches} for the filters.</li>
 * <li>GET /detail/xinfang?xinfangid&amp;userid: a project (NewHouseDetailsBean): its facts, floor
 * plans, media, the agents' comments (dianping), homes for sale nearby (tuijianfang), other
 * projects of the city (xihuanfang) and whether the user follows it (guanzhu, from the user's
 * "guanzhu.xinfang" ids). An unknown or missing id is refused with 404 / 400 (the screen shows
 * the message and closes).</li>
 * </ul>
 * Money: a project's price is its average in 元/㎡; a floor plan's price is the total in 万.
 */
public class NewHomeRoutes implements Area {

    /** Sort options: index, name. */
    static final String[][] PAIXU = {{"0", "默认排序"}, {"1", "均价从低到高"}, {"2", "均价从高到低"}, {"3", "最新开盘"}};

    /** Total-price ranges in 万 (0 = no bound): from, to, name. */
    static final Object[][] JIAGE = {{0, 0, "不限"}, {0, 300, "300万以下"}, {300, 500, "300-500万"},
            {500, 800, "500-800万"}, {800, 1000, "800-1000万"}, {1000, 1500, "1000-1500万"}, {1500, 0, "1500万以上"}};

    /** Room counts (5 = five or more), "不限" (-1, no filter) first: index, name. */
    static final String[][] FANGXING = {{"-1", "不限"}, {"1", "一居"}, {"2", "二居"}, {"3", "三居"}, {"4", "四居"}, {"5", "五居及以上"}};

    /** Floor-plan area ranges in ㎡ (0 = no bound): from, to, name. */
    static final Object[][] MIANJI = {{0, 50, "50㎡以下"}, {50, 90, "50-90㎡"}, {90, 120, "90-120㎡"},
            {120, 150, "120-150㎡"}, {150, 0, "150㎡以上"}};

    /** Tag chips: index, name; what each asks for is in {@link #chipHolds}. */
    static final String[][] BIAOQIAN = {{"1", "在售"}, {"2", "待售"}, {"3", "住宅"}, {"4", "公寓"}, {"5", "别墅"}, {"6", "VR看房"}};

    /** The most recommended homes for sale a project's details list. */
    private static final int TUIJIAN_MAX = 20;

    /** The most other projects a project's details list. */
    private static final int XIHUAN_MAX = 10;

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/main/xinfang", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            String code = Json.str(city, "code");
            List<JsonObject> projects = data.inCity("xinfang", code);

            JsonObject d = new JsonObject();
            d.add("chaxun", chaxun(data, projects));
            JsonArray lunbo = new JsonArray();
            JsonArray rexiao = new JsonArray();
            for (JsonObject p : Cards.withFlag(sorted(projects, "0"), "tuijian")) {
                lunbo.add(Json.obj("dizhi", data.url(p, "cover")));
                rexiao.add(Json.obj("index", Json.str(p, "id"), "loupan", Json.str(p, "name"),
                        "fengmian", data.url(p, "cover"), "chengshi", data.cityName(code),
                        "quyu", data.districtName(Json.str(p, "district")), "jiage", unitPrice(p)));
            }
            d.add("lunbo", lunbo);
            d.add("rexiao", rexiao);
            d.add("xinfang", rows(data, Cards.page(sorted(projects, "0"), 1, Cards.PAGE_SIZE)));
            return Answer.ok(d);
        });

        router.get("/page/xinfang", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : data.inCity("xinfang", Json.str(city, "code"))) {
                if (matches(data, p, req)) {
                    found.add(p);
                }
            }
            String paixu = option(PAIXU, "paixu", req.text("paixu").isEmpty() ? "0" : req.text("paixu"));
            return Answer.ok(rows(data, Cards.page(sorted(found, paixu), req.intParam("page", 1), Cards.PAGE_SIZE)));
        });

        router.get("/detail/xinfang", req -> {
            ServerData data = server.data();
            String id = req.require("xinfangid");
            JsonObject p = data.find("xinfang", id);
            if (p == null) {
                throw Refusal.notFound("楼盘不存在：" + id);
            }
            String userid = req.text("userid");
            User user = userid.isEmpty() ? null : server.users().require(userid);
            return Answer.ok(details(server, data, p, user));
        });
    }

    // ---- the list ----

    /** The filter options of the list, from the cities and the city's projects. */
    private static JsonObject chaxun(ServerData data, List<JsonObject> projects) {
        JsonObject c = new JsonObject();
        JsonArray chengshi = new JsonArray();
        for (JsonObject city : data.cities()) {
            JsonArray quyu = new JsonArray();
            quyu.add(Json.obj("bianhao", "", "mingcheng", "不限"));
            for (JsonObject district : Json.objects(Json.arr(city, "districts"))) {
                quyu.add(Json.obj("bianhao", Json.str(district, "code"), "mingcheng", Json.str(district, "name")));
            }
            chengshi.add(Json.obj("bianhao", Json.str(city, "code"), "mingcheng", Json.str(city, "name"), "quyu", quyu));
        }
        c.add("chengshi", chengshi);
        c.add("jiage", ranges(JIAGE, "jiage1", "jiage2"));
        c.add("fangxing", options(FANGXING));
        c.add("mianji", ranges(MIANJI, "mianji1", "mianji2"));
        c.add("paixu", options(PAIXU));
        JsonArray tese = new JsonArray();
        for (String tag : tags(projects)) {
            tese.add(Json.obj("mingcheng", tag));
        }
        c.add("tese", tese);
        JsonArray biaoqian = new JsonArray();
        for (String[] chip : BIAOQIAN) {
            biaoqian.add(Json.obj("index", chip[0], "mingcheng", chip[1], "select", false));
        }
        c.add("biaoqian", biaoqian);
        return c;
    }

    /** Rows of the list: the shared new-home card with the project's media flags. */
    private static JsonArray rows(ServerData data, List<JsonObject> projects) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : projects) {
            JsonObject row = Cards.xinfang(data, p);
            row.addProperty("vr", Json.flag(p, "vr"));
            row.addProperty("quanjing", Json.flag(p, "quanjing"));
            row.addProperty("shipin", video(data, "xinfang", Json.str(p, "id")) != null ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Whether a project passes the request's filters. Empty values (and "0" for places) ask for
     * nothing; several values joined with "|" ask for any of them, except the tag chips, each of
     * which must hold. quyu: district code; shangquan: business-area id; guanjianci: text in the
     * name, address, district or developer; tese: tag names; biaoqian: chip indexes. The floor-plan
     * filters (jiage1/jiage2: total price in 万, 0 = no bound; mianji: "from-to" ranges in ㎡;
     * fangxing: room counts, -1 for none) must all hold for one and the same floor plan. An
     * unknown option is refused with 400.
     */
    static boolean matches(ServerData data, JsonObject p, Request req) {
        String quyu = req.text("quyu");
        if (!quyu.isEmpty() && !"0".equals(quyu) && !quyu.equals(Json.str(p, "district"))) {
            return false;
        }
        String shangquan = req.text("shangquan");
        if (!shangquan.isEmpty() && !"0".equals(shangquan) && !shangquan.equals(Json.str(p, "area"))) {
            return false;
        }
        String word = req.text("guanjianci");
        if (!word.isEmpty() && !contains(word, Json.str(p, "name"), Json.str(p, "address"),
                data.districtName(Json.str(p, "district")), Json.str(p, "developer"))) {
            return false;
        }
        List<String> tese = split(req.text("tese"));
        if (!tese.isEmpty() && Collections.disjoint(tese, Json.strings(p, "tags"))) {
            return false;
        }
        for (String chip : split(req.text("biaoqian"))) {
            if (!chipHolds(option(BIAOQIAN, "biaoqian", chip), p)) {
                return false;
            }
        }
        int jiage1 = req.intParam("jiage1", 0);
        int jiage2 = req.intParam("jiage2", 0);
        List<double[]> areas = parseRanges("mianji", req.text("mianji"));
        List<String> rooms = new ArrayList<>();
        for (String f : split(req.text("fangxing"))) {
            rooms.add(option(FANGXING, "fangxing", f));
        }
        rooms.remove("-1");
        if (jiage1 == 0 && jiage2 == 0 && areas.isEmpty() && rooms.isEmpty()) {
            return true;
        }
        for (JsonObject layout : Json.objects(Json.arr(p, "layouts"))) {
            if (inRange(Json.num(layout, "price"), jiage1, jiage2)
                    && (areas.isEmpty() || inAny(Json.num(layout, "area"), areas))
                    && (rooms.isEmpty() || rooms.contains(String.valueOf(Math.min(5, rooms(layout)))))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the chip (an index of BIAOQIAN) holds for the project. */
    private static boolean chipHolds(String chip, JsonObject p) {
        switch (chip) {
            case "1":
                return "在售".equals(Json.str(p, "status"));
            case "2":
                return "待售".equals(Json.str(p, "status"));
            case "3":
                return "住宅".equals(Json.str(p, "kind"));
            case "4":
                return "公寓".equals(Json.str(p, "kind"));
            case "5":
                return "别墅".equals(Json.str(p, "kind"));
            default:
                return Json.hasFlag(p, "vr");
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

    private static JsonObject details(StandInServer server, ServerData data, JsonObject p, User user) {
        String id = Json.str(p, "id");
        String city = Json.str(p, "city");
        String district = Json.str(p, "district");
        JsonObject d = new JsonObject();
        d.addProperty("mingcheng", Json.str(p, "name"));
        d.addProperty("jiage", Cards.number(Json.num(p, "price")));
        d.addProperty("dizi", Json.str(p, "address"));
        d.addProperty("chengshi", data.cityName(city));
        d.addProperty("quyu", data.districtName(district));
        d.addProperty("zhuangtai", Json.str(p, "status"));
        d.addProperty("leixing", Json.str(p, "kind"));
        d.addProperty("leibie", Json.str(p, "category"));
        d.addProperty("kaipan", Json.str(p, "open_date"));
        d.addProperty("jungong", Json.str(p, "completion"));
        d.addProperty("kaifashang", Json.str(p, "developer"));
        d.addProperty("wuye", Json.str(p, "property_company"));
        d.addProperty("wuyefei", Json.str(p, "property_fee"));
        d.addProperty("chanquan", Json.str(p, "ownership"));
        d.addProperty("chewei", Json.str(p, "parking"));
        d.addProperty("lvhua", Json.str(p, "green_rate"));
        d.addProperty("rongji", Json.str(p, "plot_ratio"));
        d.addProperty("zhandi", Json.str(p, "land_area"));
        d.addProperty("jianzhu", Json.str(p, "building_area"));
        d.addProperty("zhuangshu", Json.integer(p, "buildings") + "栋");
        d.add("biaoqian", Json.arr(p, "tags").deepCopy());
        // The screen reads entry 0 as the longitude and entry 1 as the latitude.
        d.add("local", Json.array(Arrays.asList(Json.str(p, "lng"), Json.str(p, "lat"))));
        d.addProperty("guanzhu", user != null && user.ids("guanzhu.xinfang").contains(id) ? 1 : 0);

        JsonArray fangxing = new JsonArray();
        for (JsonObject layout : Json.objects(Json.arr(p, "layouts"))) {
            fangxing.add(Json.obj("fangxing", Json.str(layout, "name"), "mianji", Cards.area(Json.num(layout, "area")),
                    "chaoxaing", "朝" + Json.str(layout, "facing"), "jiage", Cards.number(Json.num(layout, "price")) + "万",
                    "fengmian", data.url(layout, "image")));
        }
        d.add("fangxing", fangxing);
        d.add("meiti", media(data, "xinfang", p));
        d.add("dianping", dianping(data, p));

        // Homes for sale of the project's district first, then of the rest of the city.
        JsonArray tuijianfang = new JsonArray();
        for (JsonObject h : districtFirst(data.inCity("ershoufang", city), district, null)) {
            if (tuijianfang.size() == TUIJIAN_MAX) {
                break;
            }
            tuijianfang.add(Cards.ershoufang(data, h));
        }
        d.add("tuijianfang", tuijianfang);

        JsonArray xihuanfang = new JsonArray();
        for (JsonObject other : districtFirst(data.inCity("xinfang", city), district, id)) {
            if (xihuanfang.size() == XIHUAN_MAX) {
                break;
            }
            xihuanfang.add(Json.obj("index", Json.str(other, "id"), "loupan", Json.str(other, "name"),
                    "fengmian", data.url(other, "cover"), "chengshi", data.cityName(city),
                    "quyu", data.districtName(Json.str(other, "district")), "jiage", unitPrice(other)));
        }
        d.add("xihuanfang", xihuanfang);
        return d;
    }

    // ---- shared with the rentals (RentRoutes) ----

    /**
     * A record's media (kind: the data file): its photos (zhaopian {dizhi, biaoqian}; a project's
     * floor plans follow as "户型图"), its panorama (a record flagged vr or quanjing has one: the
     * panorama page h5/vr.html?leixing=KIND&index=ID, with the record's cover as its cover;
     * vr 1 for a VR tour) and its video (the record's own "video", else a video of videos.json about it).
     */
    static JsonObject media(ServerData data, String kind, JsonObject record) {
        String id = Json.str(record, "id");
        JsonObject m = new JsonObject();
        JsonArray zhaopian = new JsonArray();
        for (JsonObject photo : Json.objects(Json.arr(record, "photos"))) {
            zhaopian.add(Json.obj("dizhi", data.url(photo, "image"), "biaoqian", Json.str(photo, "label")));
        }
        for (JsonObject layout : Json.objects(Json.arr(record, "layouts"))) {
            zhaopian.add(Json.obj("dizhi", data.url(layout, "image"), "biaoqian", "户型图"));
        }
        m.add("zhaopian", zhaopian);
        boolean panorama = Json.hasFlag(record, "vr") || Json.hasFlag(record, "quanjing");
        m.addProperty("quanjing", panorama ? data.url("h5/vr.html") + "?leixing=" + kind + "&index=" + id : "");
        m.addProperty("quanjingfengmian", panorama ? data.url(record, "cover") : "");
        m.addProperty("vr", Json.flag(record, "vr"));
        String shipin = data.url(record, "video");
        String shipinfengmian = shipin.isEmpty() ? "" : data.url(record, "cover");
        JsonObject v = video(data, kind, id);
        if (shipin.isEmpty() && v != null) {
            shipin = data.url(v, "video");
            shipinfengmian = data.url(v, "cover");
        }
        m.addProperty("shipin", shipin);
        m.addProperty("shipinfengmian", shipinfengmian);
        return m;
    }

    /** The first video of videos.json about the record (kind, home), or null. */
    static JsonObject video(ServerData data, String kind, String id) {
        for (JsonObject v : data.list("videos")) {
            if (kind.equals(Json.str(v, "kind")) && id.equals(Json.str(v, "home"))) {
                return v;
            }
        }
        return null;
    }

    /**
     * The agents' comments on a record (its "remarks", with the listing agent first when it made
     * none): yuangongid, touxaing, xingming, mendian (store), pinpai (brand), star ("五星经纪人"
     * from a score of 4.8), neirong, shoujihao, yx (IM account).
     */
    static JsonArray dianping(ServerData data, JsonObject record) {
        List<JsonObject> remarks = new ArrayList<>(Json.objects(Json.arr(record, "remarks")));
        String listing = Json.str(record, "agent");
        boolean listed = listing.isEmpty();
        for (JsonObject r : remarks) {
            listed |= listing.equals(Json.str(r, "agent"));
        }
        if (!listed) {
            remarks.add(0, Json.obj("agent", listing, "text", ""));
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : remarks) {
            JsonObject agent = data.agent(Json.str(r, "agent"));
            if (agent == null) {
                continue;
            }
            JsonObject store = data.store(Json.str(agent, "store"));
            String text = Json.str(r, "text");
            out.add(Json.obj("yuangongid", Json.str(agent, "id"), "touxaing", data.url(agent, "avatar"),
                    "xingming", Json.str(agent, "name"), "mendian", Json.str(store, "name"),
                    "pinpai", Json.str(store, "brand"), "star", Json.num(agent, "score") >= 4.8 ? "五星经纪人" : "",
                    "neirong", text.isEmpty() ? Json.str(agent, "intro") : text,
                    "shoujihao", Json.str(agent, "phone"), "yx", Json.str(agent, "im")));
        }
        return out;
    }

    /** A copy with the records of the district first (data order otherwise), without skipId. */
    static List<JsonObject> districtFirst(List<JsonObject> records, String district, String skipId) {
        List<JsonObject> near = new ArrayList<>();
        List<JsonObject> far = new ArrayList<>();
        for (JsonObject r : records) {
            if (Json.str(r, "id").equals(skipId)) {
                continue;
            }
            (district.equals(Json.str(r, "district")) ? near : far).add(r);
        }
        near.addAll(far);
        return near;
    }

    /** Options {index, mingcheng} from index, name pairs. */
    static JsonArray options(String[][] options) {
        JsonArray out = new JsonArray();
        for (String[] o : options) {
            out.add(Json.obj("index", o[0], "mingcheng", o[1]));
        }
        return out;
    }

    /** Range options {from, to, mingcheng} from from, to, name triples. */
    static JsonArray ranges(Object[][] ranges, String fromKey, String toKey) {
        JsonArray out = new JsonArray();
        for (Object[] r : ranges) {
            out.add(Json.obj(fromKey, r[0], toKey, r[1], "mingcheng", r[2]));
        }
        return out;
    }

    /** The value when it is an index of the options; refused with 400 otherwise. */
    static String option(String[][] options, String param, String value) {
        for (String[] o : options) {
            if (o[0].equals(value)) {
                return value;
            }
        }
        throw Refusal.badRequest("未知的筛选条件：" + param + "=" + value);
    }

    /** The parts of "a|b|c" (empty parts dropped). */
    static List<String> split(String value) {
        List<String> out = new ArrayList<>();
        for (String s : value.split("\\|")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** "50-90|120-0" as {from, to} pairs (0 = no bound); a malformed range is refused with 400. */
    static List<double[]> parseRanges(String param, String value) {
        List<double[]> out = new ArrayList<>();
        for (String r : split(value)) {
            String[] ends = r.split("-");
            try {
                if (ends.length != 2) {
                    throw new NumberFormatException(r);
                }
                out.add(new double[]{Double.parseDouble(ends[0].trim()), Double.parseDouble(ends[1].trim())});
            } catch (NumberFormatException e) {
                throw Refusal.badRequest("筛选条件格式错误：" + param + "=" + value);
            }
        }
        return out;
    }

    /** from &lt;= v &lt;= to, where a bound of 0 is no bound. */
    static boolean inRange(double v, double from, double to) {
        return (from <= 0 || v >= from) && (to <= 0 || v <= to);
    }

    static boolean inAny(double v, List<double[]> ranges) {
        for (double[] r : ranges) {
            if (inRange(v, r[0], r[1])) {
                return true;
            }
        }
        return false;
    }

    /** Whether any of the texts contains word (case ignored). */
    static boolean contains(String word, String... texts) {
        String w = word.toLowerCase(Locale.ROOT);
        for (String t : texts) {
            if (t.toLowerCase(Locale.ROOT).contains(w)) {
                return true;
            }
        }
        return false;
    }

    /** The distinct tags of the records, in data order. */
    static Set<String> tags(List<JsonObject> records) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject r : records) {
            out.addAll(Json.strings(r, "tags"));
        }
        return out;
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

    /** "112000元/平". */
    private static String unitPrice(JsonObject p) {
        return Cards.number(Json.num(p, "price")) + "元/平";
    }
}
