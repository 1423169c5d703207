/*
 * Plays the video at the "videoUrl" intent extra in a VideoView with standard media controls, plus
 * a back icon that finishes the activity; createView builds the views that initAction then
 * configures.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;

public class NewPlayVideoActivity extends BaseActivity {
    private VideoView my_videoview;
    private MediaController mediaController;
    private Dialog loadingDialog;
    private ImageView iv_see_video_back;
    @Override
    public View createView() {
        View view= LayoutInflater.from(this).inflate(R.layout.activity_new_play_video,null);
        my_videoview=view.findViewById(R.id.view_video);
        iv_see_video_back=view.findViewById(R.id.iv_see_video_back);
        iv_see_video_back.setOnClickListener(view1 -> finish());
        return  view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setTitleLayout(View.GONE);
        setBlackStatus("");
        initData();
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        loadingDialog=DialogLogingUtil.createLoadingDialog(this,"加载中，请稍等");
    }

    private void initData() {
        mediaController=new MediaController(this);
        // A missing extra leaves url null, which is passed to setVideoPath as is.
        String url=getIntent().getStringExtra("videoUrl");
        my_videoview.setVideoPath(url);
        my_videoview.setMediaController(mediaController);
        mediaController.setMediaPlayer(my_videoview);
        // Called before the media is prepared; VideoView holds playback until preparation
        // completes.
        my_videoview.start();
        // The lambda reads the loadingDialog field when the video is prepared, not when it is
        // registered, so it closes the dialog that initAction creates afterwards.
        my_videoview.setOnPreparedListener(mediaPlayer -> DialogLogingUtil.closeDialog(loadingDialog));
    }
}
