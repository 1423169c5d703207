// Stand-in for the hjq Toast library (not served): hands the work on to android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short toasts from any thread through android.widget.Toast. A new toast replaces the one
 * still showing. init(Application) must run first, normally in Application.onCreate.
 */
public final class ToastUtils {
    private static Application sApplication;
    private static Toast sToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /** Shows text; null or empty text shows nothing. */
    public static void show(final CharSequence text) {
        checkInit();
        if (text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    /** Shows the string resource id, or the number itself when no such string exists. */
    public static void show(int id) {
        checkInit();
        CharSequence text;
        try {
            text = sApplication.getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(id);
        }
        show(text);
    }

    /** Shows the object's string form ("null" for null). */
    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    private static void checkInit() {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init(application) has not been called");
        }
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        Context context = sApplication;
        sToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
