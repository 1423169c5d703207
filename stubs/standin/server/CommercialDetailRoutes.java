// Stand-in server for the app's backend (not the real one): the details of one shop, office or factory, for sale or to rent.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * GET /detail/{shangpu|xiezilou|changfang}/{shou|zu}?userid&amp;{shangpuid|xiezilouid|changfangid}:
 * the details screens' data (MaiShangPuDetailsBean, ZuShangPuDetailsBean, MaiXieZiLouDetailsBean
 * for offices and factories for sale, ZuXieZiLouDetailsBean for offices and factories to rent):
 * <ul>
 * <li>all: citycode, cityname, quyu (district), dizhi, mingcheng (the title), mianji (㎡, a bare
 * number: the screens add the unit), louceng, leixing, zhuangxiu, local [lng, lat], meiti
 * {zhaopian [{biaoqian, dizhi}], quanjing, quanjingfengmian, shipin, shipinfengmian, vr},
 * dianping (the listing's agent, then the agents of its remarks: yuangongid, xingming, touxaing,
 * shoujihao, yx, mendian, pinpai, neirong, star), fujinfang and fujinbishu (the same kind and deal
 * within CommercialRoutes.NEARBY_KM, nearest first), tuijianfang (others of the kind and deal in
 * the city, recommended first), guanzhu (1 when the user follows it: ids("guanzhu.shangye")),
 * zijian, zijian_time, zijian_txt (the owner's letter written for it, if any);</li>
 * <li>for sale: shoujia ("721万"), danjia ("106031元/㎡"); to rent: zujin ("17000元/月"),
 * danjia ("12.6元/㎡/天"), fukuan (payment), mianzuqi (rent-free time);</li>
 * <li>shops: hangye, renqun, zhuangtai; offices and factories: gongwei, shiyong.</li>
 * </ul>
 * A missing id is refused with HTTP 400, an id that is no listing of that kind and deal with 404
 * (the screens close on an error).
 */
public class CommercialDetailRoutes implements Area {

    /** The follow kind of commercial listings (the app follows them with type 6). */
    static final String FOLLOW_KIND = "guanzhu.shangye";

    @Override
    public void register(Router router, final StandInServer server) {
        for (final String file : Cards.COMMERCIAL) {
            for (final boolean sale : new boolean[]{true, false}) {
                router.get("/detail/" + file + "/" + (sale ? "shou" : "zu"), req -> {
                    String id = req.require(file + "id");
                    JsonObject record = server.data().find(file, id);
                    if (record == null || sale != "sale".equals(Json.str(record, "deal"))) {
                        throw Refusal.notFound("房源不存在：" + id);
                    }
                    String userid = req.text("userid");
                    User user = userid.isEmpty() ? null : server.users().get(userid);
                    return Answer.ok(details(server, file, record, user));
                });
            }
        }
    }

    static JsonObject details(StandInServer server, String file, JsonObject r, User user) {
        ServerData data = server.data();
        boolean sale = "sale".equals(Json.str(r, "deal"));
        String id = Json.str(r, "id");
        JsonObject d = new JsonObject();
        d.addProperty("citycode", Json.str(r, "city"));
        d.addProperty("cityname", data.cityName(Json.str(r, "city")));
        d.addProperty("quyu", data.districtName(Json.str(r, "district")));
        d.addProperty("dizhi", Json.str(r, "address"));
        d.addProperty("mingcheng", Json.str(r, "title"));
        d.addProperty("mianji", Cards.number(Json.num(r, "size")));
        d.addProperty("louceng", Json.str(r, "floor"));
        d.addProperty("leixing", Json.str(r, "kind"));
        d.addProperty("zhuangxiu", Json.str(r, "decoration"));
        JsonArray local = new JsonArray();
        local.add(Json.str(r, "lng"));
        local.add(Json.str(r, "lat"));
        d.add("local", local);
        if (sale) {
            d.addProperty("shoujia", Cards.number(Json.num(r, "price")) + "万");
            d.addProperty("danjia", Cards.number(Json.num(r, "unit_price")) + "元/㎡");
        } else {
            d.addProperty("zujin", Cards.number(Json.num(r, "rent")) + "元/月");
            d.addProperty("danjia", Cards.number(Json.num(r, "unit_price")) + "元/㎡/天");
            d.addProperty("fukuan", Json.str(r, "payment"));
            d.addProperty("mianzuqi", Json.str(r, "rent_free"));
        }
        if ("shangpu".equals(file)) {
            d.addProperty("hangye", Json.str(r, "trade"));
            d.addProperty("renqun", Json.str(r, "crowd"));
            d.addProperty("zhuangtai", Json.str(r, "status"));
        } else {
            int workstations = Json.integer(r, "workstations");
            d.addProperty("gongwei", workstations > 0 ? workstations + "个" : "暂无");
            d.addProperty("shiyong", Json.str(r, "usable_rate"));
        }

        JsonObject meiti = new JsonObject();
        JsonArray zhaopian = new JsonArray();
        for (JsonObject p : Json.objects(Json.arr(r, "photos"))) {
            zhaopian.add(Json.obj("biaoqian", Json.str(p, "label"), "dizhi", data.url(p, "image")));
        }
        meiti.add("zhaopian", zhaopian);
        // The data has no panorama pages or videos for commercial listings.
        meiti.addProperty("quanjing", data.url(r, "panorama"));
        meiti.addProperty("quanjingfengmian", Json.str(r, "panorama").isEmpty() ? "" : data.url(r, "cover"));
        meiti.addProperty("shipin", data.url(r, "video"));
        meiti.addProperty("shipinfengmian", Json.str(r, "video").isEmpty() ? "" : data.url(r, "cover"));
        meiti.addProperty("vr", Json.flag(r, "vr"));
        d.add("meiti", meiti);

        d.add("dianping", agents(data, r));

        List<JsonObject> nearby = nearby(data, file, r);
        JsonArray fujinfang = new JsonArray();
        for (JsonObject n : nearby) {
            JsonObject row = Cards.shangye(data, file, n);
            fujinfang.add(Json.obj("index", Json.str(row, "index"), "fengmian", Json.str(row, "fengmian"),
                    "loupan", Json.str(row, "loupan"), "mianji", Json.str(row, "mianji"), "jiage", Json.str(row, "jiage")));
        }
        d.add("fujinfang", fujinfang);
        d.addProperty("fujinbishu", String.valueOf(nearby.size()));

        List<JsonObject> others = new ArrayList<>();
        for (JsonObject o : CommercialRoutes.listings(data, file, sale, Json.str(r, "city"))) {
            if (!Json.str(o, "id").equals(id)) {
                others.add(o);
            }
        }
        d.add("tuijianfang", CommercialRoutes.rows(data, file, Cards.page(CommercialRoutes.sorted(others, 0), 1, 5)));

        d.addProperty("guanzhu", user != null && user.ids(FOLLOW_KIND).contains(id) ? 1 : 0);
        JsonObject letter = ownerLetter(server, id);
        d.addProperty("zijian", letter == null ? 0 : 1);
        d.addProperty("zijian_time", letter == null ? "" : Json.str(letter, "shijian"));
        d.addProperty("zijian_txt", letter == null ? "" : Json.str(letter, "neirong"));
        return d;
    }

    /** The listing's agent, then each agent of its remarks (with the remark's text). */
    private static JsonArray agents(ServerData data, JsonObject r) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject remark : Json.objects(Json.arr(r, "remarks"))) {
            if (Json.str(remark, "agent").equals(Json.str(r, "agent"))) {
                out.add(agent(data, Json.str(r, "agent"), Json.str(remark, "text")));
                seen.add(Json.str(r, "agent"));
            }
        }
        if (seen.isEmpty() && data.agent(Json.str(r, "agent")) != null) {
            out.add(agent(data, Json.str(r, "agent"), ""));
            seen.add(Json.str(r, "agent"));
        }
        for (JsonObject remark : Json.objects(Json.arr(r, "remarks"))) {
            String agentId = Json.str(remark, "agent");
            if (!seen.contains(agentId) && data.agent(agentId) != null) {
                out.add(agent(data, agentId, Json.str(remark, "text")));
                seen.add(agentId);
            }
        }
        return out;
    }

    private static JsonObject agent(ServerData data, String agentId, String text) {
        JsonObject a = data.agent(agentId);
        JsonObject store = data.store(Json.str(a, "store"));
        return Json.obj("yuangongid", agentId, "xingming", Json.str(a, "name"), "touxaing", data.url(a, "avatar"),
                "shoujihao", Json.str(a, "phone"), "yx", Json.str(a, "im"), "mendian", Json.str(store, "name"),
                "pinpai", Json.str(store, "brand"), "neirong", text,
                "star", Json.num(a, "score") >= 4.8 ? "五星经纪人" : "");
    }

    /** Listings of the same kind and deal in the city within NEARBY_KM, nearest first. */
    private static List<JsonObject> nearby(ServerData data, String file, final JsonObject r) {
        boolean sale = "sale".equals(Json.str(r, "deal"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : CommercialRoutes.listings(data, file, sale, Json.str(r, "city"))) {
            if (!Json.str(o, "id").equals(Json.str(r, "id")) && km(r, o) <= CommercialRoutes.NEARBY_KM) {
                out.add(o);
            }
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(km(r, a), km(r, b));
            }
        });
        return out;
    }

    /** Great-circle distance in km. */
    static double km(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(Json.num(a, "lat"));
        double lat2 = Math.toRadians(Json.num(b, "lat"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Json.num(b, "lng") - Json.num(a, "lng"));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    /**
     * The owner's letter written for the listing: the claim (User.records("zijian"), see
     * DetailActionsRoutes) whose fangyuan is the listing and whose letter (neirong, written at
     * shijian) is not empty; null when there is none.
     */
    private static JsonObject ownerLetter(StandInServer server, String id) {
        for (User u : server.users().all()) {
            for (JsonObject claim : new ArrayList<>(u.records("zijian"))) {
                if (id.equals(Json.str(claim, "fangyuan")) && !Json.str(claim, "neirong").isEmpty()) {
                    return claim;
                }
            }
        }
        return null;
    }
}
