// Stand-in server for the app's backend (not the real one): the map search (main/ditu), districts, their estates and an estate's homes.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The map search of homes for sale (MapTwoHouseIntoBean, HomeToSecondHouseSearchAndMoreDataBean1):
 * <ul>
 * <li>GET main/ditu?citycode&amp;userid: {ditu: the city's districts [{index: the district code,
 * biaoti, junjia (the mean of its estates' latest averages), bishu (its homes for sale), latitude,
 * longitude, dizhi ""}]};</li>
 * <li>GET main/ditu?citycode&amp;userid&amp;quyu: {ditu: that district's estates [{index: the estate id,
 * biaoti, junjia ("118360元/平"), bishu (its homes for sale), latitude, longitude, dizhi}]}; an unknown
 * district is refused with 404;</li>
 * <li>GET main/ditu/{xiaoquid}?page&amp;citycode&amp;userid: one page of the estate's homes for sale, newest
 * first, as list rows (with shipin); an unknown estate is refused with 404.</li>
 * </ul>
 * Every value of a ditu entry is text, as the bean reads it.
 */
public class MapRoutes implements Area {

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("main/ditu", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            EstateRoutes.requireUser(server, req);
            String quyu = req.text("quyu");
            JsonArray ditu = new JsonArray();
            List<JsonObject> estates = data.inCity("estates", Json.str(city, "code"));
            if (quyu.isEmpty()) {
                for (JsonObject d : Json.objects(Json.arr(city, "districts"))) {
                    String code = Json.str(d, "code");
                    int homes = 0;
                    long priceSum = 0;
                    int priced = 0;
                    for (JsonObject e : estates) {
                        if (code.equals(Json.str(e, "district"))) {
                            homes += EstateRoutes.homes(data, "ershoufang", e).size();
                            int price = data.latestPrice(e);
                            if (price > 0) {
                                priceSum += price;
                                priced++;
                            }
                        }
                    }
                    ditu.add(Json.obj("index", code, "biaoti", Json.str(d, "name"),
                            "junjia", priced == 0 ? "" : Math.round((double) priceSum / priced) + "元/平",
                            "bishu", String.valueOf(homes), "latitude", Json.str(d, "lat"),
                            "longitude", Json.str(d, "lng"), "dizhi", ""));
                }
            } else {
                JsonObject district = data.district(quyu);
                if (district == null || !Json.arr(city, "districts").contains(district)) {
                    throw Refusal.notFound("区域不存在：" + quyu);
                }
                for (JsonObject e : estates) {
                    if (quyu.equals(Json.str(e, "district"))) {
                        ditu.add(Json.obj("index", Json.str(e, "id"), "biaoti", Json.str(e, "name"),
                                "junjia", EstateRoutes.averagePrice(data, e),
                                "bishu", String.valueOf(EstateRoutes.homes(data, "ershoufang", e).size()),
                                "latitude", Json.str(e, "lat"), "longitude", Json.str(e, "lng"),
                                "dizhi", Json.str(e, "address")));
                    }
                }
            }
            return Answer.ok(Json.obj("ditu", ditu));
        });

        router.get("main/ditu/{xiaoquid}", req -> {
            ServerData data = server.data();
            String id = req.pathParam("xiaoquid");
            JsonObject estate = data.estate(id);
            if (estate == null) {
                throw Refusal.notFound("小区不存在：" + id);
            }
            EstateRoutes.requireUser(server, req);
            JsonArray rows = new JsonArray();
            for (JsonObject h : Cards.page(EstateRoutes.homes(data, "ershoufang", estate), req.intParam("page", 1), Cards.PAGE_SIZE)) {
                JsonObject row = Cards.ershoufang(data, h);
                row.addProperty("shipin", Json.str(h, "video").isEmpty() ? 0 : 1);
                rows.add(row);
            }
            return Answer.ok(rows);
        });
    }
}
