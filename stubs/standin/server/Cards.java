// Stand-in server for the app's backend (not the real one): the list rows (cards) of homes built from data records, shared by the areas.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the app's home lists, in the keys of its list beans (HomePageInfoBean's ErshoufangBean,
 * TuiJianBean, ZufangBean, XinfangBean, ShangYeBean and the list beans with the same keys), with
 * the display forms the cards show as they are: "560万", "62921元/平", "89.5㎡", "3室2厅". Flags
 * are the app's 0/1 ints, from the record's "flags" list. Also paging and ordering of lists.
 */
public final class Cards {

    /** Rows per page of the app's lists. */
    public static final int PAGE_SIZE = 10;

    /** The commercial data files and the kind each is in the app (the cards' "leixing"). */
    public static final String[] COMMERCIAL = {"shangpu", "xiezilou", "changfang"};

    private Cards() {
    }

    // ---- lists ----

    /** Page (from 1; less counts as 1) of a list. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A copy sorted by a date key ("2025-05-12"), newest first; ties keep the data's order. */
    public static List<JsonObject> newestFirst(List<JsonObject> records, final String dateKey) {
        List<JsonObject> out = new ArrayList<>(records);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Json.str(b, dateKey).compareTo(Json.str(a, dateKey));
            }
        });
        return out;
    }

    /** The records that carry the flag. */
    public static List<JsonObject> withFlag(List<JsonObject> records, String flag) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records) {
            if (Json.hasFlag(o, flag)) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- display forms ----

    /** "128.5" or "128" (no trailing .0). */
    public static String number(double value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.ROOT, "%.1f", value);
    }

    /** "128.5㎡". */
    public static String area(double value) {
        return number(value) + "㎡";
    }

    /** "3室2厅" from rooms and halls. */
    public static String layout(JsonObject home) {
        return Json.integer(home, "rooms") + "室" + Json.integer(home, "halls") + "厅";
    }

    /** The unit price of a home for sale, "62921元/平" (price in 万 over area). */
    public static String unitPrice(JsonObject home) {
        double area = Json.num(home, "area");
        if (area <= 0) {
            return "";
        }
        return Math.round(Json.num(home, "price") * 10000 / area) + "元/平";
    }

    /** "降50万" when the price went down from price_before, else "". */
    public static String priceDrop(JsonObject home) {
        double drop = Json.num(home, "price_before") - Json.num(home, "price");
        return drop > 0 ? "降" + number(drop) + "万" : "";
    }

    /** The commercial kind of a data file: 商铺, 写字楼 or 厂房. */
    public static String commercialKind(String file) {
        if ("shangpu".equals(file)) {
            return "商铺";
        }
        if ("xiezilou".equals(file)) {
            return "写字楼";
        }
        if ("changfang".equals(file)) {
            return "厂房";
        }
        throw new IllegalArgumentException("not a commercial file: " + file);
    }

    // ---- rows ----

    /** A home for sale (ershoufang.json) as a list row. */
    public static JsonObject ershoufang(ServerData data, JsonObject home) {
        JsonObject estate = data.estate(Json.str(home, "estate"));
        JsonObject row = new JsonObject();
        row.addProperty("index", Json.str(home, "id"));
        row.addProperty("biaoti", Json.str(home, "title"));
        row.add("biaoqian", Json.arr(home, "tags").deepCopy());
        row.addProperty("fengmian", data.url(home, "cover"));
        row.addProperty("xiaoqu", Json.str(estate, "name"));
        row.addProperty("xiaoquid", Json.str(estate, "id"));
        row.addProperty("quyu", data.districtName(Json.str(home, "district")));
        row.addProperty("fangxing", layout(home));
        row.addProperty("mianji", area(Json.num(home, "area")));
        row.addProperty("chaoxiang", Json.str(home, "facing"));
        row.addProperty("shoujia", number(Json.num(home, "price")) + "万");
        row.addProperty("junjia", unitPrice(home));
        row.addProperty("jiangjia", priceDrop(home));
        for (String flag : new String[]{"vr", "quanjing", "yanxuan", "zhenxuan", "shikan", "jishou", "linbao",
                "danjiadi", "xinshang", "peishou", "tuijian"}) {
            row.addProperty(flag, Json.flag(home, flag));
        }
        return row;
    }

    /** A home to rent (zufang.json) as a list row. */
    public static JsonObject zufang(ServerData data, JsonObject home) {
        JsonObject estate = data.estate(Json.str(home, "estate"));
        JsonObject row = new JsonObject();
        row.addProperty("index", Json.str(home, "id"));
        row.addProperty("biaoti", Json.str(home, "title"));
        row.add("biaoqian", Json.arr(home, "tags").deepCopy());
        row.addProperty("fengmian", data.url(home, "cover"));
        row.addProperty("xiaoqu", Json.str(estate, "name"));
        row.addProperty("xiaoquid", Json.str(estate, "id"));
        row.addProperty("quyu", data.districtName(Json.str(home, "district")));
        row.addProperty("fangxing", layout(home));
        row.addProperty("mianji", area(Json.num(home, "area")));
        row.addProperty("chaoxiang", Json.str(home, "facing"));
        row.addProperty("zujin", number(Json.num(home, "rent")));
        row.addProperty("danwei", "元/月");
        row.addProperty("leixing", Json.str(home, "mode"));
        for (String flag : new String[]{"vr", "quanjing", "shikan", "linbao", "xinshang", "shouci", "suishi", "tuijian"}) {
            row.addProperty(flag, Json.flag(home, flag));
        }
        return row;
    }

    /** A new-home project (xinfang.json) as a list row. */
    public static JsonObject xinfang(ServerData data, JsonObject project) {
        JsonObject row = new JsonObject();
        row.addProperty("index", Json.str(project, "id"));
        row.addProperty("loupan", Json.str(project, "name"));
        row.add("biaoqian", Json.arr(project, "tags").deepCopy());
        row.addProperty("fengmian", data.url(project, "cover"));
        row.addProperty("chengshi", data.cityName(Json.str(project, "city")));
        row.addProperty("quyu", data.districtName(Json.str(project, "district")));
        row.addProperty("mianji", number(Json.num(project, "area_min")) + "-" + area(Json.num(project, "area_max")));
        row.addProperty("jiage", number(Json.num(project, "price")) + "元/平");
        row.addProperty("kaipan", Json.str(project, "open_date") + "开盘");
        row.addProperty("leixing", Json.str(project, "kind"));
        row.addProperty("zhuangtai", Json.str(project, "status"));
        return row;
    }

    /** A shop, office or factory (file: shangpu, xiezilou or changfang) as a list row. */
    public static JsonObject shangye(ServerData data, String file, JsonObject record) {
        boolean sale = "sale".equals(Json.str(record, "deal"));
        JsonObject row = new JsonObject();
        row.addProperty("index", Json.str(record, "id"));
        row.addProperty("biaoti", Json.str(record, "title"));
        row.add("biaoqian", Json.arr(record, "tags").deepCopy());
        row.addProperty("fengmian", data.url(record, "cover"));
        row.addProperty("loupan", Json.str(record, "building"));
        row.addProperty("dizhi", Json.str(record, "address"));
        row.addProperty("quyu", data.districtName(Json.str(record, "district")));
        row.addProperty("mianji", area(Json.num(record, "size")));
        row.addProperty("jiage", sale ? number(Json.num(record, "price")) + "万"
                : number(Json.num(record, "rent")) + "元/月");
        row.addProperty("leixing", commercialKind(file));
        row.addProperty("zushou", sale ? "出售" : "出租");
        row.addProperty("vr", Json.flag(record, "vr"));
        row.addProperty("quanjing", Json.flag(record, "quanjing"));
        row.addProperty("tuijian", Json.flag(record, "tuijian"));
        return row;
    }
}
