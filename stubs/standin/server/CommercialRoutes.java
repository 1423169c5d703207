// Stand-in server for the app's backend (not the real one): the commercial hub and lists (shops, offices, factories; for sale or to rent), filtered, sorted and paged.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The commercial screens' lists, from shangpu.json, xiezilou.json and changfang.json ("deal": sale
 * or rent; the app's path words are shou and zu):
 * <ul>
 * <li>GET /main/shangye_v2?userid&amp;citycode: the hub (ShangYeBean): shangquan, the city's hot
 * business areas {index, icon, title, sub} (a tap opens the topic screen for the area); and the first page
 * of three of its tabs: zushangpu (shops to rent), maixiezilou (offices for sale), zuchangfang
 * (factories to rent). The other three tabs load their own first page from /main/KIND/DEAL.</li>
 * <li>GET /main/{shangpu|xiezilou|changfang}/{shou|zu}?userid&amp;citycode[&amp;guanjianci]: a list
 * screen's first page (ShangYeZuShouXieZiLouBean): chaxun (the filter options: paixu, quyu with
 * their shangquan, jiage, mianji, tese), bishu (how many match) and shangye (the rows).</li>
 * <li>GET /page/{shangpu|xiezilou|changfang}/{shou|zu}?userid&amp;citycode&amp;page&amp;paixu&amp;quyu
 * &amp;shangquan&amp;jiage1&amp;jiage2&amp;mianji&amp;tese&amp;guanjianci: one page of rows (data is the
 * list). quyu: a district code; shangquan: a business-area id; jiage1/jiage2: price bounds (万 for
 * sale, 元/月 to rent; 0 for no bound); mianji: size ranges "a-b|c-d" in ㎡ (any of them; 0 for no
 * upper bound); tese: feature indexes "i|j" (all of them); guanjianci: words that must all be in
 * the title, building, address, district, business area, kind or tags; paixu: the sort index.</li>
 * </ul>
 * Rows are Cards.shangye rows, PAGE_SIZE a page, in the city of citycode (the first city when it
 * is empty or unknown). A malformed filter value is refused with HTTP 400 (the lists keep their
 * rows and show the message).
 */
public class CommercialRoutes implements Area {

    /** Nearby listings (the details screens' 附近) lie within this distance. */
    static final double NEARBY_KM = 5.0;

    /** How many hot business areas the hub shows. */
    static final int HOT_AREAS = 6;

    /** Sort orders of chaxun.paixu, by index. */
    static final String[] PAIXU = {"默认排序", "最新发布", "价格从低到高", "价格从高到低", "面积从小到大", "面积从大到小"};

