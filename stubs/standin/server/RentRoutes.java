// Stand-in server for the app's backend (not the real one): the rent list (/main/zufang_v2, /page/zufang_2) and a rental's details (/detail/zufang).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Homes to let (zufang.json), as HomeToRentHouseActivity and RentHouseDetailsActivity read them:
 * <ul>
 * <li>GET /main/zufang_v2?citycode&amp;userid: the list's first screen (HomeToRentHouseBean):
 * chaxun, the filter options (quyu: the city's districts with their business areas, "不限"
 * first; jiage: rent ranges in 元/月; fangxing: room counts, "不限" (-1) first; paixu; biaoqian:
 * the tag chips; and for the "更多" window chaoxiang, louceng, dianti, zhuangxiu, yongtu, mianji
 * (area ranges in ㎡) and tese (the city's rental tags, each its own index)), zhuti (the city's
 * rental topics) and zufang (the first page in the default order).</li>
 * <li>GET /page/zufang_2?citycode&amp;userid&amp;page&amp;paixu&amp;quyu&amp;shangquan&amp;jiage1&amp;jiage2&amp;fangxing&amp;chaoxaing&amp;louceng&amp;dianti&amp;zhuangxiu&amp;yongtu&amp;mianji&amp;tese&amp;biaoqian&amp;guanjianci:
 * a page of the city's rentals ({zufang: rows}), filtered and sorted; see {@link #matches}.</li>
 * <li>GET /detail/zufang?zufangid&amp;userid: a rental (RentHouseDetailsBean): its facts, media
 * (with the short video of videos.json about it), its estate (xiaoqu, with the estate's other
 * rentals), the agents' comments, other rentals of the city (tuijianfang), whether the user
 * follows it (guanzhu, from the user's "guanzhu.zufang" ids), the on-the-spot viewing (shikan) and
 * the owner's letter (zijian, once a claimed rental's letter is written).
 * An unknown or missing id is refused with 404 / 400 (the screen shows the message and closes).</li>
 * </ul>
 */
public class RentRoutes implements Area {

    static final String[][] PAIXU = {{"0", "默认排序"}, {"1", "最新发布"}, {"2", "租金从低到高"}, {"3", "租金从高到低"},
            {"4", "面积从大到小"}};

    /** Rent ranges in 元/月 (0 = no bound): from, to, name. */
    static final Object[][] JIAGE = {{0, 0, "不限"}, {0, 3000, "3000元以下"}, {3000, 5000, "3000-5000元"},
            {5000, 8000, "5000-8000元"}, {8000, 12000, "8000-12000元"}, {12000, 20000, "12000-20000元"},
            {20000, 0, "20000元以上"}};

    /** Room counts (-1 any, 4 = four or more). */
    static final String[][] FANGXING = {{"-1", "不限"}, {"1", "一居"}, {"2", "二居"}, {"3", "三居"}, {"4", "四居及以上"}};

    /** Facings: a side (the home's facing has it) or 南北通透 (facing 南北). */
    static final String[][] CHAOXIANG = {{"1", "朝东"}, {"2", "朝南"}, {"3", "朝西"}, {"4", "朝北"}, {"5", "南北通透"}};

    static final String[][] LOUCENG = {{"1", "低楼层"}, {"2", "中楼层"}, {"3", "高楼层"}};

    static final String[][] DIANTI = {{"1", "有电梯"}, {"2", "无电梯"}};

    static final String[][] ZHUANGXIU = {{"1", "精装"}, {"2", "简装"}, {"3", "毛坯"}};

    static final String[][] YONGTU = {{"1", "普通住宅"}, {"2", "公寓"}, {"3", "别墅"}};

    /** Area ranges in ㎡ (0 = no bound). */
    static final Object[][] MIANJI = {{0, 50, "50㎡以下"}, {50, 70, "50-70㎡"}, {70, 90, "70-90㎡"},
            {90, 120, "90-120㎡"}, {120, 0, "120㎡以上"}};

    /** Tag chips: index, name; what each asks for is in {@link #chipHolds}. */
    static final String[][] BIAOQIAN = {{"1", "整租"}, {"2", "合租"}, {"3", "VR房源"}, {"4", "随时看房"},
            {"5", "首次出租"}, {"6", "新上"}};

    private static final int TUIJIAN_MAX = 10;

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/main/zufang_v2", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            String code = Json.str(city, "code");
            List<JsonObject> homes = data.inCity("zufang", code);
            JsonObject d = new JsonObject();
            d.add("chaxun", chaxun(city, homes));
            JsonArray zhuti = new JsonArray();
            for (JsonObject t : data.inCity("topics", code)) {
                if ("zufang".equals(Json.str(t, "kind"))) {
                    zhuti.add(Json.obj("index", Json.str(t, "id"), "icon", data.url(t, "icon"),
                            "title", Json.str(t, "title"), "sub", Json.str(t, "sub")));
                }
            }
            d.add("zhuti", zhuti);
            d.add("zufang", rows(data, Cards.page(sorted(homes, "0"), 1, Cards.PAGE_SIZE)));
            return Answer.ok(d);
        });

        router.get("/page/zufang_2", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject h : data.inCity("zufang", Json.str(city, "code"))) {
                if (matches(data, h, req)) {
                    found.add(h);
                }
            }
            String paixu = NewHomeRoutes.option(PAIXU, "paixu", req.text("paixu").isEmpty() ? "0" : req.text("paixu"));
            JsonObject d = new JsonObject();
            d.add("zufang", rows(data, Cards.page(sorted(found, paixu), req.intParam("page", 1), Cards.PAGE_SIZE)));
            return Answer.ok(d);
        });

        router.get("/detail/zufang", req -> {
            ServerData data = server.data();
            String id = req.require("zufangid");
            JsonObject h = data.find("zufang", id);
            if (h == null) {
                throw Refusal.notFound("房源不存在：" + id);
            }
            String userid = req.text("userid");
            User user = userid.isEmpty() ? null : server.users().require(userid);
            return Answer.ok(details(server, data, h, user));
        });
    }

    // ---- the list ----

    private static JsonObject chaxun(JsonObject city, List<JsonObject> homes) {
        JsonObject c = new JsonObject();
        JsonArray quyu = new JsonArray();
        quyu.add(Json.obj("bianhao", "", "mingcheng", "不限", "shangquan", new JsonArray()));
        for (JsonObject district : Json.objects(Json.arr(city, "districts"))) {
            JsonArray shangquan = new JsonArray();
            shangquan.add(Json.obj("index", "", "mingcheng", "不限"));
            for (JsonObject a : Json.objects(Json.arr(district, "areas"))) {
                shangquan.add(Json.obj("index", Json.str(a, "id"), "mingcheng", Json.str(a, "name")));
            }
            quyu.add(Json.obj("bianhao", Json.str(district, "code"), "mingcheng", Json.str(district, "name"),
                    "shangquan", shangquan));
        }
        c.add("quyu", quyu);
        c.add("jiage", NewHomeRoutes.ranges(JIAGE, "jiage1", "jiage2"));
        c.add("fangxing", NewHomeRoutes.options(FANGXING));
        c.add("paixu", NewHomeRoutes.options(PAIXU));
        JsonArray biaoqian = new JsonArray();
        for (String[] chip : BIAOQIAN) {
            biaoqian.add(Json.obj("index", chip[0], "mingcheng", chip[1], "select", false));
        }
        c.add("biaoqian", biaoqian);
        c.add("chaoxiang", NewHomeRoutes.options(CHAOXIANG));
        c.add("louceng", NewHomeRoutes.options(LOUCENG));
        c.add("dianti", NewHomeRoutes.options(DIANTI));
        c.add("zhuangxiu", NewHomeRoutes.options(ZHUANGXIU));
        c.add("yongtu", NewHomeRoutes.options(YONGTU));
        c.add("mianji", NewHomeRoutes.ranges(MIANJI, "mianji1", "mianji2"));
        JsonArray tese = new JsonArray();
        for (String tag : NewHomeRoutes.tags(homes)) {
            tese.add(Json.obj("index", tag, "mingcheng", tag));
        }
        c.add("tese", tese);
        return c;
    }

    /** Rows of the list: the shared rental card with its video flag. */
    private static JsonArray rows(ServerData data, List<JsonObject> homes) {
        JsonArray rows = new JsonArray();
        for (JsonObject h : homes) {
            JsonObject row = Cards.zufang(data, h);
            row.addProperty("shipin", Json.str(h, "video").isEmpty() ? 0 : 1);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Whether a home passes the request's filters. Empty values (and "0" for places, "-1" among
     * the room counts) ask for nothing; several values joined with "|" ask for any of them, except
     * the tag chips, each of which must hold. quyu: district code; shangquan: business-area id (the
     * estate's); jiage1/jiage2: rent in 元/月 (0 = no bound); fangxing: room counts; chaoxaing,
     * louceng, dianti, zhuangxiu, yongtu: option indexes; mianji: "from-to" ranges in ㎡; tese: tags;
     * biaoqian: chip indexes; guanjianci: text in the title, estate, address or district. An
     * unknown option is refused with 400.
     */
    static boolean matches(ServerData data, JsonObject h, Request req) {
        JsonObject estate = data.estate(Json.str(h, "estate"));
        String quyu = req.text("quyu");
        if (!quyu.isEmpty() && !"0".equals(quyu) && !quyu.equals(Json.str(h, "district"))) {
            return false;
        }
        String shangquan = req.text("shangquan");
        if (!shangquan.isEmpty() && !"0".equals(shangquan) && !shangquan.equals(Json.str(estate, "area"))) {
            return false;
        }
        if (!NewHomeRoutes.inRange(Json.num(h, "rent"), req.intParam("jiage1", 0), req.intParam("jiage2", 0))) {
            return false;
        }
        List<String> rooms = choices(req, "fangxing", FANGXING);
        rooms.remove("-1");
        if (!rooms.isEmpty() && !rooms.contains(String.valueOf(Math.min(4, Json.integer(h, "rooms"))))) {
            return false;
        }
        List<String> facings = choices(req, "chaoxaing", CHAOXIANG);
        if (!facings.isEmpty()) {
            String facing = Json.str(h, "facing");
            boolean any = false;
            for (String f : facings) {
                any |= "5".equals(f) ? "南北".equals(facing) : facing.contains("东南西北".substring(Integer.parseInt(f) - 1, Integer.parseInt(f)));
            }
            if (!any) {
                return false;
            }
        }
        if (!named(choices(req, "louceng", LOUCENG), LOUCENG, Json.str(h, "floor"))
                || !named(choices(req, "dianti", DIANTI), DIANTI, Json.bool(h, "elevator") ? "有电梯" : "无电梯")
                || !named(choices(req, "zhuangxiu", ZHUANGXIU), ZHUANGXIU, Json.str(h, "decoration"))
                || !named(choices(req, "yongtu", YONGTU), YONGTU, Json.str(h, "use"))) {
            return false;
        }
        List<double[]> areas = NewHomeRoutes.parseRanges("mianji", req.text("mianji"));
        if (!areas.isEmpty() && !NewHomeRoutes.inAny(Json.num(h, "area"), areas)) {
            return false;
        }
        List<String> tese = NewHomeRoutes.split(req.text("tese"));
        if (!tese.isEmpty() && Collections.disjoint(tese, Json.strings(h, "tags"))) {
            return false;
        }
        for (String chip : choices(req, "biaoqian", BIAOQIAN)) {
            if (!chipHolds(chip, h)) {
                return false;
            }
        }
        String word = req.text("guanjianci");
        return word.isEmpty() || NewHomeRoutes.contains(word, Json.str(h, "title"), Json.str(estate, "name"),
                Json.str(estate, "address"), data.districtName(Json.str(h, "district")));
    }

    /** The option indexes of a "|" list parameter (each checked against the options). */
    private static List<String> choices(Request req, String param, String[][] options) {
        List<String> out = new ArrayList<>();
        for (String v : NewHomeRoutes.split(req.text(param))) {
            out.add(NewHomeRoutes.option(options, param, v));
        }
        return out;
    }

    /** Whether nothing is chosen or the value is the name of a chosen option. */
    private static boolean named(List<String> chosen, String[][] options, String value) {
        if (chosen.isEmpty()) {
            return true;
        }
        for (String[] o : options) {
            if (chosen.contains(o[0]) && o[1].equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean chipHolds(String chip, JsonObject h) {
        switch (chip) {
            case "1":
                return "整租".equals(Json.str(h, "mode"));
            case "2":
                return "合租".equals(Json.str(h, "mode"));
            case "3":
                return Json.hasFlag(h, "vr");
            case "4":
                return Json.hasFlag(h, "suishi");
            case "5":
                return Json.hasFlag(h, "shouci");
            default:
                return Json.hasFlag(h, "xinshang");
        }
    }

    /**
     * A sorted copy: 0 recommended homes first, then the newest listed; 1 the newest listed; 2 / 3
     * by rent up / down; 4 by area down. Ties keep the data's order.
     */
    private static List<JsonObject> sorted(List<JsonObject> homes, String paixu) {
        List<JsonObject> out = Cards.newestFirst(homes, "listed");
        Comparator<JsonObject> order;
        switch (paixu) {
            case "0":
                order = (a, b) -> Json.flag(b, "tuijian") - Json.flag(a, "tuijian");
                break;
            case "2":
                order = (a, b) -> Double.compare(Json.num(a, "rent"), Json.num(b, "rent"));
                break;
            case "3":
                order = (a, b) -> Double.compare(Json.num(b, "rent"), Json.num(a, "rent"));
                break;
            case "4":
                order = (a, b) -> Double.compare(Json.num(b, "area"), Json.num(a, "area"));
                break;
            default:
                return out;
        }
        Collections.sort(out, order);
        return out;
    }

    // ---- the details ----

    private static JsonObject details(StandInServer server, ServerData data, JsonObject h, User user) {
        String id = Json.str(h, "id");
        String city = Json.str(h, "city");
        JsonObject estate = data.estate(Json.str(h, "estate"));
        JsonObject d = new JsonObject();
        d.addProperty("mingcheng", Json.str(estate, "name"));
        d.addProperty("citycode", city);
        d.addProperty("cityname", data.cityName(city));
        d.addProperty("zujin", Cards.number(Json.num(h, "rent")));
        d.addProperty("danwei", "元/月");
        d.addProperty("leixing", Json.str(h, "mode"));
        d.addProperty("fangxing", Cards.layout(h));
        d.addProperty("mianji", Cards.number(Json.num(h, "area")));
        d.addProperty("chaoxiang", Json.str(h, "facing"));
        d.addProperty("louceng", Json.str(h, "floor") + "/共" + Json.integer(h, "floors") + "层");
        d.addProperty("louxing", Json.str(h, "building_type"));
        d.addProperty("zhuangxiu", Json.str(h, "decoration"));
        d.addProperty("dianti", Json.bool(h, "elevator") ? "有" : "无");
        d.addProperty("yongtu", Json.str(h, "use"));
        d.addProperty("chanquan", Json.str(h, "ownership"));
        d.addProperty("niandai", Json.integer(estate, "year") > 0 ? Json.integer(estate, "year") + "年" : "");
        d.addProperty("kanfang", Json.str(h, "viewing"));
        d.addProperty("laiyuan", Json.str(h, "source"));
        d.addProperty("yafu", Json.str(h, "payment"));
        d.add("biaoqian", Json.arr(h, "tags").deepCopy());
        d.addProperty("xiaoquid", Json.str(estate, "id"));
        d.addProperty("guanzhu", user != null && user.ids("guanzhu.zufang").contains(id) ? 1 : 0);
        d.addProperty("shikan", Json.flag(h, "shikan"));
        d.addProperty("shikanshijian", Json.str(h, "shikan_date"));
        // The owner's letter, written after a claim (DetailActionsRoutes keeps claims in the
        // owners' records("zijian")).
        JsonObject letter = null;
        for (User u : server.users().all()) {
            for (JsonObject claim : u.records("zijian")) {
                if (id.equals(Json.str(claim, "fangyuan")) && !Json.str(claim, "neirong").isEmpty()) {
                    letter = claim;
                }
            }
        }
        d.addProperty("zijian", letter == null ? 0 : 1);
        d.addProperty("zijian_time", Json.str(letter, "shijian"));
        d.addProperty("zijian_txt", Json.str(letter, "neirong"));

        JsonObject meiti = NewHomeRoutes.media(data, "zufang", h);
        JsonObject shortVideo = NewHomeRoutes.video(data, "zufang", id);
        meiti.add("duanshiping", shortVideo == null ? Json.obj("index", "", "dizhi", "", "fengmian", "")
                : Json.obj("index", Json.str(shortVideo, "id"), "dizhi", data.url(shortVideo, "video"),
                "fengmian", data.url(shortVideo, "cover")));
        d.add("meiti", meiti);

        // The estate, with its other rentals.
        JsonArray others = new JsonArray();
        for (JsonObject o : data.list("zufang")) {
            if (!Json.str(o, "id").equals(id) && Json.str(o, "estate").equals(Json.str(estate, "id"))) {
                others.add(Json.obj("index", Json.str(o, "id"), "fengmian", data.url(o, "cover"),
                        "fangxing", Cards.layout(o), "mianji", Cards.area(Json.num(o, "area")),
                        "zujin", Cards.number(Json.num(o, "rent")), "danwei", "元/月"));
            }
        }
        d.add("xiaoqu", Json.obj("mingcheng", Json.str(estate, "name"), "dizhi", Json.str(estate, "address"),
                "local", Json.array(Arrays.asList(Json.str(estate, "lng"), Json.str(estate, "lat"))),
                "tongxiaoqu", Json.obj("zufangbishu", String.valueOf(others.size()), "zufang", others)));
        d.add("dianping", NewHomeRoutes.dianping(data, h));

        JsonArray tuijianfang = new JsonArray();
        for (JsonObject o : NewHomeRoutes.districtFirst(data.inCity("zufang", city), Json.str(h, "district"), id)) {
            if (tuijianfang.size() == TUIJIAN_MAX) {
                break;
            }
            JsonObject e = data.estate(Json.str(o, "estate"));
            tuijianfang.add(Json.obj("index", Json.str(o, "id"), "fengmian", data.url(o, "cover"),
                    "xiaoqu", Json.str(e, "name"), "fangxing", Cards.layout(o), "mianji", Cards.area(Json.num(o, "area")),
                    "chaoxiang", Json.str(o, "facing"), "zujin", Cards.number(Json.num(o, "rent")), "danwei", "元/月",
                    "tuijian", Json.flag(o, "tuijian"), "biaoqian", Json.arr(o, "tags").deepCopy()));
        }
        d.add("tuijianfang", tuijianfang);
        return d;
    }
}
