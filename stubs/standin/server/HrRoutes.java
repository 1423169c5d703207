// Stand-in server for the app's backend (not the real one): agent onboarding: interview applications, induction applications and their steps (/hr/...).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Becoming an agent: a user applies for an interview at a store (scanned from the store's QR
 * code: store and agent ids), the store decides, and after a passed interview the user applies
 * for induction: the resume (from the interview's data), then the certificate files (uploaded to
 * the object store of {@link HrFileRoutes}), then the signed agreement, then the store's review.
 * <p>
 * Applications are server-wide records in records("hr.apply"), in the keys of the app's
 * ApplyDetailBean (ApplyId, ApplyType 1 interview / 2 induction, HandleState 1 待完善 / 2 待处理 /
 * 3 已通过 / 4 不通过, ScanDptId, EmpName ...) plus userid, step (an induction's next step:
 * files, agreement, submitted), InterviewId (the passed interview an induction follows), log
 * ({IndyctionStr, TimeStr} per step) and Files. The store's decisions have no endpoint in the app:
 * a test sets a record's HandleState itself.
 * <ul>
 * <li>GET /hr/apply-base?userid: the form's options (InteriewBaseInfoBean: RegId, Sex,
 * IdentityType, Edu, Degree, Nation, Marital {Name, SubClass}, InductionType {Key, Value}); ext
 * is the user's phone.</li>
 * <li>GET /hr/my-apply?userid: the user's applications, newest first (InductId, ApplyType,
 * HandleState, CreateTime, ApplyStr, ResultStr, CurStepStr) and ext {CanAddInterview,
 * CanAddInterviewMsg, CanAddInduction, CanAddInductionMsg}.</li>
 * <li>POST /hr/apply-interview: a new interview application (the form's keys: user_id,
 * scan_dpt_id, scan_emp_id, emp_..., school_..., work_list); it waits for the store (2).</li>
 * <li>POST /hr/apply-modify with applyId: an application sent back to the user (待完善) edited:
 * an interview goes back to the store, an induction keeps its step.</li>
 * <li>GET /hr/apply-detail?userid&amp;inductid: one of the user's applications (ApplyDetailBean),
 * with the user's interview history (InterviewRecord) and induction steps (InductionRecord).</li>
 * <li>GET /hr/apply-induction-info?userid: the resume of a new induction, from the passed
 * interview (InductionApplyInfoBean, InductId: that interview).</li>
 * <li>POST /hr/apply-induction: a new induction (the interview's keys plus induction_type,
 * reference_dpt_row_id, reference_emp_row_id, memo); ext is its id. Next step: files.</li>
 * <li>GET /hr/reference-info?guanjianci&amp;userid: the agents who can be named as referee
 * (index, mengdianid, mengdian, xingming, touxiang), narrowed by a keyword in the name, store or
 * phone.</li>
 * <li>POST /hr/apply-induction-files {applyId, opType, files [{type, url}]}: the certificate
 * files; each url is an uploaded object (the app names it {@link #FILE_BASE} + key) or a file the
 * application already has. ext is the agreement page's address. Next step: agreement.</li>
 * <li>GET /hr/agreement?regId&amp;applyId: the agreement page (HTML).</li>
 * <li>GET /hr/next-step?userid&amp;applyId: the agreement signed (a 入职协议 file): the induction
 * goes to the store's review (2).</li>
 * <li>POST /hr/cur-step {applyId, userid}: where a submitted induction stands (the message).</li>
 * </ul>
 * Forms with a missing or wrong value, unknown users and applications, and steps out of turn are
 * refused with 400 / 404 / 403 (the screens toast the message), except next-step and cur-step,
 * whose screens read the success flag and show the message: those refuse with success false.
 */
public class HrRoutes implements Area {

    static final String APPLICATIONS = "hr.apply";
    /** Where the app says its uploaded files are published: this + the object key. */
    static final String FILE_BASE = "https://customerfile.example/";

    static final String[] SEX = {"男", "女"};
    static final String[] IDENTITY_TYPE = {"身份证", "护照", "港澳居民来往内地通行证", "台湾居民来往大陆通行证"};
    static final String[] EDU = {"初中", "高中", "中专", "大专", "本科", "硕士", "博士"};
    static final String[] DEGREE = {"无", "学士", "硕士", "博士"};
    static final String[] NATION = {"汉族", "壮族", "回族", "满族", "维吾尔族", "苗族", "彝族", "土家族", "藏族", "蒙古族", "其他"};
    static final String[] MARITAL = {"未婚", "已婚"};
    /** Induction types: key, name. Type 2 needs proof of a home among the files. */
    static final String[][] INDUCTION_TYPE = {{"1", "全职"}, {"2", "兼职"}};
    /** The file types the certificate screen sends. */
    static final String[] FILE_TYPES = {"身份证", "身份证正面", "身份证反面", "台湾大陆通行证", "学历证书", "证件照",
            "体检报告", "房产证明", "证件复印件", "建设银行卡", "入职协议"};

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/hr/apply-base", req -> {
            User user = server.users().require(req.require("userid"));
            JsonObject d = new JsonObject();
            d.addProperty("RegId", user.id());
            d.add("Sex", names(SEX));
            d.add("IdentityType", names(IDENTITY_TYPE));
            d.add("Edu", names(EDU));
            d.add("Degree", names(DEGREE));
            d.add("Nation", names(NATION));
            d.add("Marital", names(MARITAL));
            JsonArray types = new JsonArray();
            for (String[] t : INDUCTION_TYPE) {
                types.add(Json.obj("Key", t[0], "Value", t[1]));
            }
            d.add("InductionType", types);
            return envelope(true, Answer.OK_MESSAGE, d, new JsonPrimitive(user.phone()));
        });

        router.get("/hr/my-apply", req -> {
            User user = server.users().require(req.require("userid"));
            JsonArray rows = new JsonArray();
            List<JsonObject> mine = applications(server, user.id());
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject a = mine.get(i);
                rows.add(Json.obj("InductId", Json.integer(a, "ApplyId"), "ApplyType", Json.integer(a, "ApplyType"),
                        "HandleState", Json.integer(a, "HandleState"), "CreateTime", Json.str(a, "CreateTime"),
                        "ApplyStr", (isInterview(a) ? "面试申请 · " : "入职申请 · ") + Json.str(a, "ScanDptName"),
                        "ResultStr", resultStr(a), "CurStepStr", stepStr(a)));
            }
            String interviewMsg = cannotInterview(server, user.id());
            String inductionMsg = cannotInduct(server, user.id());
            JsonObject ext = Json.obj("CanAddInterview", interviewMsg == null, "CanAddInterviewMsg", nn(interviewMsg),
                    "CanAddInduction", inductionMsg == null, "CanAddInductionMsg", nn(inductionMsg));
            return envelope(true, Answer.OK_MESSAGE, rows, ext);
        });

        router.post("/hr/apply-interview", req -> {
            User user = server.users().require(req.require("user_id"));
            String refused = cannotInterview(server, user.id());
            if (refused != null) {
                throw Refusal.forbidden(refused);
            }
            JsonObject a = newApplication(server, user, 1);
            fill(server.data(), a, req, false);
            a.addProperty("HandleState", 2);
            server.records(APPLICATIONS).add(a);
            return Answer.ok(null, "面试申请已提交，请等待门店安排面试");
        });

        router.post("/hr/apply-modify", req -> {
            User user = server.users().require(req.require("user_id"));
            JsonObject a = application(server, user.id(), req.require("applyId"));
            if (Json.integer(a, "HandleState") != 1) {
                throw Refusal.forbidden("申请已提交，不能修改");
            }
            fill(server.data(), a, req, !isInterview(a));
            if (isInterview(a)) {
                a.addProperty("HandleState", 2);
                return Answer.ok(null, "面试申请已重新提交");
            }
            log(a, "修改入职简历");
            return Answer.ok(null, "入职简历已保存");
        });

        router.get("/hr/apply-detail", req -> {
            User user = server.users().require(req.require("userid"));
            JsonObject a = application(server, user.id(), req.require("inductid"));
            return envelope(true, Answer.OK_MESSAGE, detail(server, a), null);
        });

        router.get("/hr/apply-induction-info", req -> {
            User user = server.users().require(req.require("userid"));
            String refused = cannotInduct(server, user.id());
            if (refused != null) {
                throw Refusal.forbidden(refused);
            }
            JsonObject d = detail(server, unusedPassedInterview(server, user.id()));
            d.add("InductId", d.remove("ApplyId"));
            d.addProperty("InductType", INDUCTION_TYPE[0][1]);
            return envelope(true, Answer.OK_MESSAGE, d, null);
        });

        router.post("/hr/apply-induction", req -> {
            User user = server.users().require(req.require("user_id"));
            String refused = cannotInduct(server, user.id());
            if (refused != null) {
                throw Refusal.forbidden(refused);
            }
            JsonObject interview = unusedPassedInterview(server, user.id());
            JsonObject a = newApplication(server, user, 2);
            fill(server.data(), a, req, true);
            a.addProperty("InterviewId", Json.integer(interview, "ApplyId"));
            a.addProperty("HandleState", 1);
            a.addProperty("step", "files");
            log(a, "提交入职简历");
            server.records(APPLICATIONS).add(a);
            return envelope(true, "入职简历已提交，请上传证件资料", null, new JsonPrimitive(Json.integer(a, "ApplyId")));
        });

        router.get("/hr/reference-info", req -> {
            String userid = req.text("userid");
            if (!userid.isEmpty()) {
                server.users().require(userid);
            }
            ServerData data = server.data();
            String word = req.text("guanjianci");
            JsonArray rows = new JsonArray();
            for (JsonObject agent : data.list("agents")) {
                JsonObject store = data.store(Json.str(agent, "store"));
                if (word.isEmpty() || NewHomeRoutes.contains(word, Json.str(agent, "name"), Json.str(store, "name"),
                        Json.str(agent, "phone"))) {
                    rows.add(Json.obj("index", Json.str(agent, "id"), "mengdianid", Json.str(store, "id"),
                            "mengdian", Json.str(store, "name"), "xingming", Json.str(agent, "name"),
                            "touxiang", data.url(agent, "avatar")));
                }
            }
            return Answer.ok(rows);
        });

        router.post("/hr/apply-induction-files", req -> {
            JsonObject a = find(server, req.require("applyId"));
            if (a == null || isInterview(a)) {
                throw Refusal.notFound("入职申请不存在：" + req.text("applyId"));
            }
            if (Json.integer(a, "HandleState") != 1) {
                throw Refusal.forbidden("入职申请已提交，不能修改证件资料");
            }
            a.add("Files", files(server, a, req));
            a.addProperty("step", "agreement");
            log(a, "上传证件资料");
            return envelope(true, "证件资料已上传，请签署入职协议", null, new JsonPrimitive(agreementUrl(server, a)));
        });

        router.get("/hr/agreement", req -> {
            JsonObject a = find(server, req.require("applyId"));
            if (a == null || isInterview(a) || !Json.str(a, "userid").equals(req.require("regId"))) {
                throw Refusal.notFound("入职协议不存在");
            }
            return Answer.raw(200, "text/html; charset=utf-8", agreement(a).getBytes(StandardCharsets.UTF_8));
        });

        router.get("/hr/next-step", req -> {
            User user = server.users().require(req.require("userid"));
            JsonObject a = find(server, req.require("applyId"));
            if (a == null || isInterview(a) || !user.id().equals(Json.str(a, "userid"))) {
                throw Refusal.refuse("入职申请不存在");
            }
            if (!"agreement".equals(Json.str(a, "step"))) {
                throw Refusal.refuse("files".equals(Json.str(a, "step")) ? "请先上传证件资料" : "入职协议已签署");
            }
            JsonArray files = Json.arr(a, "Files");
            files.add(Json.obj("Type", "入职协议", "Url", agreementUrl(server, a)));
            a.add("Files", files);
            a.addProperty("step", "submitted");
            a.addProperty("HandleState", 2);
            log(a, "签署入职协议");
            return Answer.ok(null, "入职协议已签署");
        });

        router.post("/hr/cur-step", req -> {
            User user = server.users().require(req.require("userid"));
            JsonObject a = find(server, req.require("applyId"));
            if (a == null || isInterview(a) || !user.id().equals(Json.str(a, "userid"))) {
                throw Refusal.refuse("入职申请不存在");
            }
            switch (Json.integer(a, "HandleState")) {
                case 1:
                    throw Refusal.refuse("入职申请尚未提交：" + stepStr(a));
                case 2:
                    return Answer.ok(null, "入职申请已提交，请等待" + Json.str(a, "ScanDptName") + "审核");
                case 3:
                    return Answer.ok(null, "入职申请已通过，欢迎加入" + Json.str(a, "ScanDptName"));
                default:
                    return Answer.ok(null, "入职申请未通过");
            }
        });
    }

    // ---- applications ----

    private static boolean isInterview(JsonObject a) {
        return Json.integer(a, "ApplyType") == 1;
    }

    /** The user's applications, oldest first. */
    private static List<JsonObject> applications(StandInServer server, String userid) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (server.records(APPLICATIONS)) {
            for (JsonObject a : server.records(APPLICATIONS)) {
                if (userid.equals(Json.str(a, "userid"))) {
                    out.add(a);
                }
            }
        }
        return out;
    }

    /** The application with that id, or null. */
    private static JsonObject find(StandInServer server, String id) {
        synchronized (server.records(APPLICATIONS)) {
            for (JsonObject a : server.records(APPLICATIONS)) {
                if (Json.str(a, "ApplyId").equals(id)) {
                    return a;
                }
            }
        }
        return null;
    }

    /** The user's application with that id; refused with 404 when there is none. */
    private static JsonObject application(StandInServer server, String userid, String id) {
        JsonObject a = find(server, id);
        if (a == null || !userid.equals(Json.str(a, "userid"))) {
            throw Refusal.notFound("申请不存在：" + id);
        }
        return a;
    }

    private static JsonObject newApplication(StandInServer server, User user, int type) {
        JsonObject a = new JsonObject();
        a.addProperty("ApplyId", server.records(APPLICATIONS).size() + 1);
        a.addProperty("ApplyType", type);
        a.addProperty("userid", user.id());
        a.addProperty("CreateTime", now());
        a.add("log", new JsonArray());
        a.add("Files", new JsonArray());
        return a;
    }

    /** The user's latest passed interview that no induction followed yet, or null. */
    private static JsonObject unusedPassedInterview(StandInServer server, String userid) {
        List<JsonObject> mine = applications(server, userid);
        Set<Integer> used = new LinkedHashSet<>();
        for (JsonObject a : mine) {
            if (!isInterview(a)) {
                used.add(Json.integer(a, "InterviewId"));
            }
        }
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject a = mine.get(i);
            if (isInterview(a) && Json.integer(a, "HandleState") == 3 && !used.contains(Json.integer(a, "ApplyId"))) {
                return a;
            }
        }
        return null;
    }

    /** Why the user can't apply for an interview now, or null when they can. */
    private static String cannotInterview(StandInServer server, String userid) {
        for (JsonObject a : applications(server, userid)) {
            int state = Json.integer(a, "HandleState");
            if (isInterview(a) && (state == 1 || state == 2)) {
                return "您已有面试申请在处理中";
            }
            if (!isInterview(a) && state != 4) {
                return "您已有入职申请，不能再预约面试";
            }
        }
        return unusedPassedInterview(server, userid) != null ? "面试已通过，请办理入职" : null;
    }

    /** Why the user can't apply for induction now, or null when they can. */
    private static String cannotInduct(StandInServer server, String userid) {
        for (JsonObject a : applications(server, userid)) {
            if (!isInterview(a) && Json.integer(a, "HandleState") != 4) {
                return "您已有入职申请在办理中";
            }
        }
        return unusedPassedInterview(server, userid) == null ? "面试通过后才能办理入职" : null;
    }

    private static String resultStr(JsonObject a) {
        int state = Json.integer(a, "HandleState");
        if (isInterview(a)) {
            return state == 1 ? "待完善" : state == 2 ? "等待门店面试" : state == 3 ? "面试通过" : "面试未通过";
        }
        return state == 1 ? "资料待完善" : state == 2 ? "等待审核" : state == 3 ? "已入职" : "未通过";
    }

    /** The step an application is at (for an induction in the making: the next thing to do). */
    private static String stepStr(JsonObject a) {
        int state = Json.integer(a, "HandleState");
        if (isInterview(a)) {
            return state == 1 ? "完善面试申请" : state == 2 ? "门店面试" : "面试结束";
        }
        if (state != 1) {
            return state == 2 ? "门店审核" : "办理结束";
        }
        return "agreement".equals(Json.str(a, "step")) ? "签署入职协议" : "上传证件资料";
    }

    private static void log(JsonObject a, String what) {
        JsonArray log = Json.arr(a, "log");
        log.add(Json.obj("IndyctionStr", what, "TimeStr", now()));
        a.add("log", log);
    }

    // ---- the forms ----

    /**
     * Copies the form of the request into the application, in the detail's keys, refusing a
     * missing or wrong value with 400. An induction also takes its type, family note (required
     * for every type but 全职), referee and emergency contact (required).
     */
    private static void fill(ServerData data, JsonObject a, Request req, boolean induction) {
        JsonObject store = data.store(req.require("scan_dpt_id"));
        if (store == null) {
            throw Refusal.badRequest("面试门店不存在：" + req.text("scan_dpt_id"));
        }
        JsonObject agent = data.agent(req.text("scan_emp_id"));
        if (agent == null || !Json.str(agent, "store").equals(Json.str(store, "id"))) {
            throw Refusal.badRequest("门店二维码无效：经纪人不属于" + Json.str(store, "name"));
        }
        a.addProperty("ScanDptId", Json.integer(store, "id"));
        a.addProperty("ScanDptName", Json.str(store, "name"));
        a.addProperty("ScanEmpId", Json.integer(agent, "id"));
        a.addProperty("ScanEmpName", Json.str(agent, "name"));
        a.addProperty("InductionDate", date(req, "emp_induction_date", "到职日期"));
        a.addProperty("IdentityType", option(req, "emp_identity_type", "证件类型", IDENTITY_TYPE));
        a.addProperty("IdentityNo", required(req, "emp_identity_no", "证件号码"));
        a.addProperty("IdentityValidPeriod", required(req, "emp_identity_valid_period", "证件有效期"));
        a.addProperty("EmpName", required(req, "emp_name", "姓名"));
        a.addProperty("EmpSex", option(req, "emp_sex", "性别", SEX));
        String birth = date(req, "emp_birth", "出生日期");
        a.addProperty("EmpBirth", birth);
        a.addProperty("EmpAge", age(birth));
        a.addProperty("EmpNation", option(req, "emp_nation", "民族", NATION));
        a.addProperty("EmpAddrL", required(req, "emp_addr_l", "户籍地址"));
        a.addProperty("EmpAddrP", required(req, "emp_addr_p", "现居住地"));
        String marital = req.text("emp_marital");
        a.addProperty("EmpMarital", marital.isEmpty() ? "" : option(req, "emp_marital", "婚姻状况", MARITAL));
        String mobile = required(req, "emp_mobile", "手机号码");
        if (!mobile.matches("1\\d{10}")) {
            throw Refusal.badRequest("手机号码格式不正确：" + mobile);
        }
        a.addProperty("EmpMobile", mobile);
        a.addProperty("EmpWeixin", req.text("emp_weixin"));
        a.addProperty("EmpEgcName", induction ? required(req, "emp_egc_name", "紧急联系人") : req.text("emp_egc_name"));
        a.addProperty("EmpEgcPhone", induction ? required(req, "emp_egc_phone", "紧急联系人电话") : req.text("emp_egc_phone"));
        a.addProperty("EmpEdu", option(req, "emp_edu", "学历", EDU));
        a.addProperty("EmpSchool", required(req, "emp_school", "学校"));
        a.addProperty("EmpSpecialty", required(req, "emp_specialty", "专业"));
        a.addProperty("SchoolStartMonth", date(req, "school_start_month", "入学时间"));
        a.addProperty("SchoolEndMonth", date(req, "school_end_month", "毕业时间"));
        String degree = req.text("emp_degree");
        a.addProperty("EmpDegree", degree.isEmpty() ? "" : option(req, "emp_degree", "学位", DEGREE));
        a.add("WorkRecord", workRecords(req));
        a.addProperty("Memo", req.text("memo"));
        if (!induction) {
            return;
        }
        String type = req.require("induction_type");
        String typeName = null;
        for (String[] t : INDUCTION_TYPE) {
            if (t[0].equals(type)) {
                typeName = t[1];
            }
        }
        if (typeName == null) {
            throw Refusal.badRequest("未知的入职类型：" + type);
        }
        if (!"全职".equals(typeName) && req.text("memo").isEmpty()) {
            throw Refusal.badRequest("家庭情况说明不能为空");
        }
        a.addProperty("InductTypeId", Integer.parseInt(type));
        a.addProperty("InductType", typeName);
        String referee = req.text("reference_emp_row_id");
        if (referee.isEmpty()) {
            a.addProperty("ReferenceEmpRowId", "");
            a.addProperty("ReferenceDptRowId", "");
            a.addProperty("ReferenceDptEmpName", "");
        } else {
            JsonObject ref = data.agent(referee);
            if (ref == null || !Json.str(ref, "store").equals(req.text("reference_dpt_row_id"))) {
                throw Refusal.badRequest("推荐人不存在：" + referee);
            }
            a.addProperty("ReferenceEmpRowId", Json.str(ref, "id"));
            a.addProperty("ReferenceDptRowId", Json.str(ref, "store"));
            a.addProperty("ReferenceDptEmpName", Json.str(data.store(Json.str(ref, "store")), "name") + " " + Json.str(ref, "name"));
        }
    }

    /** work_list [{start_month, end_month, company, title}] as WorkRecord entries. */
    private static JsonArray workRecords(Request req) {
        JsonElement list = req.jsonObject().get("work_list");
        JsonArray out = new JsonArray();
        if (list == null || !list.isJsonArray()) {
            return out;
        }
        for (JsonObject w : Json.objects(list.getAsJsonArray())) {
            String start = Json.str(w, "start_month");
            String end = Json.str(w, "end_month");
            String company = Json.str(w, "company");
            String title = Json.str(w, "title");
            if (start.isEmpty() || end.isEmpty() || company.isEmpty() || title.isEmpty()) {
                throw Refusal.badRequest("工作经历不完整");
            }
            if (parse(start) == null || parse(end) == null || parse(end).before(parse(start))) {
                throw Refusal.badRequest("工作经历时间不正确：" + start + "~" + end);
            }
            out.add(Json.obj("company", company, "title", title, "start_month", start, "end_month", end,
                    "work_str_1", start + " 至 " + end, "work_str_2", company + " " + title, "create_time", now()));
        }
        return out;
    }

    private static String required(Request req, String name, String label) {
        String v = req.text(name);
        if (v.isEmpty()) {
            throw Refusal.badRequest(label + "不能为空");
        }
        return v;
    }

    private static String option(Request req, String name, String label, String[] options) {
        String v = required(req, name, label);
        for (String o : options) {
            if (o.equals(v)) {
                return v;
            }
        }
        throw Refusal.badRequest("未知的" + label + "：" + v);
    }

    private static String date(Request req, String name, String label) {
        String v = required(req, name, label);
        if (parse(v) == null) {
            throw Refusal.badRequest(label + "格式不正确：" + v);
        }
        return v;
    }

    /** A date written yyyy-M-d (the app's pickers leave out the zeros), or null. */
    private static Date parse(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.ROOT);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whole years from the birth date to today. */
    private static int age(String birth) {
        Calendar born = Calendar.getInstance();
        born.setTime(parse(birth));
        Calendar today = Calendar.getInstance();
        int years = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            years--;
        }
        return Math.max(0, years);
    }

    /**
     * The files of the request as {Type, Url}: every type known, every url either an uploaded
     * object or already the application's, and the required kinds there (identity, 证件照,
     * 建设银行卡, 体检报告, 证件复印件, and 房产证明 for induction type 2); refused with 400 otherwise.
     */
    private static JsonArray files(StandInServer server, JsonObject a, Request req) {
        JsonElement list = req.jsonObject().get("files");
        if (list == null || !list.isJsonArray()) {
            throw Refusal.badRequest("缺少参数：files");
        }
        Set<String> had = new LinkedHashSet<>();
        for (JsonObject f : Json.objects(Json.arr(a, "Files"))) {
            had.add(Json.str(f, "Url"));
        }
        Set<String> types = new LinkedHashSet<>();
        JsonArray out = new JsonArray();
        for (JsonObject f : Json.objects(list.getAsJsonArray())) {
            String type = Json.str(f, "type");
            String url = Json.str(f, "url");
            boolean known = false;
            for (String t : FILE_TYPES) {
                known |= t.equals(type);
            }
            if (!known) {
                throw Refusal.badRequest("未知的证件类型：" + type);
            }
            boolean uploaded = url.startsWith(FILE_BASE)
                    && HrFileRoutes.object(server, HrFileRoutes.BUCKET, url.substring(FILE_BASE.length())) != null;
            if (!uploaded && !had.contains(url)) {
                throw Refusal.badRequest("文件未上传：" + url);
            }
            types.add(type.startsWith("身份证") || type.equals("台湾大陆通行证") ? "身份证" : type);
            out.add(Json.obj("Type", type, "Url", url));
        }
        List<String> needed = new ArrayList<>(Arrays.asList("身份证", "证件照", "建设银行卡", "体检报告", "证件复印件"));
        if (Json.integer(a, "InductTypeId") == 2) {
            needed.add("房产证明");
        }
        for (String n : needed) {
            if (!types.contains(n)) {
                throw Refusal.badRequest("缺少证件：" + ("身份证".equals(n) ? "身份证或台胞证" : n));
            }
        }
        return out;
    }

    private static String agreementUrl(StandInServer server, JsonObject a) {
        return server.data().url("hr/agreement") + "?regId=" + Json.str(a, "userid") + "&applyId=" + Json.str(a, "ApplyId");
    }

    private static String agreement(JsonObject a) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>入职协议</title></head><body>\n"
                + "<h2>经纪人入职协议</h2>\n"
                + "<p>甲方：" + html(Json.str(a, "ScanDptName")) + "</p>\n"
                + "<p>乙方：" + html(Json.str(a, "EmpName")) + "（" + html(Json.str(a, "IdentityType")) + " "
                + html(Json.str(a, "IdentityNo")) + "）</p>\n"
                + "<p>乙方自" + html(Json.str(a, "InductionDate")) + "起以" + html(Json.str(a, "InductType"))
                + "经纪人身份加入甲方，遵守甲方的各项管理制度，诚信执业。</p>\n"
                + "<p>申请编号：" + Json.str(a, "ApplyId") + "</p>\n</body></html>\n";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- answers ----

    /** The application in the detail's keys, with the user's histories. */
    private static JsonObject detail(StandInServer server, JsonObject a) {
        JsonObject d = a.deepCopy();
        d.remove("userid");
        d.remove("step");
        d.remove("log");
        d.remove("InterviewId");
        d.addProperty("EduStr1", Json.str(a, "SchoolStartMonth") + " 至 " + Json.str(a, "SchoolEndMonth"));
        d.addProperty("EduStr2", (Json.str(a, "EmpSchool") + " " + Json.str(a, "EmpEdu") + " "
                + Json.str(a, "EmpSpecialty") + " " + Json.str(a, "EmpDegree")).trim());
        for (String key : new String[]{"InductType", "ReferenceEmpRowId", "ReferenceDptRowId", "ReferenceDptEmpName"}) {
            if (!d.has(key)) {
                d.addProperty(key, "");
            }
        }
        JsonArray interviews = new JsonArray();
        JsonArray inductions = new JsonArray();
        List<JsonObject> mine = applications(server, Json.str(a, "userid"));
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject other = mine.get(i);
            if (isInterview(other)) {
                interviews.add(Json.obj("DptName", Json.str(other, "ScanDptName"), "CreateTime", Json.str(other, "CreateTime"),
                        "ResultStr", resultStr(other)));
            } else {
                JsonArray log = Json.arr(other, "log");
                for (int j = log.size() - 1; j >= 0; j--) {
                    JsonObject entry = log.get(j).getAsJsonObject();
                    inductions.add(Json.obj("IndyctionStr", Json.str(other, "ScanDptName") + " " + Json.str(entry, "IndyctionStr"),
                            "TimeStr", Json.str(entry, "TimeStr")));
                }
            }
        }
        d.add("InterviewRecord", interviews);
        d.add("InductionRecord", inductions);
        return d;
    }

    /** The envelope with "ext" beside data, as the onboarding beans read them. */
    private static Answer envelope(boolean success, String message, JsonElement data, JsonElement ext) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", success);
        envelope.addProperty("mes", message);
        if (data != null) {
            envelope.add("data", data);
        }
        if (ext != null) {
            envelope.add("ext", ext);
        }
        return Answer.raw(200, "application/json; charset=utf-8", Json.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonArray names(String[] names) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            out.add(Json.obj("Name", names[i], "SubClass", i + 1));
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    private static String nn(String s) {
        return s == null ? "" : s;
    }
}
