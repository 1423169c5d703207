// Stand-in server for the app's backend (not the real one): one user (guest or account), kept in memory.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A user: a guest (state 0, no phone) until an SMS-code login, registration or password login
 * makes it an account; state is 1 while logged in and 0 after a logout, as the app's "user_model"
 * keeps it. Besides the account fields, a user keeps what it did by kind, for the areas:
 * <ul>
 * <li>{@link #ids(String)}: sets of ids, e.g. follows: "guanzhu.ershoufang", "guanzhu.xinfang",
 * "guanzhu.zufang", "guanzhu.xiaoqu", "guanzhu.shangye", "guanzhu.jingjiren";</li>
 * <li>{@link #records(String)}: lists of records, e.g. "fc" (own homes: estate, rooms, halls,
 * baths, area, facing, floor, status), "dingzhi" (custom requests), and whatever an area adds
 * (viewings, entrusts, feedback ...).</li>
 * </ul>
 */
public final class User {

    private final String id;
    private String phone = "";
    private String password = "";
    private String nickname = "";
    private String avatar = "";
    private String im = "";
    private String empid = "";
    private String pushId = "";
    private String device = "";
    private String deviceId = "";
    private int state;
    private boolean closed;
    private final Map<String, Set<String>> ids = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> records = new LinkedHashMap<>();

    public User(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    /** Whether the user has an account (a phone), as opposed to a guest. */
    public boolean registered() {
        return !phone.isEmpty();
    }

    public String phone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = nn(phone);
    }

    /** The password, "" for an account that only logs in with SMS codes. */
    public String password() {
        return password;
    }

    public void setPassword(String password) {
        this.password = nn(password);
    }

    public String nickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nn(nickname);
    }

    /** Avatar path (data form, e.g. "img/user-100001.png"), "" for none. */
    public String avatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = nn(avatar);
    }

    /** The IM account, which the app also uses as its IM token; "" for a guest. */
    public String im() {
        return im;
    }

    public void setIm(String im) {
        this.im = nn(im);
    }

    /** Id of the user's own agent, "" until one is chosen. */
    public String empid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = nn(empid);
    }

    /** The push registration id the app sent (user/jiguang or a login). */
    public String pushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = nn(pushId);
    }

    /** The device model the app sent. */
    public String device() {
        return device;
    }

    public void setDevice(String device) {
        this.device = nn(device);
    }

    public String deviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = nn(deviceId);
    }

    /** 1 while logged in, 0 for a guest or after a logout. */
    public int state() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Whether the account was closed (注销); a closed account owns no phone any more. */
    public boolean closed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /** The user's set of ids of that kind (created empty on first use; live, insertion order). */
    public synchronized Set<String> ids(String kind) {
        Set<String> set = ids.get(kind);
        if (set == null) {
            set = Collections.synchronizedSet(new LinkedHashSet<String>());
            ids.put(kind, set);
        }
        return set;
    }

    /** The user's list of records of that kind (created empty on first use; live). */
    public synchronized List<JsonObject> records(String kind) {
        List<JsonObject> list = records.get(kind);
        if (list == null) {
            list = Collections.synchronizedList(new ArrayList<JsonObject>());
            records.put(kind, list);
        }
        return list;
    }

    private static String nn(String s) {
        return s == null ? "" : s.trim();
    }

    @Override
    public String toString() {
        return "User{" + id + ", phone=" + phone + ", state=" + state + (closed ? ", closed" : "") + "}";
    }
}
