// Stand-in for the Tencent X5 web SDK (not served): the settings of an X5 WebView, handed on to android.webkit.WebSettings.
package com.tencent.smtt.sdk;

/**
 * Each setter writes the same setting of the wrapped platform WebView.
 */
public class WebSettings {

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        settings.setBuiltInZoomControls(enabled);
    }

    public void setDisplayZoomControls(boolean enabled) {
        settings.setDisplayZoomControls(enabled);
    }

    public void setBlockNetworkImage(boolean block) {
        settings.setBlockNetworkImage(block);
    }

    public void setLoadsImagesAutomatically(boolean load) {
        settings.setLoadsImagesAutomatically(load);
    }

    public void setDefaultTextEncodingName(String encoding) {
        settings.setDefaultTextEncodingName(encoding);
    }

    public void setDomStorageEnabled(boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    @SuppressWarnings("deprecation")
    public void setLightTouchEnabled(boolean enabled) {
        settings.setLightTouchEnabled(enabled);
    }

    /** Page layout modes; each has the platform mode of the same name. */
    public enum LayoutAlgorithm {
        NORMAL,
        SINGLE_COLUMN,
        NARROW_COLUMNS
    }
}
