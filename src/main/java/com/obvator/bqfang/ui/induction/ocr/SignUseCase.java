/*
 * Wraps an AppHandler for a signing step keyed by timestamp, nonce, path and HTTP method, and
 * defines SignResponse to carry the resulting sign string; the constructor stores the handler,
 * then calls initHttp.
 */
package com.obvator.bqfang.ui.induction.ocr;

import android.text.TextUtils;

import java.io.Serializable;

public class SignUseCase {
    private AppHandler handler;

    public SignUseCase(AppHandler handler) {
        this.handler = handler;
        initHttp();
    }


    private static final String TAG = "SignUseCase";

    /**
     * Returns early when the body is empty or the literal text "null".
     */
    private void processBody(String tag, String body) {

        if (TextUtils.isEmpty(body) || "null".equals(body)) {
            return;
        }
    }

    private void requestError(int code, String msg) {
    }

    private void initHttp() {
    }


    public void execute(String timestamp, String nonce, String path, String httpMethod) {

    }

    public static class SignResponse implements Serializable {
        public String sign;
    }
}
