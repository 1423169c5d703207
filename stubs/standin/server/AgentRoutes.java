// Stand-in server for the app's backend (not the real one): the agents: the agent list with its filters and an agent's store page.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The agent endpoints, from agents.json (with their stores, homes and reviews):
 * <ul>
 * <li>GET main/jingjiren?citycode&userid: the list screen's start, as AgentListBean reads it:
 * chaxun {paixu: the sort orders [{index, mingcheng}], quyu: "不限" and the city's districts
 * [{bianhao, mingcheng, shangquan [{index, mingcheng}]}]} and jingjiren: the first page of the
 * city's agents in the default order.</li>
 * <li>GET page/jingjiren?citycode&userid&page&paixu&quyu&shangquan&guanjianci: a page (from 1)
 * of the city's agents serving the district quyu ("" all) and the business area shangquan (""
 * or "0" all) whose name, store, districts or phone contain the keyword, in the order paixu (0
 * default, 1 score, 2 years in the trade); rows as above (AgentListPageBean).</li>
 * <li>GET detail/jingjiren?jingjirenid&userid: the store page of an agent (AgentDetailBean and
 * AgentStoreDetailsBean): the agent, store and brand, figures (homes for sale, to rent, new
 * projects, score), honours, reviews with the share of satisfied ones, the agent's homes for sale
 * (dianping) and guanzhu 1 when the user follows the agent (ids "guanzhu.jingjiren"). An unknown
 * agent is refused with HTTP 404, a missing id with 400 (the screens use the data unchecked).</li>
 * </ul>
 * A row of an agent: {index, touxiang, xingming, pingfen, quyu (district names), dongtai (recent
 * activity), shoujihao, yx (IM account)}.
 */
public class AgentRoutes implements Area {

