// Stand-in server for the app's backend (not the real one): entrusts (委托) to sell or let a home, and the user's list of them.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The owner's entrusts, kept per user as records("weituo"):
 * <ul>
 * <li>GET /weituo/info?userid: the contact to fill the forms with, {chenghu, shoujihao}: what the
 * user gave on the last entrust, else the account's nickname and phone (WeiTuoUserInfoBean);</li>
 * <li>POST weituo/maifang {userid, citycode, xiaoquid, xiaoqu, dizhi, louhao, danyuan, fanghao,
 * shoujia (万), nicheng, shoujihao, chaoxiang, mianji, fangxing}: an entrust to sell;</li>
 * <li>POST weituo/chuzu {userid, citycode, xiaoquid, xiaoqu, dizhi, zujin (元/月), nicheng,
 * shoujihao, chaoxiang, mianji, fangxing}: an entrust to let;</li>
 * <li>GET weituo/list?userid: the user's entrusts, newest first, [{index, leixing (出售 / 出租),
 * fengmian (the estate's cover), xiaoqu, dizhi, miaoshu (e.g. "3室2厅 89㎡ 南北 期望售价350万"),
 * shijian}] (MyWeiTuoListBean);</li>
 * <li>POST /weituo/shanchu/{index}: deletes that entrust (the app sends no user: the id is
 * unique).</li>
 * </ul>
 * The estate is the one of xiaoquid (its name and address win over what the form sent) or, without
 * an id, the name the form sent. An unknown user or estate id is refused with 404, a missing user,
 * estate or price with 400, an unknown entrust with 404.
 */
public class ServiceEntrustRoutes implements Area {

