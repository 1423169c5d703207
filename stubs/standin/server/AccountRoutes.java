// Stand-in server for the app's backend (not the real one): users and accounts: guest ids, SMS codes, logins, password reset, registration, logout, push id, "my" page.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The account endpoints. The login screens read {@code success} and show {@code mes} themselves,
 * so what they can't do is refused with HTTP 200 and success false (Refusal.refuse); nothing is
 * changed then.
 * <ul>
 * <li>GET user/guest: a new guest; data = its id (text).</li>
 * <li>POST /sms/send {type, phone}: issues a code for the phone (type 2 = password reset needs an
 * account, 1 = registration and 4 = a new phone for an account (user/change/phone) need none,
 * 3 = login: any phone).</li>
 * <li>POST /user/login/code {phone, code, userid, registrationid, shebei, shebeiid}: logs in the
 * account of the phone; an unknown phone gets an account (the guest of userid becomes it, keeping
 * its id). data = {rowid, yx, empid}.</li>
 * <li>POST /user/login/phone {phone, password, userid, registrationid, shebei, shebeiid}: same
 * answer.</li>
 * <li>POST /user/forget {phone, code, password}: sets a new password.</li>
 * <li>POST /user/reg {phone, code, password, nicheng?, userid?}: a new account, logged in; same
 * answer as the logins.</li>
 * <li>POST /user/logout/{userid}: ends the session (state 0); data = {rowid, yx, empid}.</li>
 * <li>POST {userid} (the app's bare deleteUserLogout): closes (注销) the account and ends the
 * session.</li>
 * <li>POST user/jiguang {userid, registrationid, xinghao}: keeps the push id.</li>
 * <li>GET /my/info?userid: the "my" page: nicheng, touxiang, wodingzhi, guanzhu counts, fc (own
 * homes, valued from their estate's prices).</li>
 * </ul>
 */
public class AccountRoutes implements Area {

    /** SMS code types the app asks for. */
    static final int SMS_REGISTER = 1;
    static final int SMS_FORGET_PASSWORD = 2;
    static final int SMS_LOGIN = 3;

    static final int MIN_PASSWORD = 6;

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    /** The follow kinds of the "my" page, as ids("guanzhu." + kind). */
    static final String[] FOLLOW_KINDS = {"ershoufang", "xinfang", "zufang", "xiaoqu", "shangye", "jingjiren"};

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/user/guest", req -> Answer.ok(server.users().createGuest().id()));

        router.post("/sms/send", req -> {
            String phone = phone(req);
            int type = req.intParam("type", SMS_LOGIN);
            User account = server.users().byPhone(phone);
            if (type == SMS_FORGET_PASSWORD && account == null) {
                throw Refusal.refuse("该手机号未注册");
            }
            if ((type == SMS_REGISTER || type == MineRoutes.SMS_NEW_PHONE) && account != null) {
                throw Refusal.refuse("该手机号已注册");
            }
            server.sms().issue(phone, type);
            return Answer.ok(null, "验证码已发送");
        });

        router.post("/user/login/code", req -> {
            String phone = phone(req);
            checkCode(server, phone, req.text("code"));
            User user = server.users().byPhone(phone);
            if (user == null) {
                User guest = server.users().get(req.text("userid"));
                if (guest != null && !guest.registered() && !guest.closed()) {
                    server.users().becomeAccount(guest, phone);
                    user = guest;
                } else {
                    user = server.users().createAccount(phone);
                }
            }
            return logIn(user, req);
        });

        router.post("/user/login/phone", req -> {
            String phone = phone(req);
            String password = req.text("password");
            if (password.isEmpty()) {
                throw Refusal.refuse("请输入密码");
            }
            User user = server.users().byPhone(phone);
            if (user == null) {
                throw Refusal.refuse("该手机号未注册");
            }
            if (user.password().isEmpty()) {
                throw Refusal.refuse("该账号未设置密码，请使用验证码登录");
            }
            if (!user.password().equals(password)) {
                throw Refusal.refuse("手机号或密码错误");
            }
            return logIn(user, req);
        });

        router.post("/user/forget", req -> {
            String phone = phone(req);
            User user = server.users().byPhone(phone);
            if (user == null) {
                throw Refusal.refuse("该手机号未注册");
            }
            String password = newPassword(req);
            checkCode(server, phone, req.text("code"));
            user.setPassword(password);
            return Answer.ok(null, "密码修改成功");
        });

        router.post("/user/reg", req -> {
            String phone = phone(req);
            if (server.users().byPhone(phone) != null) {
                throw Refusal.refuse("该手机号已注册");
            }
            String password = newPassword(req);
            checkCode(server, phone, req.text("code"));
            User guest = server.users().get(req.text("userid"));
            User user;
            if (guest != null && !guest.registered() && !guest.closed()) {
                server.users().becomeAccount(guest, phone);
                user = guest;
            } else {
                user = server.users().createAccount(phone);
            }
            user.setPassword(password);
            if (!req.text("nicheng").isEmpty()) {
                user.setNickname(req.text("nicheng"));
            }
            return logIn(user, req);
        });

        router.post("/user/logout/{userid}", req -> {
            User user = server.users().get(req.pathParam("userid"));
            if (user == null) {
                throw Refusal.refuse("用户不存在");
            }
            user.setState(0);
            return Answer.ok(loginData(user), "已退出登录");
        });

        router.post("/{userid}", req -> {
            User user = server.users().get(req.pathParam("userid"));
            if (user == null || !user.registered() || user.closed()) {
                throw Refusal.refuse("账号不存在或已注销");
            }
            user.setClosed(true);
            user.setState(0);
            return Answer.ok(loginData(user), "账号已注销");
        });

        router.post("/user/jiguang", req -> {
            String userid = req.text("userid");
            if (userid.isEmpty()) {
                throw Refusal.refuse("缺少参数：userid");
            }
            User user = server.users().get(userid);
            if (user == null) {
                throw Refusal.refuse("用户不存在");
            }
            String registrationId = req.text("registrationid");
            if (registrationId.isEmpty()) {
                throw Refusal.refuse("缺少参数：registrationid");
            }
            user.setPushId(registrationId);
            if (!req.text("xinghao").isEmpty()) {
                user.setDevice(req.text("xinghao"));
            }
            return Answer.ok();
        });

        router.get("/my/info", req -> {
            String userid = req.text("userid");
            if (userid.isEmpty()) {
                throw Refusal.refuse("缺少参数：userid");
            }
            User user = server.users().get(userid);
            if (user == null) {
                throw Refusal.refuse("用户不存在");
            }
            return Answer.ok(myInfo(server.data(), user));
        });
    }

    /** The phone of the request (11 digits, from "phone"); refused when missing or malformed. */
    static String phone(Request req) {
        String phone = req.text("phone").replace(" ", "");
        if (phone.isEmpty()) {
            throw Refusal.refuse("请输入手机号");
        }
        if (!PHONE.matcher(phone).matches()) {
            throw Refusal.refuse("请输入正确的手机号");
        }
        return phone;
    }

    /** The new password of the request ("password"), refused when shorter than six. */
    static String newPassword(Request req) {
        String password = req.text("password");
        if (password.length() < MIN_PASSWORD) {
            throw Refusal.refuse("密码至少" + MIN_PASSWORD + "位");
        }
        return password;
    }

    /** Checks the SMS code for the phone (and uses it up); refused when missing, wrong or dead. */
    static void checkCode(StandInServer server, String phone, String code) {
        if (code.isEmpty()) {
            throw Refusal.refuse("请输入验证码");
        }
        switch (server.sms().check(phone, code)) {
            case OK:
                return;
            case WRONG:
                throw Refusal.refuse("验证码错误");
            default:
                throw Refusal.refuse("验证码已失效，请重新获取");
        }
    }

    /** Logs the account in (state 1, push id and device of the request) and answers its login data. */
    static Answer logIn(User user, Request req) {
        user.setState(1);
        if (!req.text("registrationid").isEmpty()) {
            user.setPushId(req.text("registrationid"));
        }
        if (!req.text("shebei").isEmpty()) {
            user.setDevice(req.text("shebei"));
        }
        if (!req.text("shebeiid").isEmpty()) {
            user.setDeviceId(req.text("shebeiid"));
        }
        return Answer.ok(loginData(user), "登录成功");
    }

    /** {rowid, yx, empid}: the user id, the IM account (also its token) and the own agent's id. */
    static JsonObject loginData(User user) {
        return Json.obj("rowid", user.id(), "yx", user.im(), "empid", user.empid());
    }

    /** The "my" page of a user. */
    static JsonObject myInfo(ServerData data, User user) {
        JsonObject guanzhu = new JsonObject();
        for (String kind : FOLLOW_KINDS) {
            guanzhu.addProperty(kind, user.ids("guanzhu." + kind).size());
        }
        JsonArray fc = new JsonArray();
        synchronized (user.records("fc")) {
            for (JsonObject home : user.records("fc")) {
                fc.add(ownHome(data, home));
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("nicheng", user.nickname());
        info.addProperty("touxiang", data.url(user.avatar()));
        info.addProperty("wodingzhi", user.records("dingzhi").size());
        info.add("guanzhu", guanzhu);
        info.add("fc", fc);
        return info;
    }

    /**
     * One of the user's own homes with its value from the estate's price history: junjia (latest
     * average), zhangfu (change from the month before), cankaojia (latest average times area).
     * Every key is always present: the app copies each one.
     */
    static JsonObject ownHome(ServerData data, JsonObject home) {
        JsonObject estate = data.estate(Json.str(home, "estate"));
        int latest = data.latestPrice(estate);
        int previous = data.previousPrice(estate);
        double area = Json.num(home, "area");
        String layout = Cards.layout(home);
        JsonObject row = new JsonObject();
        row.addProperty("index", Json.str(home, "id"));
        row.addProperty("fengmian", data.url(estate, "cover"));
        row.addProperty("zhuangtai", Json.integer(home, "status"));
        row.addProperty("xiaoqu", Json.str(estate, "name"));
        row.addProperty("xiaoquid", Json.str(estate, "id"));
        row.addProperty("miaoshu", layout + " " + Cards.area(area) + " " + Json.str(home, "facing"));
        row.addProperty("zhangfu", previous == 0 ? "0.00%"
                : String.format(Locale.ROOT, "%+.2f%%", (latest - previous) * 100.0 / previous));
        row.addProperty("cankaojia", Math.round(latest * area / 10000) + "万");
        row.addProperty("dizhi", Json.str(estate, "address"));
        row.addProperty("junjia", latest + "元/平");
        row.addProperty("mianji", Cards.number(area));
        row.addProperty("chaoxiang", Json.str(home, "facing"));
        row.addProperty("fangxing", layout);
        return row;
    }
}
