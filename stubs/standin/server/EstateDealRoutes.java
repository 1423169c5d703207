// Stand-in server for the app's backend (not the real one): closed deals (the deals list with its filters, an estate's deal history).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The closed deals of chengjiao.json, newest first:
 * <ul>
 * <li>GET main/chengjiao_2?citycode&amp;userid: {chaxun: {quyu [{bianhao, mingcheng, latitude,
 * longitude, shangquan [{index, mingcheng}]}], jiage, fangxing, mianji}, chengjiao: the first page
 * of the city's deals} (MainChengJiaoListBean);</li>
 * <li>GET page/chengjiao_2?citycode&amp;userid&amp;page&amp;quyu&amp;shangquan&amp;jiage1&amp;jiage2&amp;mianji&amp;fangxing&amp;guanjianci:
 * one page of the deals that pass every filter, as a list (MoreCjDataBean);</li>
 * <li>GET main/chengjiao?citycode&amp;ershoufangid&amp;xiaoquid&amp;xiaoqu&amp;userid&amp;jiage1&amp;jiage2&amp;mianji&amp;fangxing:
 * the whole deal history of an estate (by xiaoquid; else the estate of the home ershoufangid; else
 * the estates whose name holds xiaoqu), filtered, with chaxun (jiage, fangxing, mianji) and
 * zhuanjia, the estate's agent {index, touxiang, xingming, mengdian, shoujihao, yx, loupan,
 * junjia} ({} when none serves it) (ChengJiaoDataBean). Without any of the three it is refused
 * with 400; an unknown estate or home with 404.</li>
 * </ul>
 * Filters: quyu (district code), shangquan (business area id of the deal's estate), jiage1 / jiage2
 * (price in 万, 0 = open end, both ends inclusive), mianji ("50-70|90-110": the area in any of the
 * ranges, the lower end inclusive, the upper exclusive, 0 = open), fangxing ("1|3": the number of
 * rooms, 5 = five or more), guanjianci (part of the estate's name).
 * <p>
 * A deal row: fengmian, xiaoqu, miaoshu ("3室1厅 | 102.8㎡ | 南"), jiage ("1172万"), junjia
 * ("114008元/平"), shijian (the date), the agent who closed it: xingming, touxiang, yx (IM account),
 * star (rating), yuangongid, mendian and pingpai (store and brand), and zixun, the question the app
 * sends the agent when the user asks about the deal.
 */
public class EstateDealRoutes implements Area {

    /** 售价 ranges (万; 0 = open end): name, low, high. */
    static final Object[][] JIAGE = {
            {"不限", 0, 0},
            {"300万以下", 0, 300},
            {"300-500万", 300, 500},
            {"500-800万", 500, 800},
            {"800-1000万", 800, 1000},
            {"1000-1500万", 1000, 1500},
            {"1500万以上", 1500, 0},
    };

    /** 面积 ranges (㎡; 0 = open end): name, low, high. */
    static final Object[][] MIANJI = {
            {"50㎡以下", 0, 50},
            {"50-70㎡", 50, 70},
            {"70-90㎡", 70, 90},
            {"90-120㎡", 90, 120},
            {"120-150㎡", 120, 150},
            {"150㎡以上", 150, 0},
    };

    /** 房型: the number of rooms by index; the last means that many or more. */
    static final String[] FANGXING = {"一室", "二室", "三室", "四室", "五室及以上"};

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("main/chengjiao_2", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            EstateRoutes.requireUser(server, req);
            List<JsonObject> deals = Cards.newestFirst(data.inCity("chengjiao", Json.str(city, "code")), "date");
            JsonObject chaxun = chaxun();
            chaxun.add("quyu", quyu(city));
            JsonObject d = new JsonObject();
            d.add("chaxun", chaxun);
            d.add("chengjiao", rows(data, Cards.page(deals, 1, Cards.PAGE_SIZE)));
            return Answer.ok(d);
        });

        router.get("page/chengjiao_2", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            EstateRoutes.requireUser(server, req);
            List<JsonObject> deals = filter(data, data.inCity("chengjiao", Json.str(city, "code")), req);
            return Answer.ok(rows(data, Cards.page(deals, req.intParam("page", 1), Cards.PAGE_SIZE)));
        });

        router.get("main/chengjiao", req -> {
            ServerData data = server.data();
            EstateRoutes.requireUser(server, req);
            List<JsonObject> estates = estatesAsked(data, req);
            List<JsonObject> deals = new ArrayList<>();
            for (JsonObject deal : data.list("chengjiao")) {
                for (JsonObject e : estates) {
                    if (Json.str(e, "id").equals(Json.str(deal, "estate"))) {
                        deals.add(deal);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("chaxun", chaxun());
            d.add("chengjiao", rows(data, filter(data, deals, req)));
            d.add("zhuanjia", estates.isEmpty() ? new JsonObject() : zhuanjia(data, estates.get(0)));
            return Answer.ok(d);
        });
    }

    /** The estates whose history is asked for (see the class comment). */
    private static List<JsonObject> estatesAsked(ServerData data, Request req) {
        List<JsonObject> out = new ArrayList<>();
        String xiaoquid = req.text("xiaoquid");
        String ershoufangid = req.text("ershoufangid");
        String name = req.text("xiaoqu");
        if (!xiaoquid.isEmpty()) {
            JsonObject e = data.estate(xiaoquid);
            if (e == null) {
                throw Refusal.notFound("小区不存在：" + xiaoquid);
            }
            out.add(e);
        } else if (!ershoufangid.isEmpty()) {
            JsonObject home = data.find("ershoufang", ershoufangid);
            if (home == null) {
                throw Refusal.notFound("房源不存在：" + ershoufangid);
            }
            JsonObject e = data.estate(Json.str(home, "estate"));
            if (e != null) {
                out.add(e);
            }
        } else if (!name.isEmpty()) {
            String code = req.text("citycode");
            for (JsonObject e : data.list("estates")) {
                if ((code.isEmpty() || code.equals(Json.str(e, "city"))) && EstateRoutes.contains(Json.str(e, "name"), name)) {
                    out.add(e);
                }
            }
        } else {
            throw Refusal.badRequest("缺少参数：xiaoquid");
        }
        return out;
    }

    private static JsonObject chaxun() {
        JsonObject c = new JsonObject();
        JsonArray jiage = new JsonArray();
        for (Object[] r : JIAGE) {
            jiage.add(Json.obj("mingcheng", r[0], "jiage1", r[1], "jiage2", r[2]));
        }
        c.add("jiage", jiage);
        JsonArray mianji = new JsonArray();
        for (Object[] r : MIANJI) {
            mianji.add(Json.obj("mingcheng", r[0], "mianji1", r[1], "mianji2", r[2]));
        }
        c.add("mianji", mianji);
        JsonArray fangxing = new JsonArray();
        for (int i = 0; i < FANGXING.length; i++) {
            fangxing.add(Json.obj("index", String.valueOf(i + 1), "mingcheng", FANGXING[i]));
        }
        c.add("fangxing", fangxing);
        return c;
    }

    /** The city's districts, "不限" first; every entry has a business-area list (maybe empty). */
    private static JsonArray quyu(JsonObject city) {
        JsonArray quyu = new JsonArray();
        quyu.add(Json.obj("bianhao", "", "mingcheng", "不限", "latitude", Json.str(city, "lat"),
                "longitude", Json.str(city, "lng"), "shangquan", new JsonArray()));
        for (JsonObject d : Json.objects(Json.arr(city, "districts"))) {
            JsonArray shangquan = new JsonArray();
            shangquan.add(Json.obj("index", "", "mingcheng", "不限"));
            for (JsonObject a : Json.objects(Json.arr(d, "areas"))) {
                shangquan.add(Json.obj("index", Json.str(a, "id"), "mingcheng", Json.str(a, "name")));
            }
            quyu.add(Json.obj("bianhao", Json.str(d, "code"), "mingcheng", Json.str(d, "name"),
                    "latitude", Json.str(d, "lat"), "longitude", Json.str(d, "lng"), "shangquan", shangquan));
        }
        return quyu;
    }

    /** The deals that pass the request's filters, newest first. */
    private static List<JsonObject> filter(ServerData data, List<JsonObject> deals, Request req) {
        String quyu = req.text("quyu");
        String shangquan = req.text("shangquan");
        int jiage1 = req.intParam("jiage1", 0);
        int jiage2 = req.intParam("jiage2", 0);
        List<double[]> mianji = ranges(req.text("mianji"));
        List<Integer> fangxing = new ArrayList<>();
        for (String f : req.text("fangxing").split("\\|")) {
            if (!f.trim().isEmpty()) {
                fangxing.add(integer(f.trim(), "fangxing"));
            }
        }
        String keyword = req.text("guanjianci");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject deal : deals) {
            JsonObject estate = data.estate(Json.str(deal, "estate"));
            if (!quyu.isEmpty() && !quyu.equals(Json.str(deal, "district"))) {
                continue;
            }
            if (!shangquan.isEmpty() && !shangquan.equals(Json.str(estate, "area"))) {
                continue;
            }
            double price = Json.num(deal, "price");
            if ((jiage1 > 0 && price < jiage1) || (jiage2 > 0 && price > jiage2)) {
                continue;
            }
            if (!mianji.isEmpty() && !inAnyRange(Json.num(deal, "area"), mianji)) {
                continue;
            }
            if (!fangxing.isEmpty() && !roomsMatch(Json.integer(deal, "rooms"), fangxing)) {
                continue;
            }
            if (!keyword.isEmpty() && !EstateRoutes.contains(Json.str(estate, "name"), keyword)) {
                continue;
            }
            out.add(deal);
        }
        return Cards.newestFirst(out, "date");
    }

    /** "50-70|90-0" as [low, high] pairs; a malformed range is refused with 400. */
    private static List<double[]> ranges(String text) {
        List<double[]> out = new ArrayList<>();
        for (String r : text.split("\\|")) {
            String range = r.trim();
            if (range.isEmpty()) {
                continue;
            }
            int dash = range.indexOf('-', 1);
            if (dash < 0) {
                throw Refusal.badRequest("面积格式错误：" + range);
            }
            try {
                out.add(new double[]{Double.parseDouble(range.substring(0, dash)), Double.parseDouble(range.substring(dash + 1))});
            } catch (NumberFormatException e) {
                throw Refusal.badRequest("面积格式错误：" + range);
            }
        }
        return out;
    }

    private static boolean inAnyRange(double value, List<double[]> ranges) {
        for (double[] r : ranges) {
            if (value >= r[0] && (r[1] <= 0 || value < r[1])) {
                return true;
            }
        }
        return false;
    }

    private static boolean roomsMatch(int rooms, List<Integer> wanted) {
        for (int w : wanted) {
            if (w == rooms || (w == FANGXING.length && rooms >= w)) {
                return true;
            }
        }
        return false;
    }

    private static int integer(String text, String name) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw Refusal.badRequest("参数格式错误：" + name);
        }
    }

    private static JsonArray rows(ServerData data, List<JsonObject> deals) {
        JsonArray rows = new JsonArray();
        for (JsonObject deal : deals) {
            rows.add(row(data, deal));
        }
        return rows;
    }

    /** A deal as a row of the deal lists. */
    static JsonObject row(ServerData data, JsonObject deal) {
        JsonObject estate = data.estate(Json.str(deal, "estate"));
        JsonObject agent = data.agent(Json.str(deal, "agent"));
        JsonObject store = data.store(Json.str(agent, "store"));
        String layout = Cards.layout(deal);
        String area = Cards.area(Json.num(deal, "area"));
        JsonObject row = new JsonObject();
        row.addProperty("fengmian", data.url(deal, "cover"));
        row.addProperty("xiaoqu", Json.str(estate, "name"));
        row.addProperty("miaoshu", layout + " | " + area + " | " + Json.str(deal, "facing"));
        row.addProperty("jiage", Cards.number(Json.num(deal, "price")) + "万");
        row.addProperty("junjia", Cards.unitPrice(deal));
        row.addProperty("shijian", Json.str(deal, "date"));
        row.addProperty("xingming", Json.str(agent, "name"));
        row.addProperty("touxiang", data.url(agent, "avatar"));
        row.addProperty("yx", Json.str(agent, "im"));
        row.addProperty("star", Json.str(agent, "score"));
        row.addProperty("yuangongid", Json.str(agent, "id"));
        row.addProperty("mendian", EstateRoutes.storeName(store));
        row.addProperty("pingpai", Json.str(store, "brand"));
        row.addProperty("zixun", "你好，我想了解" + Json.str(estate, "name") + " " + layout + " " + area + "（"
                + Json.str(deal, "date") + "成交）的成交情况");
        return row;
    }

    /** The estate's agent card of the deal history. */
    private static JsonObject zhuanjia(ServerData data, JsonObject estate) {
        JsonObject agent = EstateRoutes.expert(data, estate);
        if (agent == null) {
            return new JsonObject();
        }
        JsonObject store = data.store(Json.str(agent, "store"));
        return Json.obj("index", Json.str(agent, "id"), "touxiang", data.url(agent, "avatar"),
                "xingming", Json.str(agent, "name"), "mengdian", Json.str(store, "name"),
                "shoujihao", Json.str(agent, "phone"), "yx", Json.str(agent, "im"),
                "loupan", Json.str(estate, "name"), "junjia", EstateRoutes.averagePrice(data, estate));
    }
}
