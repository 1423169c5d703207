// Stand-in server for the app's backend (not the real one): the estates (find estates list with its filters, estate details).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The estates of a city (estates.json) for the find-estates screen and the estate details:
 * <ul>
 * <li>GET /main/xiaoqu?citycode&amp;userid: {bishu: how many estates the city has, chaxun: the filter
 * options {quyu [{bianhao, mingcheng, shangquan [{index, mingcheng}]}], jiage [{mingcheng, jiage1,
 * jiage2}] (average price, 元/㎡, 0 = open end), leixing [{index, mingcheng}], paixu [{index,
 * mingcheng}]}, xiaoqu: the first page of rows} (HomeToFindXiaoQuBean);</li>
 * <li>GET /page/xiaoqu?citycode&amp;userid&amp;page&amp;paixu&amp;quyu&amp;shangquan&amp;jiage1&amp;jiage2&amp;leixing&amp;guanjianci:
 * one page of the estates that pass every filter, as a list of rows
 * (HomeToFindHouseSearchAndMoreDataBean); an unknown leixing or paixu index is refused with 400;</li>
 * <li>GET /detail/xiaoqu?xiaoquid&amp;userid: the estate's facts, photos, price trend, its homes for
 * sale and to rent, homes recommended beside it, and whether the user follows it (XiaoQuDetailsBean);
 * an unknown estate is refused with 404.</li>
 * </ul>
 * A row: index, fengmian, xiaoqu (name), chengshi, quyu, shangquan (names), zaishou / zaizu (its homes
 * for sale / to rent), junjia (latest monthly average, "118360元/平"), bikan (the viewings users
 * booked of its homes for sale). An empty or unknown city code gives the first city; an unknown user id
 * is refused with 404 (the screens use the data without checking the success flag).
 */
public class EstateRoutes implements Area {

    /** The estate types of the 类型 filter, by index (0: any). */
    static final String[] LEIXING = {"不限", "普通住宅", "公寓", "商住两用", "别墅"};

    /** The sort orders of the 排序 filter, by index. */
    static final String[] PAIXU = {"默认排序", "均价从低到高", "均价从高到低", "房龄从新到旧", "在售从多到少"};

