// Stand-in server for the app's backend (not the real one): the short videos (看点): the video tab, likes, comments, shares, watch time and the house cards.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The video endpoints, from videos.json and what users did (server-wide records "vd.pinglun",
 * "vd.fenxiang", "vd.shichang"; each user's liked videos in ids("vd.dianzan")):
 * <ul>
 * <li>GET main/kandian?citycode&userid&type: the video tab: fenlei (app.json's video_categories)
 * and shipin, the first page of the category type ("" or the first category: every video of the
 * city, most liked first; another: the city's videos of that category, newest first).</li>
 * <li>GET page/kandian?page&type&citycode&userid: a page (from 1) of the same list.</li>
 * <li>A video row: {index, biaoti, fengmian, dizhi (the video), w, h, leixing (1 rent, 2 for sale,
 * 3 new home, 0 none), objindex (the home's id, "" for an estate video), guanlian (the estate or
 * project name), dianzan (the user likes it), dianzanshu, pinglunshu, liulanshu, fenxiangshu,
 * h5, biaoqian (category), jingjiren {index, touxiang, xingming, mengdian, shoujihao, yx}}.</li>
 * <li>POST vd/dianzan {index, userid, type}: type 1 likes the video, 0 takes the like back;
 * mes says which.</li>
 * <li>GET vd/pinglun?index&userid: the video's comments, newest first [{nicheng, touxiang,
 * pinglun, shijian}]; POST vd/pinglun {index, userid, pinglun}: adds a comment.</li>
 * <li>POST vd/fenxiang {index, userid, type, haomiao}: records a share; POST vd/shichang {index,
 * userid?, haomiao}: records how long (ms) the video was watched (a visitor without userid too);
 * each counts as a view.</li>
 * <li>GET vd/ershoufang|vd/zufang|vd/xinfang?index: the card of the home a video shows
 * (ErShouFangCardDataBean, ZuFangCardDataBean, XingFangCardDataBean: prices as plain numbers,
 * the app adds the unit).</li>
 * </ul>
 * An unknown video or home is refused with HTTP 404, a missing index, user or comment with 400.
 */
public class VideoRoutes implements Area {

