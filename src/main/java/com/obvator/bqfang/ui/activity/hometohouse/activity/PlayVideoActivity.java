/*
 * Plays a video whose address arrives in the "videoUrl" intent extra, with one character removed
 * from that address first. An empty extra shows a toast and stops before any player exists, so
 * pv_video stays null; the pause, resume and destroy callbacks therefore check for null before
 * passing the lifecycle on to the player.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dou361.ijkplayer.widget.PlayerView;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.utils.LogUtil;

/**
 * 视频播放界面
 */
public class PlayVideoActivity extends AppCompatActivity {
    private String mVideoUrl;

    private PlayerView pv_video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_house_video, null);
        setContentView(view);

        mVideoUrl = getIntent().getStringExtra("videoUrl");
        if (TextUtils.isEmpty(mVideoUrl)) {
            ToastUtils.show("视频路径为空");
            return;
        }

        // 去掉地址中下标为 4 的字符后再播放
        String url = removeCharAt(mVideoUrl, 4);
        LogUtil.e("视频地址：" + url);
        // The player is created only after the address check, so it never exists without a play
        // source.
        pv_video = new PlayerView(this);

        // The chain sets up the player and starts playback right away; setPlaySource has to come
        // before startPlay so the player knows what to play.
        pv_video.setTitle("")
                .setScaleType(0)
                .hideMenu(true)
                .forbidTouch(false)
                .setPlaySource(url)
                .startPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pv_video != null) {
            pv_video.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pv_video != null) {
            pv_video.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pv_video != null) {
            pv_video.onDestroy();
        }
    }

    /**
     * Joins the text before pos with the text after it, dropping the one character at pos; for
     * example "abcdef" with pos 4 gives "abcdf". pos must lie in 0..length-1, or substring throws
     * StringIndexOutOfBoundsException.
     */
    public String removeCharAt(String s, int pos) {
        return s.substring(0, pos) + s.substring(pos + 1);
    }
}
