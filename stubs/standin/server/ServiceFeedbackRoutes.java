// Stand-in server for the app's backend (not the real one): the user's feedback (意见反馈): add, list, delete.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Feedback, kept per user as records("jianyi") {id, text, time}:
 * <ul>
 * <li>GET jianyi/list?userid: the user's feedback, newest first, [{index, neirong, shijian
 * ("2025-06-01 09:30")}] (JianYiBean);</li>
 * <li>POST jianyi/xinzeng {userid, neirong}: adds one; an empty text is refused with 400;</li>
 * <li>POST /jianyi/shanchu/{index}: deletes it (the app sends no user: the id is unique); an unknown
 * one is refused with 404.</li>
 * </ul>
 * An unknown user is refused with 404, a missing one with 400. (Reports, jianyi/jubao, are another
 * area's.)
 */
public class ServiceFeedbackRoutes implements Area {

    static final String KIND = "jianyi";

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("jianyi/list", req -> {
            User user = server.users().require(req.text("userid"));
            List<JsonObject> all;
            synchronized (user.records(KIND)) {
                all = new ArrayList<>(user.records(KIND));
            }
            Collections.reverse(all);
            JsonArray rows = new JsonArray();
            for (JsonObject f : all) {
                rows.add(Json.obj("index", Json.str(f, "id"), "neirong", Json.str(f, "text"),
                        "shijian", Json.str(f, "time")));
            }
            return Answer.ok(rows);
        });

        router.post("jianyi/xinzeng", req -> {
            User user = server.users().require(req.text("userid"));
            String text = req.text("neirong");
            if (text.isEmpty()) {
                throw Refusal.badRequest("请输入您的意见或建议");
            }
            JsonObject f = Json.obj("id", ServiceEntrustRoutes.nextId(server, KIND, "j"), "text", text,
                    "time", ServiceEntrustRoutes.now());
            user.records(KIND).add(f);
            return Answer.ok(Json.obj("index", Json.str(f, "id")));
        });

        router.post("/jianyi/shanchu/{index}", req -> {
            ServiceEntrustRoutes.remove(server, KIND, req.pathParam("index"), "反馈不存在：");
            return Answer.ok();
        });
    }
}
