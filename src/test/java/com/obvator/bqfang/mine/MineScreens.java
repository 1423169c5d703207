package com.obvator.bqfang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.server.Request;
import standin.server.StandInServer;

/** Base of this area's tests: the "my" tab and its screens as a user reaches them. */
abstract class MineScreens extends AppTest {

    /**
     * Starts the app from the launcher, waits for the home info and opens the last tab (我的);
     * the controller lets a test pause and resume the main screen as leaving and coming back do.
     */
    static ActivityController<MainActivity> openTab() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity main = controller.get();
        waitFor(() -> main.findViewById(R.id.ly_main_layout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.navigation_item5).performClick();
        waitFor(() -> main.findViewById(R.id.tv_username_or_login) != null);
        return controller;
    }

    /** The next screen the activity started, of the expected class, built and set up. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no screen was started from " + from.getClass().getSimpleName());
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Measures and lays out the view on a tall screen, so that every row of its lists exists. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    /** The texts of the shown TextViews of the activity (laid out first), in layout order. */
    static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        layout(root);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Taps the view with exactly that text, once it is shown with a size (ScreenTree.tap). */
    static void tap(View root, String text) {
        ScreenTree.tap(root, text);
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The first view of the type under view (depth first), or a failure. */
    static <T extends View> T firstOf(View view, Class<T> type) {
        List<T> found = allOf(view, type);
        if (found.isEmpty()) {
            fail("no " + type.getSimpleName() + " shown");
        }
        return found.get(0);
    }

    /** Every view of the type under view, depth first. */
    static <T extends View> List<T> allOf(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(allOf(group.getChildAt(i), type));
            }
        }
        return found;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A small PNG picture file, as the picture selector hands back a picked photo. */
    static File pngFile(String name) {
        try {
            File file = new File(Files.createTempDirectory("picked").toFile(), name);
            ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "png", file);
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Answers the picture selector the screen opened (its next activity started for a result)
     * with the files as the picked media.
     */
    static void pick(Activity screen, File... files) {
        ShadowActivity.IntentForResult selector = shadowOf(screen).getNextStartedActivityForResult();
        if (selector == null) {
            fail("no picture selector was opened");
        }
        List<LocalMedia> media = new ArrayList<>();
        for (File file : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(file.getAbsolutePath());
            m.setRealPath(file.getAbsolutePath());
            media.add(m);
        }
        shadowOf(screen).receiveResult(selector.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
    }

    /**
     * Sends a JSON post to the server without HTTP, as another screen would (a follow, a booking,
     * a claim), and returns the answer's envelope.
     */
    static JsonObject post(StandInServer server, String path, String json) {
        Map<String, List<String>> headers = Collections.singletonMap("Content-Type",
                Collections.singletonList("application/json; charset=utf-8"));
        return server.answer(new Request("POST", path, null, headers, json.getBytes(StandardCharsets.UTF_8))).envelope();
    }
}
