// Stand-in server for the app's backend (not the real one): the users, kept in memory per id and seeded from users.json.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every user by id. At start the accounts of users.json are loaded (their "follows" by kind go
 * to ids("guanzhu.KIND"), "homes" to records("fc"), "requests" to records("dingzhi")); guests and
 * new accounts get the next free numeric id.
 */
public final class Users {

    private final Map<String, User> byId = new LinkedHashMap<>();
    private long lastId;

    Users(ServerData data) {
        for (JsonObject o : data.list("users")) {
            User u = new User(Json.str(o, "id"));
            u.setPhone(Json.str(o, "phone"));
            u.setPassword(Json.str(o, "password"));
            u.setNickname(Json.str(o, "nickname"));
            u.setAvatar(Json.str(o, "avatar"));
            u.setIm(Json.str(o, "im"));
            u.setEmpid(Json.str(o, "empid"));
            u.setState(Json.integer(o, "state"));
            u.setClosed(Json.bool(o, "closed"));
            JsonObject follows = Json.obj(o, "follows");
            for (String kind : follows.keySet()) {
                u.ids("guanzhu." + kind).addAll(Json.strings(follows, kind));
            }
            for (JsonObject home : Json.objects(Json.arr(o, "homes"))) {
                u.records("fc").add(home.deepCopy());
            }
            for (JsonObject request : Json.objects(Json.arr(o, "requests"))) {
                u.records("dingzhi").add(request.deepCopy());
            }
            add(u);
        }
    }

    private void add(User u) {
        byId.put(u.id(), u);
        try {
            lastId = Math.max(lastId, Long.parseLong(u.id()));
        } catch (NumberFormatException ignored) {
            // a seeded id that is not a number takes no part in numbering
        }
    }

    /** A new user id. */
    private synchronized String nextId() {
        lastId = Math.max(lastId, 100000) + 1;
        return String.valueOf(lastId);
    }

    /** Creates a guest: a new id, state 0, no phone. */
    public synchronized User createGuest() {
        User u = new User(nextId());
        u.setState(0);
        add(u);
        return u;
    }

    /** Creates an account for the phone (logged out until the caller logs it in). */
    public synchronized User createAccount(String phone) {
        User u = new User(nextId());
        becomeAccount(u, phone);
        add(u);
        return u;
    }

    /** Makes a guest an account for the phone, keeping its id and what it did as a guest. */
    public synchronized void becomeAccount(User u, String phone) {
        u.setPhone(phone);
        if (u.im().isEmpty()) {
            u.setIm("u" + u.id());
        }
        if (u.nickname().isEmpty()) {
            u.setNickname("用户" + phone.substring(Math.max(0, phone.length() - 4)));
        }
    }

    /** The user with that id, or null (also for null or ""). */
    public synchronized User get(String id) {
        return id == null ? null : byId.get(id.trim());
    }

    /** The user with that id; an unknown or missing id is refused with HTTP 404 / 400. */
    public User require(String id) {
        if (id == null || id.trim().isEmpty()) {
            throw Refusal.badRequest("缺少参数：userid");
        }
        User u = get(id);
        if (u == null) {
            throw Refusal.notFound("用户不存在：" + id);
        }
        return u;
    }

    /** The open (not closed) account with that phone, or null. */
    public synchronized User byPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        for (User u : byId.values()) {
            if (!u.closed() && phone.equals(u.phone())) {
                return u;
            }
        }
        return null;
    }

    /** Every user, oldest first. */
    public synchronized List<User> all() {
        return new ArrayList<>(byId.values());
    }
}
