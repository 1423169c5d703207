// Stand-in server for the app's backend (not the real one): the actions every listing details screen shares: follow, auto reply, tracking, share poster, viewings, owner claims and letters, browsing records.
package standin.server;

import com.google.gson.JsonObject;
import com.netease.nimlib.LocalImServer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The actions of the details screens of every kind of listing (second-hand and rental homes, new
 * homes, shops, offices, factories; estates and agents for follows). They are generic over the
 * kind: a listing is found by its id (ids are unique across the data files) and the kind the
 * screen sends (type / leixing) must agree with it where the screens send one kind code.
 * <ul>
 * <li>POST /my/guanzhu/jia and /my/guanzhu/quxiao {userid, type, index}: follow / unfollow;
 * type 1 ershoufang, 2 zufang, 3 xinfang, 4 xiaoqu (estate), 5 jingjiren (agent), 6 shangye
 * (shop, office or factory); kept in User.ids("guanzhu." + kind). Following twice or unfollowing
 * what is not followed changes nothing and succeeds.</li>
 * <li>POST tongzhi/huifu {userid, fasong, jieshou, xingming}: the auto reply of agent fasong (an
 * agent's IM account) to the user's IM account jieshou, delivered through the IM
 * (LocalImServer); kept in records("huifu").</li>
 * <li>POST action/add {userid, shijian, laiyuan, leixing, index, yuangongid}: a tracked action on
 * a listing, a video or a deal (the screens' own leixing codes differ, so it is kept as sent, and
 * the index may be empty); records("action").</li>
 * <li>GET user/share?userid&leixing&fangshi&index: the share poster's code: data {ma: a Base64
 * PNG} whose pixels hold the listing's share link ({@link #sharePng}); the link (GET
 * /share/{index}) is a small page about the listing. Kept in records("share").</li>
 * <li>GET my/xinxi?userid: the contact for a viewing: {chenghu, shoujihao}: the name of the
 * user's last viewing, else the nickname, and the phone.</li>
 * <li>POST my/yuyue/xinzeng {userid, yuangongid, citycode, index, leixing, time, nicheng,
 * shoujihao}: books a viewing (leixing as for follows: 1, 2, 3 or 6; time "yyyy-M-d", today or
 * later); kept in User.records("yuyue") as {index (the booking's id), fangyuan, kind, leixing,
 * yuangongid, citycode, shijian "yyyy-MM-dd", nicheng, shoujihao, zhuangtai "待带看",
 * created}.</li>
 * <li>POST my/zijian/renling {userid, index}: the user claims the listing as its owner; data = the
 * id of the owner's letter to write. A claim is kept in User.records("zijian") as {index,
 * fangyuan, kind, leixing (its kind's name: 二手房 ...), fengmian, biaoti, miaoshu, neirong,
 * shijian, renling}; claiming one's own again answers the same id, a listing claimed by another
 * user is refused.</li>
 * <li>POST my/zijian/xie {userid, index, neirong}: writes (or rewrites) the letter of the user's
 * claim index (neirong up to 300 characters; shijian "yyyy-MM-dd HH:mm").</li>
 * <li>POST liulan/jia {uuid, index, leixing, changjing, userid}: a browsing record starts
 * (leixing 1 ershoufang, 2 zufang, 3 xinfang, 4 shangye, as the screens send); kept in
 * User.records("liulan") as {uuid, fangyuan, kind, leixing, changjing, kaishi, jieshu, miaoshu
 * (seconds)}. POST liulan/time {uuid, index}: the record uuid of that listing ends now.</li>
 * </ul>
 * The screens that read success themselves get HTTP 200 refusals (follow, viewing, claim, letter);
 * a missing field is refused with 400, an unknown user, listing or agent with 404.
 */
public class DetailActionsRoutes implements Area {

    /** The data files of listings and the name of each kind. */
    static final String[] LISTING_FILES = {"ershoufang", "zufang", "xinfang", "shangpu", "xiezilou", "changfang"};
    static final String[] LISTING_NAMES = {"二手房", "租房", "新房", "商铺", "写字楼", "厂房"};

    /** Follow and viewing kinds by type (1-based). */
    static final String[] FOLLOW_KINDS = {"ershoufang", "zufang", "xinfang", "xiaoqu", "jingjiren", "shangye"};
    /** Browsing record kinds by leixing (1-based). */
    static final String[] BROWSING_KINDS = {"ershoufang", "zufang", "xinfang", "shangye"};

    static final int MAX_LETTER = 300;
    /** Modules of the share code per side are scaled to this many pixels, with this margin. */
    static final int MODULE_PIXELS = 6;
    static final int QUIET_MODULES = 2;

    private static final Pattern DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    @Override
    public void register(Router router, final StandInServer server) {
        router.post("/my/guanzhu/jia", req -> {
            User user = account(server, req);
            user.ids("guanzhu." + followed(server.data(), req)).add(req.require("index"));
            return Answer.ok(null, "关注成功");
        });
        router.post("/my/guanzhu/quxiao", req -> {
            User user = account(server, req);
            user.ids("guanzhu." + followed(server.data(), req)).remove(req.require("index"));
            return Answer.ok(null, "取消关注成功");
        });

        router.post("/tongzhi/huifu", req -> {
            User user = server.users().require(req.text("userid"));
            String from = req.require("fasong");
            String to = req.require("jieshou");
            JsonObject agent = agentByIm(server.data(), from);
            if (agent == null) {
                throw Refusal.notFound("经纪人不存在：" + from);
            }
            if (!to.equals(user.im())) {
                throw Refusal.badRequest("接收人不是该用户：" + to);
            }
            String text = "您好，我是" + Json.str(agent, "name") + "，很高兴为您服务！您关注的房源我都很熟悉，"
                    + "有任何问题可以直接问我，也可以拨打我的电话" + Json.str(agent, "phone") + "。";
            LocalImServer.deliverText(from, to, text);
            server.records("huifu").add(Json.obj("userid", user.id(), "fasong", from, "jieshou", to,
                    "neirong", text, "time", now()));
            return Answer.ok();
        });

        router.post("/action/add", req -> {
            ServerData data = server.data();
            // Asking about a deal sends no index, and the video player sends the video's id.
            String index = req.text("index");
            Listing listing = listing(data, index);
            String userid = req.text("userid");
            if (!userid.isEmpty()) {
                server.users().require(userid);
            }
            String agentId = req.text("yuangongid");
            if (!agentId.isEmpty() && data.agent(agentId) == null) {
                throw Refusal.notFound("经纪人不存在：" + agentId);
            }
            server.records("action").add(Json.obj("userid", userid, "shijian", req.intParam("shijian", 0),
                    "laiyuan", req.intParam("laiyuan", 0), "leixing", req.intParam("leixing", 0),
                    "fangyuan", index, "kind", listing == null ? "" : listing.file, "yuangongid", agentId, "time", now()));
            return Answer.ok();
        });

        router.get("/user/share", req -> {
            ServerData data = server.data();
            Listing listing = requireListing(data, req.require("index"));
            String userid = req.text("userid");
            if (!userid.isEmpty()) {
                server.users().require(userid);
            }
            String link = shareLink(server, listing, userid);
            server.records("share").add(Json.obj("userid", userid, "leixing", req.intParam("leixing", 0),
                    "fangshi", req.intParam("fangshi", 0), "fangyuan", listing.id(), "kind", listing.file,
                    "link", link, "time", now()));
            return Answer.ok(Json.obj("ma", Base64.getEncoder().encodeToString(sharePng(link))));
        });
        router.get("/share/{index}", req -> {
            Listing listing = listing(server.data(), req.pathParam("index"));
            if (listing == null) {
                throw Refusal.notFound("房源不存在：" + req.pathParam("index"));
            }
            return Answer.raw(200, "text/html; charset=utf-8", sharePage(server.data(), listing).getBytes(StandardCharsets.UTF_8));
        });

        router.get("/my/xinxi", req -> {
            User user = server.users().require(req.text("userid"));
            String name = user.nickname();
            List<JsonObject> viewings = user.records("yuyue");
            if (!viewings.isEmpty()) {
                name = Json.str(viewings.get(viewings.size() - 1), "nicheng");
            }
            return Answer.ok(Json.obj("chenghu", name, "shoujihao", user.phone()));
        });
        router.post("/my/yuyue/xinzeng", req -> {
            ServerData data = server.data();
            User user = account(server, req);
            String kind = kind(FOLLOW_KINDS, req.intParam("leixing", 0), "leixing");
            Listing listing = requireListing(data, req.require("index"));
            if (!listing.is(kind) || "xiaoqu".equals(kind) || "jingjiren".equals(kind)) {
                throw Refusal.badRequest("房源类型不符：" + listing.id());
            }
            String agentId = req.text("yuangongid");
            if (agentId.isEmpty()) {
                throw Refusal.refuse("请选择带看经纪人");
            }
            if (data.agent(agentId) == null) {
                throw Refusal.notFound("经纪人不存在：" + agentId);
            }
            LocalDate day = viewingDay(req.text("time"));
            String name = req.text("nicheng");
            if (name.isEmpty()) {
                throw Refusal.refuse("请填写联系人");
            }
            String phone = req.text("shoujihao");
            if (!PHONE.matcher(phone).matches()) {
                throw Refusal.refuse("请填写正确的手机号");
            }
            List<JsonObject> viewings = user.records("yuyue");
            JsonObject booking = Json.obj("index", "y" + user.id() + "-" + (viewings.size() + 1),
                    "fangyuan", listing.id(), "kind", listing.file, "leixing", req.intParam("leixing", 0),
                    "yuangongid", agentId, "citycode", req.text("citycode"), "shijian", day.toString(),
                    "nicheng", name, "shoujihao", phone, "zhuangtai", "待带看", "created", now());
            viewings.add(booking);
            return Answer.ok(Json.str(booking, "index"), "预约成功");
        });

        router.post("/my/zijian/renling", req -> {
            ServerData data = server.data();
            User user = account(server, req);
            Listing listing = requireListing(data, req.require("index"));
            if ("xinfang".equals(listing.file)) {
                throw Refusal.refuse("新房不能认领");
            }
            for (User u : server.users().all()) {
                for (JsonObject claim : u.records("zijian")) {
                    if (listing.id().equals(Json.str(claim, "fangyuan"))) {
                        if (u != user) {
                            throw Refusal.refuse("该房源已被其他业主认领");
                        }
                        return Answer.ok(Json.str(claim, "index"), "已认领");
                    }
                }
            }
            JsonObject claim = listing.card(data);
            claim.addProperty("index", nextLetterId(server));
            claim.addProperty("neirong", "");
            claim.addProperty("shijian", "");
            claim.addProperty("renling", now());
            user.records("zijian").add(claim);
            return Answer.ok(Json.str(claim, "index"), "认领成功");
        });
        router.post("/my/zijian/xie", req -> {
            User user = account(server, req);
            String index = req.require("index");
            String text = req.text("neirong");
            if (text.isEmpty()) {
                throw Refusal.refuse("自荐内容不能为空");
            }
            if (text.length() > MAX_LETTER) {
                throw Refusal.refuse("自荐内容不能超过" + MAX_LETTER + "字");
            }
            for (JsonObject claim : user.records("zijian")) {
                if (index.equals(Json.str(claim, "index"))) {
                    claim.addProperty("neirong", text);
                    claim.addProperty("shijian", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
                    return Answer.ok(null, "提交成功");
                }
            }
            throw Refusal.refuse("未找到认领的房源");
        });

        router.post("/liulan/jia", req -> {
            User user = server.users().require(req.text("userid"));
            String uuid = req.require("uuid");
            String kind = kind(BROWSING_KINDS, req.intParam("leixing", 0), "leixing");
            Listing listing = requireListing(server.data(), req.require("index"));
            if (!listing.is(kind)) {
                throw Refusal.badRequest("房源类型不符：" + listing.id());
            }
            List<JsonObject> records = user.records("liulan");
            synchronized (records) {
                records.removeIf(r -> uuid.equals(Json.str(r, "uuid")));
                records.add(Json.obj("uuid", uuid, "fangyuan", listing.id(), "kind", listing.file,
                        "leixing", req.intParam("leixing", 0), "changjing", req.intParam("changjing", 0),
                        "kaishi", System.currentTimeMillis(), "jieshu", 0L, "miaoshu", 0));
            }
            return Answer.ok();
        });
        router.post("/liulan/time", req -> {
            String uuid = req.require("uuid");
            String index = req.require("index");
            for (User u : server.users().all()) {
                for (JsonObject r : u.records("liulan")) {
                    if (uuid.equals(Json.str(r, "uuid")) && index.equals(Json.str(r, "fangyuan"))) {
                        long end = System.currentTimeMillis();
                        r.addProperty("jieshu", end);
                        r.addProperty("miaoshu", (end - (long) Json.num(r, "kaishi")) / 1000);
                        return Answer.ok();
                    }
                }
            }
            throw Refusal.notFound("浏览记录不存在：" + uuid);
        });
    }

    // ---- listings ----

    /** A listing: the data file it is in and its record. */
    public static final class Listing {
        public final String file;
        public final JsonObject record;

        Listing(String file, JsonObject record) {
            this.file = file;
            this.record = record;
        }

        public String id() {
            return Json.str(record, "id");
        }

        /** Whether it is of the kind: a data file name, or "shangye" for the commercial files. */
        public boolean is(String kind) {
            if ("shangye".equals(kind)) {
                for (String f : Cards.COMMERCIAL) {
                    if (f.equals(file)) {
                        return true;
                    }
                }
                return false;
            }
            return file.equals(kind);
        }

        /** The kind's name: 二手房, 租房, 新房, 商铺, 写字楼 or 厂房. */
        public String kindName() {
            for (int i = 0; i < LISTING_FILES.length; i++) {
                if (LISTING_FILES[i].equals(file)) {
                    return LISTING_NAMES[i];
                }
            }
            return "";
        }

        /** fangyuan, kind, leixing (the kind's name), fengmian, biaoti, miaoshu. */
        public JsonObject card(ServerData data) {
            String title = Json.str(record, "title");
            String line;
            if ("xinfang".equals(file)) {
                title = Json.str(record, "name");
                line = Cards.number(Json.num(record, "price")) + "元/平 | " + Json.str(record, "address");
            } else if ("ershoufang".equals(file) || "zufang".equals(file)) {
                line = Cards.layout(record) + " | " + Cards.area(Json.num(record, "area")) + " | " + Json.str(record, "facing");
            } else {
                line = Cards.area(Json.num(record, "size")) + " | " + Json.str(record, "building");
            }
            return Json.obj("fangyuan", id(), "kind", file, "leixing", kindName(), "fengmian", data.url(record, "cover"),
                    "biaoti", title, "miaoshu", line);
        }
    }

    /** The listing with that id in any listing file, or null. */
    public static Listing listing(ServerData data, String id) {
        for (String file : LISTING_FILES) {
            JsonObject r = data.find(file, id);
            if (r != null) {
                return new Listing(file, r);
            }
        }
        return null;
    }

    static Listing requireListing(ServerData data, String id) {
        Listing l = listing(data, id);
        if (l == null) {
            throw Refusal.notFound("房源不存在：" + id);
        }
        return l;
    }

    /** The text of the owner's letter written for the listing (by whoever claimed it), or "". */
    public static String ownerLetter(StandInServer server, String listingId) {
        for (User u : server.users().all()) {
            for (JsonObject claim : u.records("zijian")) {
                if (listingId.equals(Json.str(claim, "fangyuan")) && !Json.str(claim, "neirong").isEmpty()) {
                    return Json.str(claim, "neirong");
                }
            }
        }
        return "";
    }

    /** The kind of a 1-based code; an unknown code is refused with 400. */
    private static String kind(String[] kinds, int code, String key) {
        if (code < 1 || code > kinds.length) {
            throw Refusal.badRequest("无效的" + key + "：" + code);
        }
        return kinds[code - 1];
    }

    /** The follow kind of the request's type, after checking that index is one of that kind. */
    private static String followed(ServerData data, Request req) {
        String kind = kind(FOLLOW_KINDS, req.intParam("type", 0), "type");
        String index = req.require("index");
        boolean known;
        if ("xiaoqu".equals(kind)) {
            known = data.estate(index) != null;
        } else if ("jingjiren".equals(kind)) {
            known = data.agent(index) != null;
        } else {
            Listing l = listing(data, index);
            known = l != null && l.is(kind);
        }
        if (!known) {
            throw Refusal.notFound("关注对象不存在：" + index);
        }
        return kind;
    }

    /** The request's user, who must have an account (a guest is asked to log in). */
    private static User account(StandInServer server, Request req) {
        User user = server.users().require(req.text("userid"));
        if (!user.registered() || user.closed()) {
            throw Refusal.refuse("请先登录");
        }
        return user;
    }

    private static JsonObject agentByIm(ServerData data, String im) {
        for (JsonObject a : data.list("agents")) {
            if (im.equals(Json.str(a, "im"))) {
                return a;
            }
        }
        return null;
    }

    /** The day of "yyyy-M-d", today or later; anything else is refused (HTTP 200). */
    private static LocalDate viewingDay(String text) {
        Matcher m = DATE.matcher(text);
        if (!m.matches()) {
            throw Refusal.refuse("请选择看房日期");
        }
        LocalDate day;
        try {
            day = LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        } catch (RuntimeException e) {
            throw Refusal.refuse("请选择看房日期");
        }
        if (day.isBefore(LocalDate.now())) {
            throw Refusal.refuse("看房日期不能早于今天");
        }
        return day;
    }

    /** A letter id not used by any claim yet. */
    private static String nextLetterId(StandInServer server) {
        long max = 70000;
        for (User u : server.users().all()) {
            for (JsonObject claim : u.records("zijian")) {
                try {
                    max = Math.max(max, Long.parseLong(Json.str(claim, "index")));
                } catch (NumberFormatException ignored) {
                    // an id of another form takes no part in numbering
                }
            }
        }
        return String.valueOf(max + 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---- share ----

    /** The listing's share page on this server, naming who shared it. */
    static String shareLink(StandInServer server, Listing listing, String userid) {
        return server.baseUrl() + "share/" + listing.id() + (userid.isEmpty() ? "" : "?from=" + userid);
    }

    private static String sharePage(ServerData data, Listing listing) {
        JsonObject card = listing.card(data);
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + html(Json.str(card, "biaoti")) + "</title></head>\n<body><h3>" + html(Json.str(card, "biaoti"))
                + "</h3><p>" + html(Json.str(card, "leixing")) + " | " + html(Json.str(card, "miaoshu")) + "</p>"
                + "<img src=\"" + html(Json.str(card, "fengmian")) + "\" width=\"320\"></body></html>";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The poster's code: not a QR code but a plain one of the same look. The link's UTF-8 bytes,
     * after a two-byte length (big-endian), are laid out bit by bit (most significant first) in
     * the rows of the smallest square of modules that holds them, a dark module for a 1, inside a
     * light margin of {@link #QUIET_MODULES} modules; each module is {@link #MODULE_PIXELS} pixels
     * square. A grey-scale PNG.
     */
    static byte[] sharePng(String link) {
        byte[] text = link.getBytes(StandardCharsets.UTF_8);
        byte[] payload = new byte[text.length + 2];
        payload[0] = (byte) (text.length >>> 8);
        payload[1] = (byte) text.length;
        System.arraycopy(text, 0, payload, 2, text.length);
        int bits = payload.length * 8;
        int side = (int) Math.ceil(Math.sqrt(bits));
        int size = (side + 2 * QUIET_MODULES) * MODULE_PIXELS;
        byte[] raw = new byte[size * (size + 1)];
        int at = 0;
        for (int y = 0; y < size; y++) {
            raw[at++] = 0; // filter: none
            int row = y / MODULE_PIXELS - QUIET_MODULES;
            for (int x = 0; x < size; x++) {
                int col = x / MODULE_PIXELS - QUIET_MODULES;
                boolean dark = false;
                if (row >= 0 && row < side && col >= 0 && col < side) {
                    int bit = row * side + col;
                    dark = bit < bits && (payload[bit / 8] >> (7 - bit % 8) & 1) == 1;
                }
                raw[at++] = (byte) (dark ? 0 : 255);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, size);
        putInt(ihdr, 4, size);
        ihdr[8] = 8; // bit depth
        ihdr[9] = 0; // colour type: grey
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
