// Stand-in for the Tencent X5 web SDK (not served): page chrome callbacks of an X5 WebView, fed from android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    /** Called when the page's title is known. */
    public void onReceivedTitle(WebView view, String title) {
    }
}
