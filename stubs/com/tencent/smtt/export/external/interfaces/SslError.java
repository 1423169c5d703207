// Stand-in for the Tencent X5 web SDK (not served): the certificate error of a page, handed on from android.net.http.SslError.
package com.tencent.smtt.export.external.interfaces;

/**
 * Wraps the platform's SSL error that the X5 WebView stand-in received.
 */
public class SslError {

    private final android.net.http.SslError error;

    public SslError(android.net.http.SslError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return String.valueOf(error);
    }
}
