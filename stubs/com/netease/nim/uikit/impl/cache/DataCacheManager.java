// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.impl.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches of the IM screens for the logged-in user: the display names of chat partners.
 */
public final class DataCacheManager {
    private static final Map<String, String> USER_NAMES = new HashMap<>();

    private DataCacheManager() {
    }

    /** Remembers the name shown for account (e.g. an agent's name). Empty names are ignored. */
    public static synchronized void cacheUserName(String account, String name) {
        if (account != null && name != null && name.length() > 0) {
            USER_NAMES.put(account, name);
        }
    }

    /** The cached name of account, or null. */
    public static synchronized String getUserName(String account) {
        return USER_NAMES.get(account);
    }

    /** Forgets everything cached (on logout, so the next account starts clean). */
    public static synchronized void clearDataCache() {
        USER_NAMES.clear();
    }
}