    /** Leixing of the listing a video shows, by the video's kind. */
    static final int RENT = 1;
    static final int SALE = 2;
    static final int NEW_HOME = 3;

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/main/kandian", req -> {
            ServerData data = server.data();
            User user = AgentRoutes.optionalUser(server, req.text("userid"));
            JsonObject d = new JsonObject();
            d.add("fenlei", Json.arr(data.app(), "video_categories").deepCopy());
            d.add("shipin", rows(server, Cards.page(videos(data, req.text("citycode"), req.text("type")), 1,
                    Cards.PAGE_SIZE), user));
            return Answer.ok(d);
        });

        router.get("/page/kandian", req -> {
            ServerData data = server.data();
            User user = AgentRoutes.optionalUser(server, req.text("userid"));
            return Answer.ok(rows(server, Cards.page(videos(data, req.text("citycode"), req.text("type")),
                    req.intParam("page", 1), Cards.PAGE_SIZE), user));
        });

        router.post("/vd/dianzan", req -> {
            JsonObject video = video(server, req);
            User user = server.users().require(req.param("userid"));
            String id = Json.str(video, "id");
            if (req.intParam("type", 1) == 1) {
                user.ids("vd.dianzan").add(id);
                return Answer.ok(null, "点赞成功");
            }
            user.ids("vd.dianzan").remove(id);
            return Answer.ok(null, "已取消点赞");
        });

        router.get("/vd/pinglun", req -> {
            JsonObject video = video(server, req);
            return Answer.ok(comments(server, video));
        });

        router.post("/vd/pinglun", req -> {
            JsonObject video = video(server, req);
            User user = server.users().require(req.param("userid"));
            String text = req.require("pinglun");
            server.records("vd.pinglun").add(Json.obj("video", Json.str(video, "id"), "user", user.id(),
                    "text", text, "time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date())));
            return Answer.ok(null, "评论成功");
        });

        router.post("/vd/fenxiang", req -> {
            JsonObject video = video(server, req);
            User user = server.users().require(req.param("userid"));
            server.records("vd.fenxiang").add(Json.obj("video", Json.str(video, "id"), "user", user.id(),
                    "type", req.intParam("type", 0), "haomiao", req.intParam("haomiao", 0)));
            return Answer.ok();
        });

        router.post("/vd/shichang", req -> {
            JsonObject video = video(server, req);
            String userid = req.text("userid");
            AgentRoutes.optionalUser(server, userid);
            server.records("vd.shichang").add(Json.obj("video", Json.str(video, "id"), "user", userid,
                    "haomiao", Math.max(0, req.intParam("haomiao", 0))));
            return Answer.ok();
        });

        router.get("/vd/ershoufang", req -> {
            ServerData data = server.data();
            JsonObject home = home(data, "ershoufang", req);
            JsonObject row = Cards.ershoufang(data, home);
            JsonObject card = card(home, row, "biaoti", "biaoqian", "fangxing", "mianji", "chaoxiang", "xiaoqu",
                    "fengmian", "junjia", "vr", "quanjing", "yanxuan");
            card.addProperty("shoujia", Cards.number(Json.num(home, "price")));
            return Answer.ok(card);
        });

        router.get("/vd/zufang", req -> {
            ServerData data = server.data();
            JsonObject home = home(data, "zufang", req);
            JsonObject row = Cards.zufang(data, home);
            JsonObject card = card(home, row, "biaoti", "biaoqian", "fangxing", "mianji", "chaoxiang", "xiaoqu",
                    "fengmian", "zujin", "danwei", "vr", "quanjing");
            card.addProperty("yanxuan", Json.flag(home, "yanxuan"));
            return Answer.ok(card);
        });

        router.get("/vd/xinfang", req -> {
            ServerData data = server.data();
            JsonObject project = home(data, "xinfang", req);
            JsonObject row = Cards.xinfang(data, project);
            JsonObject card = card(project, row, "loupan", "biaoqian", "fengmian", "chengshi", "quyu", "mianji",
                    "kaipan", "leixing");
            card.addProperty("jiage", Cards.number(Json.num(project, "price")));
            return Answer.ok(card);
        });
    }

    /** The video named by "index"; missing: 400, unknown: 404. */
    private static JsonObject video(StandInServer server, Request req) {
        String id = req.require("index");
        JsonObject video = server.data().find("videos", id);
        if (video == null) {
            throw Refusal.notFound("视频不存在：" + id);
        }
        return video;
    }

    /** The record of the file named by "index"; missing: 400, unknown: 404. */
    private static JsonObject home(ServerData data, String file, Request req) {
        String id = req.require("index");
        JsonObject home = data.find(file, id);
        if (home == null) {
            throw Refusal.notFound("房源不存在：" + id);
        }
        return home;
    }

    /** The card: index, the given keys of the list row, and shipin (the home has a video). */
    private static JsonObject card(JsonObject home, JsonObject row, String... keys) {
        JsonObject card = new JsonObject();
        card.addProperty("index", Json.str(home, "id"));
        for (String key : keys) {
            card.add(key, row.get(key));
        }
        card.addProperty("shipin", Json.str(home, "video").isEmpty() ? 0 : 1);
        return card;
    }

    /**
     * The videos of the city (the default city for an unknown code) in the category: the first
     * category (or none) is every video, most liked first; another, that category's, newest first.
     */
    static List<JsonObject> videos(ServerData data, String cityCode, String category) {
        String code = Json.str(data.cityOrDefault(cityCode), "code");
        List<String> categories = Json.strings(data.app(), "video_categories");
        List<JsonObject> all = data.inCity("videos", code);
        if (category.isEmpty() || (!categories.isEmpty() && categories.get(0).equals(category))) {
            List<JsonObject> out = new ArrayList<>(all);
            Collections.sort(out, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(Json.num(b, "likes"), Json.num(a, "likes"));
                }
            });
            return out;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : all) {
            if (category.equals(Json.str(v, "category"))) {
                out.add(v);
            }
        }
        return Cards.newestFirst(out, "published");
    }

    private static JsonArray rows(StandInServer server, List<JsonObject> videos, User user) {
        JsonArray rows = new JsonArray();
        for (JsonObject v : videos) {
            rows.add(row(server, v, user));
        }
        return rows;
    }

    /** A video as the video lists show it to the user (null: a visitor). */
    static JsonObject row(StandInServer server, JsonObject video, User user) {
        ServerData data = server.data();
        String id = Json.str(video, "id");
        String kind = Json.str(video, "kind");
        String homeId = Json.str(video, "home");
        JsonObject row = new JsonObject();
        row.addProperty("index", id);
        row.addProperty("biaoti", Json.str(video, "title"));
        row.addProperty("fengmian", data.url(video, "cover"));
        row.addProperty("dizhi", data.url(video, "video"));
        row.addProperty("w", Json.integer(video, "w"));
        row.addProperty("h", Json.integer(video, "h"));
        int leixing = 0;
        String objindex = "";
        String guanlian;
        if ("zufang".equals(kind) || "ershoufang".equals(kind)) {
            JsonObject home = data.find(kind, homeId);
            leixing = "zufang".equals(kind) ? RENT : SALE;
            objindex = home == null ? "" : homeId;
            guanlian = Json.str(data.estate(Json.str(home, "estate")), "name");
        } else if ("xinfang".equals(kind)) {
            JsonObject project = data.find("xinfang", homeId);
            leixing = NEW_HOME;
            objindex = project == null ? "" : homeId;
            guanlian = Json.str(project, "name");
        } else {
            guanlian = Json.str(data.estate(homeId), "name");
        }
        row.addProperty("leixing", leixing);
        row.addProperty("objindex", objindex);
        row.addProperty("guanlian", guanlian);

        int likedByUsers = 0;
        for (User u : server.users().all()) {
            if (u.ids("vd.dianzan").contains(id)) {
                likedByUsers++;
            }
        }
        row.addProperty("dianzan", user != null && user.ids("vd.dianzan").contains(id));
        row.addProperty("dianzanshu", Json.integer(video, "likes") + likedByUsers);
        row.addProperty("pinglunshu", Json.arr(video, "comments").size() + count(server, "vd.pinglun", id));
        row.addProperty("liulanshu", Json.integer(video, "views") + count(server, "vd.shichang", id));
        row.addProperty("fenxiangshu", Json.integer(video, "shares") + count(server, "vd.fenxiang", id));
        row.addProperty("h5", "");
        row.addProperty("biaoqian", Json.str(video, "category"));

        JsonObject agent = data.agent(Json.str(video, "agent"));
        row.add("jingjiren", Json.obj("index", Json.str(agent, "id"), "touxiang", data.url(agent, "avatar"),
                "xingming", Json.str(agent, "name"), "mengdian", Json.str(data.store(Json.str(agent, "store")), "name"),
                "shoujihao", Json.str(agent, "phone"), "yx", Json.str(agent, "im")));
        return row;
    }

    /** How many records of the server-wide list name are about the video. */
    private static int count(StandInServer server, String name, String videoId) {
        int n = 0;
        for (JsonObject r : server.records(name)) {
            if (videoId.equals(Json.str(r, "video"))) {
                n++;
            }
        }
        return n;
    }

    /** The video's comments (the data's and the posted ones), newest first. */
    private static JsonArray comments(StandInServer server, JsonObject video) {
        String id = Json.str(video, "id");
        List<JsonObject> all = new ArrayList<>(Json.objects(Json.arr(video, "comments")));
        for (JsonObject r : server.records("vd.pinglun")) {
            if (id.equals(Json.str(r, "video"))) {
                all.add(r);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : Cards.newestFirst(all, "time")) {
            User u = server.user(Json.str(c, "user"));
            String name = u == null ? "" : u.nickname();
            if (name.isEmpty()) {
                name = "用户" + Json.str(c, "user");
            }
            out.add(Json.obj("nicheng", name, "touxiang", u == null ? "" : server.data().url(u.avatar()),
                    "pinglun", Json.str(c, "text"), "shijian", Json.str(c, "time")));
        }
        return out;
    }
}
