// Stand-in server for the app's backend (not the real one): the home search (hot words, estates matching a keyword, the homes found).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The keyword search of the homes:
 * <ul>
 * <li>GET /search/reci?page&amp;citycode&amp;source: one page ({@link #RECI_PAGE_SIZE} words) of the
 * city's hot words for the kind searched (source 0 for sale, 1 to rent: the words of hotwords.json
 * without a kind; 2 new homes: those of kind "xinfang"), most searched first: the data's count plus
 * the searches of that word made here (loupan); empty past the last page (SearchReCiBean);</li>
 * <li>GET /search/guanjianci_2?citycode&amp;type&amp;guanjianci&amp;userid&amp;loupanid: the estates (type 0 to
 * rent, 1 for sale) or new-home projects (type 2) of the city whose name, district or business area
 * holds the keyword (all of them without a keyword), name matches first: [{index, mingcheng, dizhi,
 * quyu, shangquan, shuliang}] with shuliang the estate's homes of that kind (a project: its
 * layouts); loupanid, when sent, keeps only that estate (SearchGuanJianCiBean). Another type is
 * refused with 400;</li>
 * <li>GET loupan?citycode&amp;userid&amp;guanjianci&amp;fanwei: the homes found, fanwei 0 homes for sale
 * {ershoufang: [rows]} (SearchSecondHouseBean), 1 to rent {zufang: [rows]} (SearchRentHouseBean),
 * another fanwei refused with 400. Each row has its datatype: 1 the agent card of the estate the
 * keyword names (fengmian: the agent's picture, xiaoqu: the estate, fangxing: the agent's name,
 * junjia (sale) or danwei (rent): the estate's average price, mianji: the store, shoujia (sale) or
 * fangshi (rent): the agent's IM account, chaoxiang: the phone, index: the agent's id), as the
 * search adapters read it; 2 the homes whose estate, title, district or business area holds the
 * keyword (every home of the city without a keyword), newest first; 3 the heading "推荐房源"
 * (fangxing); 4 the city's recommended homes among the others.</li>
 * </ul>
 * Each search with a keyword is counted for the hot words (server records "search", per city, kind
 * and word).
 */
public class SearchRoutes implements Area {

    static final int RECI_PAGE_SIZE = 6;

