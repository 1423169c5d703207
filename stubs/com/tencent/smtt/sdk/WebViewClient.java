// Stand-in for the Tencent X5 web SDK (not served): page navigation callbacks of an X5 WebView, fed from android.webkit.WebViewClient.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebViewClient {

    /** Return true when the app handled the URL itself; by default the view loads it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /** By default a page with a certificate error is refused. */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
