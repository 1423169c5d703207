// Stand-in server for the app's backend (not the real one): the "my" tab's lists: follows, viewing and browsing records, contracts, certificates, owner's letters.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The lists of the "my" tab and what the user does with them. Kinds (leixing) are those of the
 * follow buttons (DetailActionsRoutes): 1 ershoufang, 2 zufang, 3 xinfang, 4 xiaoqu, 5
 * jingjiren, 6 shangye (shops, offices and factories). An unknown kind or a missing field is
 * refused with 400, an unknown user with 404; the certificate and letter screens read success and
 * show mes themselves, so what they can't do is refused with HTTP 200.
 * <ul>
 * <li>GET /my/guanzhu?userid&amp;leixing&amp;page: what the user follows of the kind, last followed
 * first, {@link Cards#PAGE_SIZE} a page. Homes (1, 2, 3, 6) as HouseGuanZhuBean rows {index,
 * fengmian, biaoti, xiaoqu, fangxing, mianji, chaoxiang, shoujia, junjia, biaoqian, zushou,
 * leixing}; estates (4) as the find-estates rows; agents (5) as the agent list rows.</li>
 * <li>GET my/kanfang?page&amp;userid&amp;leixing (1, 2, 3 or 6): the user's viewings of listings of
 * the kind, booked (my/yuyue/xinzeng: the day, the agent, the booking's state) and browsed
 * (liulan/jia: the latest visit of each listing, how long it lasted), newest first, paged:
 * {index, fengmian, biaoti, miaoshu, jiage, shijian, jingjiren, zhuangtai, zushou, leixing}.</li>
 * <li>GET my/hetong?userid: the user's contracts (contracts.json), last signed first: {index,
 * bianhao, biaoti, dizhi, jine, shijian, zhuangtai (待 + the first open step, or 已完成)}.</li>
 * <li>GET my/hetong/guohu?index&amp;userid: its steps [{mingcheng, shijian, wancheng 0/1}]; a
 * contract that is not the user's is refused with 404.</li>
 * <li>GET my/zhengjian?userid: the user's certificates, last uploaded first: {index, mingcheng,
 * zhuangtai (0 waits for the user's confirmation, 1 confirmed), shijian, tupian [addresses],
 * beizhu}; GET my/zhengjian/mingxi?userid&amp;index: one of them.</li>
 * <li>POST my/zhengjian/shangchuan (multipart: userid, mingcheng, one "file" part per picture,
 * 1 to {@link #MAX_PICTURES}): a new certificate, waiting; data = its index.</li>
 * <li>POST my/zhengjian/queren {userid, index}: confirms a waiting one; my/zhengjian/shanchu
 * {userid, index}: deletes one.</li>
 * <li>GET my/zijian?userid: the homes the user claimed as owner (my/zijian/renling) with their
 * letters: {index, leixing, fengmian, biaoti, miaoshu, neirong, shijian}, last claimed first;
 * POST my/zijian/shanchu {userid, index}: drops the claim and its letter.</li>
 * </ul>
 * Certificates are kept in User.records("zhengjian") as {index, mingcheng, zhuangtai, shijian,
 * tupian [upload paths], queren (time confirmed)}; their pictures as uploads (MineRoutes).
 */
public class MineRecordsRoutes implements Area {

    static final int MAX_PICTURES = 9;
    static final int MAX_CERTIFICATE_NAME = 20;

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/my/guanzhu", req -> {
            ServerData data = server.data();
            User user = server.users().require(req.text("userid"));
            String kind = kind(req, "leixing");
            List<String> ids = new ArrayList<>(user.ids("guanzhu." + kind));
            Collections.reverse(ids);
            List<JsonObject> rows = new ArrayList<>();
            for (String id : ids) {
                JsonObject row = followRow(server, data, kind, id);
                if (row != null) {
                    rows.add(row);
                }
            }
            return Answer.ok(Json.array(Cards.page(rows, req.intParam("page", 1), Cards.PAGE_SIZE)));
        });

        router.get("/my/kanfang", req -> {
            ServerData data = server.data();
            User user = server.users().require(req.text("userid"));
            String kind = kind(req, "leixing");
            if ("xiaoqu".equals(kind) || "jingjiren".equals(kind)) {
                throw Refusal.badRequest("无效的leixing：" + req.text("leixing"));
            }
            List<JsonObject> rows = Cards.newestFirst(viewings(data, user, kind), "time");
            for (JsonObject row : rows) {
                row.remove("time");
            }
            return Answer.ok(Json.array(Cards.page(rows, req.intParam("page", 1), Cards.PAGE_SIZE)));
        });

        router.get("/my/hetong", req -> {
            ServerData data = server.data();
            User user = server.users().require(req.text("userid"));
            JsonArray rows = new JsonArray();
            for (JsonObject c : Cards.newestFirst(contracts(data, user), "signed")) {
                rows.add(contractRow(data, c));
            }
            return Answer.ok(rows);
        });
        router.get("/my/hetong/guohu", req -> {
            User user = server.users().require(req.text("userid"));
            String index = req.require("index");
            for (JsonObject c : contracts(server.data(), user)) {
                if (index.equals(Json.str(c, "id"))) {
                    JsonArray steps = new JsonArray();
                    for (JsonObject step : Json.objects(Json.arr(c, "steps"))) {
                        String date = Json.str(step, "date");
                        steps.add(Json.obj("mingcheng", Json.str(step, "name"), "shijian", date,
                                "wancheng", date.isEmpty() ? 0 : 1));
                    }
                    return Answer.ok(steps);
                }
            }
            throw Refusal.notFound("合同不存在：" + index);
        });

        router.get("/my/zhengjian", req -> {
            User user = server.users().require(req.text("userid"));
            JsonArray rows = new JsonArray();
            List<JsonObject> certificates = new ArrayList<>(user.records("zhengjian"));
            Collections.reverse(certificates);
            for (JsonObject c : certificates) {
                rows.add(certificateRow(server.data(), c));
            }
            return Answer.ok(rows);
        });
        router.get("/my/zhengjian/mingxi", req -> {
            User user = server.users().require(req.text("userid"));
            return Answer.ok(certificateRow(server.data(), certificate(user, req.require("index"))));
        });
        router.post("/my/zhengjian/shangchuan", req -> {
            User user = MineRoutes.account(server, req);
            String name = req.text("mingcheng");
            if (name.isEmpty()) {
                throw Refusal.refuse("请输入证件名称");
            }
            if (name.length() > MAX_CERTIFICATE_NAME) {
                throw Refusal.refuse("证件名称不能超过" + MAX_CERTIFICATE_NAME + "个字");
            }
            List<Request.Part> files = new ArrayList<>();
            for (Request.Part part : req.parts()) {
                if ("file".equals(part.name()) && part.fileName() != null) {
                    files.add(part);
                }
            }
            if (files.isEmpty()) {
                throw Refusal.refuse("请选择证件图片");
            }
            if (files.size() > MAX_PICTURES) {
                throw Refusal.refuse("最多上传" + MAX_PICTURES + "张图片");
            }
            for (Request.Part part : files) {
                if (MineRoutes.imageType(part.data()) == null) {
                    throw Refusal.refuse("只能上传图片");
                }
            }
            List<String> paths = new ArrayList<>();
            for (Request.Part part : files) {
                paths.add(MineRoutes.keepUpload(server, user, part));
            }
            JsonObject c = Json.obj("index", nextCertificateId(server), "mingcheng", name, "zhuangtai", 0,
                    "shijian", now(), "tupian", Json.array(paths), "queren", "");
            user.records("zhengjian").add(c);
            return Answer.ok(Json.str(c, "index"), "上传成功");
        });
        router.post("/my/zhengjian/queren", req -> {
            User user = MineRoutes.account(server, req);
            JsonObject c = certificate(user, req.require("index"));
            if (Json.integer(c, "zhuangtai") == 1) {
                throw Refusal.refuse("该证件已确认");
            }
            c.addProperty("zhuangtai", 1);
            c.addProperty("queren", now());
            return Answer.ok(null, "确认成功");
        });
        router.post("/my/zhengjian/shanchu", req -> {
            User user = MineRoutes.account(server, req);
            user.records("zhengjian").remove(certificate(user, req.require("index")));
            return Answer.ok(null, "删除成功");
        });

        router.get("/my/zijian", req -> {
            User user = server.users().require(req.text("userid"));
            List<JsonObject> claims = new ArrayList<>(user.records("zijian"));
            Collections.reverse(claims);
            JsonArray rows = new JsonArray();
            for (JsonObject claim : claims) {
                rows.add(Json.obj("index", Json.str(claim, "index"), "leixing", Json.str(claim, "leixing"),
                        "fengmian", Json.str(claim, "fengmian"), "biaoti", Json.str(claim, "biaoti"),
                        "miaoshu", Json.str(claim, "miaoshu"), "neirong", Json.str(claim, "neirong"),
                        "shijian", Json.str(claim, "shijian")));
            }
            return Answer.ok(rows);
        });
        router.post("/my/zijian/shanchu", req -> {
            User user = MineRoutes.account(server, req);
            String index = req.require("index");
            List<JsonObject> claims = user.records("zijian");
            synchronized (claims) {
                for (JsonObject claim : claims) {
                    if (index.equals(Json.str(claim, "index"))) {
                        claims.remove(claim);
                        return Answer.ok(null, "删除成功");
                    }
                }
            }
            throw Refusal.refuse("自荐信不存在");
        });
    }

    /** The kind named by the request's code (1-6); an unknown code is refused with 400. */
    private static String kind(Request req, String key) {
        int code = req.intParam(key, 0);
        if (code < 1 || code > DetailActionsRoutes.FOLLOW_KINDS.length) {
            throw Refusal.badRequest("无效的" + key + "：" + req.text(key));
        }
        return DetailActionsRoutes.FOLLOW_KINDS[code - 1];
    }

    // ---- follows ----

    /** The row of a followed id of the kind, or null when it is gone from the data. */
    private static JsonObject followRow(StandInServer server, ServerData data, String kind, String id) {
        if ("xiaoqu".equals(kind)) {
            JsonObject estate = data.estate(id);
            return estate == null ? null : EstateRoutes.row(data, estate, server);
        }
        if ("jingjiren".equals(kind)) {
            JsonObject agent = data.agent(id);
            return agent == null ? null : AgentRoutes.row(data, agent);
        }
        DetailActionsRoutes.Listing listing = DetailActionsRoutes.listing(data, id);
        if (listing == null || !listing.is(kind)) {
            return null;
        }
        return homeRow(data, listing);
    }

    /** A followed listing in the keys of HouseGuanZhuBean. */
    static JsonObject homeRow(ServerData data, DetailActionsRoutes.Listing listing) {
        JsonObject r = listing.record;
        if ("ershoufang".equals(listing.file)) {
            return Cards.ershoufang(data, r);
        }
        if ("zufang".equals(listing.file)) {
            JsonObject row = Cards.zufang(data, r);
            double area = Json.num(r, "area");
            row.addProperty("shoujia", Cards.number(Json.num(r, "rent")) + "元/月");
            row.addProperty("junjia", area > 0 ? Math.round(Json.num(r, "rent") / area) + "元/㎡/月" : "");
            return row;
        }
        if ("xinfang".equals(listing.file)) {
            JsonObject row = Cards.xinfang(data, r);
            row.addProperty("biaoti", Json.str(r, "name"));
            row.addProperty("xiaoqu", data.districtName(Json.str(r, "district")));
            row.addProperty("fangxing", Json.str(r, "kind"));
            row.addProperty("shoujia", totalPrices(r));
            row.addProperty("junjia", Cards.number(Json.num(r, "price")) + "元/平");
            return row;
        }
        JsonObject row = Cards.shangye(data, listing.file, r);
        boolean sale = "sale".equals(Json.str(r, "deal"));
        row.addProperty("xiaoqu", Json.str(r, "building"));
        row.addProperty("fangxing", Json.str(r, "kind"));
        row.addProperty("shoujia", Json.str(row, "jiage"));
        row.addProperty("junjia", Cards.number(Json.num(r, "unit_price")) + (sale ? "元/平" : "元/㎡/天"));
        return row;
    }

    /** "998-1602万": the total prices of a new home's layouts, "" without layouts. */
    private static String totalPrices(JsonObject project) {
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonObject layout : Json.objects(Json.arr(project, "layouts"))) {
            double price = Json.num(layout, "price");
            if (price > 0) {
                min = Math.min(min, price);
                max = Math.max(max, price);
            }
        }
        if (max == 0) {
            return "";
        }
        return (min == max ? Cards.number(min) : Cards.number(min) + "-" + Cards.number(max)) + "万";
    }

    // ---- viewings ----

    /**
     * The user's booked and browsed viewings of listings of the kind as rows, each with a sort key
     * "time" (yyyy-MM-dd HH:mm:ss): a booking's creation, a browsing record's start. Of the browsing
     * records of one listing only the latest counts.
     */
    private static List<JsonObject> viewings(ServerData data, User user, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> bookings = user.records("yuyue");
        synchronized (bookings) {
            for (JsonObject b : bookings) {
                DetailActionsRoutes.Listing listing = DetailActionsRoutes.listing(data, Json.str(b, "fangyuan"));
                if (listing == null || !listing.is(kind)) {
                    continue;
                }
                JsonObject row = viewingRow(data, listing);
                row.addProperty("shijian", Json.str(b, "shijian"));
                row.addProperty("jingjiren", Json.str(data.agent(Json.str(b, "yuangongid")), "name"));
                row.addProperty("zhuangtai", Json.str(b, "zhuangtai"));
                row.addProperty("time", Json.str(b, "created"));
                rows.add(row);
            }
        }
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        List<JsonObject> browsed = user.records("liulan");
        synchronized (browsed) {
            for (JsonObject v : browsed) {
                JsonObject seen = latest.get(Json.str(v, "fangyuan"));
                if (seen == null || Json.num(v, "kaishi") >= Json.num(seen, "kaishi")) {
                    latest.put(Json.str(v, "fangyuan"), v);
                }
            }
        }
        for (JsonObject v : latest.values()) {
            DetailActionsRoutes.Listing listing = DetailActionsRoutes.listing(data, Json.str(v, "fangyuan"));
            if (listing == null || !listing.is(kind)) {
                continue;
            }
            Date start = new Date((long) Json.num(v, "kaishi"));
            long seconds = (long) Json.num(v, "miaoshu");
            JsonObject row = viewingRow(data, listing);
            row.addProperty("shijian", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(start));
            row.addProperty("jingjiren", "");
            row.addProperty("zhuangtai", seconds > 0 ? "已浏览" + duration(seconds) : "已浏览");
            row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(start));
            rows.add(row);
        }
        return rows;
    }

    /** The listing part of a viewing row: index, fengmian, biaoti, miaoshu, jiage, zushou, leixing. */
    private static JsonObject viewingRow(ServerData data, DetailActionsRoutes.Listing listing) {
        JsonObject card = listing.card(data);
        JsonObject r = listing.record;
        String price;
        String zushou = "";
        if ("ershoufang".equals(listing.file)) {
            price = Cards.number(Json.num(r, "price")) + "万";
        } else if ("zufang".equals(listing.file)) {
            price = Cards.number(Json.num(r, "rent")) + "元/月";
        } else if ("xinfang".equals(listing.file)) {
            price = Cards.number(Json.num(r, "price")) + "元/平";
        } else {
            boolean sale = "sale".equals(Json.str(r, "deal"));
            price = sale ? Cards.number(Json.num(r, "price")) + "万" : Cards.number(Json.num(r, "rent")) + "元/月";
            zushou = sale ? "出售" : "出租";
        }
        return Json.obj("index", listing.id(), "fengmian", Json.str(card, "fengmian"), "biaoti", Json.str(card, "biaoti"),
                "miaoshu", Json.str(card, "miaoshu"), "jiage", price, "zushou", zushou,
                "leixing", Json.str(card, "leixing"));
    }

    /** "35秒", "2分5秒", "1小时3分". */
    static String duration(long seconds) {
        if (seconds < 60) {
            return seconds + "秒";
        }
        if (seconds < 3600) {
            return seconds / 60 + "分" + (seconds % 60 > 0 ? seconds % 60 + "秒" : "");
        }
        return seconds / 3600 + "小时" + (seconds % 3600 / 60 > 0 ? seconds % 3600 / 60 + "分" : "");
    }

    // ---- contracts ----

    /** The user's contracts of contracts.json. */
    private static List<JsonObject> contracts(ServerData data, User user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : data.list("contracts")) {
            if (user.id().equals(Json.str(c, "user"))) {
                out.add(c);
            }
        }
        return out;
    }

    private static JsonObject contractRow(ServerData data, JsonObject c) {
        DetailActionsRoutes.Listing listing = DetailActionsRoutes.listing(data, Json.str(c, "home"));
        JsonObject home = listing == null ? new JsonObject() : listing.record;
        JsonObject estate = data.estate(Json.str(home, "estate"));
        String address = estate == null ? Json.str(home, "address") : Json.str(estate, "address") + " " + Json.str(estate, "name");
        boolean rent = listing != null && "zufang".equals(listing.file);
        String state = "已完成";
        for (JsonObject step : Json.objects(Json.arr(c, "steps"))) {
            if (Json.str(step, "date").isEmpty()) {
                state = "待" + Json.str(step, "name");
                break;
            }
        }
        return Json.obj("index", Json.str(c, "id"), "bianhao", Json.str(c, "number"),
                "biaoti", Json.str(home, "title"), "dizhi", address,
                "jine", Cards.number(Json.num(c, "amount")) + (rent ? "元/月" : "万"),
                "shijian", Json.str(c, "signed"), "zhuangtai", state);
    }

    // ---- certificates ----

    /** The user's certificate with that index; refused (HTTP 200) when there is none. */
    private static JsonObject certificate(User user, String index) {
        List<JsonObject> certificates = user.records("zhengjian");
        synchronized (certificates) {
            for (JsonObject c : certificates) {
                if (index.equals(Json.str(c, "index"))) {
                    return c;
                }
            }
        }
        throw Refusal.refuse("证件不存在");
    }

    private static JsonObject certificateRow(ServerData data, JsonObject c) {
        JsonArray pictures = new JsonArray();
        for (String path : Json.strings(c, "tupian")) {
            pictures.add(data.url(path));
        }
        boolean confirmed = Json.integer(c, "zhuangtai") == 1;
        return Json.obj("index", Json.str(c, "index"), "mingcheng", Json.str(c, "mingcheng"),
                "zhuangtai", Json.integer(c, "zhuangtai"), "shijian", Json.str(c, "shijian"), "tupian", pictures,
                "beizhu", confirmed ? "已于" + Json.str(c, "queren") + "确认" : "请核对证件图片，无误后确认");
    }

    /** A certificate id not used yet (numeric, from 75001). */
    private static String nextCertificateId(StandInServer server) {
        long max = 75000;
        for (User u : server.users().all()) {
            for (JsonObject c : u.records("zhengjian")) {
                try {
                    max = Math.max(max, Long.parseLong(Json.str(c, "index")));
                } catch (NumberFormatException ignored) {
                    // an id of another form takes no part in numbering
                }
            }
        }
        return String.valueOf(max + 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }
}
