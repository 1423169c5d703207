package com.obvator.bqfang.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Splits a URL (for example the text of a scanned QR code) into its page part and its query
 * parameters.
 */
public class CRequest {

    /**
     * The part before '?', trimmed; the whole text when there is no query. Null stays null.
     */
    public static String UrlPage(String url) {
        if (url == null) {
            return null;
        }
        String text = url.trim();
        int question = text.indexOf('?');
        return question >= 0 ? text.substring(0, question) : text;
    }

    /**
     * The query parameters as name to value, URL-decoded as UTF-8. A fragment after '#' is
     * ignored; a name without '=' maps to "". Text without a query gives an empty map, null text
     * gives null. When a name repeats, the last value wins.
     */
    public static Map<String, String> URLRequest(String url) {
        if (url == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        String text = url.trim();
        int hash = text.indexOf('#');
        if (hash >= 0) {
            text = text.substring(0, hash);
        }
        int question = text.indexOf('?');
        if (question < 0) {
            return params;
        }
        String query = text.substring(question + 1);
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            if (!TextUtils.isEmpty(name)) {
                params.put(decode(name), decode(value));
            }
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape is kept as it was written.
            return text;
        }
    }
}
