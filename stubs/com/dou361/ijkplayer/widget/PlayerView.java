// Stand-in for the dou361 ijkplayer PlayerView (not served): a plain player that keeps its settings and source and plays nothing.
package com.dou361.ijkplayer.widget;

import android.app.Activity;

/**
 * A player bound to an activity, set up through chained calls. No decoder exists here: startPlay
 * only marks the given source as playing.
 */
public class PlayerView {

    private final Activity activity;
    private String title;
    private int scaleType;
    private boolean menuHidden;
    private boolean touchForbidden;
    private String playSource;
    private boolean playing;

    public PlayerView(Activity activity) {
        this.activity = activity;
    }

    public PlayerView setTitle(String title) {
        this.title = title;
        return this;
    }

    /** How the video fills the view, as the player's scale type number. */
    public PlayerView setScaleType(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public PlayerView hideMenu(boolean hide) {
        this.menuHidden = hide;
        return this;
    }

    public PlayerView forbidTouch(boolean forbid) {
        this.touchForbidden = forbid;
        return this;
    }

    /** Sets the address to play; playing stops until startPlay. */
    public PlayerView setPlaySource(String url) {
        this.playSource = url;
        this.playing = false;
        return this;
    }

    /** Marks the source as playing; without a source nothing plays. */
    public PlayerView startPlay() {
        playing = playSource != null && !playSource.isEmpty() && !activity.isFinishing();
        return this;
    }

    /** Stops playing while the activity is paused, keeping the source. */
    public void onPause() {
        playing = false;
    }

    /** Plays the source again once the activity resumes. */
    public void onResume() {
        startPlay();
    }

    /** Releases the source; nothing plays until a new one is set. */
    public void onDestroy() {
        playSource = null;
        playing = false;
    }
}
