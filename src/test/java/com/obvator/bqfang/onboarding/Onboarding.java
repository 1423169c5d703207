package com.obvator.bqfang.onboarding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.induction.activity.ChooseEntryDateActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.Answer;
import standin.server.Request;
import standin.server.StandInServer;

/**
 * How a user goes through the onboarding screens (typing, the option wheels, the date sheet, the
 * store's QR code, the photo picker), and applications made through the server's own endpoints
 * for tests that start at a later step.
 */
final class Onboarding {

    /** The QR code of store 701 (安家房产东城王府井店), shown by its agent 6001. */
    static final String STORE_QR = "https://www.agency-net.example/qr/store?dptname=%E5%AE%89%E5%AE%B6%E6%88%BF%E4%BA%A7%E4%B8%9C%E5%9F%8E%E7%8E%8B%E5%BA%9C%E4%BA%95%E5%BA%97&dptid=701&empid=6001";

    private Onboarding() {
    }

    /**
     * Taps a view once it is shown with a size. The screens' click bindings take one tap at a
     * time until the main thread has run, so the main thread runs first, as between a user's taps.
     */
    static void tap(Activity a, int id) {
        View view = a.findViewById(id);
        assertTrue("no size to tap", AppTest.waitUntil(() -> view.isShown() && AppTest.hasSize(view)));
        view.performClick();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the option wheel with the view, turns it to the option and confirms. */
    static void choose(Activity a, int id, String option) {
        tap(a, id);
        Dialog wheel = ShadowDialog.getLatestDialog();
        NumberPicker picker = find(wheel.getWindow().getDecorView(), NumberPicker.class);
        String[] options = picker.getDisplayedValues();
        for (int i = 0; i < options.length; i++) {
            if (options[i].equals(option)) {
                picker.setValue(i);
                click(wheel.getWindow().getDecorView(), "确定");
                return;
            }
        }
        fail("no option " + option + " in " + java.util.Arrays.toString(options));
    }

    /**
     * Picks a date in the date sheet the view opens: a month back (the 1st), today, or a month on
     * (the 1st); returns it as the screens write it (2025-3-1).
     */
    static String date(Activity a, int id, int months) {
        tap(a, id);
        ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("no date sheet", opened);
        ChooseEntryDateActivity sheet = Robolectric.buildActivity(ChooseEntryDateActivity.class, opened.intent).setup().get();
        Calendar day = Calendar.getInstance();
        if (months < 0) {
            sheet.findViewById(R.id.iv_entry_last_month).performClick();
            day.add(Calendar.MONTH, -1);
            day.set(Calendar.DAY_OF_MONTH, 1);
        } else if (months > 0) {
            sheet.findViewById(R.id.iv_entry_next_month).performClick();
            day.add(Calendar.MONTH, 1);
            day.set(Calendar.DAY_OF_MONTH, 1);
        }
        sheet.findViewById(R.id.bt_entry_data).performClick();
        shadowOf(a).receiveResult(opened.intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        return day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
    }

    /** Scans a QR code with the view that opens the scanner (camera allowed). */
    static void scan(Activity a, int id, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(a, id);
        ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("no scanner", opened);
        shadowOf(a).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("code", code));
    }

    /**
     * The screen of that class the app starts (waiting for it; other starts before it are passed
     * over), built and shown.
     */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        AppTestAccess.until(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (screen.getName().equals(next.intent.getComponent().getClassName())) {
                    opened[0] = next;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(screen, opened[0].intent).setup().get();
    }

    /** Hands a started screen's result back to the screen that started it. */
    static void back(Activity from, Activity started) {
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /**
     * Adds a photo in the certificate screen: the add button, the sheet's item (拍照 or
     * 从相册选择照片), and the picked file from the picker. The picker ignores a tap within 800 ms
     * of the one before, as a user finds, so the item is tapped again until it opens.
     */
    static void photo(Activity a, int id, String item, File file) {
        tap(a, id);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        AppTestAccess.until(() -> {
            click(sheet, item);
            opened[0] = shadowOf(a).getNextStartedActivityForResult();
            return opened[0] != null;
        });
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(a).receiveResult(opened[0].intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", picked));
    }

    /** A picture file on the device (its bytes named after it). */
    static File picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("JPEG " + name).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /**
     * Fills in the interview form as a user does, with the store's QR code given, a passport and
     * no work experience; returns the dates picked: the start, the entrance and the graduation.
     */
    static String[] fillInterview(Activity form, String storeQr) {
        scan(form, R.id.iv_scan_interview_stores, storeQr);
        String start = date(form, R.id.tv_choose_starting_date, 1);
        choose(form, R.id.tv_choose_certificate_type, "护照");
        type(form, R.id.et_interview_name_content, "李明");
        choose(form, R.id.tv_interview_sex_content1, "男");
        type(form, R.id.et_interview_age_content, "30");
        type(form, R.id.et_interview_birthday_content, "1995-6-18");
        choose(form, R.id.tv_interview_national_content1, "汉族");
        type(form, R.id.et_interview_household_address_content, "河北省保定市竞秀区");
        type(form, R.id.et_interview_certificate_number_content, "E12345678");
        type(form, R.id.et_certificate_period_validity_content, "2033-05-01");
        type(form, R.id.tv_latter_address_content, "北京市东城区东四十条");
        tap(form, R.id.rb_unmarried);
        type(form, R.id.tv_emergency_contact_name, "李强");
        type(form, R.id.tv_emergency_phone_content, "13900001111");
        choose(form, R.id.tv_choose_interview_education, "本科");
        type(form, R.id.tv_interview_people_school_content, "河北大学");
        type(form, R.id.tv_interview_people_professional_content, "市场营销");
        String entrance = date(form, R.id.tv_choose_interview_people_entrance_time, -1);
        String graduation = date(form, R.id.tv_choose_interview_people_graduation_time, 0);
        choose(form, R.id.tv_choose_interview_people_degree, "学士");
        return new String[]{start, entrance, graduation};
    }

    /** Lets windows and animations settle. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    // ---- applications made through the server's endpoints ----

    /** The interview form of user 100001 at store 701 as the app sends it. */
    static JsonObject interviewForm() {
        JsonObject form = new JsonObject();
        form.addProperty("user_id", "100001");
        form.addProperty("scan_dpt_id", 701);
        form.addProperty("scan_emp_id", 6001);
        form.addProperty("emp_induction_date", "2030-1-1");
        form.addProperty("emp_identity_type", "护照");
        form.addProperty("emp_identity_no", "E12345678");
        form.addProperty("emp_identity_valid_period", "2033-05-01");
        form.addProperty("emp_name", "李明");
        form.addProperty("emp_sex", "男");
        form.addProperty("emp_birth", "1995-6-18");
        form.addProperty("emp_nation", "汉族");
        form.addProperty("emp_addr_l", "河北省保定市竞秀区");
        form.addProperty("emp_addr_p", "北京市东城区东四十条");
        form.addProperty("emp_marital", "未婚");
        form.addProperty("emp_mobile", "13800138000");
        form.addProperty("emp_edu", "本科");
        form.addProperty("emp_school", "河北大学");
        form.addProperty("emp_specialty", "市场营销");
        form.addProperty("school_start_month", "2013-9-1");
        form.addProperty("school_end_month", "2017-6-30");
        form.addProperty("emp_degree", "学士");
        form.add("work_list", new JsonArray());
        return form;
    }

    /** An interview application of user 100001 at store 701 (the store's decision: state); its id. */
    static int interview(StandInServer server, int state) {
        post(server, "/hr/apply-interview", interviewForm());
        List<JsonObject> applications = server.records("hr.apply");
        JsonObject interview = applications.get(applications.size() - 1);
        interview.addProperty("HandleState", state);
        return interview.get("ApplyId").getAsInt();
    }

    /** An interview of user 100001 passed by the store; its id. */
    static int passedInterview(StandInServer server) {
        return interview(server, 3);
    }

    /** The resume of an induction after a passed interview, sent; the induction's id. */
    static int induction(StandInServer server) {
        passedInterview(server);
        JsonObject form = interviewForm();
        form.addProperty("induction_type", 1);
        form.addProperty("emp_egc_name", "李强");
        form.addProperty("emp_egc_phone", "13900001111");
        Answer answer = post(server, "/hr/apply-induction", form);
        return JsonParser.parseString(answer.bodyText()).getAsJsonObject().get("ext").getAsInt();
    }

    /** The induction's certificate photos uploaded to the store and named to it; the agreement's address. */
    static String files(StandInServer server, int applyId) {
        Answer grant = server.answer(new Request("GET", "/token/aliyun", null, null, null));
        JsonObject token = JsonParser.parseString(grant.bodyText()).getAsJsonObject().getAsJsonObject("data");
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("Authorization", Collections.singletonList("OSS " + token.get("accessKeyId").getAsString() + ":signature"));
        headers.put("x-oss-security-token", Collections.singletonList(token.get("securityToken").getAsString()));
        JsonArray files = new JsonArray();
        String[] types = {"身份证", "证件照", "体检报告", "证件复印件", "建设银行卡"};
        for (int i = 0; i < types.length; i++) {
            String key = "100001/emp/induction/2030/1/" + i + ".jpg";
            server.answer(new Request("PUT", "/" + key, null, headers, ("JPEG " + i).getBytes(StandardCharsets.UTF_8)));
            JsonObject file = new JsonObject();
            file.addProperty("type", types[i]);
            file.addProperty("url", "https://customerfile.example/" + key);
            files.add(file);
        }
        JsonObject body = new JsonObject();
        body.addProperty("comCharId", "");
        body.addProperty("applyId", applyId);
        body.addProperty("opType", 1);
        body.add("files", files);
        Answer answer = post(server, "/hr/apply-induction-files", body);
        return JsonParser.parseString(answer.bodyText()).getAsJsonObject().get("ext").getAsString();
    }

    static Answer post(StandInServer server, String path, JsonObject body) {
        Answer answer = server.answer(new Request("POST", path, null, null, body.toString().getBytes(StandardCharsets.UTF_8)));
        if (!answer.success()) {
            fail(path + ": " + answer.bodyText());
        }
        return answer;
    }

    // ---- views ----

    /** Taps the shown view with exactly that text (or its nearest clickable parent). */
    static void click(View root, String text) {
        AppTest.waitUntil(() -> AppTest.hasSize(findText(root, text)));
        View found = findText(root, text);
        if (found == null) {
            fail("no \"" + text + "\" shown");
        }
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
