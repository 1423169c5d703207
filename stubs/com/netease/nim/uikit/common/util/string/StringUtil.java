// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.common.util.string;

import java.util.UUID;

/**
 * String helpers.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** A random UUID in its 36-character form, e.g. "123e4567-e89b-12d3-a456-426614174000". */
    public static String get36UUID() {
        return UUID.randomUUID().toString();
    }
}
