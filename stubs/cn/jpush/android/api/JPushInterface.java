// Stand-in for the JPush push SDK (not served): no push server here; keeps a per-install registration id and the stopped state.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * The push service's client side, without a push server: registering gives this install a
 * registration id, made once and kept in the app's SharedPreferences, so it stays the same across
 * launches. No message ever arrives.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_STOPPED = "push_stopped";
    private static boolean sDebugMode;

    private JPushInterface() {
    }

    /** Turns logging of registration and stop on or off. */
    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /** Registers this install, making its registration id if it has none yet. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /**
     * Returns this install's registration id: 32 hex digits, made on first use and then kept.
     */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
            if (sDebugMode) {
                Log.d(TAG, "registered, registration id " + id);
            }
        }
        return id;
    }

    /**
     * Stops push for this install; the state is kept with the registration id, which stays the
     * same.
     */
    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
        if (sDebugMode) {
            Log.d(TAG, "push stopped");
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
