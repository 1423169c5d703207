// Stand-in for the Tencent X5 web SDK (not served): answers a certificate error, handed on to android.webkit.SslErrorHandler.
package com.tencent.smtt.export.external.interfaces;

public class SslErrorHandler {

    private final android.webkit.SslErrorHandler handler;

    public SslErrorHandler(android.webkit.SslErrorHandler handler) {
        this.handler = handler;
    }

    /** Refuses the page: the request with the bad certificate is not loaded. */
    public void cancel() {
        handler.cancel();
    }
}
