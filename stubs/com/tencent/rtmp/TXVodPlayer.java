// Stand-in for the Tencent cloud video SDK's on-demand player (not served; the real one is native Arm only): a plain renderer, nothing is decoded or drawn. It grants no licence.
package com.tencent.rtmp;

import android.content.Context;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Plays one video address into a TXCloudVideoView. Here it only keeps the playing state: the
 * address, whether it plays or is paused, and how long it has been playing. No video is fetched,
 * decoded or shown, so there is no duration and no end: the playback time grows while it plays.
 */
public class TXVodPlayer {

    private TXCloudVideoView playerView;
    private boolean loop;
    private String url;
    private boolean playing;
    /** Play time gathered before the current stretch of playing, in ms. */
    private long playedMs;
    /** elapsedRealtime when the current stretch began (valid while playing). */
    private long resumedAt;

    public TXVodPlayer(Context context) {
    }

    /** The view the video would be drawn into (null to detach it). */
    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    /** Whether the video starts again when it ends. */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * Starts playing url from the beginning. Returns 0, or -1 when url is empty (nothing plays).
     */
    public int startPlay(String url) {
        if (url == null || url.isEmpty()) {
            stopPlay(true);
            return -1;
        }
        this.url = url;
        playedMs = 0;
        resumedAt = SystemClock.elapsedRealtime();
        playing = true;
        return 0;
    }

    /** Pauses; the playback time stops growing. */
    public void pause() {
        if (playing) {
            playedMs += SystemClock.elapsedRealtime() - resumedAt;
            playing = false;
        }
    }

    /** Goes on after pause(); does nothing when no video was started. */
    public void resume() {
        if (!playing && url != null) {
            resumedAt = SystemClock.elapsedRealtime();
            playing = true;
        }
    }

    /** Stops and forgets the video. Returns 0. */
    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        playedMs = 0;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Seconds the current video has played (pauses not counted); 0 when none is started. */
    public float getCurrentPlaybackTime() {
        long ms = playedMs + (playing ? SystemClock.elapsedRealtime() - resumedAt : 0);
        return ms / 1000f;
    }
}
