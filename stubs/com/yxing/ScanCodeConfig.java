// Stand-in for the yxing scanner library (not served): opens a scan screen for a result under request code 1.
package com.yxing;

import android.app.Activity;
import android.content.Intent;

/**
 * Options of a scan and the call that opens the scan screen. The screen answers the calling
 * activity's onActivityResult under request code 1, with RESULT_OK and the scanned text under the
 * extra "code" when something was scanned.
 */
public class ScanCodeConfig {
    /** Request code of the scan screen. */
    public static final int QUESTCODE = 1;
    /** Extra holding the scanned text in the result. */
    public static final String CODE_KEY = "code";
    static final String STYLE_KEY = "scan_style";
    static final String PLAY_AUDIO_KEY = "scan_play_audio";

    private final Activity mActivity;
    private final int mStyle;
    private final boolean mPlayAudio;

    private ScanCodeConfig(Builder builder) {
        mActivity = builder.activity;
        mStyle = builder.style;
        mPlayAudio = builder.playAudio;
    }

    public static Builder create(Activity activity) {
        return new Builder(activity);
    }

    /** Opens the scan screen cls (ScanCodeActivity or a subclass) for a result. */
    public void start(Class<?> cls) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra(STYLE_KEY, mStyle);
        intent.putExtra(PLAY_AUDIO_KEY, mPlayAudio);
        mActivity.startActivityForResult(intent, QUESTCODE);
    }

    /**
     * Collects the scan options.
     */
    public static class Builder {
        private final Activity activity;
        private int style;
        private boolean playAudio = true;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Look of the scan frame (a style code such as 1002). */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /** Whether a sound plays on a successful scan. */
        public Builder setPlayAudio(boolean playAudio) {
            this.playAudio = playAudio;
            return this;
        }

        public ScanCodeConfig buidler() {
            return new ScanCodeConfig(this);
        }
    }
}
