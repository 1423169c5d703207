/*
 * Plays a vertically paged list of house videos that an earlier screen hands over as a sticky
 * EventBus event, and turns each button tap in the player into a network call or a bottom sheet.
 * onCreate registers for the sticky list, builds VideoModel items from it and starts playback at
 * the position from the intent. The two onItemClickListener overloads dispatch on a type code to
 * like, comment, chat, house-card, tracking and share handlers. Chat taps fetch a house card by
 * empIndex, then either show it in a bottom sheet (the "showcard" marker) or open a P2P chat with
 * a card message attached. A single loadingDialog field is shared by all requests and is closed by
 * their callbacks or by onResume.
 */
package com.obvator.bqfang.ui.douying.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.MessageDataBean;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvator.bqfang.R;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.activity.NewHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.BiaoQianAdapter;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.douying.adapter.VideoPingLunAdapter;
import com.obvator.bqfang.ui.douying.model.ErShouFangCardDataBean;
import com.obvator.bqfang.ui.douying.model.PingLunRecordBean;
import com.obvator.bqfang.ui.douying.model.VideoModel;
import com.obvator.bqfang.ui.douying.model.VideoWatchDataBean;
import com.obvator.bqfang.ui.douying.model.XingFangCardDataBean;
import com.obvator.bqfang.ui.douying.model.ZuFangCardDataBean;
import com.obvator.bqfang.ui.douying.view.SuperShortVideoView;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.CenterAlignImageSpan;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.ShareViewUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.session.SessionHelper;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短视频播放页
 */
public class PlayKanDianVideoActivity extends FragmentActivity implements SuperShortVideoView.OnItemClickListener, ShareViewUtil.OnItemClickListener {
    /**
     * Player view that holds the pages; every click handled below arrives through its
     * OnItemClickListener callbacks.
     */
    private SuperShortVideoView mSuperShortVideoView;
    /**
     * Retrofit interface for this app's endpoints; postActionData uses the chat UI kit's own
     * interface instead.
     */
    private RetrofitRequestInterface requestInterface;

    /**
     * User id from the stored login object; it stays null when no user is stored and is then sent
     * as-is in every request body.
     */
    private String mUserId;
    /**
     * Page to start on, read from the "position" extra; -1 when the extra is missing.
     */
    private int mPosition;
    /**
     * One loading dialog shared by every request; each new request overwrites it, and callbacks or
     * onResume close whichever one is current.
     */
    private Dialog loadingDialog;
    /**
     * Filled only by the sticky videoData event; setData does nothing while it is null or empty.
     */
    private List<VideoWatchDataBean.Data.Shipin> shipinList;
    /**
     * Read only when mEstIndex is non-empty: 1 picks the rental card and 2 the second-hand card
     * for chat taps, and any other value does nothing.
     */
    private int mHouseType;
    private String mEstIndex = "";

    /**
     * These share fields are captured together in case 9 of the long onItemClickListener overload,
     * just before the share view opens.
     */
    private String mVideoShareUrl, mBiaoTi, mBiaoQian, mCoverPicture;
    private boolean mDianZan;
    private int mPlayTime;
    private String mPingLun, mIndex;

