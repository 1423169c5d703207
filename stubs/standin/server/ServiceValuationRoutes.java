// Stand-in server for the app's backend (not the real one): home valuation (房屋估价) from the estate's prices, the size and the floor.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Valuations, kept server-wide as records("gujia"):
 * <ul>
 * <li>GET gujia/cishu?userid: {count}: how many valuations have been asked for (HouseGuJiaCiShuBean);
 * the user id is optional, an unknown one is refused with 404;</li>
 * <li>POST gujia/tijiao {userid, citycode, xiaoquid, xiaoqu, dizhi, loudong, danyuan, fanghao, mianji
 * (㎡), huxing, chaoxiang, louceng ("第5层-共18层"), zhuangxiu}: the valuation, {pinggujia (万, one
 * decimal), junjia (元/㎡), ershoufang: the similar homes for sale} (TiJiaoGuJiaBean).</li>
 * </ul>
 * The value is junjia × mianji × the floor factor, junjia being the estate's latest monthly average
 * price. The floor factor: the ground floor of a building of more floors 0.95, its top floor 0.97,
 * otherwise by where the floor lies in the building: lower third 0.98, middle 1.00, upper third 1.02.
 * The similar homes are the homes for sale of the same estate, then of the same district, nearest in
 * size first, at most {@link #SIMILAR}; each row has fengmian, xiaoqu, fangxing, mianji ("89.5㎡"),
 * chaoxiang, shoujia (万, the number only: the list adds the unit), junjia ("62921元/平"), biaoqian (a
 * list, maybe empty) and the flags tuijian, quanjing, shipin.
 * The screen reads the success flag and shows its own message, so a bad request is refused with
 * success false: an unknown estate, no estate, no size, or a floor that is not "第N层-共M层" with N ≤ M.
 */
public class ServiceValuationRoutes implements Area {

    static final int SIMILAR = 5;
    private static final Pattern FLOOR = Pattern.compile("第(\\d+)层-共(\\d+)层");

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("gujia/cishu", req -> {
            String userid = req.text("userid");
            if (!userid.isEmpty()) {
                server.users().require(userid);
            }
            return Answer.ok(Json.obj("count", server.records("gujia").size()));
        });

        router.post("gujia/tijiao", req -> {
            User user = server.users().require(req.text("userid"));
            ServerData data = server.data();
            String estateId = req.text("xiaoquid");
            if (estateId.isEmpty()) {
                throw Refusal.refuse("请选择小区");
            }
            JsonObject estate = data.estate(estateId);
            if (estate == null) {
                throw Refusal.refuse("小区不存在：" + estateId);
            }
            double area = req.intParam("mianji", 0);
            if (area <= 0) {
                throw Refusal.refuse("请输入面积");
            }
            int[] floor = floor(req.text("louceng"));
            int unitPrice = data.latestPrice(estate);
            if (unitPrice <= 0) {
                throw Refusal.refuse("该小区暂无成交均价，无法估价");
            }
            double value = unitPrice * area * floorFactor(floor[0], floor[1]) / 10000;
            String pinggujia = BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).toPlainString();

            server.records("gujia").add(Json.obj("user", user.id(), "estate", estateId, "area", area,
                    "floor", floor[0], "floors", floor[1], "layout", req.text("huxing"), "facing", req.text("chaoxiang"),
                    "decoration", req.text("zhuangxiu"), "value", pinggujia, "date", ServiceEntrustRoutes.today()));

            JsonObject d = new JsonObject();
            d.addProperty("pinggujia", pinggujia);
            d.addProperty("junjia", String.valueOf(unitPrice));
            JsonArray rows = new JsonArray();
            for (JsonObject home : similar(data, estate, area)) {
                rows.add(row(data, home));
            }
            d.add("ershoufang", rows);
            return Answer.ok(d);
        });
    }

    /** {floor, floors} of "第5层-共18层"; refused when it is not that or the floor is above the top. */
    static int[] floor(String text) {
        Matcher m = FLOOR.matcher(text);
        if (!m.matches()) {
            throw Refusal.refuse("请选择楼层");
        }
        int floor = Integer.parseInt(m.group(1));
        int floors = Integer.parseInt(m.group(2));
        if (floor < 1 || floor > floors) {
            throw Refusal.refuse("所选楼层不能大于总楼层");
        }
        return new int[]{floor, floors};
    }

    /** The price factor of a floor of a building (see the class comment). */
    static double floorFactor(int floor, int floors) {
        if (floors > 1 && floor == 1) {
            return 0.95;
        }
        if (floors > 1 && floor == floors) {
            return 0.97;
        }
        double position = (double) floor / floors;
        if (position <= 1.0 / 3) {
            return 0.98;
        }
        return position > 2.0 / 3 ? 1.02 : 1.00;
    }

    /** Homes for sale of the estate, then of its district, nearest in size first. */
    private static List<JsonObject> similar(ServerData data, JsonObject estate, final double area) {
        String id = Json.str(estate, "id");
        String district = Json.str(estate, "district");
        List<JsonObject> same = new ArrayList<>();
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject h : data.list("ershoufang")) {
            if (id.equals(Json.str(h, "estate"))) {
                same.add(h);
            } else if (district.equals(Json.str(h, "district"))) {
                near.add(h);
            }
        }
        Collections.sort(same, (a, b) -> Double.compare(Math.abs(Json.num(a, "area") - area), Math.abs(Json.num(b, "area") - area)));
        Collections.sort(near, (a, b) -> Double.compare(Math.abs(Json.num(a, "area") - area), Math.abs(Json.num(b, "area") - area)));
        same.addAll(near);
        return Cards.page(same, 1, SIMILAR);
    }

    private static JsonObject row(ServerData data, JsonObject home) {
        JsonObject estate = data.estate(Json.str(home, "estate"));
        JsonObject row = new JsonObject();
        row.addProperty("index", Json.str(home, "id"));
        row.addProperty("fengmian", data.url(home, "cover"));
        row.addProperty("tuijian", Json.flag(home, "tuijian"));
        row.addProperty("quanjing", Json.flag(home, "quanjing"));
        row.addProperty("shipin", Json.str(home, "video").isEmpty() ? 0 : 1);
        row.addProperty("xiaoqu", Json.str(estate, "name"));
        row.addProperty("fangxing", Cards.layout(home));
        row.addProperty("chaoxiang", Json.str(home, "facing"));
        row.addProperty("mianji", Cards.area(Json.num(home, "area")));
        row.addProperty("shoujia", Cards.number(Json.num(home, "price")));
        row.addProperty("junjia", Cards.unitPrice(home));
        row.add("biaoqian", Json.arr(home, "tags").deepCopy());
        return row;
    }
}
