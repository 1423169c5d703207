// Stand-in server for the app's backend (not the real one): reports of chat messages (消息举报).
package standin.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * POST jianyi/jubao {userid, duixiang, neirong}: a user reports a message (the messages tab's 举报)
 * from the one named duixiang. The report is kept in the user's records("jubao") as {duixiang,
 * neirong, time}. A missing user, target or text is refused with HTTP 400, an unknown user with
 * 404 (the screen shows the message as a toast).
 */
public class ReportRoutes implements Area {

    @Override
    public void register(Router router, final StandInServer server) {
        router.post("/jianyi/jubao", req -> {
            User user = server.users().require(req.param("userid"));
            String target = req.require("duixiang");
            String text = req.require("neirong");
            user.records("jubao").add(Json.obj("duixiang", target, "neirong", text,
                    "time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date())));
            return Answer.ok(null, "举报已提交");
        });
    }
}