    /** The 均价 ranges (元/㎡; 0 = open end): name, low, high. */
    static final Object[][] JIAGE = {
            {"不限", 0, 0},
            {"8万/㎡以下", 0, 80000},
            {"8-10万/㎡", 80000, 100000},
            {"10-12万/㎡", 100000, 120000},
            {"12万/㎡以上", 120000, 0},
    };

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/main/xiaoqu", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            requireUser(server, req);
            List<JsonObject> estates = data.inCity("estates", Json.str(city, "code"));
            JsonObject d = new JsonObject();
            d.addProperty("bishu", estates.size());
            d.add("chaxun", chaxun(city));
            d.add("xiaoqu", rows(data, Cards.page(estates, 1, Cards.PAGE_SIZE), server));
            return Answer.ok(d);
        });

        router.get("/page/xiaoqu", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            requireUser(server, req);
            List<JsonObject> estates = filter(server, data, Json.str(city, "code"), req);
            return Answer.ok(rows(data, Cards.page(estates, req.intParam("page", 1), Cards.PAGE_SIZE), server));
        });

        router.get("/detail/xiaoqu", req -> {
            ServerData data = server.data();
            String id = req.require("xiaoquid");
            JsonObject estate = data.estate(id);
            if (estate == null) {
                throw Refusal.notFound("小区不存在：" + id);
            }
            User user = requireUser(server, req);
            return Answer.ok(details(data, estate, user));
        });
    }

    /** The user named by "userid", or null when none is sent; an unknown one is refused with 404. */
    static User requireUser(StandInServer server, Request req) {
        String userid = req.text("userid");
        return userid.isEmpty() ? null : server.users().require(userid);
    }

    // ---- list ----

    private static JsonObject chaxun(JsonObject city) {
        JsonObject c = new JsonObject();
        JsonArray quyu = new JsonArray();
        quyu.add(Json.obj("bianhao", "", "mingcheng", "不限", "shangquan", new JsonArray()));
        for (JsonObject d : Json.objects(Json.arr(city, "districts"))) {
            JsonArray shangquan = new JsonArray();
            shangquan.add(Json.obj("index", "", "mingcheng", "不限"));
            for (JsonObject a : Json.objects(Json.arr(d, "areas"))) {
                shangquan.add(Json.obj("index", Json.str(a, "id"), "mingcheng", Json.str(a, "name")));
            }
            quyu.add(Json.obj("bianhao", Json.str(d, "code"), "mingcheng", Json.str(d, "name"), "shangquan", shangquan));
        }
        c.add("quyu", quyu);
        JsonArray jiage = new JsonArray();
        for (Object[] range : JIAGE) {
            jiage.add(Json.obj("mingcheng", range[0], "jiage1", range[1], "jiage2", range[2]));
        }
        c.add("jiage", jiage);
        c.add("leixing", indexed(LEIXING));
        c.add("paixu", indexed(PAIXU));
        return c;
    }

    private static JsonArray indexed(String[] names) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            a.add(Json.obj("index", i, "mingcheng", names[i]));
        }
        return a;
    }

    /** The city's estates that pass the request's filters, in the requested order. */
    private static List<JsonObject> filter(final StandInServer server, final ServerData data, String cityCode, Request req) {
        String quyu = req.text("quyu");
        String shangquan = req.text("shangquan");
        double jiage1 = number(req, "jiage1");
        double jiage2 = number(req, "jiage2");
        int leixing = req.intParam("leixing", 0);
        if (leixing < 0 || leixing >= LEIXING.length) {
            throw Refusal.badRequest("未知的小区类型：" + req.text("leixing"));
        }
        int paixu = req.intParam("paixu", 0);
        if (paixu < 0 || paixu >= PAIXU.length) {
            throw Refusal.badRequest("未知的排序：" + req.text("paixu"));
        }
        String keyword = req.text("guanjianci");

        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : data.inCity("estates", cityCode)) {
            if (!quyu.isEmpty() && !quyu.equals(Json.str(e, "district"))) {
                continue;
            }
            if (!shangquan.isEmpty() && !shangquan.equals(Json.str(e, "area"))) {
                continue;
            }
            if (jiage1 > 0 || jiage2 > 0) {
                int price = data.latestPrice(e);
                if (price <= 0 || price < jiage1 || (jiage2 > 0 && price >= jiage2)) {
                    continue;
                }
            }
            if (leixing != 0 && !LEIXING[leixing].equals(Json.str(e, "type"))) {
                continue;
            }
            if (!keyword.isEmpty() && !contains(Json.str(e, "name"), keyword) && !contains(Json.str(e, "address"), keyword)) {
                continue;
            }
            out.add(e);
        }
        Comparator<JsonObject> order = null;
        switch (paixu) {
            case 1:
                order = (a, b) -> Integer.compare(data.latestPrice(a), data.latestPrice(b));
                break;
            case 2:
                order = (a, b) -> Integer.compare(data.latestPrice(b), data.latestPrice(a));
                break;
            case 3:
                order = (a, b) -> Integer.compare(Json.integer(b, "year"), Json.integer(a, "year"));
                break;
            case 4:
                order = (a, b) -> Integer.compare(homes(data, "ershoufang", b).size(), homes(data, "ershoufang", a).size());
                break;
            default:
                break;
        }
        if (order != null) {
            Collections.sort(out, order);
        }
        return out;
    }

    private static double number(Request req, String name) {
        String v = req.text(name);
        if (v.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw Refusal.badRequest("参数格式错误：" + name);
        }
    }

    private static JsonArray rows(ServerData data, List<JsonObject> estates, StandInServer server) {
        JsonArray rows = new JsonArray();
        for (JsonObject e : estates) {
            rows.add(row(data, e, server));
        }
        return rows;
    }

    /** An estate as a row of the find-estates list. */
    static JsonObject row(ServerData data, JsonObject e, StandInServer server) {
        JsonObject row = new JsonObject();
        row.addProperty("index", Json.str(e, "id"));
        row.addProperty("fengmian", data.url(e, "cover"));
        row.addProperty("xiaoqu", Json.str(e, "name"));
        row.addProperty("chengshi", data.cityName(Json.str(e, "city")));
        row.addProperty("quyu", data.districtName(Json.str(e, "district")));
        row.addProperty("shangquan", Json.str(data.businessArea(Json.str(e, "area")), "name"));
        row.addProperty("zaishou", String.valueOf(homes(data, "ershoufang", e).size()));
        row.addProperty("zaizu", String.valueOf(homes(data, "zufang", e).size()));
        row.addProperty("junjia", averagePrice(data, e));
        row.addProperty("bikan", viewings(server, data, e));
        return row;
    }

    // ---- shared by the estate areas ----

    /** The homes of a file (ershoufang or zufang) in the estate, newest first. */
    static List<JsonObject> homes(ServerData data, String file, JsonObject estate) {
        String id = Json.str(estate, "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : data.list(file)) {
            if (id.equals(Json.str(h, "estate"))) {
                out.add(h);
            }
        }
        return Cards.newestFirst(out, "listed");
    }

    /** The estate's latest monthly average, "118360元/平", or "" without a price history. */
    static String averagePrice(ServerData data, JsonObject estate) {
        int price = data.latestPrice(estate);
        return price > 0 ? price + "元/平" : "";
    }

    /**
     * How many viewings users booked of the estate's homes for sale (their records "yuyue" of kind
     * ershoufang, the home's id under "fangyuan", as my/yuyue/xinzeng keeps them).
     */
    static int viewings(StandInServer server, ServerData data, JsonObject estate) {
        List<String> ids = new ArrayList<>();
        for (JsonObject h : homes(data, "ershoufang", estate)) {
            ids.add(Json.str(h, "id"));
        }
        int count = 0;
        for (User u : server.users().all()) {
            List<JsonObject> bookings = u.records("yuyue");
            synchronized (bookings) {
                for (JsonObject r : bookings) {
                    if ("ershoufang".equals(Json.str(r, "kind")) && ids.contains(Json.str(r, "fangyuan"))) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * The agent for the estate: of the agents of its city who serve its district, the best rated
     * (the first of equals); null when none serves it.
     */
    static JsonObject expert(ServerData data, JsonObject estate) {
        String district = Json.str(estate, "district");
        JsonObject best = null;
        for (JsonObject a : data.inCity("agents", Json.str(estate, "city"))) {
            if (Json.strings(a, "districts").contains(district)
                    && (best == null || Json.num(a, "score") > Json.num(best, "score"))) {
                best = a;
            }
        }
        return best;
    }

    /** The store's name without its brand in front ("东城王府井店"), as the cards show it beside the brand. */
    static String storeName(JsonObject store) {
        String name = Json.str(store, "name");
        String brand = Json.str(store, "brand");
        return !brand.isEmpty() && name.startsWith(brand) && name.length() > brand.length()
                ? name.substring(brand.length()) : name;
    }

    // ---- details ----

    private static JsonObject details(ServerData data, JsonObject e, User user) {
        String id = Json.str(e, "id");
        JsonObject d = new JsonObject();
        d.addProperty("mingcheng", Json.str(e, "name"));
        d.addProperty("citycode", Json.str(e, "city"));
        d.addProperty("cityname", data.cityName(Json.str(e, "city")));
        d.addProperty("chengshi", data.cityName(Json.str(e, "city")));
        d.addProperty("quyu", data.districtName(Json.str(e, "district")));
        d.addProperty("dizhi", Json.str(e, "address"));
        d.addProperty("chanquan", Json.str(e, "ownership"));
        d.addProperty("kaifa", Json.str(e, "developer"));
        d.addProperty("leixing", Json.str(e, "type"));
        d.addProperty("niandai", Json.integer(e, "year") > 0 ? Json.integer(e, "year") + "年" : "");
        d.addProperty("junjia", averagePrice(data, e));
        JsonArray prices = Json.arr(e, "prices");
        String latestMonth = prices.size() == 0 ? "" : Json.str(prices.get(prices.size() - 1).getAsJsonObject(), "month");
        d.addProperty("yuefen", monthNumber(latestMonth));
        d.addProperty("guanzhu", user != null && user.ids("guanzhu.xiaoqu").contains(id) ? 1 : 0);

        JsonArray local = new JsonArray();
        local.add(Json.str(e, "lng"));
        local.add(Json.str(e, "lat"));
        d.add("local", local);

        JsonArray zhaopian = new JsonArray();
        for (String photo : Json.strings(e, "photos")) {
            zhaopian.add(Json.obj("dizhi", data.url(photo)));
        }
        d.add("meiti", Json.obj("zhaopian", zhaopian));

        JsonArray zoushi = new JsonArray();
        for (JsonObject p : Json.objects(prices)) {
            zoushi.add(Json.obj("junjia", Json.num(p, "price") / 1000.0, "yue", monthNumber(Json.str(p, "month")) + "月"));
        }
        d.add("zoushi", zoushi);

        List<JsonObject> forSale = homes(data, "ershoufang", e);
        List<JsonObject> toRent = homes(data, "zufang", e);
        d.addProperty("zaishou", String.valueOf(forSale.size()));
        d.addProperty("zaizu", String.valueOf(toRent.size()));
        JsonArray ershoufang = new JsonArray();
        for (JsonObject h : forSale) {
            ershoufang.add(Cards.ershoufang(data, h));
        }
        JsonArray zufang = new JsonArray();
        for (JsonObject h : toRent) {
            zufang.add(Cards.zufang(data, h));
        }
        d.add("tongxiaoqu", Json.obj("ershoufang", ershoufang, "ershoufangbishu", String.valueOf(forSale.size()),
                "zufang", zufang));

        // Beside the estate: homes for sale of other estates in its district, then the city's
        // recommended ones.
        List<JsonObject> beside = new ArrayList<>();
        List<JsonObject> cityHomes = Cards.newestFirst(data.inCity("ershoufang", Json.str(e, "city")), "listed");
        for (JsonObject h : cityHomes) {
            if (!id.equals(Json.str(h, "estate")) && Json.str(h, "district").equals(Json.str(e, "district"))) {
                beside.add(h);
            }
        }
        for (JsonObject h : cityHomes) {
            if (!id.equals(Json.str(h, "estate")) && !beside.contains(h) && Json.hasFlag(h, "tuijian")) {
                beside.add(h);
            }
        }
        JsonArray tuijianfang = new JsonArray();
        for (JsonObject h : Cards.page(beside, 1, Cards.PAGE_SIZE)) {
            tuijianfang.add(Cards.ershoufang(data, h));
        }
        d.add("tuijianfang", tuijianfang);
        return d;
    }

    /** "2025-06" → "6"; "" when not a month. */
    private static String monthNumber(String month) {
        int dash = month.lastIndexOf('-');
        if (dash < 0) {
            return "";
        }
        try {
            return String.valueOf(Integer.parseInt(month.substring(dash + 1)));
        } catch (NumberFormatException ex) {
            return "";
        }
    }

    /** Lower-case text for keyword matching of Latin names. */
    static boolean contains(String text, String keyword) {
        return text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }
}