    /** Features of chaxun.tese, by index from 1. */
    static final String[] TESE = {"VR看房", "全景看房", "精装修", "近地铁", "推荐房源"};

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/main/shangye_v2", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            String code = Json.str(city, "code");
            JsonObject d = new JsonObject();
            d.add("shangquan", hotAreas(data, city));
            d.add("zushangpu", rows(data, "shangpu", Cards.page(sorted(listings(data, "shangpu", false, code), 0), 1, Cards.PAGE_SIZE)));
            d.add("maixiezilou", rows(data, "xiezilou", Cards.page(sorted(listings(data, "xiezilou", true, code), 0), 1, Cards.PAGE_SIZE)));
            d.add("zuchangfang", rows(data, "changfang", Cards.page(sorted(listings(data, "changfang", false, code), 0), 1, Cards.PAGE_SIZE)));
            return Answer.ok(d);
        });
        for (final String file : Cards.COMMERCIAL) {
            for (final boolean sale : new boolean[]{true, false}) {
                String deal = sale ? "shou" : "zu";
                router.get("/main/" + file + "/" + deal, req -> {
                    ServerData data = server.data();
                    JsonObject city = data.cityOrDefault(req.text("citycode"));
                    List<JsonObject> found = filter(data, listings(data, file, sale, Json.str(city, "code")),
                            "", "", 0, 0, "", "", req.text("guanjianci"));
                    JsonObject d = new JsonObject();
                    d.add("chaxun", chaxun(data, city, file, sale));
                    d.addProperty("bishu", found.size());
                    d.add("shangye", rows(data, file, Cards.page(sorted(found, 0), 1, Cards.PAGE_SIZE)));
                    return Answer.ok(d);
                });
                router.get("/page/" + file + "/" + deal, req -> {
                    ServerData data = server.data();
                    JsonObject city = data.cityOrDefault(req.text("citycode"));
                    List<JsonObject> found = filter(data, listings(data, file, sale, Json.str(city, "code")),
                            req.text("quyu"), req.text("shangquan"), number(req, "jiage1"), number(req, "jiage2"),
                            req.text("mianji"), req.text("tese"), req.text("guanjianci"));
                    int paixu = (int) number(req, "paixu");
                    if (paixu >= PAIXU.length) {
                        throw Refusal.badRequest("排序参数有误：" + paixu);
                    }
                    int page = Math.max(1, req.intParam("page", 1));
                    return Answer.ok(rows(data, file, Cards.page(sorted(found, paixu), page, Cards.PAGE_SIZE)));
                });
            }
        }
    }

    /**
     * The city's business areas with the most commercial listings (all kinds and deals), at most
     * HOT_AREAS: {index (the area id, which the topic screen opens), icon (the cover of its newest
     * listing), title (its name), sub ("东城区 · 3套房源")}.
     */
    static JsonArray hotAreas(ServerData data, JsonObject city) {
        final List<JsonObject> areas = new ArrayList<>();
        final List<List<JsonObject>> listed = new ArrayList<>();
        for (JsonObject d : Json.objects(Json.arr(city, "districts"))) {
            for (JsonObject a : Json.objects(Json.arr(d, "areas"))) {
                List<JsonObject> in = new ArrayList<>();
                for (String file : Cards.COMMERCIAL) {
                    for (JsonObject r : data.inCity(file, Json.str(city, "code"))) {
                        if (Json.str(r, "area").equals(Json.str(a, "id"))) {
                            in.add(r);
                        }
                    }
                }
                if (!in.isEmpty()) {
                    areas.add(Json.obj("index", Json.str(a, "id"), "title", Json.str(a, "name"),
                            "sub", Json.str(d, "name") + " · " + in.size() + "套房源"));
                    listed.add(Cards.newestFirst(in, "listed"));
                }
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            order.add(i);
        }
        // Most listings first; ties keep the city's order.
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return listed.get(b).size() - listed.get(a).size();
            }
        });
        JsonArray out = new JsonArray();
        for (int i : order.subList(0, Math.min(HOT_AREAS, order.size()))) {
            JsonObject area = areas.get(i);
            area.addProperty("icon", data.url(listed.get(i).get(0), "cover"));
            out.add(area);
        }
        return out;
    }

    // ---- records ----

    /** The records of a commercial file in a city, for sale or to rent. */
    static List<JsonObject> listings(ServerData data, String file, boolean sale, String cityCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : data.inCity(file, cityCode)) {
            if (sale == "sale".equals(Json.str(r, "deal"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The price a list filters and sorts by: 万 for sale, 元/月 to rent. */
    static double price(JsonObject record) {
        return "sale".equals(Json.str(record, "deal")) ? Json.num(record, "price") : Json.num(record, "rent");
    }

    static JsonArray rows(ServerData data, String file, List<JsonObject> records) {
        JsonArray rows = new JsonArray();
        for (JsonObject r : records) {
            rows.add(Cards.shangye(data, file, r));
        }
        return rows;
    }

    /**
     * A sorted copy: 0 recommended first, then newest; 1 newest; 2/3 price up/down; 4/5 size
     * up/down. Ties keep newest first, then the data's order.
     */
    static List<JsonObject> sorted(List<JsonObject> records, final int paixu) {
        List<JsonObject> out = Cards.newestFirst(records, "listed");
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                switch (paixu) {
                    case 0:
                        return Json.flag(b, "tuijian") - Json.flag(a, "tuijian");
                    case 2:
                        return Double.compare(price(a), price(b));
                    case 3:
                        return Double.compare(price(b), price(a));
                    case 4:
                        return Double.compare(Json.num(a, "size"), Json.num(b, "size"));
                    case 5:
                        return Double.compare(Json.num(b, "size"), Json.num(a, "size"));
                    default:
                        return 0;
                }
            }
        });
        return out;
    }

    // ---- filters ----

    /** A number parameter (0 when not sent); text that is not a number is refused. */
    private static double number(Request req, String name) {
        String v = req.text(name);
        if (v.isEmpty()) {
            return 0;
        }
        try {
            double d = Double.parseDouble(v);
            if (d < 0) {
                throw Refusal.badRequest("参数有误：" + name + "=" + v);
            }
            return d;
        } catch (NumberFormatException e) {
            throw Refusal.badRequest("参数有误：" + name + "=" + v);
        }
    }

    /** The records that pass every filter; empty values don't filter. */
    static List<JsonObject> filter(ServerData data, List<JsonObject> records, String quyu, String shangquan,
                                   double jiage1, double jiage2, String mianji, String tese, String guanjianci) {
        if (jiage2 > 0 && jiage2 < jiage1) {
            throw Refusal.badRequest("价格区间有误：" + Cards.number(jiage1) + "-" + Cards.number(jiage2));
        }
        List<double[]> sizes = sizeRanges(mianji);
        List<Integer> features = features(tese);
        String[] words = guanjianci.trim().isEmpty() ? new String[0] : guanjianci.trim().split("\\s+");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            if (!quyu.isEmpty() && !quyu.equals(Json.str(r, "district"))) {
                continue;
            }
            if (!shangquan.isEmpty() && !shangquan.equals(Json.str(r, "area"))) {
                continue;
            }
            double p = price(r);
            if (p < jiage1 || (jiage2 > 0 && p > jiage2)) {
                continue;
            }
            if (!sizes.isEmpty() && !inAnyRange(Json.num(r, "size"), sizes)) {
                continue;
            }
            if (!hasFeatures(r, features)) {
                continue;
            }
            if (!hasWords(data, r, words)) {
                continue;
            }
            out.add(r);
        }
        return out;
    }

    /** "50-100|200-0" as ranges; an upper bound of 0 has no limit. */
    private static List<double[]> sizeRanges(String mianji) {
        List<double[]> out = new ArrayList<>();
        if (mianji.isEmpty()) {
            return out;
        }
        for (String part : mianji.split("\\|")) {
            String[] bounds = part.trim().split("-");
            try {
                double low = Double.parseDouble(bounds[0].trim());
                double high = Double.parseDouble(bounds[1].trim());
                if (bounds.length != 2 || low < 0 || high < 0 || (high > 0 && high < low)) {
                    throw Refusal.badRequest("面积参数有误：" + mianji);
                }
                out.add(new double[]{low, high});
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                throw Refusal.badRequest("面积参数有误：" + mianji);
            }
        }
        return out;
    }

    private static boolean inAnyRange(double size, List<double[]> ranges) {
        for (double[] range : ranges) {
            if (size >= range[0] && (range[1] == 0 || size <= range[1])) {
                return true;
            }
        }
        return false;
    }

    /** "1|3" as feature indexes (1 to TESE.length). */
    private static List<Integer> features(String tese) {
        List<Integer> out = new ArrayList<>();
        if (tese.isEmpty()) {
            return out;
        }
        for (String part : tese.split("\\|")) {
            try {
                int index = Integer.parseInt(part.trim());
                if (index < 1 || index > TESE.length) {
                    throw Refusal.badRequest("特色参数有误：" + tese);
                }
                out.add(index);
            } catch (NumberFormatException e) {
                throw Refusal.badRequest("特色参数有误：" + tese);
            }
        }
        return out;
    }

    /** Whether the record has every feature (indexes of TESE, from 1). */
    private static boolean hasFeatures(JsonObject r, List<Integer> features) {
        for (int f : features) {
            boolean has;
            switch (f) {
                case 1:
                    has = Json.hasFlag(r, "vr");
                    break;
                case 2:
                    has = Json.hasFlag(r, "quanjing");
                    break;
                case 3:
                    has = "精装".equals(Json.str(r, "decoration"));
                    break;
                case 4:
                    has = Json.strings(r, "tags").toString().contains("地铁");
                    break;
                default:
                    has = Json.hasFlag(r, "tuijian");
                    break;
            }
            if (!has) {
                return false;
            }
        }
        return true;
    }

    /** Whether every word is in the record's searchable text (case-insensitive). */
    private static boolean hasWords(ServerData data, JsonObject r, String[] words) {
        if (words.length == 0) {
            return true;
        }
        JsonObject area = data.businessArea(Json.str(r, "area"));
        String text = (Json.str(r, "title") + " " + Json.str(r, "building") + " " + Json.str(r, "address") + " "
                + data.districtName(Json.str(r, "district")) + " " + Json.str(area, "name") + " "
                + Json.str(r, "kind") + " " + String.join(" ", Json.strings(r, "tags"))).toLowerCase(Locale.ROOT);
        for (String w : words) {
            if (!text.contains(w.toLowerCase(Locale.ROOT))) {
                return false;
            }
        }
        return true;
    }

    // ---- filter options ----

    /** The filter options of a list screen (ShangYeZuShouXieZiLouBean.ChaxunBean). */
    static JsonObject chaxun(ServerData data, JsonObject city, String file, boolean sale) {
        JsonObject chaxun = new JsonObject();
        JsonArray paixu = new JsonArray();
        for (int i = 0; i < PAIXU.length; i++) {
            paixu.add(Json.obj("index", i, "mingcheng", PAIXU[i]));
        }
        chaxun.add("paixu", paixu);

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
        chaxun.add("quyu", quyu);

        // Price rows: bounds in 万 (sale) or 元/月 (rent); 0 and 0 is any price, an upper 0 none.
        int[] bounds = priceBounds(file, sale);
        JsonArray jiage = new JsonArray();
        jiage.add(Json.obj("mingcheng", "不限", "jiage1", 0, "jiage2", 0));
        for (int i = 0; i <= bounds.length; i++) {
            int low = i == 0 ? 0 : bounds[i - 1];
            int high = i == bounds.length ? 0 : bounds[i];
            jiage.add(Json.obj("mingcheng", rangeName(low, high, sale), "jiage1", low, "jiage2", high));
        }
        chaxun.add("jiage", jiage);

        int[] sizes = sizeBounds(file);
        JsonArray mianji = new JsonArray();
        for (int i = 0; i <= sizes.length; i++) {
            int low = i == 0 ? 0 : sizes[i - 1];
            int high = i == sizes.length ? 0 : sizes[i];
            String name = low == 0 ? high + "㎡以下" : high == 0 ? low + "㎡以上" : low + "-" + high + "㎡";
            mianji.add(Json.obj("mingcheng", name, "mianji1", low, "mianji2", high));
        }
        chaxun.add("mianji", mianji);

        JsonArray tese = new JsonArray();
        for (int i = 0; i < TESE.length; i++) {
            tese.add(Json.obj("index", i + 1, "mingcheng", TESE[i]));
        }
        chaxun.add("tese", tese);
        return chaxun;
    }

    /** The bounds between the price rows of a kind (万 for sale, 元/月 to rent). */
    private static int[] priceBounds(String file, boolean sale) {
        if ("shangpu".equals(file)) {
            return sale ? new int[]{500, 1000, 2000} : new int[]{20000, 50000};
        }
        if ("xiezilou".equals(file)) {
            return sale ? new int[]{1000, 2000, 4000} : new int[]{50000, 100000};
        }
        return sale ? new int[]{2000, 3000} : new int[]{80000, 120000};
    }

    /** The bounds between the size rows of a kind, in ㎡. */
    private static int[] sizeBounds(String file) {
        if ("shangpu".equals(file)) {
            return new int[]{50, 100, 200};
        }
        if ("xiezilou".equals(file)) {
            return new int[]{100, 200, 300};
        }
        return new int[]{800, 1500};
    }

    /** "500万以下", "500-1000万", "2000万以上"; rents in 万元/月. */
    private static String rangeName(int low, int high, boolean sale) {
        String unit = sale ? "万" : "万元/月";
        String l = sale ? String.valueOf(low) : Cards.number(low / 10000.0);
        String h = sale ? String.valueOf(high) : Cards.number(high / 10000.0);
        if (low == 0) {
            return h + unit + "以下";
        }
        if (high == 0) {
            return l + unit + "以上";
        }
        return l + "-" + h + unit;
    }
}