    /**
     * Replaced on every card send by the list parsed from the "yxList" preference.
     */
    private ArrayList<String> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the comment input above the keyboard without resizing the player;
        // ImmersionBar below is given the same mode.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_play_kandian_video);
        // Registering before setData matters: the sticky list is delivered to videoData during
        // register, which fills shipinList so setData has something to build.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().transparentBar().keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
        mSuperShortVideoView = (SuperShortVideoView) findViewById(R.id.super_short_video_view_play_fragment);
        mSuperShortVideoView.setOnItemClickListener(this);
        // The on-screen back button does the same as the hardware back key in onKeyDown: release
        // the player, post MessageDataBean(true), then finish.
        findViewById(R.id.ib_back_play).setOnClickListener(view -> {
            mSuperShortVideoView.releasePlayer();
            EventBus.getDefault().post(new MessageDataBean(true));
            finish();
        });
        // Without a stored login object, mUserId stays null.
        LoginStateBean userInfo = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userInfo != null) {
            mUserId = userInfo.getUserId();
        }
        mPosition = getIntent().getIntExtra("position", -1);
        mEstIndex = getIntent().getStringExtra("estIndex");
        mHouseType = getIntent().getIntExtra("houseType", 0);
        Log.i("wrui", "mPosition: =" + mPosition);
        requestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // ShareViewUtil keeps a single listener, so share-popup clicks reach
        // onItemClickListener(String) in this activity.
        ShareViewUtil.setOnItemClickListener(this);
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a chat session or a details screen closes any loading dialog left open
        // and hides the share popup. loadingDialog is never reset to null, so later resumes repeat
        // the close call.
        if (loadingDialog != null) {
            DialogLogingUtil.closeDialog(loadingDialog);
            ShareViewUtil.cancalPopupWindow(this);
        }

    }

    /**
     * Sticky delivery means a list posted before this activity existed still arrives when it
     * registers. A null or empty list leaves the previous shipinList in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void videoData(List<VideoWatchDataBean.Data.Shipin> list) {
        if (list != null && list.size() > 0) {
            Log.i("wrui", "videoData: =" + list.size());
            shipinList = list;
        }

    }

    /**
     * Copies each Shipin into a VideoModel, taking the agent fields from getJingjiren(), so every
     * item must carry a Jingjiren. The cover URL fills both the placeholder and the cover picture.
     */
    private void setData() {
        if (mSuperShortVideoView != null) {
            if (shipinList != null && shipinList.size() > 0) {
                List<VideoModel> datas = new ArrayList<>();
                for (int i = 0; i < shipinList.size(); i++) {
                    VideoModel model = new VideoModel();
                    model.placeholderImage = shipinList.get(i).getFengmian();
                    model.coverPictureUrl = shipinList.get(i).getFengmian();
                    model.index = shipinList.get(i).getIndex();
                    model.title = shipinList.get(i).getBiaoti();
                    model.videoURL = shipinList.get(i).getDizhi();
                    model.leixing = shipinList.get(i).getLeixing();
                    model.objindex = shipinList.get(i).getObjindex();
                    model.guanlian = shipinList.get(i).getGuanlian();
                    model.empIndex = shipinList.get(i).getJingjiren().getIndex();
                    model.touxiang = shipinList.get(i).getJingjiren().getTouxiang();
                    model.xingming = shipinList.get(i).getJingjiren().getXingming();
                    model.mengdian = shipinList.get(i).getJingjiren().getMengdian();
                    model.shoujihao = shipinList.get(i).getJingjiren().getShoujihao();
                    model.yx = shipinList.get(i).getJingjiren().getYx();
                    model.dianzan = shipinList.get(i).isDianzan();
                    model.dianzanshu = shipinList.get(i).getDianzanshu();
                    model.pinglunshu = shipinList.get(i).getPinglunshu();
                    model.h5 = shipinList.get(i).getH5();
                    model.biaoqian = shipinList.get(i).getBiaoqian();
                    model.liulanshu = shipinList.get(i).getLiulanshu();
                    model.fenxiangshu = shipinList.get(i).getFenxiangshu();
                    datas.add(model);
                }
                mSuperShortVideoView.setDataSource(datas);
                //列表页进入第几个视频，就播放第几个视频，延迟100毫秒后开始播放
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSuperShortVideoView.onItemClick(mPosition);
                    }
                }, 100);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback is paused whenever the activity leaves the screen; the player is released only
        // on the back paths.
        mSuperShortVideoView.pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key so the default handling doesn't run after
            // finish(); any other key falls through to the superclass.
            case KeyEvent.KEYCODE_BACK:
                mSuperShortVideoView.releasePlayer();
                EventBus.getDefault().post(new MessageDataBean(true));
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further deliveries. removeAllStickyEvents clears every sticky event
        // on the default bus, not only the video list, so a later launch waits for a fresh post.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void onItemClickListener(int type, String index, boolean dianzan, int playtime, String pinglun, int leixing, String empIndex, String yingxin, String yuangongId, String title) {
        Log.i("wrui", "onItemClickListener:11111 ");
        switch (type) {
            case 1: //点击IM聊天按钮
                // With an estIndex from the intent, the activity-wide mHouseType picks the card
                // type, and values other than 1 or 2 open nothing. Without one, the per-video
                // leixing decides: 1 rental, 2 second-hand, anything else new house.
                if (!TextUtils.isEmpty(mEstIndex)) {
                    if (mHouseType == 1) {
                        loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                        getZuFangCardData(empIndex, yingxin, yuangongId, index, title);
                    } else if (mHouseType == 2) {
                        loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                        getErShouFangCradData(empIndex, yingxin, yuangongId, index, title);
                    }
                } else {
                    if (leixing == 1) {
                        loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                        getZuFangCardData(empIndex, yingxin, yuangongId, index, title);
                    } else if (leixing == 2) {
                        loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                        getErShouFangCradData(empIndex, yingxin, yuangongId, index, title);
                    } else {
                        loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                        getXingFangCradData(empIndex, yingxin, yuangongId, index, title);
                    }
                }
                break;
            case 2: //点击点赞按钮
                // Likes show no loading dialog; postDianZanData only toasts the server message on
                // success.
                postDianZanData(index, dianzan, playtime, pinglun);
                break;
            case 3: //点击评论按钮
                // Loads the comment list and opens it in a bottom sheet; see
                // getVideoPingLunRecord.
                loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                getVideoPingLunRecord(empIndex, index, dianzan, playtime);
                break;
            case 4:
                loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                // Posts the pinglun text carried by the callback directly, without opening the
                // comment sheet.
                postPinLunata(index, dianzan, playtime, pinglun);
                break;
            case 5: //点击View详情按钮
                // Passing "showcard" in the yingxin slot makes the fetch methods show the house
                // card sheet instead of opening a chat.
                if (leixing == 1) {
                    loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                    getZuFangCardData(empIndex, "showcard", yuangongId, index, title);
                } else if (leixing == 2) {
                    loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                    getErShouFangCradData(empIndex, "showcard", yuangongId, index, title);
                } else {
                    loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                    getXingFangCradData(empIndex, "showcard", yuangongId, index, title);
                }

                break;
            case 6: //View详情页面操作行为记录回调
                // Tracking call with fixed codes 2, 4, 7; chat sends in the fetch methods use 1,
                // 4, 7 with the same argument order.
                MaiDianActionUtils.maiDianAction(mUserId, 2, 4, 7, index, yuangongId);
                break;
        }

    }

    @Override
    public void onItemClickListener(int type, String index, boolean dianzan, int playtime, String pinglun, int leixing, String empIndex, String yingxin, String yuangongId, String video_url, String biaoti, String biaoqian, String img_url, String title) {
        Log.i("wrui", "onItemClickListener:22222 ");
        switch (type) {
            case 1: //点击IM聊天按钮
                if (!TextUtils.isEmpty(mEstIndex)) {
                    if (mHouseType == 1) {
                        loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                        getZuFangCardData(empIndex, yingxin, yuangongId, index, title);
                    } else if (mHouseType == 2) {
                        loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                        getErShouFangCradData(empIndex, yingxin, yuangongId, index, title);
                    }

                } else {
                    if (leixing == 1) {
                        loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                        getZuFangCardData(empIndex, yingxin, yuangongId, index, title);
                    } else if (leixing == 2) {
                        loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                        getErShouFangCradData(empIndex, yingxin, yuangongId, index, title);
                    } else {
                        loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                        getXingFangCradData(empIndex, yingxin, yuangongId, index, title);
                    }
                }
                break;
            case 2: //点击点赞按钮
                postDianZanData(index, dianzan, playtime, pinglun);
                break;
            case 3: //点击评论按钮
                loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                getVideoPingLunRecord(empIndex, index, dianzan, playtime);
                break;
            case 4:
                loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                postPinLunata(index, dianzan, playtime, pinglun);
                break;
            case 5: //点击View详情按钮
                if (leixing == 1) {
                    loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                    getZuFangCardData(empIndex, "showcard", yuangongId, index, title);
                } else if (leixing == 2) {
                    loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                    getErShouFangCradData(empIndex, "showcard", yuangongId, index, title);
                } else {
                    loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                    getXingFangCradData(empIndex, "showcard", yuangongId, index, title);
                }

                break;
            case 6: //View详情页面操作行为记录回调
                MaiDianActionUtils.maiDianAction(mUserId, 2, 4, 7, index, yuangongId);
                break;
            case 9: //分享视频
                // Stores the video's share and state fields in the activity before opening the
                // share view, so later share handling can read them from the fields.
                mVideoShareUrl = video_url;
                mBiaoTi = biaoti;
                mBiaoQian = biaoqian;
                mCoverPicture = img_url;
                mPlayTime = playtime;
                mIndex = index;
                mDianZan = dianzan;
                mPingLun = pinglun;
                ShareViewUtil.createShareView(this);
                break;
        }

    }

    //获取评论列表
    private void getVideoPingLunRecord(String empIndex, String shipinIndex, boolean dianZan, int playTime) {
        // The list is requested for this video and user. The callback closes the loading dialog
        // first, so it also disappears when the body or its data is null and no sheet opens.
        requestInterface.getPingLunRecordData(shipinIndex, mUserId).enqueue(new ExtedRetrofitCallback<PingLunRecordBean>() {
            @Override
            public void responseSuccess(PingLunRecordBean pingLunRecordBean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (pingLunRecordBean != null) {
                    if (pingLunRecordBean.getData() != null) {
                        List<PingLunRecordBean.Data> list = pingLunRecordBean.getData();
                        //bottomSheetDialog
                        BottomSheetDialog dialog = new BottomSheetDialog(PlayKanDianVideoActivity.this, R.style.BottomSheetDialog);
                        dialog.setCancelable(true);
                        View view = LayoutInflater.from(PlayKanDianVideoActivity.this).inflate(R.layout.video_ping_lun, null);
                        dialog.setContentView(view);
                        // The behavior comes from the view's parent, which is the bottom-sheet
                        // container set up by setContentView. It is expanded after show() so the
                        // whole comment sheet appears, not a peek height.
                        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
                        dialog.show();
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.ry_video_pinglun);
                        TextView pingLunSize = (TextView) dialog.findViewById(R.id.tv_all_ping_lun_size);
                        EditText mEtPingLunList = (EditText) dialog.findViewById(R.id.et_ping_lun_list);
                        TextView tvSend = (TextView) dialog.findViewById(R.id.tv_send);
                        TextView tvPingLun = (TextView) dialog.findViewById(R.id.tv_ping_lun_list);
                        LinearLayout lyNoData = (LinearLayout) dialog.findViewById(R.id.ly_no_data);
                        // The static text acts as a placeholder. With no chat account stored,
                        // tapping it opens the login screen. Otherwise it swaps itself for the
                        // edit box and send button, focuses the box and raises the keyboard.
                        tvPingLun.setOnClickListener(v -> {
                            if (TextUtils.isEmpty(Preferences.getUserAccount())) {
                                Intent intent = new Intent();
                                intent.setClass(PlayKanDianVideoActivity.this, LoginActivity.class);
                                PlayKanDianVideoActivity.this.startActivity(intent);
                            } else {
                                tvPingLun.setVisibility(View.GONE);
                                mEtPingLunList.setVisibility(View.VISIBLE);
                                tvSend.setVisibility(View.VISIBLE);
                                mEtPingLunList.setFocusable(true);
                                mEtPingLunList.setFocusableInTouchMode(true);
                                mEtPingLunList.requestFocus();
                                mEtPingLunList.requestFocusFromTouch();
                                mEtPingLunList.setImeOptions(EditorInfo.IME_ACTION_SEND);
                                InputMethodManager imm = (InputMethodManager) mEtPingLunList.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(mEtPingLunList, 0);
                            }
                        });
                        dialog.findViewById(R.id.iv_close_ping_lun).setOnClickListener(view1 -> {
                            dialog.dismiss();
                        });
                        // The header shows the count of loaded comments, e.g. three entries give
                        // "全部评论(3)". An empty list shows the no-data view instead of the
                        // RecyclerView.
                        pingLunSize.setText("全部评论(" + list.size() + ")");
                        if (list.size() > 0) {
                            lyNoData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            VideoPingLunAdapter adapter = new VideoPingLunAdapter(PlayKanDianVideoActivity.this);
                            recyclerView.setLayoutManager(new LinearLayoutManager(PlayKanDianVideoActivity.this));
                            adapter.setVideoPingLunData(list);
                            recyclerView.setAdapter(adapter);
                        } else {
                            lyNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                        //单行输入实现换行加换行软键盘变为发送
                        mEtPingLunList.setInputType(InputType.TYPE_CLASS_TEXT);
                        mEtPingLunList.setImeOptions(EditorInfo.IME_ACTION_SEND);
                        // Plain text input keeps the IME action as Send, while turning off
                        // horizontal scrolling lets long text wrap onto up to 6 visible lines.
                        mEtPingLunList.setHorizontallyScrolling(false);  //  允许换行
                        mEtPingLunList.setMaxLines(6);
                        mEtPingLunList.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // Only the Send action is handled. Returning false leaves the
                                // default editor handling in place.
                                if (actionId == EditorInfo.IME_ACTION_SEND) {
                                    // On non-empty text, the keyboard is hidden, a loading dialog
                                    // shown, the comment posted, the box cleared and the sheet
                                    // closed at once. The result appears only as toasts from
                                    // postPinLunata, and the list is not reloaded.
                                    if (!TextUtils.isEmpty(v.getText().toString())) {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(mEtPingLunList.getWindowToken(), 0);
                                        loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                                        postPinLunata(shipinIndex, dianZan, playTime, v.getText().toString());
                                        mEtPingLunList.setText("");
                                        dialog.dismiss();
                                    } else {
                                        ToastUtils.show("请输入评论内容");
                                    }
                                }
                                return false;
                            }
                        });

                        // Same steps as the IME Send action, so the button and the keyboard post
                        // comments the same way.
                        tvSend.setOnClickListener(view1 -> {
                            if (!TextUtils.isEmpty(mEtPingLunList.getText().toString())) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(mEtPingLunList.getWindowToken(), 0);
                                loadingDialog = DialogLogingUtil.createLoadingDialog(PlayKanDianVideoActivity.this, "请稍等");
                                postPinLunata(shipinIndex, dianZan, playTime, mEtPingLunList.getText().toString());
                                mEtPingLunList.setText("");
                                dialog.dismiss();
                            } else {
                                ToastUtils.show("请输入评论内容");
                            }

                        });
                    }
                }

            }

            @Override
            public Class getClazz() {
                return PingLunRecordBean.class;
            }
        });
    }

    //获取租房View详情数据
    private void getZuFangCardData(String empIndex, String yingxin, String yuangongId, String shipinId, String title) {
        // With no empIndex there is no card to fetch. Unless yingxin is the showcard marker, the
        // chat opens straight away with yingxin as the account and title as the chat title.
        if (!TextUtils.isEmpty(empIndex)) {
            // The card request is keyed by empIndex. On success the loading dialog closes; a null
            // body or null data then does nothing further.
            requestInterface.getZuFangCardInfo(empIndex).enqueue(new ExtedRetrofitCallback<ZuFangCardDataBean>() {
                @Override
                public void responseSuccess(ZuFangCardDataBean zuFangCardDataBean) {
                    DialogLogingUtil.closeDialog(loadingDialog);
                    if (zuFangCardDataBean != null) {
                        if (zuFangCardDataBean.getData() != null) {
                            ZuFangCardDataBean.Data dataBean = zuFangCardDataBean.getData();
                            // The "showcard" marker shows the rental card sheet. Any other yingxin
                            // is taken as the chat account: a tracking call is made, then the chat
                            // opens with the card.
                            if ("showcard".equals(yingxin)) {
                                ShowZuFangCardDialog(dataBean, yuangongId);
                            } else {
                                MaiDianActionUtils.maiDianAction(mUserId, 1, 4, 7, shipinId, yuangongId);
                                sendZuFangCustomMessage(yingxin, dataBean, yuangongId);
                            }
                        }

                    }
                }

                @Override
                public Class getClazz() {
                    return ZuFangCardDataBean.class;
                }
            });
        } else if ("showcard".equals(yingxin)) {
            // With no empIndex, a card request just closes the loading dialog. For chat, the
            // session opens without a card message, and the dialog stays open until onResume
            // closes it.
            DialogLogingUtil.closeDialog(loadingDialog);
        } else {
            SessionHelper.startP2PSession(this, yingxin);
            UserInfoHelper.setTitle(title);
        }

    }

    //获取二手房View详情数据
    private void getErShouFangCradData(String empIndex, String yingxin, String yuangongId, String shipinId, String title) {
        // Same flow as getZuFangCardData, using the second-hand card endpoint and its sheet and
        // message builder.
        if (!TextUtils.isEmpty(empIndex)) {
            requestInterface.getErShouFangCardInfo(empIndex).enqueue(new ExtedRetrofitCallback<ErShouFangCardDataBean>() {
                @Override
                public void responseSuccess(ErShouFangCardDataBean erShouFangCardDataBean) {
                    DialogLogingUtil.closeDialog(loadingDialog);
                    if (erShouFangCardDataBean != null) {
                        if (erShouFangCardDataBean.getData() != null) {
                            ErShouFangCardDataBean.Data dataBean = erShouFangCardDataBean.getData();
                            // The "showcard" marker shows the card; any other yingxin is used as
                            // the chat account in sendErShouFangCustomMessage.
                            if ("showcard".equals(yingxin)) {
                                //展示View详情
                                ShowErShouFangCardDialog(dataBean, yuangongId);
                            } else {
                                MaiDianActionUtils.maiDianAction(mUserId, 1, 4, 7, shipinId, yuangongId);
                                sendErShouFangCustomMessage(yingxin, dataBean, yuangongId);
                            }
                        }
                    }
                }

                @Override
                public Class getClazz() {
                    return ErShouFangCardDataBean.class;
                }
            });
        } else if ("showcard".equals(yingxin)) {
            // No empIndex: a card request only closes the dialog, and a chat opens with title as
            // the session title.
            DialogLogingUtil.closeDialog(loadingDialog);
        } else {
            SessionHelper.startP2PSession(this, yingxin);
            UserInfoHelper.setTitle(title);
        }

    }

    //获取新房View详情数据
    private void getXingFangCradData(String empIndex, String yingxin, String yuangongId, String shipinId, String title) {
        // Same flow as the two methods above, using the new-house card endpoint.
        if (!TextUtils.isEmpty(empIndex)) {
            requestInterface.getXinFangCardInfo(empIndex).enqueue(new ExtedRetrofitCallback<XingFangCardDataBean>() {
                @Override
                public void responseSuccess(XingFangCardDataBean xingFangCardDataBean) {
                    DialogLogingUtil.closeDialog(loadingDialog);
                    if (xingFangCardDataBean != null) {
                        if (xingFangCardDataBean.getData() != null) {
                            XingFangCardDataBean.Data dataBean = xingFangCardDataBean.getData();
                            // The "showcard" marker shows the new-house sheet; otherwise a
                            // tracking call is made, then the chat opens with a new-house card.
                            if ("showcard".equals(yingxin)) {
                                ShowXinFangCardDialog(dataBean, yuangongId);
                            } else {
                                MaiDianActionUtils.maiDianAction(mUserId, 1, 4, 7, shipinId, yuangongId);
                                sendXingFangCustomMessage(yingxin, dataBean, yuangongId);
                            }
                        }

                    }
                }

                @Override
                public Class getClazz() {
                    return XingFangCardDataBean.class;
                }
            });
        } else if ("showcard".equals(yingxin)) {
            // Without empIndex the chat still opens, only without a card; a card request closes
            // the dialog and shows nothing.
            DialogLogingUtil.closeDialog(loadingDialog);
        } else {
            SessionHelper.startP2PSession(this, yingxin);
            UserInfoHelper.setTitle(title);
        }

    }

    //房源View详情-租房
    private void ShowZuFangCardDialog(ZuFangCardDataBean.Data bean, String yuanGongId) {
        // All three card sheets share video_bottom_house_dialog, so each one sets every optional
        // view's visibility itself. Here the unit is shown and the recommend icon and both
        // new-house fields are hidden.
        BottomSheetDialog dialog = new BottomSheetDialog(PlayKanDianVideoActivity.this, R.style.BottomSheetDialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.video_bottom_house_dialog);
        dialog.show();
        dialog.findViewById(R.id.iv_close_card_dialog).setOnClickListener(view -> {
            dialog.dismiss();
        });
        ImageView mHouseIcon = (ImageView) dialog.findViewById(R.id.iv_card_house_icon);
        ImageView mHTuiJian = (ImageView) dialog.findViewById(R.id.tv_card_house_tuijian);
        RelativeLayout mLyQuanJingRectangle = (RelativeLayout) dialog.findViewById(R.id.rl_card_house_quanjing);
        ImageView mHQuanJing = (ImageView) dialog.findViewById(R.id.tv_card_house_quanjing);
        ImageView mHShiPin = (ImageView) dialog.findViewById(R.id.iv_card_house_video);
        TextView mHouseTitle = (TextView) dialog.findViewById(R.id.tv_card_house_name);
        TextView mHouseType = (TextView) dialog.findViewById(R.id.tv_card_house_huxing);
        RecyclerView mBQRecycle = (RecyclerView) dialog.findViewById(R.id.ry_card_house_biaoqian);
        TextView mHouseZuJin = (TextView) dialog.findViewById(R.id.tv_card_house_price);
        TextView mHouseDanWei = (TextView) dialog.findViewById(R.id.tv_card_house_danwei);
        TextView mdankuanqishou = (TextView) dialog.findViewById(R.id.tv_new_house_sell_table);
        TextView mjunjia = (TextView) dialog.findViewById(R.id.tv_new_house_kaopan_time);
        // Tapping the house area closes the sheet and opens the rental details, passing the house
        // index and the employee id.
        dialog.findViewById(R.id.rl_house_info).setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(PlayKanDianVideoActivity.this, RentHouseDetailsActivity.class);
            intent.putExtra("zufangid", bean.getIndex());
            intent.putExtra("yuangongId", yuanGongId);
            startActivity(intent);
        });
        mHTuiJian.setVisibility(View.GONE);
        mdankuanqishou.setVisibility(View.GONE);
        mjunjia.setVisibility(View.GONE);
        mHouseDanWei.setVisibility(View.VISIBLE);
        // Cover load with a rounded transform; the default house image covers both loading and
        // failure.
        Glide.with(PlayKanDianVideoActivity.this).load(bean.getFengmian())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_houselist_default)
                        .error(R.drawable.img_houselist_default)
                        .transform(new GlideRoundTransform(PlayKanDianVideoActivity.this))).into(mHouseIcon);
        // Joins layout, area, orientation and community with " | ".
        mHouseType.setText(bean.getFangxing()
                + " | " + bean.getMianji()
                + " | " + bean.getChaoxiang()
                + " | " + bean.getXiaoqu());
        mHouseZuJin.setText(bean.getZujin());
        mHouseDanWei.setText(bean.getDanwei());

        // The panorama badge shows when either the VR or the panorama flag equals 1, and is hidden
        // otherwise.
        if (bean.getVr() == 1) {
            mLyQuanJingRectangle.setVisibility(View.VISIBLE);
        } else if (bean.getQuanjing() == 1) {
            mLyQuanJingRectangle.setVisibility(View.VISIBLE);
        } else {
            mLyQuanJingRectangle.setVisibility(View.GONE);
        }

        mHShiPin.setVisibility(bean.getShipin() == 1 ? View.VISIBLE : View.GONE);
        // The icon drawable needs bounds set before it goes into an image span, or it is drawn at
        // zero size.
        if (bean.getYanxuan() == 1) {
            Drawable drawable = getDrawable(R.drawable.icon_tag_yanxuan_w);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Two leading spaces go before the title and the span covers only index 0. For a title
            // "T" the text is "  T": the icon replaces the first space and the second space
            // separates it from the title.
            String text = "  " + bean.getBiaoti();
            SpannableString spannableString = new SpannableString(text);
            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
            spannableString.setSpan(span, 0, 1, 1);
            mHouseTitle.setText(spannableString);
        } else {
            mHouseTitle.setText(bean.getBiaoti());
        }

        List<String> list = bean.getBiaoqian();
        // Tags are set only when the list is non-empty. The flex manager wraps them into rows, and
        // turning off vertical scrolling keeps the tag list from scrolling inside the sheet.
        if (list != null && list.size() != 0) {
            BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(PlayKanDianVideoActivity.this);
            mBQRecycle.setLayoutManager(new FlexboxLayoutManager(PlayKanDianVideoActivity.this, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            biaoQianAdapter.setBiaoQianData(list);
            mBQRecycle.setAdapter(biaoQianAdapter);
        }
    }

    //房源View详情-新房
    private void ShowXinFangCardDialog(XingFangCardDataBean.Data bean, String yuanGongId) {
        // New-house variant of the shared layout: the panorama badge and the unit are hidden, and
        // the two new-house text fields are shown.
        BottomSheetDialog dialog = new BottomSheetDialog(PlayKanDianVideoActivity.this, R.style.BottomSheetDialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.video_bottom_house_dialog);
        dialog.show();
        dialog.findViewById(R.id.iv_close_card_dialog).setOnClickListener(view -> {
            dialog.dismiss();
        });
        ImageView mHouseIcon = (ImageView) dialog.findViewById(R.id.iv_card_house_icon);
        ImageView mHTuiJian = (ImageView) dialog.findViewById(R.id.tv_card_house_tuijian);
        RelativeLayout mLyQuanJingRectangle = (RelativeLayout) dialog.findViewById(R.id.rl_card_house_quanjing);
        ImageView mHQuanJing = (ImageView) dialog.findViewById(R.id.tv_card_house_quanjing);
        ImageView mHShiPin = (ImageView) dialog.findViewById(R.id.iv_card_house_video);
        TextView mHouseTitle = (TextView) dialog.findViewById(R.id.tv_card_house_name);
        TextView mHouseType = (TextView) dialog.findViewById(R.id.tv_card_house_huxing);
        RecyclerView mBQRecycle = (RecyclerView) dialog.findViewById(R.id.ry_card_house_biaoqian);
        TextView mHouseZuJin = (TextView) dialog.findViewById(R.id.tv_card_house_price);
        TextView mHouseDanWei = (TextView) dialog.findViewById(R.id.tv_card_house_danwei);
        TextView mdankuanqishou = (TextView) dialog.findViewById(R.id.tv_new_house_sell_table);
        TextView mjunjia = (TextView) dialog.findViewById(R.id.tv_new_house_kaopan_time);
        dialog.findViewById(R.id.rl_house_info).setOnClickListener(view -> {
            dialog.dismiss();
            // The new-house details screen is given the index, the area and the employee id.
            Intent intent = new Intent(PlayKanDianVideoActivity.this, NewHouseDetailsActivity.class);
            intent.putExtra("xinfangid", bean.getIndex());
            intent.putExtra("mianji", bean.getMianji());
            intent.putExtra("yuangongId", yuanGongId);
            startActivity(intent);
        });
        mHTuiJian.setVisibility(View.GONE);
        mLyQuanJingRectangle.setVisibility(View.GONE);
        mHouseDanWei.setVisibility(View.GONE);
        mjunjia.setVisibility(View.VISIBLE);
        mdankuanqishou.setVisibility(View.VISIBLE);
        Glide.with(PlayKanDianVideoActivity.this).load(bean.getFengmian())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_houselist_default)
                        .error(R.drawable.img_houselist_default)
                        .transform(new GlideRoundTransform(PlayKanDianVideoActivity.this))).into(mHouseIcon);
        // The title is the development name, with no badge handling; the line below joins city,
        // district and area with " | ".
        mHouseTitle.setText(bean.getLoupan());
        mHouseType.setText(bean.getChengshi()
                + " | " + bean.getQuyu()
                + " | " + bean.getMianji());
        // The new-house sell field carries getLeixing(), and the opening field is set from
        // getKaipan() further down.
        mdankuanqishou.setText(bean.getLeixing());

        mHShiPin.setVisibility(bean.getShipin() == 1 ? View.VISIBLE : View.GONE);

        List<String> list = bean.getBiaoqian();
        if (list != null) {
            if (list.size() > 0) {
                BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(PlayKanDianVideoActivity.this);
                mBQRecycle.setLayoutManager(new FlexboxLayoutManager(PlayKanDianVideoActivity.this, FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                biaoQianAdapter.setBiaoQianData(list);
                mBQRecycle.setAdapter(biaoQianAdapter);
            }
        }
        mjunjia.setText(bean.getKaipan());
        // The price is the per-square-metre figure with "元/平" appended, e.g. 9800 becomes
        // "9800元/平".
        mHouseZuJin.setText(bean.getJiage() + "元/平");
    }

    //房源View详情-二手房
    private void ShowErShouFangCardDialog(ErShouFangCardDataBean.Data bean, String yuangongId) {
        // Second-hand variant: the unit and the new-house sell field are hidden, and the junjia
        // field is shown.
        BottomSheetDialog dialog = new BottomSheetDialog(PlayKanDianVideoActivity.this, R.style.BottomSheetDialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.video_bottom_house_dialog);
        dialog.show();
        dialog.findViewById(R.id.iv_close_card_dialog).setOnClickListener(view -> {
            dialog.dismiss();
        });
        ImageView mHouseIcon = (ImageView) dialog.findViewById(R.id.iv_card_house_icon);
        ImageView mHTuiJian = (ImageView) dialog.findViewById(R.id.tv_card_house_tuijian);
        RelativeLayout mLyQuanJingRectangle = (RelativeLayout) dialog.findViewById(R.id.rl_card_house_quanjing);
        ImageView mHQuanJing = (ImageView) dialog.findViewById(R.id.tv_card_house_quanjing);
        ImageView mHShiPin = (ImageView) dialog.findViewById(R.id.iv_card_house_video);
        TextView mHouseTitle = (TextView) dialog.findViewById(R.id.tv_card_house_name);
        TextView mHouseType = (TextView) dialog.findViewById(R.id.tv_card_house_huxing);
        RecyclerView mBQRecycle = (RecyclerView) dialog.findViewById(R.id.ry_card_house_biaoqian);
        TextView mHouseZuJin = (TextView) dialog.findViewById(R.id.tv_card_house_price);
        TextView mHouseDanWei = (TextView) dialog.findViewById(R.id.tv_card_house_danwei);
        TextView mdankuanqishou = (TextView) dialog.findViewById(R.id.tv_new_house_sell_table);
        TextView mjunjia = (TextView) dialog.findViewById(R.id.tv_new_house_kaopan_time);
        dialog.findViewById(R.id.rl_house_info).setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(PlayKanDianVideoActivity.this, SecondHouseDetailsActivity.class);
            intent.putExtra("ershoufangid", bean.getIndex());
            intent.putExtra("yuangongId", yuangongId);
            startActivity(intent);
        });
        mHTuiJian.setVisibility(View.GONE);
        // This early VISIBLE is overridden further down by the VR and panorama flag check.
        mLyQuanJingRectangle.setVisibility(View.VISIBLE);
        mHouseDanWei.setVisibility(View.GONE);
        mjunjia.setVisibility(View.VISIBLE);
        mdankuanqishou.setVisibility(View.GONE);

        Glide.with(PlayKanDianVideoActivity.this).load(bean.getFengmian())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_houselist_default)
                        .error(R.drawable.img_houselist_default)
                        .transform(new GlideRoundTransform(PlayKanDianVideoActivity.this))).into(mHouseIcon);
        if (bean.getYanxuan() == 1) {
            Drawable drawable = getDrawable(R.drawable.icon_tag_yanxuan_w);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            String text = "  " + bean.getBiaoti();
            SpannableString spannableString = new SpannableString(text);
            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
            spannableString.setSpan(span, 0, 1, 1);
            mHouseTitle.setText(spannableString);
        } else {
            mHouseTitle.setText(bean.getBiaoti());
        }
        mHouseType.setText(bean.getFangxing()
                + " | " + bean.getMianji()
                + " | " + bean.getChaoxiang()
                + " | " + bean.getXiaoqu());
        // The total price gets "万" appended, e.g. 120 becomes "120万"; the junjia field shows
        // getJunjia().
        mHouseZuJin.setText(bean.getShoujia() + "万");
        mjunjia.setText(bean.getJunjia());
        if (bean.getVr() == 1) {
            mLyQuanJingRectangle.setVisibility(View.VISIBLE);
        } else if (bean.getQuanjing() == 1) {
            mLyQuanJingRectangle.setVisibility(View.VISIBLE);
        } else {
            mLyQuanJingRectangle.setVisibility(View.GONE);
        }
        mHShiPin.setVisibility(bean.getShipin() == 1 ? View.VISIBLE : View.GONE);
        // Same tag handling as the rental sheet: tags are set only when present and laid out in
        // wrapping rows without vertical scrolling.
        List<String> list = bean.getBiaoqian();
        if (list != null && list.size() != 0) {
            mBQRecycle.setLayoutManager(new FlexboxLayoutManager(PlayKanDianVideoActivity.this, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(PlayKanDianVideoActivity.this);
            biaoQianAdapter.setBiaoQianData(list);
            mBQRecycle.setAdapter(biaoQianAdapter);
        }
    }

    //点赞点踩
    private void postDianZanData(String shiPinIndex, boolean isDianZan, int playTime, String pinglun) {
        // There is no loading dialog here. A success response only logs and toasts the server's
        // message, and failures produce no visible message from this code.
        JSONObject jsonObject = getDianZanParameter(shiPinIndex, isDianZan, playTime);
        RequestBody body = RequestUtil.getReuqestBody(jsonObject);
        requestInterface.postVdDianZanData(body)
                .enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
                    @Override
                    public void responseSuccess(BaseJsonBean baseJsonBean) {
                        if (baseJsonBean != null) {
                            if (baseJsonBean.isSuccess()) {
                                Log.i("wrui", "responseSuccess: Success");
                                ToastUtils.show(baseJsonBean.getMes());
                            }

                        }
                    }

                    @Override
                    public Class getClazz() {
                        return BaseJsonBean.class;
                    }
                });
    }

    /**
     * type is 0 when dianZan is true and 1 otherwise. haomiao is always 0 and pinglun always
     * empty, whatever playTime is.
     */
    private JSONObject getDianZanParameter(String shiPinIndex, boolean dianZan, int playTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("index", shiPinIndex);
            jsonObject.put("userid", mUserId);
            jsonObject.put("type", dianZan ? 0 : 1);
            jsonObject.put("haomiao", 0);
            jsonObject.put("pinglun", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //评论
    private void postPinLunata(String shiPinIndex, boolean isDianZan, int playTime, String pinglun) {
        // The comment is sent to its own endpoint. The callback closes the shared loading dialog
        // before checking the body, so it closes even when the result is null or unsuccessful.
        JSONObject jsonObject = getPinLunParameter(shiPinIndex, isDianZan, playTime, pinglun);
        RequestBody body = RequestUtil.getReuqestBody(jsonObject);
        requestInterface.postVdpinLunData(body)
                .enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
                    @Override
                    public void responseSuccess(BaseJsonBean baseJsonBean) {
                        DialogLogingUtil.closeDialog(loadingDialog);
                        if (baseJsonBean != null) {
                            if (baseJsonBean.isSuccess()) {
                                Log.i("wrui", "responseSuccess: Success");
                                // Two toasts in a row: a fixed success text, then the server's
                                // message.
                                ToastUtils.show("评论成功");
                                ToastUtils.show(baseJsonBean.getMes());
                            }
                        }
                    }

                    @Override
                    public Class getClazz() {
                        return BaseJsonBean.class;
                    }
                });
    }

    /**
     * Comment body: type is fixed at 0, haomiao at 0, and pinglun carries the user's text.
     */
    private JSONObject getPinLunParameter(String shiPinIndex, boolean dianZan, int playTime, String pinglun) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("index", shiPinIndex);
            jsonObject.put("userid", mUserId);
            jsonObject.put("type", 0);
            jsonObject.put("haomiao", 0);
            jsonObject.put("pinglun", pinglun);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //发送附带有租房卡片的自定义消息
    private void sendZuFangCustomMessage(String Yx, ZuFangCardDataBean.Data dataBean, String empIndex) {
        // The current time in ms is saved as fasongTime2 and read back next to fasongTime1, whose
        // default is 0 when the key is missing.
        SharedPreferencesUtil.setParam(PlayKanDianVideoActivity.this, "fasongTime2", new Date(System.currentTimeMillis()).getTime());
        long fasongTime1 = (long) SharedPreferencesUtil.getParam(this, "fasongTime1", 0L);
        long fasongTime2 = (long) SharedPreferencesUtil.getParam(this, "fasongTime2", 0L);
        SharedPreferences share_date = getSharedPreferences("share_date", Context.MODE_PRIVATE);
        String yxListString = share_date.getString("yxList", "");
        Gson gson = new Gson();
        // The account list is parsed from the "yxList" JSON string. When the parse gives null, the
        // clear step is skipped and flag stays false, so a card is built.
        dataList = gson.fromJson(yxListString, new TypeToken<List<String>>() {
        }.getType());
        // A gap over 120000 ms (two minutes) empties both the list and the stored "yxList". For
        // example, fasongTime1 = 1,000,000 and now = 1,130,000 give 130,000 > 120,000. A missing
        // fasongTime1 reads as 0, so the gap always passes.
        if ((fasongTime2 - fasongTime1) > 120000) {
            LogUtil.e("wrui=清空人员");
            if (dataList != null) {
                dataList.clear();
                SharedPreferences.Editor editor = share_date.edit();// 获取编辑器
                editor.putString("yxList", "");
                editor.commit();//提交修改
                LogUtil.e("wrui=dataList.clear()");
            }
        }
        boolean flag = false;
        if (dataList != null) {
            flag = dataList.contains(Yx);
        }
        // An account still in the list only gets the chat opened. Otherwise the title and flag are
        // set and a rental card message is built.
        if (flag) {
            SessionHelper.startP2PSession(PlayKanDianVideoActivity.this, Yx);
        } else {
            SessionHelper.startP2PSession(PlayKanDianVideoActivity.this, Yx);
            UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(Yx, SessionTypeEnum.P2P));
            UserInfoHelper.setFlag(true);
            MyOrderAttachment attachment = new MyOrderAttachment();
            attachment.setRoomCharId(dataBean.getIndex());
            attachment.setRoomName(dataBean.getBiaoti());
            // The price is the rent followed by its unit string, joined with no separator.
            attachment.setRoomPrice(dataBean.getZujin() + dataBean.getDanwei());
            attachment.setRoomType("租房");
            attachment.setRoomAverage("");
            // Room info stays empty only when layout, area and orientation are all empty;
            // otherwise the three are joined with "|".
            if (TextUtils.isEmpty(dataBean.getFangxing()) && TextUtils.isEmpty(dataBean.getMianji()) && TextUtils.isEmpty(dataBean.getChaoxiang())) {
                attachment.setRoomInfo("");
            } else {
                attachment.setRoomInfo(dataBean.getFangxing() + "|" + dataBean.getMianji() + "|" + dataBean.getChaoxiang());
            }
            attachment.setRoomOpen("");
            attachment.setRoomUse("");
            attachment.setEmpIndex(empIndex);
            if (!TextUtils.isEmpty(dataBean.getFengmian())) {
                attachment.setRoomPicUrl(dataBean.getFengmian());
            } else {
                attachment.setRoomPicUrl("");
            }
            // At most the first two tags are attached, e.g. ["a","b","c"] gives ["a","b"]. With a
            // null or empty tag list, setRoomWord is not called.
            if (dataBean.getBiaoqian() != null && dataBean.getBiaoqian().size() > 0) {
                switch (dataBean.getBiaoqian().size()) {
                    case 0:
                        attachment.setRoomWord(new String[]{""});
                        break;
                    case 1:
                        attachment.setRoomWord(new String[]{dataBean.getBiaoqian().get(0)});
                        break;
                    case 2:
                        attachment.setRoomWord(new String[]{dataBean.getBiaoqian().get(0), dataBean.getBiaoqian().get(1)});
                        break;
                    default:
                        attachment.setRoomWord(new String[]{dataBean.getBiaoqian().get(0), dataBean.getBiaoqian().get(1)});
                        break;
                }
            }

            // The custom P2P message is built for Yx and handed to UserInfoHelper instead of being
            // sent here. Its session id and serialized attachment then go to postActionData for
            // server-side recording.
            IMMessage message = MessageBuilder.createCustomMessage(Yx, SessionTypeEnum.P2P, attachment);
            UserInfoHelper.setImMessage(message);
            postActionData(message.getSessionId(), message.getAttachStr());

        }
    }

    //发送附带有二手房卡片的自定义消息
    private void sendErShouFangCustomMessage(String Yx, ErShouFangCardDataBean.Data dataBean, String empIndex) {
        // Same two-minute window and account-list check as sendZuFangCustomMessage, with the same
        // shared preference keys.
        SharedPreferencesUtil.setParam(PlayKanDianVideoActivity.this, "fasongTime2", new Date(System.currentTimeMillis()).getTime());
        long fasongTime1 = (long) SharedPreferencesUtil.getParam(this, "fasongTime1", 0L);
        long fasongTime2 = (long) SharedPreferencesUtil.getParam(this, "fasongTime2", 0L);
        SharedPreferences share_date = getSharedPreferences("share_date", Context.MODE_PRIVATE);
        String yxListString = share_date.getString("yxList", "");
        Gson gson = new Gson();
        dataList = gson.fromJson(yxListString, new TypeToken<List<String>>() {
        }.getType());
        if ((fasongTime2 - fasongTime1) > 120000) {
            LogUtil.e("wrui=清空人员");
            if (dataList != null) {
                dataList.clear();
                SharedPreferences.Editor editor = share_date.edit();// 获取编辑器
                editor.putString("yxList", "");
                editor.commit();//提交修改
                LogUtil.e("wrui=dataList.clear()");
            }
        }
        boolean flag = false;
        if (dataList != null) {
            flag = dataList.contains(Yx);
        }
        // An account still in the list only gets the chat opened; otherwise a second-hand card
        // message is prepared.
        if (flag) {
            SessionHelper.startP2PSession(PlayKanDianVideoActivity.this, Yx);
        } else {
            SessionHelper.startP2PSession(PlayKanDianVideoActivity.this, Yx);
            UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(Yx, SessionTypeEnum.P2P));
            UserInfoHelper.setFlag(true);
            MyOrderAttachment attachment = new MyOrderAttachment();
            attachment.setRoomCharId(dataBean.getIndex());
            attachment.setRoomName(dataBean.getBiaoti());
            // The price carries "万"; the average field takes getJunjia(). Room info always joins
            // layout, area and orientation with "|", with no empty check.
            attachment.setRoomPrice(dataBean.getShoujia() + "万");
            attachment.setRoomType("二手房");
            attachment.setRoomAverage(dataBean.getJunjia());
            attachment.setRoomInfo(dataBean.getFangxing() + "|" + dataBean.getMianji() + "|" + dataBean.getChaoxiang());
            attachment.setRoomOpen("");
            attachment.setRoomUse("");
            attachment.setEmpIndex(empIndex);

            if (!TextUtils.isEmpty(dataBean.getFengmian())) {
                attachment.setRoomPicUrl(dataBean.getFengmian());
            } else {
                attachment.setRoomPicUrl("");
            }
            // As in the rental builder, only the first two tags are kept, and a missing or empty
            // list leaves the tags unset.
            if (dataBean.getBiaoqian() != null && dataBean.getBiaoqian().size() > 0) {
                switch (dataBean.getBiaoqian().size()) {
                    case 0:
                        attachment.setRoomWord(new String[]{""});
                        break;
                    case 1:
                        attachment.setRoomWord(new String[]{dataBean.getBiaoqian().get(0)});
                        break;
                    case 2:
                        attachment.setRoomWord(new String[]{dataBean.getBiaoqian().get(0), dataBean.getBiaoqian().get(1)});
                        break;
                    default:
                        attachment.setRoomWord(new String[]{dataBean.getBiaoqian().get(0), dataBean.getBiaoqian().get(1)});
                        break;
                }
            }

            // Message built and handed to UserInfoHelper, then recorded via postActionData.
            IMMessage message = MessageBuilder.createCustomMessage(Yx, SessionTypeEnum.P2P, attachment);
            UserInfoHelper.setImMessage(message);
            postActionData(message.getSessionId(), message.getAttachStr());

        }
    }

    //发送附带有新房卡片的自定义消息
    private void sendXingFangCustomMessage(String Yx, XingFangCardDataBean.Data dataBean, String empIndex) {
        // Same time window and account-list logic as the other two card senders.
        SharedPreferencesUtil.setParam(PlayKanDianVideoActivity.this, "fasongTime2", new Date(System.currentTimeMillis()).getTime());
        long fasongTime1 = (long) SharedPreferencesUtil.getParam(this, "fasongTime1", 0L);
        long fasongTime2 = (long) SharedPreferencesUtil.getParam(this, "fasongTime2", 0L);
        SharedPreferences share_date = getSharedPreferences("share_date", Context.MODE_PRIVATE);
        String yxListString = share_date.getString("yxList", "");
        Gson gson = new Gson();
        dataList = gson.fromJson(yxListString, new TypeToken<List<String>>() {
        }.getType());
        if ((fasongTime2 - fasongTime1) > 120000) {
            LogUtil.e("wrui=清空人员");
            if (dataList != null) {
                dataList.clear();
                SharedPreferences.Editor editor = share_date.edit();// 获取编辑器
                editor.putString("yxList", "");
                editor.commit();//提交修改
                LogUtil.e("wrui=dataList.clear()");
            }
        }
        boolean flag = false;
        if (dataList != null) {
            flag = dataList.contains(Yx);
        }
        // An account still in the list only gets the chat; otherwise a new-house card is prepared.
        if (flag) {
            SessionHelper.startP2PSession(PlayKanDianVideoActivity.this, Yx);
        } else {
            SessionHelper.startP2PSession(PlayKanDianVideoActivity.this, Yx);
            UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(Yx, SessionTypeEnum.P2P));
            UserInfoHelper.setFlag(true);
            MyOrderAttachment attachment = new MyOrderAttachment();
            attachment.setRoomCharId(dataBean.getIndex());
            // The name is the development name, the price gets "元/平", and the info joins city,
            // district and area with "|".
            attachment.setRoomName(dataBean.getLoupan());
            attachment.setRoomPrice(dataBean.getJiage() + "元/平");
            attachment.setRoomType("新房");
            attachment.setRoomAverage("");
            attachment.setRoomInfo(dataBean.getChengshi() + "|" + dataBean.getQuyu() + "|" + dataBean.getMianji());
            attachment.setRoomOpen("");
            attachment.setRoomUse("");
            attachment.setEmpIndex(empIndex);

            if (!TextUtils.isEmpty(dataBean.getFengmian())) {
                attachment.setRoomPicUrl(dataBean.getFengmian());
            } else {
                attachment.setRoomPicUrl("");
            }
            // At most two tags are attached; a null or empty list leaves them unset.
            if (dataBean.getBiaoqian() != null && dataBean.getBiaoqian().size() > 0) {
                switch (dataBean.getBiaoqian().size()) {
                    case 0:
                        attachment.setRoomWord(new String[]{""});
                        break;
                    case 1:
                        attachment.setRoomWord(new String[]{dataBean.getBiaoqian().get(0)});
                        break;
                    case 2:
                        attachment.setRoomWord(new String[]{dataBean.getBiaoqian().get(0), dataBean.getBiaoqian().get(1)});
                        break;
                    default:
                        attachment.setRoomWord(new String[]{dataBean.getBiaoqian().get(0), dataBean.getBiaoqian().get(1)});
                        break;
                }
            }

            // Built for Yx, stored in UserInfoHelper and recorded through postActionData.
            IMMessage message = MessageBuilder.createCustomMessage(Yx, SessionTypeEnum.P2P, attachment);
            UserInfoHelper.setImMessage(message);
            postActionData(message.getSessionId(), message.getAttachStr());

        }
    }

    /**
     * Records a custom-message send on the server. yunXinId is the message's session id, and the
     * current chat account comes from NimUIKit.getAccount().
     */
    public void postActionData(String yunXinId, String message) {
        //参数1经纪人云信id，参数2用户云信id，参数3自定义消息，参数4消息类型
        JSONObject jsonObject = recordSave(yunXinId, NimUIKit.getAccount(), message, "custom");
        // The JSON is sent as a UTF-8 application/json body. The chat UI kit's own Retrofit
        // interface is used, not the activity's requestInterface.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        com.netease.nim.uikit.network.RetrofitUtils.getRetrofitRequestInterface().postActionIm(body)
                .enqueue(new com.netease.nim.uikit.network.ExtedRetrofitCallback<MessageDataBean>() {
            @Override
            public void responseSuccess(MessageDataBean messageDataBean) {
                Log.i("wrui", "responseSuccess: 自定义消息后台统计成功");
            }

            @Override
            public Class getClazz() {
                return MessageDataBean.class;
            }
        });
    }

    /**
     * Builds the recording body. type is fixed at 1 and medium_type takes TYPE ("custom" from
     * postActionData). On an exception, the fields put so far are returned.
     */
    public JSONObject recordSave(String yunXinId, String userYx, String contentText, String TYPE) {
        JSONObject param = new JSONObject();
        try {
            param.put("emp_yxid", yunXinId);
            param.put("user_yxid", userYx);
            param.put("message", contentText);
            param.put("type", 1);
            param.put("medium_type", TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    @Override
    public void onItemClickListener(String str) {
        // Null or empty values are ignored. "cancle" hides the share popup.
        if (!TextUtils.isEmpty(str)) {
            switch (str) {
                case "wx"://分享到微信好友
                    break;
                case "pyq"://分享到微信朋友圈
                    break;

                case "cancle"://隐藏窗口
                    ShareViewUtil.cancalPopupWindow(PlayKanDianVideoActivity.this);
                    break;
            }
        }


    }

    /**
     * Sends the share record built from the fields captured in share case 9, and only logs on
     * success.
     */
    private void postVideoShareRecord() {
        JSONObject jsonObject = getVideoShareRecordParameter(mIndex, mDianZan, mPlayTime, mPingLun);
        RequestBody body = RequestUtil.getReuqestBody(jsonObject);
        requestInterface.postVdFenXiangRecord(body)
                .enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
                    @Override
                    public void responseSuccess(BaseJsonBean baseJsonBean) {
                        if (baseJsonBean != null) {
                            if (baseJsonBean.isSuccess()) {
                                Log.i("wrui", "responseSuccess: 记录分享短视频成功");
                            }

                        }
                    }

                    @Override
                    public Class getClazz() {
                        return BaseJsonBean.class;
                    }
                });
    }

    /**
     * Share record body: type is 1 when dianZan is true and 0 otherwise, the reverse of the like
     * body. haomiao carries playTime and pinglun the stored text.
     */
    private JSONObject getVideoShareRecordParameter(String shiPinIndex, boolean dianZan, int playTime, String pinglun) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("index", shiPinIndex);
            jsonObject.put("userid", mUserId);
            jsonObject.put("type", dianZan ? 1 : 0);
            jsonObject.put("haomiao", playTime);
            jsonObject.put("pinglun", pinglun);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
