// Stand-in server for the app's backend (not the real one): the good homes (/main/yanxuan_2) of the third tab and of the 严选 and VR screens.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * GET /main/yanxuan_2?citycode&amp;userid&amp;type&amp;quanjing&amp;yanxuan: the good homes of a city, the whole
 * list at once (the app asks for no page), newest first.
 * <ul>
 * <li>type 1: homes for sale as {ershoufang: [rows]} (GoodHouseTwoSecondBean); type 2: homes to
 * rent as {zufang: [rows]} (RentGoodHouseBean); a missing or other type is refused with HTTP 400;</li>
 * <li>quanjing=1 keeps the homes with VR or a panorama (flags vr, quanjing); yanxuan=1 keeps the
 * strictly selected ones (flag yanxuan); 0 or absent filters nothing;</li>
 * <li>rows are the list rows of {@link Cards} plus shipin (1 when the home has a video).</li>
 * </ul>
 * An empty or unknown city code gives the first city (the app's default); an unknown user id is
 * refused with HTTP 404 (the list uses the data without checking the success flag).
 */
public class GoodHomeRoutes implements Area {

    static final int TYPE_SALE = 1;
    static final int TYPE_RENT = 2;

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/main/yanxuan_2", req -> {
            ServerData data = server.data();
            String code = Json.str(data.cityOrDefault(req.text("citycode")), "code");
            String userid = req.text("userid");
            if (!userid.isEmpty()) {
                server.users().require(userid);
            }
            String typeText = req.require("type");
            int type = req.intParam("type", 0);
            if (type != TYPE_SALE && type != TYPE_RENT) {
                throw Refusal.badRequest("未知的房源类型：" + typeText);
            }
            boolean panorama = req.intParam("quanjing", 0) == 1;
            boolean strict = req.intParam("yanxuan", 0) == 1;

            String file = type == TYPE_SALE ? "ershoufang" : "zufang";
            JsonArray rows = new JsonArray();
            for (JsonObject home : Cards.newestFirst(data.inCity(file, code), "listed")) {
                if (panorama && !Json.hasFlag(home, "vr") && !Json.hasFlag(home, "quanjing")) {
                    continue;
                }
                if (strict && !Json.hasFlag(home, "yanxuan")) {
                    continue;
                }
                JsonObject row = type == TYPE_SALE ? Cards.ershoufang(data, home) : Cards.zufang(data, home);
                row.addProperty("shipin", Json.str(home, "video").isEmpty() ? 0 : 1);
                rows.add(row);
            }
            JsonObject d = new JsonObject();
            d.add(file, rows);
            return Answer.ok(d);
        });
    }
}
