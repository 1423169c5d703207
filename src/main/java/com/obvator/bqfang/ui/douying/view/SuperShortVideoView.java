package com.obvator.bqfang.ui.douying.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.douying.adapter.ShortVideoPlayAdapter;
import com.obvator.bqfang.ui.douying.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频: a vertical, page-by-page list of full-screen videos (ShortVideoPlayAdapter rows). The
 * video of the page that settles on screen plays; the one before stops. The rows' actions
 * (consult, like, comment, card, call, share) go to the OnItemClickListener with the row's data
 * and how long the video has played.
 */
public class SuperShortVideoView extends RelativeLayout {

    /**
     * Actions of a row: type 1 consult (chat), 2 like, 3 comments, 4 send a comment (pinglun),
     * 5 show the listing card, 6 call the agent, 9 share (second method). index is the video,
     * empIndex the listing shown, yingxin the agent's IM account, yuangongId the agent, title the
     * agent's name; playtime is in ms.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int type, String index, boolean dianzan, int playtime, String pinglun, int leixing,
                                 String empIndex, String yingxin, String yuangongId, String title);

        void onItemClickListener(int type, String index, boolean dianzan, int playtime, String pinglun, int leixing,
                                 String empIndex, String yingxin, String yuangongId, String video_url, String biaoti,
                                 String biaoqian, String img_url, String title);
    }

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private PagerSnapHelper mSnapHelper;
    private ShortVideoPlayAdapter mAdapter;
    private final List<VideoModel> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /** Page whose video plays (or is paused), -1 for none. */
    private int mCurrentPosition = -1;
    private TXVideoBaseView mCurrentPlayer;
    /** Page to play as soon as its row is laid out, -1 for none. */
    private int mPendingPosition = -1;

    public SuperShortVideoView(Context context) {
        this(context, null);
    }

    public SuperShortVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperShortVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = mSnapHelper.findSnapView(mLayoutManager);
                    if (snapView != null) {
                        int position = mLayoutManager.getPosition(snapView);
                        if (position != mCurrentPosition) {
                            playAt(position);
                        }
                    }
                }
            }
        });
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (mPendingPosition >= 0 && mRecyclerView.getChildAdapterPosition(view) == mPendingPosition) {
                    final int position = mPendingPosition;
                    // After the layout pass that attached the row.
                    post(() -> {
                        if (mPendingPosition == position) {
                            playAt(position);
                        }
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // The adapter stops the row's player when it leaves.
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Shows the videos of datas (a copy is kept), stopping the one that plays. Nothing plays
     * until onItemClick.
     */
    public void setDataSource(List<VideoModel> datas) {
        releasePlayer();
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mAdapter = new ShortVideoPlayAdapter(mDatas, getContext()) {
            @Override
            public void clickTypeListener(int clickType, String userId, boolean isDianZan, String content, int leixing,
                                          String objindex, String yx, String agentId, String xingming) {
                super.clickTypeListener(clickType, userId, isDianZan, content, leixing, objindex, yx, agentId, xingming);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(clickType, userId, isDianZan, getPlayTime(), content, leixing,
                            objindex, yx, agentId, xingming);
                }
            }

            @Override
            public void clickTypeListener(int clickType, String userId, boolean isDianZan, String content, int leixing,
                                          String objindex, String yx, String agentId, String h5, String title,
                                          String fenlei, String fengmian, String xingming) {
                super.clickTypeListener(clickType, userId, isDianZan, content, leixing, objindex, yx, agentId, h5, title,
                        fenlei, fengmian, xingming);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(clickType, userId, isDianZan, getPlayTime(), content, leixing,
                            objindex, yx, agentId, h5, title, fenlei, fengmian, xingming);
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Shows the page at position and plays its video. A position outside the list (e.g. -1 when
     * the opener named none) is taken as the nearest page.
     */
    public void onItemClick(int position) {
        if (mDatas.isEmpty()) {
            return;
        }
        int target = Math.max(0, Math.min(position, mDatas.size() - 1));
        mLayoutManager.scrollToPositionWithOffset(target, 0);
        if (mLayoutManager.findViewByPosition(target) != null) {
            playAt(target);
        } else {
            // Not laid out yet: played when its row attaches.
            mPendingPosition = target;
        }
    }

    /** Pauses the video that plays (the screen is hidden). */
    public void pause() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.pauseForPlaying();
        }
    }

    /** Stops the video that plays (the screen closes); nothing plays afterwards. */
    public void releasePlayer() {
        mPendingPosition = -1;
        if (mCurrentPlayer != null) {
            mCurrentPlayer.stopForPlaying();
        }
        mCurrentPlayer = null;
        mCurrentPosition = -1;
    }

    /** Plays the video of the page at position and stops the one before. */
    private void playAt(int position) {
        View row = mLayoutManager.findViewByPosition(position);
        if (row == null || position >= mDatas.size()) {
            return;
        }
        mPendingPosition = -1;
        TXVideoBaseView player = row.findViewById(R.id.baseItemView);
        if (mCurrentPlayer != null && mCurrentPlayer != player) {
            mCurrentPlayer.stopForPlaying();
        }
        mCurrentPosition = position;
        mCurrentPlayer = player;
        if (player != null) {
            player.startForPlaying(mDatas.get(position));
        }
    }

    /** How long the current video has played, in ms. */
    private int getPlayTime() {
        return mCurrentPlayer == null ? 0 : mCurrentPlayer.getCurrentPlaybackTimeMs();
    }
}