    /** The sort orders of the list (index = paixu). */
    static final String[] SORTS = {"默认排序", "评分从高到低", "从业年限从长到短"};

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/main/jingjiren", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            optionalUser(server, req.text("userid"));
            JsonObject d = new JsonObject();
            d.add("chaxun", options(data, city));
            d.add("jingjiren", rows(data, Cards.page(data.inCity("agents", Json.str(city, "code")), 1, Cards.PAGE_SIZE)));
            return Answer.ok(d);
        });

        router.get("/page/jingjiren", req -> {
            ServerData data = server.data();
            JsonObject city = data.cityOrDefault(req.text("citycode"));
            optionalUser(server, req.text("userid"));
            List<JsonObject> agents = filter(data, data.inCity("agents", Json.str(city, "code")),
                    req.text("quyu"), req.text("shangquan"), req.text("guanjianci"));
            sort(agents, req.intParam("paixu", 0));
            return Answer.ok(rows(data, Cards.page(agents, req.intParam("page", 1), Cards.PAGE_SIZE)));
        });

        router.get("/detail/jingjiren", req -> {
            ServerData data = server.data();
            String id = req.require("jingjirenid");
            JsonObject agent = data.agent(id);
            if (agent == null) {
                throw Refusal.notFound("经纪人不存在：" + id);
            }
            User user = optionalUser(server, req.text("userid"));
            return Answer.ok(detail(data, agent, user));
        });
    }

    /** The user of a non-empty id (unknown: 404), or null for none (a visitor not logged in). */
    static User optionalUser(StandInServer server, String userid) {
        return userid.isEmpty() ? null : server.users().require(userid);
    }

    /** The filter choices: the sort orders, and "不限" then the city's districts. */
    private static JsonObject options(ServerData data, JsonObject city) {
        JsonArray paixu = new JsonArray();
        for (int i = 0; i < SORTS.length; i++) {
            paixu.add(Json.obj("index", i, "mingcheng", SORTS[i]));
        }
        JsonArray quyu = new JsonArray();
        quyu.add(Json.obj("bianhao", "", "mingcheng", "不限", "shangquan", new JsonArray()));
        for (JsonObject district : Json.objects(Json.arr(city, "districts"))) {
            JsonArray shangquan = new JsonArray();
            shangquan.add(Json.obj("index", "0", "mingcheng", "不限"));
            for (JsonObject area : Json.objects(Json.arr(district, "areas"))) {
                shangquan.add(Json.obj("index", Json.str(area, "id"), "mingcheng", Json.str(area, "name")));
            }
            quyu.add(Json.obj("bianhao", Json.str(district, "code"), "mingcheng", Json.str(district, "name"),
                    "shangquan", shangquan));
        }
        return Json.obj("paixu", paixu, "quyu", quyu);
    }

    /**
     * The agents serving the district (all for "") and the business area (all for "" or "0"),
     * whose texts contain the keyword ("" any).
     */
    private static List<JsonObject> filter(ServerData data, List<JsonObject> agents, String district, String area,
            String keyword) {
        String word = keyword.toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : agents) {
            if (!district.isEmpty() && !Json.strings(a, "districts").contains(district)) {
                continue;
            }
            if (!area.isEmpty() && !"0".equals(area) && !Json.strings(a, "areas").contains(area)) {
                continue;
            }
            if (!word.isEmpty()) {
                String texts = Json.str(a, "name") + " " + Json.str(data.store(Json.str(a, "store")), "name")
                        + " " + districtNames(data, a) + " " + Json.str(a, "phone");
                if (!texts.toLowerCase(Locale.ROOT).contains(word)) {
                    continue;
                }
            }
            out.add(a);
        }
        return out;
    }

    /** Sorts by the order paixu (0 or unknown: the data's order); ties keep the data's order. */
    private static void sort(List<JsonObject> agents, int paixu) {
        final String key = paixu == 1 ? "score" : paixu == 2 ? "years" : null;
        if (key == null) {
            return;
        }
        Collections.sort(agents, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(Json.num(b, key), Json.num(a, key));
            }
        });
    }

    private static JsonArray rows(ServerData data, List<JsonObject> agents) {
        JsonArray rows = new JsonArray();
        for (JsonObject a : agents) {
            rows.add(row(data, a));
        }
        return rows;
    }

    /** An agent as a row of the agent lists (also the followed agents' list). */
    static JsonObject row(ServerData data, JsonObject agent) {
        JsonObject row = new JsonObject();
        row.addProperty("index", Json.str(agent, "id"));
        row.addProperty("touxiang", data.url(agent, "avatar"));
        row.addProperty("xingming", Json.str(agent, "name"));
        row.addProperty("pingfen", Json.str(agent, "score"));
        row.addProperty("quyu", districtNames(data, agent));
        row.addProperty("dongtai", Json.str(agent, "activity"));
        row.addProperty("shoujihao", Json.str(agent, "phone"));
        row.addProperty("yx", Json.str(agent, "im"));
        return row;
    }

    /** "东城区 西城区": the districts the agent serves. */
    static String districtNames(ServerData data, JsonObject agent) {
        StringBuilder names = new StringBuilder();
        for (String code : Json.strings(agent, "districts")) {
            if (names.length() > 0) {
                names.append(' ');
            }
            names.append(data.districtName(code));
        }
        return names.toString();
    }

    /** The store page of an agent for the user (null: a visitor). */
    private static JsonObject detail(ServerData data, JsonObject agent, User user) {
        String id = Json.str(agent, "id");
        JsonObject store = data.store(Json.str(agent, "store"));
        JsonObject d = row(data, agent);
        d.addProperty("mengdian", Json.str(store, "name"));
        d.addProperty("pingpai", Json.str(store, "brand"));
        d.addProperty("jianjie", Json.str(agent, "intro"));
        d.addProperty("guanzhu", user != null && user.ids("guanzhu.jingjiren").contains(id) ? 1 : 0);
        d.addProperty("citycode", Json.str(agent, "city"));
        d.addProperty("cityname", data.cityName(Json.str(agent, "city")));

        List<JsonObject> forSale = Cards.newestFirst(byAgent(data, "ershoufang", id), "listed");
        JsonArray shujuxiang = new JsonArray();
        JsonArray shujuliang = new JsonArray();
        String[][] figures = {
                {"在售房源", String.valueOf(forSale.size())},
                {"在租房源", String.valueOf(byAgent(data, "zufang", id).size())},
                {"新房项目", String.valueOf(byAgent(data, "xinfang", id).size())},
                {"评分", Json.str(agent, "score")}};
        for (String[] f : figures) {
            shujuxiang.add(f[0]);
            shujuliang.add(f[1]);
        }
        d.add("shujuxiang", shujuxiang);
        d.add("shujuliang", shujuliang);

        JsonArray rongyu = Json.arr(agent, "honours").deepCopy();
        d.add("rongyu", rongyu);
        d.addProperty("rongyushu", rongyu.size());

        List<JsonObject> reviews = Cards.newestFirst(Json.objects(Json.arr(agent, "reviews")), "date");
        JsonArray pingjia = new JsonArray();
        int satisfied = 0;
        for (JsonObject r : reviews) {
            boolean ok = Json.bool(r, "satisfied");
            if (ok) {
                satisfied++;
            }
            // Stars: a satisfied review gives five, another two.
            pingjia.add(Json.obj("touxiang", data.url(r, "avatar"), "shijian", Json.str(r, "date"),
                    "neirong", Json.str(r, "text"), "manyi", ok ? 5 : 2));
        }
        d.add("pingjia", pingjia);
        d.addProperty("pingjiashu", reviews.size());
        d.addProperty("haoping", reviews.isEmpty() ? "" : Math.round(satisfied * 100.0 / reviews.size()) + "%");

        JsonArray dianping = new JsonArray();
        for (JsonObject h : forSale) {
            JsonObject row = Cards.ershoufang(data, h);
            row.addProperty("shipin", Json.str(h, "video").isEmpty() ? 0 : 1);
            row.addProperty("louceng", Json.str(h, "floor"));
            dianping.add(row);
        }
        d.add("dianping", dianping);
        return d;
    }

    /** The records of a home file whose agent is the agent. */
    private static List<JsonObject> byAgent(ServerData data, String file, String agentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : data.list(file)) {
            if (agentId.equals(Json.str(o, "agent"))) {
                out.add(o);
            }
        }
        return out;
    }
}