    static final String KIND = "weituo";

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/weituo/info", req -> {
            User user = server.users().require(req.text("userid"));
            JsonObject last = null;
            List<JsonObject> entrusts = user.records(KIND);
            synchronized (entrusts) {
                if (!entrusts.isEmpty()) {
                    last = entrusts.get(entrusts.size() - 1);
                }
            }
            String name = last != null && !Json.str(last, "contact").isEmpty() ? Json.str(last, "contact") : user.nickname();
            String phone = last != null && !Json.str(last, "phone").isEmpty() ? Json.str(last, "phone") : user.phone();
            return Answer.ok(Json.obj("chenghu", name, "shoujihao", phone));
        });

        router.post("weituo/maifang", req -> {
            JsonObject e = entrust(server, req, "sale");
            e.addProperty("building", req.text("louhao"));
            e.addProperty("unit", req.text("danyuan"));
            e.addProperty("room", req.text("fanghao"));
            e.addProperty("price", positive(req, "shoujia"));
            return save(server, req, e);
        });

        router.post("weituo/chuzu", req -> {
            JsonObject e = entrust(server, req, "rent");
            e.addProperty("rent", positive(req, "zujin"));
            return save(server, req, e);
        });

        router.get("weituo/list", req -> {
            User user = server.users().require(req.text("userid"));
            ServerData data = server.data();
            List<JsonObject> entrusts;
            synchronized (user.records(KIND)) {
                entrusts = new ArrayList<>(user.records(KIND));
            }
            Collections.reverse(entrusts);
            JsonArray rows = new JsonArray();
            for (JsonObject e : entrusts) {
                rows.add(row(data, e));
            }
            return Answer.ok(rows);
        });

        router.post("/weituo/shanchu/{index}", req -> {
            remove(server, KIND, req.pathParam("index"), "委托不存在：");
            return Answer.ok();
        });
    }

    /** The fields both kinds share, checked: the user, the estate, the contact and the home. */
    private static JsonObject entrust(StandInServer server, Request req, String deal) {
        User user = server.users().require(req.text("userid"));
        ServerData data = server.data();
        String estateId = req.text("xiaoquid");
        String name = req.text("xiaoqu");
        String address = req.text("dizhi");
        String city = req.text("citycode");
        if (!estateId.isEmpty()) {
            JsonObject estate = data.estate(estateId);
            if (estate == null) {
                throw Refusal.notFound("小区不存在：" + estateId);
            }
            name = Json.str(estate, "name");
            address = Json.str(estate, "address");
            city = Json.str(estate, "city");
        } else if (name.isEmpty()) {
            throw Refusal.badRequest("缺少参数：xiaoqu");
        }
        JsonObject e = new JsonObject();
        e.addProperty("id", nextId(server, KIND, "w"));
        e.addProperty("user", user.id());
        e.addProperty("deal", deal);
        e.addProperty("city", city);
        e.addProperty("estate", estateId);
        e.addProperty("estate_name", name);
        e.addProperty("address", address);
        e.addProperty("layout", req.text("fangxing"));
        e.addProperty("area", Math.max(0, number(req, "mianji")));
        e.addProperty("facing", req.text("chaoxiang"));
        e.addProperty("contact", req.text("nicheng"));
        e.addProperty("phone", req.text("shoujihao").isEmpty() ? user.phone() : req.text("shoujihao"));
        e.addProperty("created", today());
        return e;
    }

    private static Answer save(StandInServer server, Request req, JsonObject e) {
        server.users().require(Json.str(e, "user")).records(KIND).add(e);
        return Answer.ok(Json.obj("index", Json.str(e, "id")));
    }

    private static JsonObject row(ServerData data, JsonObject e) {
        boolean sale = "sale".equals(Json.str(e, "deal"));
        JsonObject estate = data.estate(Json.str(e, "estate"));
        List<String> parts = new ArrayList<>();
        addIfAny(parts, Json.str(e, "layout"));
        if (Json.num(e, "area") > 0) {
            parts.add(Cards.area(Json.num(e, "area")));
        }
        addIfAny(parts, Json.str(e, "facing"));
        parts.add(sale ? "期望售价" + Cards.number(Json.num(e, "price")) + "万"
                : "期望租金" + Cards.number(Json.num(e, "rent")) + "元/月");
        JsonObject row = new JsonObject();
        row.addProperty("index", Json.str(e, "id"));
        row.addProperty("leixing", sale ? "出售" : "出租");
        row.addProperty("fengmian", data.url(estate, "cover"));
        row.addProperty("xiaoqu", Json.str(e, "estate_name"));
        row.addProperty("dizhi", Json.str(e, "address"));
        row.addProperty("miaoshu", String.join(" ", parts));
        row.addProperty("shijian", Json.str(e, "created"));
        return row;
    }

    private static void addIfAny(List<String> parts, String s) {
        if (!s.isEmpty()) {
            parts.add(s);
        }
    }

    /** A positive number the request must have (a price or rent); missing or not positive: 400. */
    private static double positive(Request req, String name) {
        double v = number(req, name);
        if (v <= 0) {
            throw Refusal.badRequest(req.text(name).isEmpty() ? "缺少参数：" + name : "参数格式错误：" + name);
        }
        return v;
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

    // ---- shared by the Service* areas ----

    /** Today as the data writes dates, "2025-06-01". */
    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    /** Now to the minute, "2025-06-01 09:30". */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    /**
     * A new id for a user record of that kind: the prefix and one more than the greatest number of
     * any such id seen (those users hold and those handed out before, so a deleted id is not reused).
     */
    static synchronized String nextId(StandInServer server, String kind, String prefix) {
        long max = 0;
        for (User u : server.users().all()) {
            synchronized (u.records(kind)) {
                for (JsonObject r : u.records(kind)) {
                    max = Math.max(max, idNumber(Json.str(r, "id")));
                }
            }
        }
        List<JsonObject> issued = server.records(kind + ".ids");
        synchronized (issued) {
            for (JsonObject r : issued) {
                max = Math.max(max, idNumber(Json.str(r, "id")));
            }
            String id = prefix + (max + 1);
            issued.add(Json.obj("id", id));
            return id;
        }
    }

    private static long idNumber(String id) {
        String digits = id.replaceAll("\\D", "");
        try {
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Removes the user record of that kind with the id, whoever holds it (the app's deletes send
     * only the id); none: 404 with the message and the id.
     */
    static void remove(StandInServer server, String kind, String id, String notFound) {
        if (id != null && !id.isEmpty()) {
            for (User u : server.users().all()) {
                List<JsonObject> records = u.records(kind);
                synchronized (records) {
                    for (int i = 0; i < records.size(); i++) {
                        if (id.equals(Json.str(records.get(i), "id"))) {
                            records.remove(i);
                            return;
                        }
                    }
                }
            }
        }
        throw Refusal.notFound(notFound + id);
    }
}
