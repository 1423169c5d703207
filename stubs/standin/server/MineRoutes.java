// Stand-in server for the app's backend (not the real one): the "my" tab's account screens: profile, nickname, avatar, phone, own agent, close-account notice, uploaded pictures.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The account screens of the "my" tab (the personal information, setting and own-agent screens).
 * Those screens read success and show mes themselves, so what can't be done is refused with HTTP
 * 200 (Refusal.refuse); an unknown user id is refused with 404, a missing one with 400.
 * <ul>
 * <li>GET user/info?userid: the profile: {nicheng, touxiang (absolute address or ""), shouji}.</li>
 * <li>POST user/change/nick {userid, nicheng}: a new nickname (1 to {@link #MAX_NICKNAME}
 * characters).</li>
 * <li>POST user/change/head/{userid} (multipart, one picture in the part "file"): the new avatar,
 * kept as an upload (GET /upload/{name}); data = its absolute address.</li>
 * <li>POST user/change/phone {userid, phone, code}: moves the account to a new phone, proved by an
 * SMS code of type 4 sent to it (/sms/send refuses type 4 for a phone that has an account).</li>
 * <li>POST user/change/emp {userid, empid}: the user's own agent.</li>
 * <li>GET search/yuangong?guanjianci&amp;userid: the agents to choose from: [{index, mengdianid,
 * mengdian (the store's name without its brand), xingming, touxiang}], those whose name, store,
 * phone or districts contain the keyword (every agent without one), best rated first, the user's
 * own agent leading.</li>
 * <li>GET deleteinfo: the close-account notice (app.json "deleteinfo"); data = the text.</li>
 * <li>GET /upload/{name}: a picture users uploaded (avatars, certificates).</li>
 * </ul>
 * Uploads are kept server-wide in records("upload") as {name, userid, type, data (Base64)}.
 */
public class MineRoutes implements Area {

    /** SMS code type of proving a new phone (user/change/phone). */
    static final int SMS_NEW_PHONE = 4;
    static final int MAX_NICKNAME = 16;

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/user/info", req -> {
            User user = account(server, req);
            return Answer.ok(Json.obj("nicheng", user.nickname(), "touxiang", server.data().url(user.avatar()),
                    "shouji", user.phone()));
        });

        router.post("/user/change/nick", req -> {
            User user = account(server, req);
            String nickname = req.text("nicheng");
            if (nickname.isEmpty()) {
                throw Refusal.refuse("昵称不能为空");
            }
            if (nickname.codePointCount(0, nickname.length()) > MAX_NICKNAME) {
                throw Refusal.refuse("昵称不能超过" + MAX_NICKNAME + "个字");
            }
            user.setNickname(nickname);
            return Answer.ok(null, "昵称修改成功");
        });

        router.post("/user/change/head/{userid}", req -> {
            User user = account(server, req);
            Request.Part file = req.part("file");
            if (file == null || file.data().length == 0) {
                throw Refusal.refuse("请选择头像图片");
            }
            String path = keepUpload(server, user, file);
            user.setAvatar(path);
            return Answer.ok(server.data().url(path), "头像修改成功");
        });

        router.post("/user/change/phone", req -> {
            User user = account(server, req);
            String phone = AccountRoutes.phone(req);
            if (phone.equals(user.phone())) {
                throw Refusal.refuse("新手机号与当前手机号相同");
            }
            if (server.users().byPhone(phone) != null) {
                throw Refusal.refuse("该手机号已注册");
            }
            if (server.sms().lastType(phone) != SMS_NEW_PHONE) {
                throw Refusal.refuse("请先获取验证码");
            }
            AccountRoutes.checkCode(server, phone, req.text("code"));
            user.setPhone(phone);
            return Answer.ok(null, "手机号修改成功");
        });

        router.post("/user/change/emp", req -> {
            User user = account(server, req);
            String empid = req.text("empid");
            if (empid.isEmpty()) {
                throw Refusal.refuse("请选择经纪人");
            }
            if (server.data().agent(empid) == null) {
                throw Refusal.refuse("经纪人不存在");
            }
            user.setEmpid(empid);
            return Answer.ok(null, "保存成功");
        });

        router.get("/search/yuangong", req -> {
            User user = server.users().require(req.text("userid"));
            return Answer.ok(agents(server.data(), req.text("guanjianci"), user.empid()));
        });

        router.get("/deleteinfo", req -> {
            String text = Json.str(server.data().app(), "deleteinfo");
            if (text.isEmpty()) {
                throw Refusal.refuse("暂无注销说明");
            }
            return Answer.ok(text);
        });

        router.get("/upload/{name}", req -> {
            String name = req.pathParam("name");
            synchronized (server.records("upload")) {
                for (JsonObject upload : server.records("upload")) {
                    if (name.equals(Json.str(upload, "name"))) {
                        return Answer.raw(200, Json.str(upload, "type"), Base64.getDecoder().decode(Json.str(upload, "data")));
                    }
                }
            }
            throw Refusal.notFound("图片不存在：" + name);
        });
    }

    /**
     * The request's user ("userid" of the path, query or body), who must have an open account; a
     * guest or a closed account is asked to log in (HTTP 200).
     */
    static User account(StandInServer server, Request req) {
        User user = server.users().require(req.text("userid"));
        if (!user.registered() || user.closed()) {
            throw Refusal.refuse("请先登录");
        }
        return user;
    }

    /**
     * Keeps an uploaded picture of the user and answers its path ("upload/NAME", which
     * ServerData.url makes absolute). Only PNG, JPEG, GIF and WebP pictures are taken (by their
     * first bytes, whatever the part's type says).
     */
    static String keepUpload(StandInServer server, User user, Request.Part part) {
        String type = imageType(part.data());
        if (type == null) {
            throw Refusal.refuse("只能上传图片");
        }
        List<JsonObject> uploads = server.records("upload");
        synchronized (uploads) {
            String name = "u" + user.id() + "-" + (uploads.size() + 1) + "." + type.substring("image/".length());
            uploads.add(Json.obj("name", name, "userid", user.id(), "type", type,
                    "data", Base64.getEncoder().encodeToString(part.data())));
            return "upload/" + name;
        }
    }

    /** The picture type of the bytes (image/png, image/jpeg, image/gif, image/webp), or null. */
    static String imageType(byte[] b) {
        if (b.length >= 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) {
            return "image/jpeg";
        }
        if (b.length >= 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
            return "image/gif";
        }
        if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "image/webp";
        }
        return null;
    }

    /** The agents matching the keyword as rows, best rated first, the user's own agent leading. */
    static JsonArray agents(ServerData data, String keyword, final String ownAgent) {
        String key = keyword.toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject agent : data.list("agents")) {
            JsonObject store = data.store(Json.str(agent, "store"));
            String text = Json.str(agent, "name") + " " + Json.str(store, "name") + " " + Json.str(agent, "phone")
                    + " " + AgentRoutes.districtNames(data, agent);
            if (key.isEmpty() || text.toLowerCase(Locale.ROOT).contains(key)) {
                found.add(agent);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                boolean ownA = Json.str(a, "id").equals(ownAgent);
                boolean ownB = Json.str(b, "id").equals(ownAgent);
                if (ownA != ownB) {
                    return ownA ? -1 : 1;
                }
                return Double.compare(Json.num(b, "score"), Json.num(a, "score"));
            }
        });
        JsonArray rows = new JsonArray();
        for (JsonObject agent : found) {
            JsonObject store = data.store(Json.str(agent, "store"));
            rows.add(Json.obj("index", Json.str(agent, "id"), "mengdianid", Json.str(store, "id"),
                    "mengdian", EstateRoutes.storeName(store), "xingming", Json.str(agent, "name"),
                    "touxiang", data.url(agent, "avatar")));
        }
        return rows;
    }
}