    static final int DATATYPE_AGENT = 1;
    static final int DATATYPE_MATCH = 2;
    static final int DATATYPE_HEADING = 3;
    static final int DATATYPE_RECOMMENDED = 4;

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/search/reci", req -> {
            ServerData data = server.data();
            String code = Json.str(data.cityOrDefault(req.text("citycode")), "code");
            final boolean newHomes = req.intParam("source", 0) == 2;
            List<JsonObject> words = new ArrayList<>();
            for (JsonObject w : data.inCity("hotwords", code)) {
                if ("xinfang".equals(Json.str(w, "kind")) == newHomes) {
                    JsonObject counted = Json.copy(w);
                    counted.addProperty("searches", Json.integer(w, "searches")
                            + searchesOf(server, code, newHomes ? "xinfang" : null, Json.str(w, "word")));
                    words.add(counted);
                }
            }
            // Most searched first; equals keep the data's order.
            Collections.sort(words, (a, b) -> Integer.compare(Json.integer(b, "searches"), Json.integer(a, "searches")));
            JsonArray page = new JsonArray();
            for (JsonObject w : Cards.page(words, req.intParam("page", 1), RECI_PAGE_SIZE)) {
                page.add(Json.str(w, "word"));
            }
            return Answer.ok(page);
        });

        router.get("/search/guanjianci_2", req -> {
            ServerData data = server.data();
            String code = Json.str(data.cityOrDefault(req.text("citycode")), "code");
            EstateRoutes.requireUser(server, req);
            String keyword = req.text("guanjianci");
            int type = req.intParam("type", -1);
            String only = req.text("loupanid");
            List<JsonObject> byName = new ArrayList<>();
            List<JsonObject> byPlace = new ArrayList<>();
            if (type == 0 || type == 1) {
                for (JsonObject e : data.inCity("estates", code)) {
                    if (!only.isEmpty() && !only.equals(Json.str(e, "id"))) {
                        continue;
                    }
                    int count = EstateRoutes.homes(data, type == 1 ? "ershoufang" : "zufang", e).size();
                    addMatch(data, e, Json.str(e, "name"), count, keyword, byName, byPlace);
                }
            } else if (type == 2) {
                for (JsonObject p : data.inCity("xinfang", code)) {
                    if (!only.isEmpty() && !only.equals(Json.str(p, "id"))) {
                        continue;
                    }
                    addMatch(data, p, Json.str(p, "name"), Json.arr(p, "layouts").size(), keyword, byName, byPlace);
                }
            } else {
                throw Refusal.badRequest("未知的搜索类型：" + req.text("type"));
            }
            byName.addAll(byPlace);
            return Answer.ok(Json.array(byName));
        });

        router.get("loupan", req -> {
            ServerData data = server.data();
            String code = Json.str(data.cityOrDefault(req.text("citycode")), "code");
            EstateRoutes.requireUser(server, req);
            int fanwei = req.intParam("fanwei", -1);
            if (fanwei != 0 && fanwei != 1) {
                throw Refusal.badRequest("未知的搜索范围：" + req.text("fanwei"));
            }
            boolean sale = fanwei == 0;
            String file = sale ? "ershoufang" : "zufang";
            String keyword = req.text("guanjianci");
            if (!keyword.isEmpty()) {
                server.records("search").add(Json.obj("city", code, "kind", file, "word", keyword));
            }

            JsonArray rows = new JsonArray();
            JsonObject estate = keyword.isEmpty() ? null : estateNamed(data, code, keyword);
            JsonObject agent = estate == null ? null : EstateRoutes.expert(data, estate);
            if (agent != null) {
                rows.add(agentCard(data, agent, estate, sale));
            }
            List<JsonObject> homes = Cards.newestFirst(data.inCity(file, code), "listed");
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject h : homes) {
                if (keyword.isEmpty() || homeMatches(data, h, keyword)) {
                    rows.add(homeRow(data, h, sale, DATATYPE_MATCH));
                } else if (Json.hasFlag(h, "tuijian")) {
                    others.add(h);
                }
            }
            if (!others.isEmpty()) {
                rows.add(Json.obj("datatype", DATATYPE_HEADING, "fangxing", "推荐房源"));
                for (JsonObject h : Cards.page(others, 1, Cards.PAGE_SIZE)) {
                    rows.add(homeRow(data, h, sale, DATATYPE_RECOMMENDED));
                }
            }
            JsonObject d = new JsonObject();
            d.add(file, rows);
            return Answer.ok(d);
        });
    }

    /** How often the word was searched here in the city for the kind (null: for sale or to rent). */
    private static int searchesOf(StandInServer server, String city, String kind, String word) {
        int count = 0;
        List<JsonObject> searches = server.records("search");
        synchronized (searches) {
            for (JsonObject s : searches) {
                String k = Json.str(s, "kind");
                boolean kindMatches = kind == null ? !"xinfang".equals(k) : kind.equals(k);
                if (kindMatches && city.equals(Json.str(s, "city")) && word.equals(Json.str(s, "word"))) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Adds the estate or project to byName or byPlace when its name or its place holds the keyword. */
    private static void addMatch(ServerData data, JsonObject record, String name, int count, String keyword,
                                 List<JsonObject> byName, List<JsonObject> byPlace) {
        String quyu = data.districtName(Json.str(record, "district"));
        String shangquan = Json.str(data.businessArea(Json.str(record, "area")), "name");
        JsonObject row = Json.obj("index", Json.str(record, "id"), "mingcheng", name, "dizhi", Json.str(record, "address"),
                "quyu", quyu, "shangquan", shangquan, "shuliang", count);
        if (keyword.isEmpty() || EstateRoutes.contains(name, keyword)) {
            byName.add(row);
        } else if (EstateRoutes.contains(quyu, keyword) || EstateRoutes.contains(shangquan, keyword)) {
            byPlace.add(row);
        }
    }

    /** The city's estate the keyword names: the one of that name, else the first whose name holds it. */
    private static JsonObject estateNamed(ServerData data, String code, String keyword) {
        JsonObject first = null;
        for (JsonObject e : data.inCity("estates", code)) {
            String name = Json.str(e, "name");
            if (name.equalsIgnoreCase(keyword)) {
                return e;
            }
            if (first == null && EstateRoutes.contains(name, keyword)) {
                first = e;
            }
        }
        return first;
    }

    private static boolean homeMatches(ServerData data, JsonObject home, String keyword) {
        JsonObject estate = data.estate(Json.str(home, "estate"));
        return EstateRoutes.contains(Json.str(estate, "name"), keyword)
                || EstateRoutes.contains(Json.str(home, "title"), keyword)
                || EstateRoutes.contains(data.districtName(Json.str(home, "district")), keyword)
                || EstateRoutes.contains(Json.str(data.businessArea(Json.str(estate, "area")), "name"), keyword);
    }

    private static JsonObject agentCard(ServerData data, JsonObject agent, JsonObject estate, boolean sale) {
        JsonObject store = data.store(Json.str(agent, "store"));
        JsonObject row = new JsonObject();
        row.addProperty("datatype", DATATYPE_AGENT);
        row.addProperty("index", Json.str(agent, "id"));
        row.addProperty("fengmian", data.url(agent, "avatar"));
        row.addProperty("xiaoqu", Json.str(estate, "name"));
        row.addProperty("fangxing", Json.str(agent, "name"));
        row.addProperty(sale ? "junjia" : "danwei", EstateRoutes.averagePrice(data, estate));
        row.addProperty("mianji", Json.str(store, "name"));
        row.addProperty(sale ? "shoujia" : "fangshi", Json.str(agent, "im"));
        row.addProperty("chaoxiang", Json.str(agent, "phone"));
        return row;
    }

    /** A home as a result row: the list row, its video flag, the rent mode (fangshi) and the datatype. */
    static JsonObject homeRow(ServerData data, JsonObject home, boolean sale, int datatype) {
        JsonObject row = sale ? Cards.ershoufang(data, home) : Cards.zufang(data, home);
        row.addProperty("shipin", Json.str(home, "video").isEmpty() ? 0 : 1);
        if (!sale) {
            row.addProperty("fangshi", Json.str(home, "mode"));
        }
        row.addProperty("datatype", datatype);
        return row;
    }
}
