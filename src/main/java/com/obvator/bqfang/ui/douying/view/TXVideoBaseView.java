package com.obvator.bqfang.ui.douying.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.douying.model.VideoModel;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The player of one row of the full-screen video list (id baseItemView in
 * player_item_short_video_play). It plays the row's video into the row's TXCloudVideoView
 * (tcv_video_view), hides the row's cover (iv_cover) while a video runs, and shows a play mark
 * while paused; a tap pauses or goes on. When a video stops, the time it was watched is
 * reported (vd/shichang).
 */
public class TXVideoBaseView extends FrameLayout {
    private TXVodPlayer mVodPlayer;
    private ImageView mPlayIcon;
    private VideoModel mVideoModel;
    /** A video was started and not stopped since. */
    private boolean mStarted;

    public TXVideoBaseView(Context context) {
        this(context, null);
    }

    public TXVideoBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TXVideoBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayIcon = new ImageView(context);
        mPlayIcon.setImageResource(android.R.drawable.ic_media_play);
        mPlayIcon.setVisibility(View.GONE);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        addView(mPlayIcon, new LayoutParams(size, size, Gravity.CENTER));
        setOnClickListener(v -> {
            if (isPlaying()) {
                pauseForPlaying();
            } else {
                resumeForPlaying();
            }
        });
    }

    /**
     * Plays the video of model from the start (stopping the one before). A model without a
     * video address plays nothing and keeps its cover.
     */
    public void startForPlaying(VideoModel model) {
        stopForPlaying();
        mVideoModel = model;
        if (model == null || TextUtils.isEmpty(model.videoURL)) {
            return;
        }
        if (mVodPlayer == null) {
            mVodPlayer = new TXVodPlayer(getContext());
            mVodPlayer.setLoop(true);
        }
        mVodPlayer.setPlayerView(findVideoView());
        if (mVodPlayer.startPlay(model.videoURL) == 0) {
            mStarted = true;
            setCoverVisible(false);
            mPlayIcon.setVisibility(View.GONE);
        }
    }

    /** Pauses the video under way; the play mark shows. */
    public void pauseForPlaying() {
        if (mStarted && mVodPlayer.isPlaying()) {
            mVodPlayer.pause();
            mPlayIcon.setVisibility(View.VISIBLE);
        }
    }

    /** Goes on with a paused video. */
    public void resumeForPlaying() {
        if (mStarted && !mVodPlayer.isPlaying()) {
            mVodPlayer.resume();
            mPlayIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the video (the row left the screen, another video starts, or the screen closes):
     * reports how long it was watched and shows the cover again. Does nothing when none runs.
     */
    public void stopForPlaying() {
        if (!mStarted) {
            return;
        }
        int watchedMs = getCurrentPlaybackTimeMs();
        mVodPlayer.stopPlay(true);
        mVodPlayer.setPlayerView(null);
        mStarted = false;
        mPlayIcon.setVisibility(View.GONE);
        setCoverVisible(true);
        if (mVideoModel != null && !TextUtils.isEmpty(mVideoModel.index)) {
            MaiDianActionUtils.seeVideoTime(mVideoModel.index, watchedMs);
        }
    }

    /** True while a video runs (started and not paused). */
    public boolean isPlaying() {
        return mStarted && mVodPlayer.isPlaying();
    }

    /** How long the current video has played, in ms (0 when none runs). */
    public int getCurrentPlaybackTimeMs() {
        return mStarted ? (int) (mVodPlayer.getCurrentPlaybackTime() * 1000) : 0;
    }

    /**
     * The row's video surface: tcv_video_view inside this view or elsewhere in its row; without
     * one, a surface of its own is added behind the play mark.
     */
    private TXCloudVideoView findVideoView() {
        View view = findRowView(R.id.tcv_video_view);
        if (view instanceof TXCloudVideoView) {
            return (TXCloudVideoView) view;
        }
        TXCloudVideoView own = new TXCloudVideoView(getContext());
        own.setId(R.id.tcv_video_view);
        addView(own, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return own;
    }

    private void setCoverVisible(boolean visible) {
        View cover = findRowView(R.id.iv_cover);
        if (cover != null) {
            cover.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** A view of the row by id: looked for in this view, then in its row (up to the list). */
    private View findRowView(int id) {
        View found = findViewById(id);
        if (found != null) {
            return found;
        }
        View row = this;
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof RecyclerView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        return row == this ? null : row.findViewById(id);
    }
}
