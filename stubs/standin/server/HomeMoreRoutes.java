// Stand-in server for the app's backend (not the real one): further pages of the home tab's five lists (page/gengduo).
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * GET page/gengduo?page&amp;type&amp;citycode: a page of one of the home tab's lists, in the order of
 * the first rows that /main/shouye_v2 gives (HomeRoutes), so page 1 here is the home's first page
 * and page 2 goes on from it. The key is the one the app's bean for the type reads:
 * <ul>
 * <li>type 1 (为您推荐): {ershoufang: the city's recommended homes for sale} (HomePageMoreDataBean);</li>
 * <li>type 2 (二手房): {ershoufang: the city's homes for sale} (HomePageMoreDataBean);</li>
 * <li>type 3 (新房): {xinfang: the city's new homes} (HomePageMoreNewHouseBean);</li>
 * <li>type 4 (租房): {zufang: the city's homes to rent} (HomePageRentHouseBean);</li>
 * <li>type 5 (商业办公): {shangye: the city's recommended shops, offices and factories}
 * (HomePageShangYeBean).</li>
 * </ul>
 * Homes are newest first (listed; new homes by open_date), {@link Cards#PAGE_SIZE} a page; a page
 * past the end is an empty list (the app then says there is no more). An empty or unknown city
 * code gives the first city, as the home page does. A missing or other type is refused with HTTP
 * 400 (the app's error path shows the message).
 */
public class HomeMoreRoutes implements Area {

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/page/gengduo", req -> {
            int type = req.intParam("type", 0);
            if (type < 1 || type > 5) {
                throw Refusal.badRequest("未知的列表类型：" + req.text("type"));
            }
            ServerData data = server.data();
            String code = Json.str(data.cityOrDefault(req.text("citycode")), "code");
            int page = req.intParam("page", 1);
            JsonObject d = new JsonObject();
            d.add(key(type), Json.array(Cards.page(rows(data, code, type), page, Cards.PAGE_SIZE)));
            return Answer.ok(d);
        });
    }

    /** The JSON key of the list of a type. */
    static String key(int type) {
        switch (type) {
            case 3:
                return "xinfang";
            case 4:
                return "zufang";
            case 5:
                return "shangye";
            default:
                return "ershoufang";
        }
    }

    /** Every row of a type's list in the city, in the order of its pages. */
    static List<JsonObject> rows(ServerData data, String code, int type) {
        List<JsonObject> rows = new ArrayList<>();
        if (type == 1 || type == 2) {
            List<JsonObject> forSale = Cards.newestFirst(data.inCity("ershoufang", code), "listed");
            for (JsonObject h : type == 1 ? Cards.withFlag(forSale, "tuijian") : forSale) {
                rows.add(Cards.ershoufang(data, h));
            }
        } else if (type == 3) {
            for (JsonObject p : Cards.newestFirst(data.inCity("xinfang", code), "open_date")) {
                rows.add(Cards.xinfang(data, p));
            }
        } else if (type == 4) {
            for (JsonObject h : Cards.newestFirst(data.inCity("zufang", code), "listed")) {
                rows.add(Cards.zufang(data, h));
            }
        } else {
            // Recommended records of the three commercial files, newest first.
            List<JsonObject> commercial = new ArrayList<>();
            for (String file : Cards.COMMERCIAL) {
                for (JsonObject r : Cards.withFlag(data.inCity(file, code), "tuijian")) {
                    JsonObject row = Cards.shangye(data, file, r);
                    row.addProperty("listed", Json.str(r, "listed"));
                    commercial.add(row);
                }
            }
            for (JsonObject row : Cards.newestFirst(commercial, "listed")) {
                row.remove("listed");
                rows.add(row);
            }
        }
        return rows;
    }
}
