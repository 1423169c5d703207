// Stand-in server for the app's backend (not the real one): the home page (/main/shouye_v2) of a city.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * GET /main/shouye_v2?citycode&userid: the home page, as HomePageInfoBean reads it:
 * <ul>
 * <li>chengshi: every city {bianhao, mingcheng}; lunbo: the city's banners {dizhi};
 * zhuti: the city's topics {index, icon, title, sub}; daikuan_url, zhaopin_url: the page links
 * of app.json;</li>
 * <li>dingzhi: {wo: the user's custom requests, zong2: how many users have one ("" for none)};
 * yx: the user's IM account while logged in;</li>
 * <li>kandian: app.json's flag (the video tab); zhuxiao: the user's account was closed while
 * this session was logged in (the app then logs out);</li>
 * <li>tuijian: the first page of the five lists of the home tabs, from the city's records:
 * tuijian (recommended homes for sale), ershoufang, xinfang, zufang, shangye (recommended
 * shops, offices and factories), and haiwai (the recommended overseas projects, OverseasRoutes).</li>
 * </ul>
 * An empty or unknown city code gives the first city (the app's default); an unknown user id is
 * refused with HTTP 404 (the home screens use the data without checking the success flag).
 */
public class HomeRoutes implements Area {

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/main/shouye_v2", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            String userid = req.text("userid");
            User user = userid.isEmpty() ? null : server.users().require(userid);
            return Answer.ok(home(server, data, city, user));
        });
    }

    static JsonObject home(StandInServer server, ServerData data, JsonObject city, User user) {
        String code = Json.str(city, "code");
        JsonObject d = new JsonObject();

        JsonArray chengshi = new JsonArray();
        for (JsonObject c : data.cities()) {
            chengshi.add(Json.obj("bianhao", Json.str(c, "code"), "mingcheng", Json.str(c, "name")));
        }
        d.add("chengshi", chengshi);

        JsonArray lunbo = new JsonArray();
        for (String banner : Json.strings(city, "banners")) {
            lunbo.add(Json.obj("dizhi", data.url(banner)));
        }
        d.add("lunbo", lunbo);

        JsonArray zhuti = new JsonArray();
        for (JsonObject t : data.inCity("topics", code)) {
            zhuti.add(Json.obj("index", Json.str(t, "id"), "icon", data.url(t, "icon"),
                    "title", Json.str(t, "title"), "sub", Json.str(t, "sub")));
        }
        d.add("zhuti", zhuti);

        JsonObject app = data.app();
        d.addProperty("daikuan_url", data.url(app, "daikuan_url"));
        d.addProperty("zhaopin_url", data.url(app, "zhaopin_url"));

        int requesting = 0;
        for (User u : server.users().all()) {
            if (!u.records("dingzhi").isEmpty()) {
                requesting++;
            }
        }
        d.add("dingzhi", Json.obj("wo", user == null ? 0 : user.records("dingzhi").size(),
                "zong2", requesting == 0 ? "" : String.valueOf(requesting)));

        d.addProperty("yx", user != null && user.state() == 1 ? user.im() : "");
        d.addProperty("kandian", Json.bool(app, "kandian"));
        d.addProperty("zhuxiao", user != null && user.closed() && user.state() == 1);

        JsonObject tuijian = new JsonObject();
        List<JsonObject> forSale = Cards.newestFirst(data.inCity("ershoufang", code), "listed");
        tuijian.add("tuijian", ershoufangRows(data, Cards.page(Cards.withFlag(forSale, "tuijian"), 1, Cards.PAGE_SIZE)));
        tuijian.add("ershoufang", ershoufangRows(data, Cards.page(forSale, 1, Cards.PAGE_SIZE)));

        JsonArray xinfang = new JsonArray();
        for (JsonObject p : Cards.page(Cards.newestFirst(data.inCity("xinfang", code), "open_date"), 1, Cards.PAGE_SIZE)) {
            xinfang.add(Cards.xinfang(data, p));
        }
        tuijian.add("xinfang", xinfang);

        JsonArray zufang = new JsonArray();
        for (JsonObject h : Cards.page(Cards.newestFirst(data.inCity("zufang", code), "listed"), 1, Cards.PAGE_SIZE)) {
            zufang.add(Cards.zufang(data, h));
        }
        tuijian.add("zufang", zufang);

        // Recommended commercial records of the three files, newest first.
        List<JsonObject> commercial = new ArrayList<>();
        for (String file : Cards.COMMERCIAL) {
            for (JsonObject r : Cards.withFlag(data.inCity(file, code), "tuijian")) {
                JsonObject row = Cards.shangye(data, file, r);
                row.addProperty("listed", Json.str(r, "listed"));
                commercial.add(row);
            }
        }
        JsonArray shangye = new JsonArray();
        for (JsonObject row : Cards.page(Cards.newestFirst(commercial, "listed"), 1, Cards.PAGE_SIZE)) {
            row.remove("listed");
            shangye.add(row);
        }
        tuijian.add("shangye", shangye);
        tuijian.add("haiwai", OverseasRoutes.homeRows(data));
        d.add("tuijian", tuijian);
        return d;
    }

    private static JsonArray ershoufangRows(ServerData data, List<JsonObject> homes) {
        JsonArray rows = new JsonArray();
        for (JsonObject h : homes) {
            rows.add(Cards.ershoufang(data, h));
        }
        return rows;
    }
}
