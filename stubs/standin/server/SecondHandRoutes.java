// Stand-in server for the app's backend (not the real one): second-hand homes: the list screen's first answer, its filtered pages and a home's details.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The second-hand homes (ershoufang.json) of HomeToSecondHouseActivity and SecondHouseDetailsActivity.
 * <ul>
 * <li>GET /main/ershoufang_v2?citycode&userid: the list screen's start (HomeToSecondHouseBean):
 * lunbo (the city's banners; one paired with each second-hand topic of the city opens it:
 * leixin 2, mubiao the topic id), zhuti (those topics), chaxun (the filter options, see below) and
 * ershoufang (the first page in the default order).</li>
 * <li>GET /page/ershoufang_2?citycode&userid&page&paixu&quyu&shangquan&jiage1&jiage2&mianji
 * &fangxing&chaoxaing&louceng&dianti&zhuangxiu&yongtu&tese&biaoqian&guanjianci: one page
 * ({@link Cards#PAGE_SIZE} rows) of the city's homes that pass every filter sent, in the order
 * paixu picks (HomeToSecondHouseSearchAndMoreDataBean1: data). A first page with fewer rows than a
 * page also carries ext2: the city's recommended homes not among the results (the screen's
 * "推荐房源"). The filter keys are read as the screen spells them ("chaoxaing").</li>
 * <li>GET /detail/ershoufang?ershoufangid&userid: one home (SecondHouseDetailsBean): its facts,
 * media, description, estate (with the price trend of the chart, closed deals and the estate's
 * other homes for sale and rent), agents (dianping; the home's own agent first), recommended
 * homes, the user's follow flag and the owner's letter when one was written. An unknown id is
 * refused with 404, a missing one with 400 (the screen closes on its error path).</li>
 * </ul>
 * Filter values (the codes chaxun offers; "0" or "" is no filter; several codes are joined with
 * "|"): quyu a district code, shangquan a business area id; jiage1 / jiage2 the price bounds in
 * 万 (0: open); mianji ranges "low-high" in ㎡ (high 0: open; low inclusive, high exclusive);
 * fangxing the number of rooms (5: five or more); chaoxaing, louceng, dianti, zhuangxiu, yongtu
 * the codes of {@link #FACINGS}, {@link #FLOORS}, {@link #LIFTS}, {@link #DECORATIONS},
 * {@link #USES}. Within one of these any code may match; tese (flag names) and biaoqian (tag
 * codes) must all hold. guanjianci matches the title, estate, address, district or business area.
 * paixu: see {@link #SORTS}.
 */
public class SecondHandRoutes implements Area {

    /** Sort orders (paixu): 0 recommended first, then newest. */
    static final String[] SORTS = {"默认排序", "最新发布", "总价从低到高", "总价从高到低", "单价从低到高",
            "单价从高到低", "面积从小到大", "面积从大到小"};
    /** Facing codes 1.. (chaoxaing). */
    static final String[] FACINGS = {"南北", "南", "东南", "西南", "东西", "东", "西", "北"};
    /** Floor codes 1.. (louceng). */
    static final String[] FLOORS = {"低楼层", "中楼层", "高楼层"};
    /** Lift codes 1.. (dianti): with, without. */
    static final String[] LIFTS = {"有电梯", "无电梯"};
    /** Decoration codes 1.. (zhuangxiu). */
    static final String[] DECORATIONS = {"精装", "简装", "毛坯"};
    /** Use codes 1.. (yongtu). */
    static final String[] USES = {"普通住宅", "公寓", "别墅"};
    /** Tag codes 1.. (biaoqian), the tags of the data. */
    static final String[] TAGS = {"满五唯一", "满二", "近地铁", "学区房", "精装修", "南北通透", "有电梯", "随时看房"};
    /** Feature flags (tese: the flag names are the codes) and their names. */
    static final String[][] FEATURES = {{"vr", "VR看房"}, {"yanxuan", "严选"}, {"zhenxuan", "甄选"},
            {"shikan", "实勘"}, {"jishou", "急售"}, {"danjiadi", "单价低"}, {"linbao", "邻里保"},
            {"peishou", "陪售"}};
    /** Price ranges in 万 (jiage1, jiage2; 0 open), the first one no filter. */
    static final int[][] PRICES = {{0, 0}, {0, 200}, {200, 300}, {300, 500}, {500, 800}, {800, 1000}, {1000, 0}};
    /** Size ranges in ㎡ (mianji1, mianji2; 0 open). */
    static final int[][] SIZES = {{0, 50}, {50, 70}, {70, 90}, {90, 120}, {120, 150}, {150, 0}};
    /** Rooms codes (fangxing) up to "5室以上". */
    static final int MAX_ROOMS = 5;
    /** Rows of ext2 at most. */
    static final int RECOMMENDED = 4;

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/main/ershoufang_v2", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            requireUserIfSent(server, req);
            return Answer.ok(start(data, city));
        });
        router.get("/page/ershoufang_2", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            requireUserIfSent(server, req);
            List<JsonObject> found = search(data, Json.str(city, "code"), req);
            int page = Math.max(1, req.intParam("page", 1));
            JsonArray rows = rows(data, Cards.page(found, page, Cards.PAGE_SIZE));
            JsonArray ext2 = new JsonArray();
            if (page == 1 && found.size() < Cards.PAGE_SIZE) {
                ext2 = recommended(data, Json.str(city, "code"), found);
            }
            return withExt2(rows, ext2);
        });
        router.get("/detail/ershoufang", req -> {
            ServerData data = server.data();
            String id = req.require("ershoufangid");
            JsonObject home = data.find("ershoufang", id);
            if (home == null) {
                throw Refusal.notFound("房源不存在：" + id);
            }
            User user = requireUserIfSent(server, req);
            return Answer.ok(details(server, data, home, user));
        });
    }

    private static User requireUserIfSent(StandInServer server, Request req) {
        String userid = req.text("userid");
        return userid.isEmpty() ? null : server.users().require(userid);
    }

    /** The success envelope with data and ext2 side by side, as the page bean reads them. */
    private static Answer withExt2(JsonArray data, JsonArray ext2) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", true);
        envelope.addProperty("mes", Answer.OK_MESSAGE);
        envelope.add("data", data);
        envelope.add("ext2", ext2);
        return Answer.raw(200, "application/json; charset=utf-8",
                Json.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    // ---- the list ----

    static JsonObject start(ServerData data, JsonObject city) {
        String code = Json.str(city, "code");
        JsonObject d = new JsonObject();
        List<JsonObject> topics = new ArrayList<>();
        for (JsonObject t : data.inCity("topics", code)) {
            if ("ershoufang".equals(Json.str(t, "kind"))) {
                topics.add(t);
            }
        }
        JsonArray lunbo = new JsonArray();
        List<String> banners = Json.strings(city, "banners");
        for (int i = 0; i < banners.size(); i++) {
            boolean topic = i < topics.size();
            // A banner with a page in the city's banner_links is a web banner (leixin 1).
            String page = Json.str(Json.obj(city, "banner_links"), banners.get(i));
            lunbo.add(Json.obj("dizhi", data.url(banners.get(i)), "leixin", topic ? 2 : page.isEmpty() ? 0 : 1,
                    "mubiao", topic ? Json.str(topics.get(i), "id") : page.isEmpty() ? "" : data.url(page)));
        }
        d.add("lunbo", lunbo);
        JsonArray zhuti = new JsonArray();
        for (JsonObject t : topics) {
            zhuti.add(Json.obj("index", Json.str(t, "id"), "icon", data.url(t, "icon"),
                    "title", Json.str(t, "title"), "sub", Json.str(t, "sub")));
        }
        d.add("zhuti", zhuti);
        d.add("chaxun", options(city));
        d.add("ershoufang", rows(data, Cards.page(sort(data, data.inCity("ershoufang", code), 0), 1, Cards.PAGE_SIZE)));
        return d;
    }

    /** The filter options of the city (chaxun). */
    static JsonObject options(JsonObject city) {
        JsonObject c = new JsonObject();
        JsonArray quyu = new JsonArray();
        quyu.add(Json.obj("bianhao", "0", "mingcheng", "不限", "shangquan", new JsonArray()));
        for (JsonObject d : Json.objects(Json.arr(city, "districts"))) {
            JsonArray shangquan = new JsonArray();
            shangquan.add(Json.obj("index", "0", "mingcheng", "不限"));
            for (JsonObject a : Json.objects(Json.arr(d, "areas"))) {
                shangquan.add(Json.obj("index", Json.str(a, "id"), "mingcheng", Json.str(a, "name")));
            }
            quyu.add(Json.obj("bianhao", Json.str(d, "code"), "mingcheng", Json.str(d, "name"), "shangquan", shangquan));
        }
        c.add("quyu", quyu);
        JsonArray jiage = new JsonArray();
        for (int[] p : PRICES) {
            String name = p[0] == 0 && p[1] == 0 ? "不限" : p[0] == 0 ? p[1] + "万以下"
                    : p[1] == 0 ? p[0] + "万以上" : p[0] + "-" + p[1] + "万";
            jiage.add(Json.obj("jiage1", p[0], "jiage2", p[1], "mingcheng", name));
        }
        c.add("jiage", jiage);
        JsonArray mianji = new JsonArray();
        for (int[] s : SIZES) {
            String name = s[0] == 0 ? s[1] + "㎡以下" : s[1] == 0 ? s[0] + "㎡以上" : s[0] + "-" + s[1] + "㎡";
            mianji.add(Json.obj("mianji1", s[0], "mianji2", s[1], "mingcheng", name));
        }
        c.add("mianji", mianji);
        JsonArray fangxing = new JsonArray();
        String[] numbers = {"一", "二", "三", "四", "五"};
        for (int r = 1; r <= MAX_ROOMS; r++) {
            fangxing.add(Json.obj("index", r, "mingcheng", numbers[r - 1] + "室" + (r == MAX_ROOMS ? "以上" : "")));
        }
        c.add("fangxing", fangxing);
        c.add("chaoxiang", coded(FACINGS));
        c.add("louceng", coded(FLOORS));
        c.add("dianti", coded(LIFTS));
        c.add("zhuangxiu", coded(DECORATIONS));
        c.add("yongtu", coded(USES));
        JsonArray tese = new JsonArray();
        for (String[] f : FEATURES) {
            tese.add(Json.obj("index", f[0], "mingcheng", f[1]));
        }
        c.add("tese", tese);
        JsonArray biaoqian = new JsonArray();
        for (int i = 0; i < TAGS.length; i++) {
            biaoqian.add(Json.obj("index", String.valueOf(i + 1), "mingcheng", TAGS[i], "select", false));
        }
        c.add("biaoqian", biaoqian);
        JsonArray paixu = new JsonArray();
        for (int i = 0; i < SORTS.length; i++) {
            paixu.add(Json.obj("index", String.valueOf(i), "mingcheng", SORTS[i]));
        }
        c.add("paixu", paixu);
        return c;
    }

    /** [{index "1", mingcheng names[0]}, ...]. */
    private static JsonArray coded(String[] names) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            a.add(Json.obj("index", String.valueOf(i + 1), "mingcheng", names[i]));
        }
        return a;
    }

    /** The city's homes that pass the request's filters, in its order. */
    static List<JsonObject> search(ServerData data, String cityCode, Request req) {
        String quyu = code(req.text("quyu"));
        String shangquan = code(req.text("shangquan"));
        int jiage1 = Math.max(0, req.intParam("jiage1", 0));
        int jiage2 = Math.max(0, req.intParam("jiage2", 0));
        List<double[]> sizes = ranges(req.text("mianji"));
        Set<Integer> rooms = new LinkedHashSet<>();
        for (String r : codes(req.text("fangxing"))) {
            rooms.add(number(r, "fangxing"));
        }
        Set<String> facings = named(FACINGS, req.text("chaoxaing"), "chaoxaing");
        Set<String> floors = named(FLOORS, req.text("louceng"), "louceng");
        Set<String> lifts = named(LIFTS, req.text("dianti"), "dianti");
        Set<String> decorations = named(DECORATIONS, req.text("zhuangxiu"), "zhuangxiu");
        Set<String> uses = named(USES, req.text("yongtu"), "yongtu");
        Set<String> tags = named(TAGS, req.text("biaoqian"), "biaoqian");
        List<String> features = codes(req.text("tese"));
        String keyword = req.text("guanjianci").toLowerCase(Locale.ROOT);

        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : data.inCity("ershoufang", cityCode)) {
            JsonObject estate = data.estate(Json.str(h, "estate"));
            double price = Json.num(h, "price");
            int r = Json.integer(h, "rooms");
            if (!quyu.isEmpty() && !quyu.equals(Json.str(h, "district"))
                    || !shangquan.isEmpty() && !shangquan.equals(Json.str(estate, "area"))
                    || jiage1 > 0 && price < jiage1
                    || jiage2 > 0 && price > jiage2
                    || !sizes.isEmpty() && !inRanges(Json.num(h, "area"), sizes)
                    || !rooms.isEmpty() && !rooms.contains(Math.min(r, MAX_ROOMS))
                    || !facings.isEmpty() && !facings.contains(Json.str(h, "facing"))
                    || !floors.isEmpty() && !floors.contains(Json.str(h, "floor"))
                    || !lifts.isEmpty() && !lifts.contains(Json.bool(h, "elevator") ? LIFTS[0] : LIFTS[1])
                    || !decorations.isEmpty() && !decorations.contains(Json.str(h, "decoration"))
                    || !uses.isEmpty() && !uses.contains(Json.str(h, "use"))
                    || !Json.strings(h, "tags").containsAll(tags)
                    || !hasFlags(h, features)
                    || !keyword.isEmpty() && !matches(data, h, estate, keyword)) {
                continue;
            }
            out.add(h);
        }
        return sort(data, out, req.intParam("paixu", 0));
    }

    /** "" for no filter ("" or "0"). */
    private static String code(String value) {
        return "0".equals(value) ? "" : value;
    }

    /** The codes of a "|" joined value, without empty ones and "0" (no filter). */
    private static List<String> codes(String value) {
        List<String> out = new ArrayList<>();
        for (String c : value.split("\\|")) {
            String t = c.trim();
            if (!t.isEmpty() && !"0".equals(t)) {
                out.add(t);
            }
        }
        return out;
    }

    private static int number(String code, String key) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            throw Refusal.badRequest("无效的筛选条件：" + key + "=" + code);
        }
    }

    /** The names of the codes (1-based into names); an unknown code is refused. */
    private static Set<String> named(String[] names, String value, String key) {
        Set<String> out = new LinkedHashSet<>();
        for (String c : codes(value)) {
            int i = number(c, key);
            if (i < 1 || i > names.length) {
                throw Refusal.badRequest("无效的筛选条件：" + key + "=" + c);
            }
            out.add(names[i - 1]);
        }
        return out;
    }

    /** "50-90|150-0" as {50, 90}, {150, 0}. */
    private static List<double[]> ranges(String value) {
        List<double[]> out = new ArrayList<>();
        for (String c : codes(value)) {
            String[] p = c.split("-");
            try {
                out.add(new double[]{Double.parseDouble(p[0]), p.length > 1 ? Double.parseDouble(p[1]) : 0});
            } catch (NumberFormatException e) {
                throw Refusal.badRequest("无效的筛选条件：mianji=" + c);
            }
        }
        return out;
    }

    private static boolean inRanges(double area, List<double[]> ranges) {
        for (double[] r : ranges) {
            if (area >= r[0] && (r[1] <= 0 || area < r[1])) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasFlags(JsonObject home, List<String> flags) {
        for (String f : flags) {
            if (!Json.hasFlag(home, f)) {
                return false;
            }
        }
        return true;
    }

    private static boolean matches(ServerData data, JsonObject home, JsonObject estate, String keyword) {
        JsonObject area = data.businessArea(Json.str(estate, "area"));
        for (String text : Arrays.asList(Json.str(home, "title"), Json.str(estate, "name"), Json.str(estate, "address"),
                data.districtName(Json.str(home, "district")), Json.str(area, "name"))) {
            if (text.toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** A copy in the order of paixu (see {@link #SORTS}); ties keep the newest first. */
    static List<JsonObject> sort(final ServerData data, List<JsonObject> homes, int paixu) {
        if (paixu < 0 || paixu >= SORTS.length) {
            throw Refusal.badRequest("无效的排序：" + paixu);
        }
        List<JsonObject> out = Cards.newestFirst(homes, "listed");
        Comparator<JsonObject> order;
        switch (paixu) {
            case 0:
                order = Comparator.comparingInt(h -> -Json.flag(h, "tuijian"));
                break;
            case 2:
                order = Comparator.comparingDouble(h -> Json.num(h, "price"));
                break;
            case 3:
                order = Comparator.comparingDouble(h -> -Json.num(h, "price"));
                break;
            case 4:
                order = Comparator.comparingDouble(SecondHandRoutes::unitPrice);
                break;
            case 5:
                order = Comparator.comparingDouble(h -> -unitPrice(h));
                break;
            case 6:
                order = Comparator.comparingDouble(h -> Json.num(h, "area"));
                break;
            case 7:
                order = Comparator.comparingDouble(h -> -Json.num(h, "area"));
                break;
            default:
                return out;
        }
        Collections.sort(out, order);
        return out;
    }

    private static double unitPrice(JsonObject home) {
        double area = Json.num(home, "area");
        return area <= 0 ? 0 : Json.num(home, "price") / area;
    }

    /** List rows: the shared card plus shipin (1 when the home has a video). */
    static JsonArray rows(ServerData data, List<JsonObject> homes) {
        JsonArray rows = new JsonArray();
        for (JsonObject h : homes) {
            JsonObject row = Cards.ershoufang(data, h);
            row.addProperty("shipin", Json.str(h, "video").isEmpty() ? 0 : 1);
            rows.add(row);
        }
        return rows;
    }

    /** The city's recommended homes not in found, newest first. */
    private static JsonArray recommended(ServerData data, String cityCode, List<JsonObject> found) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : Cards.newestFirst(Cards.withFlag(data.inCity("ershoufang", cityCode), "tuijian"), "listed")) {
            if (!found.contains(h) && out.size() < RECOMMENDED) {
                out.add(h);
            }
        }
        return rows(data, out);
    }

    // ---- the details ----

    static JsonObject details(StandInServer server, ServerData data, JsonObject home, User user) {
        String id = Json.str(home, "id");
        JsonObject estate = data.estate(Json.str(home, "estate"));
        JsonObject d = new JsonObject();
        d.addProperty("mingcheng", Json.str(home, "title"));
        d.addProperty("citycode", Json.str(home, "city"));
        d.addProperty("cityname", data.cityName(Json.str(home, "city")));
        d.addProperty("shoujia", Cards.number(Json.num(home, "price")));
        d.addProperty("danjia", Cards.unitPrice(home));
        d.addProperty("fangxing", Cards.layout(home));
        d.addProperty("mianji", Cards.number(Json.num(home, "area")));
        d.addProperty("chaoxiang", Json.str(home, "facing"));
        d.addProperty("louceng", Json.str(home, "floor") + "/共" + Json.integer(home, "floors") + "层");
        d.addProperty("louxing", Json.str(home, "building_type"));
        d.addProperty("zhuangxiu", Json.str(home, "decoration"));
        d.addProperty("dianti", Json.bool(home, "elevator") ? "有" : "无");
        d.addProperty("yongtu", Json.str(home, "use"));
        d.addProperty("chanquan", Json.str(home, "ownership"));
        d.addProperty("niandai", Json.integer(estate, "year") > 0 ? Json.integer(estate, "year") + "年" : "");
        d.addProperty("fabu", Json.str(home, "listed"));
        d.addProperty("kanfang", Json.str(home, "viewing"));
        d.addProperty("laiyuan", Json.str(home, "source"));
        d.addProperty("xuexiao", Json.str(home, "school"));
        d.add("biaoqian", Json.arr(home, "tags").deepCopy());
        d.addProperty("verify_code", "");
        d.addProperty("verify_code_url", "");
        d.addProperty("xiaoquid", Json.str(estate, "id"));
        d.addProperty("guanzhu", user != null && user.ids("guanzhu.ershoufang").contains(id) ? 1 : 0);
        d.addProperty("yanxuan", Json.flag(home, "yanxuan"));
        d.addProperty("zhenxuan", Json.flag(home, "zhenxuan"));
        d.addProperty("shikan", Json.flag(home, "shikan"));
        d.addProperty("shikanshijian", Json.str(home, "shikan_date"));
        String letter = DetailActionsRoutes.ownerLetter(server, id);
        d.addProperty("zijian", letter.isEmpty() ? 0 : 1);
        d.addProperty("zijian_txt", letter);
        d.add("zixun1", Json.array(Arrays.asList("这套房还在售吗？", "首付最少需要多少？", "税费大概需要多少？",
                "业主为什么卖房？")));
        d.add("zixun2", Json.array(Arrays.asList(Json.str(estate, "name") + "的物业费是多少？",
                Json.str(home, "school").isEmpty() ? "附近有哪些学校？" : Json.str(home, "school") + "怎么入学？",
                "小区停车方便吗？", "附近的地铁站有多远？")));
        d.add("meiti", media(data, home, estate));
        JsonArray miaoshu = new JsonArray();
        for (JsonObject m : Json.objects(Json.arr(home, "description"))) {
            miaoshu.add(Json.obj("title", Json.str(m, "title"), "desc", Json.str(m, "text"), "selete", false));
        }
        d.add("miaoshu", miaoshu);
        d.add("xiaoqu", estate(data, home, estate));
        d.add("dianping", agents(data, home));
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject h : Cards.newestFirst(Cards.withFlag(data.inCity("ershoufang", Json.str(home, "city")), "tuijian"), "listed")) {
            if (h != home && others.size() < 5) {
                others.add(h);
            }
        }
        d.add("tuijianfang", rows(data, others));
        return d;
    }

    /** meiti: photos, panorama (for a home with VR or a panorama), video, short video. */
    private static JsonObject media(ServerData data, JsonObject home, JsonObject estate) {
        String id = Json.str(home, "id");
        JsonObject m = new JsonObject();
        boolean panorama = Json.hasFlag(home, "quanjing") || Json.hasFlag(home, "vr");
        m.addProperty("quanjing", panorama ? data.url("h5/vr.html") + "?leixing=ershoufang&index=" + id : "");
        m.addProperty("quanjingfengmian", panorama ? data.url(home, "cover") : "");
        m.addProperty("shipin", data.url(home, "video"));
        m.addProperty("shipinfengmian", Json.str(home, "video").isEmpty() ? "" : data.url(home, "cover"));
        m.addProperty("vr", Json.flag(home, "vr"));
        JsonArray zhaopian = new JsonArray();
        for (JsonObject p : Json.objects(Json.arr(home, "photos"))) {
            zhaopian.add(Json.obj("dizhi", data.url(p, "image"), "biaoqian", Json.str(p, "label")));
        }
        m.add("zhaopian", zhaopian);
        JsonObject short_ = new JsonObject();
        short_.addProperty("index", "");
        for (JsonObject v : data.list("videos")) {
            if ("ershoufang".equals(Json.str(v, "kind")) && id.equals(Json.str(v, "home"))) {
                JsonObject agent = data.agent(Json.str(v, "agent"));
                short_ = Json.obj("index", Json.str(v, "id"), "biaoti", Json.str(v, "title"),
                        "fengmian", data.url(v, "cover"), "dizhi", data.url(v, "video"),
                        "w", Json.integer(v, "w"), "h", Json.integer(v, "h"), "leixing", 2, "objindex", id,
                        "guanlian", Json.str(estate, "name"), "dianzan", false,
                        "dianzanshu", Json.integer(v, "likes"), "pinglunshu", Json.arr(v, "comments").size(),
                        "jingjiren", Json.obj("index", Json.str(agent, "id"), "touxiang", data.url(agent, "avatar"),
                                "xingming", Json.str(agent, "name"),
                                "mengdian", Json.str(data.store(Json.str(agent, "store")), "name"),
                                "shoujihao", Json.str(agent, "phone"), "yx", Json.str(agent, "im")));
                break;
            }
        }
        m.add("duanshiping", short_);
        return m;
    }

    /** xiaoqu: the estate with its point [lng, lat], deals, other homes and price trend. */
    private static JsonObject estate(ServerData data, JsonObject home, JsonObject estate) {
        String estateId = Json.str(estate, "id");
        JsonObject x = new JsonObject();
        x.addProperty("mingcheng", Json.str(estate, "name"));
        x.addProperty("dizhi", Json.str(estate, "address"));
        x.addProperty("fengmian", data.url(estate, "cover"));
        x.addProperty("niandai", Json.integer(estate, "year") > 0 ? Json.integer(estate, "year") + "年" : "");
        // The screen reads index 0 as the longitude and index 1 as the latitude.
        x.add("local", Json.array(Arrays.asList(Json.str(estate, "lng"), Json.str(estate, "lat"))));

        JsonArray chengjiao = new JsonArray();
        List<JsonObject> deals = new ArrayList<>();
        for (JsonObject c : data.list("chengjiao")) {
            if (estateId.equals(Json.str(c, "estate"))) {
                deals.add(c);
            }
        }
        for (JsonObject c : Cards.newestFirst(deals, "date")) {
            JsonObject agent = data.agent(Json.str(c, "agent"));
            chengjiao.add(Json.obj("miaoshu", Cards.layout(c) + " " + Cards.area(Json.num(c, "area")) + " " + Json.str(c, "facing"),
                    "jiage", Cards.number(Json.num(c, "price")) + "万", "junjia", Cards.unitPrice(c),
                    "shijian", Json.str(c, "date"), "touxiang", data.url(agent, "avatar"),
                    "xingming", Json.str(agent, "name"), "yx", Json.str(agent, "im")));
        }
        x.add("chengjiao", chengjiao);

        List<JsonObject> forSale = new ArrayList<>();
        int onSale = 0;
        for (JsonObject h : Cards.newestFirst(data.list("ershoufang"), "listed")) {
            if (estateId.equals(Json.str(h, "estate"))) {
                onSale++;
                if (h != home) {
                    forSale.add(h);
                }
            }
        }
        List<JsonObject> forRent = new ArrayList<>();
        for (JsonObject h : Cards.newestFirst(data.list("zufang"), "listed")) {
            if (estateId.equals(Json.str(h, "estate"))) {
                forRent.add(h);
            }
        }
        JsonArray ershoufang = new JsonArray();
        for (JsonObject h : forSale) {
            ershoufang.add(Json.obj("index", Json.str(h, "id"), "fengmian", data.url(h, "cover"),
                    "fangxing", Cards.layout(h), "mianji", Cards.area(Json.num(h, "area")),
                    "shoujia", Cards.number(Json.num(h, "price")) + "万", "junjia", Cards.unitPrice(h)));
        }
        JsonArray zufang = new JsonArray();
        for (JsonObject h : forRent) {
            JsonObject row = Cards.zufang(data, h);
            zufang.add(Json.obj("index", Json.str(row, "index"), "fengmian", Json.str(row, "fengmian"),
                    "fangxing", Json.str(row, "fangxing"), "mianji", Json.str(row, "mianji"),
                    "chaoxiang", Json.str(row, "chaoxiang"), "zujin", Json.str(row, "zujin"),
                    "danwei", Json.str(row, "danwei")));
        }
        x.add("tongxiaoqu", Json.obj("ershoufangbishu", String.valueOf(onSale),
                "zufangbishu", String.valueOf(forRent.size()), "ershoufang", ershoufang, "zufang", zufang));

        // Price trend in 万/㎡, newest month first, and the axis marks from the highest down.
        JsonArray zoushi = new JsonArray();
        double low = Double.MAX_VALUE;
        double high = 0;
        List<JsonObject> prices = Json.objects(Json.arr(estate, "prices"));
        for (int i = prices.size() - 1; i >= 0; i--) {
            JsonObject p = prices.get(i);
            String[] month = Json.str(p, "month").split("-");
            double price = Json.num(p, "price") / 10000;
            low = Math.min(low, price);
            high = Math.max(high, price);
            zoushi.add(Json.obj("nian", month[0], "yue", month.length > 1 ? String.valueOf(Integer.parseInt(month[1])) : "",
                    "junjia", String.format(Locale.ROOT, "%.2f", price)));
        }
        x.add("zoushi", zoushi);
        JsonArray zoushiy = new JsonArray();
        if (!prices.isEmpty()) {
            double top = Math.ceil(high * 10) / 10;
            double bottom = Math.floor(low * 10) / 10;
            int steps = 4;
            for (int i = 0; i <= steps; i++) {
                zoushiy.add(String.format(Locale.ROOT, "%.2f", top - (top - bottom) * i / steps));
            }
        }
        x.add("zoushiy", zoushiy);
        return x;
    }

    /** dianping: the home's agent first, then the other agents who remarked on it. */
    private static JsonArray agents(ServerData data, JsonObject home) {
        List<String> ids = new ArrayList<>();
        ids.add(Json.str(home, "agent"));
        for (JsonObject r : Json.objects(Json.arr(home, "remarks"))) {
            if (!ids.contains(Json.str(r, "agent"))) {
                ids.add(Json.str(r, "agent"));
            }
        }
        JsonArray out = new JsonArray();
        for (String agentId : ids) {
            JsonObject agent = data.agent(agentId);
            if (agent == null) {
                continue;
            }
            String text = "";
            for (JsonObject r : Json.objects(Json.arr(home, "remarks"))) {
                if (agentId.equals(Json.str(r, "agent"))) {
                    text = Json.str(r, "text");
                    break;
                }
            }
            JsonObject store = data.store(Json.str(agent, "store"));
            out.add(Json.obj("yuangongid", agentId, "touxaing", data.url(agent, "avatar"), "xingming", Json.str(agent, "name"),
                    "mendian", Json.str(store, "name"), "pinpai", Json.str(store, "brand"),
                    "star", Json.str(agent, "score").isEmpty() ? "" : Json.str(agent, "score") + "分",
                    "neirong", text, "shoujihao", Json.str(agent, "phone"), "yx", Json.str(agent, "im")));
        }
        return out;
    }
}
