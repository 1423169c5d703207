// Stand-in for the Tencent cloud video SDK's licence entry point (not served; the real one is native Arm only). It grants no licence.
package com.tencent.rtmp;

import android.content.Context;

/**
 * Holds the licence address and key the app hands over. Nothing is fetched or checked here, so no
 * licence is ever granted by this stand-in.
 */
public class TXLiveBase {

    private static final TXLiveBase INSTANCE = new TXLiveBase();

    private String licenceUrl;
    private String licenceKey;

    private TXLiveBase() {
    }

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    /** Records the licence address and key; it neither downloads nor validates a licence. */
    public void setLicence(Context context, String url, String key) {
        this.licenceUrl = url;
        this.licenceKey = key;
    }
}
