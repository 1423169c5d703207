// Stand-in server for the app's backend (not the real one): SMS codes issued per phone and checked, kept server-side.
package standin.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * One live code per phone: sending again replaces it. A code is a random six-digit number from
 * 100000 (the app sends it back as a JSON number, so a leading zero would be lost), valid for five
 * minutes, good for one successful use, and void after five wrong tries. Nothing is sent anywhere:
 * tests read the code with {@link #lastCode}.
 */
public final class SmsCodes {

    public static final long VALID_MILLIS = 5 * 60 * 1000L;
    public static final int MAX_TRIES = 5;

    /** The outcome of a check. */
    public enum Check { OK, WRONG, NONE }

    private static final class Issued {
        final String code;
        final int type;
        final long time;
        int wrongTries;
        boolean used;

        Issued(String code, int type, long time) {
            this.code = code;
            this.type = type;
            this.time = time;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Issued> byPhone = new HashMap<>();

    /** Issues a new code for the phone (type: what the app asked it for) and returns it. */
    public synchronized String issue(String phone, int type) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        byPhone.put(phone, new Issued(code, type, System.currentTimeMillis()));
        return code;
    }

    /** The last code issued for the phone (used or not), or null. */
    public synchronized String lastCode(String phone) {
        Issued i = byPhone.get(phone);
        return i == null ? null : i.code;
    }

    /** The type the last code of the phone was asked for, or -1. */
    public synchronized int lastType(String phone) {
        Issued i = byPhone.get(phone);
        return i == null ? -1 : i.type;
    }

    /**
     * Checks a code the user typed for the phone; OK uses it up. NONE: no live code (never sent,
     * used, expired or void after too many tries).
     */
    public synchronized Check check(String phone, String code) {
        Issued i = byPhone.get(phone);
        if (i == null || i.used || i.wrongTries >= MAX_TRIES
                || System.currentTimeMillis() - i.time > VALID_MILLIS) {
            return Check.NONE;
        }
        if (!i.code.equals(normalize(code))) {
            i.wrongTries++;
            return Check.WRONG;
        }
        i.used = true;
        return Check.OK;
    }

    /** The typed code as digits ("123456", or 123456.0 read from a JSON number). */
    private static String normalize(String code) {
        if (code == null) {
            return "";
        }
        String c = code.trim();
        if (c.endsWith(".0")) {
            c = c.substring(0, c.length() - 2);
        }
        return c;
    }
}
