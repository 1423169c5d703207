package com.obvator.bqfang.ui.activity.hometohouse.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter2;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HousPeripheralTypeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailPagerAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseMiaoShuTitleAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsJiChuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.XiaoQuChengJiaoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZiDongHuiFuBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.douying.activity.PlayKanDianVideoActivity;
import com.obvator.bqfang.ui.douying.model.VideoWatchDataBean;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.ShareViewUtil;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.session.SessionHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second-hand house details screen. It receives the item-click callbacks of its adapters, the
 * share panel and the chart.
 */
public class SecondHouseDetailsActivity extends BaseActivity implements SecondHouseDetailsDianPingAdapter.OnItemClickListener,
        HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener, AAChartView.AAChartViewCallBack,
        HouseMiaoShuTitleAdapter.OnItemClickListener, HotConsultAdapter.OnItemClickListener, HotConsultAdapter2.OnItemClickListener2,
        XiaoQuChengJiaoAdapter.OnItemClickListener1, HouseDetailPagerAdapter.OnItemClickListener, SecondHouseDetailsJiChuInfoAdapter.OnItemClickListener3 {
    private RetrofitRequestInterface mRequestInterface;
    private String mUserId;
    private int loginState;
    private SecondHouseDetailsBean.DataBean secondHouseDetailsBeanData;
    private String mErShouFangId;

    @Override
    public void onItemClickListener1(int position) {
        // Only state 1 sends the message. Any other value opens the login screen instead.
        if (loginState == 1) {
            // A null or empty deal list does nothing, with no message and no login prompt. The
            // position must be within the list, or get throws.
            if (secondHouseDetailsBeanData.getXiaoqu().getChengjiao() != null &&
                    secondHouseDetailsBeanData.getXiaoqu().getChengjiao().size() > 0) {
                SecondHouseDetailsBean.DataBean.XiaoquBean.ChengJiaoBean
                        chengjiaoBean = secondHouseDetailsBeanData.getXiaoqu().getChengjiao().get(position);

                //发送成交详情文本消息
                String s1 = "我想了解成交详情：" + chengjiaoBean.getShijian() + "，" + chengjiaoBean.getMiaoshu()
                        + "，成交价：" + chengjiaoBean.getJiage();
                IMMessage message = MessageBuilder.createTextMessage(
                        chengjiaoBean.getYx(), // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                        SessionTypeEnum.P2P, // 聊天类型，单聊或群组
                        s1 // 文本内容
                );
                NIMClient.getService(MsgService.class).sendMessage(message, true);

                SessionHelper.startP2PSession(this, chengjiaoBean.getYx());
                UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(chengjiaoBean.getYx(), SessionTypeEnum.P2P));
                // Runs two seconds later on the looper of the creating thread, after the chat
                // session has been opened. The callback keeps this activity and chengjiaoBean
                // reachable until it fires.
                new Handler().postDelayed(() -> postZiDongHuiFu_1(chengjiaoBean.getYx(), chengjiaoBean.getXingming()), 2000);
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone. Parsing is lenient, so out-of-range
     * fields roll over, and text after the pattern is ignored. A new formatter is built on each
     * call because SimpleDateFormat is not thread-safe.
     */
    public static Date StringToDate(String time) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(time);
        return date;
    }


    /**
     * Returns endTime minus startTime in milliseconds, so two times 90 s apart give 90000. The
     * result is negative when the end is before the start.
     */
    public static long dateDiff(Date startTime, Date endTime) {
        long sl = startTime.getTime();
        long el = endTime.getTime();
        long ei = el - sl;
        return ei;
    }

    private void postZiDongHuiFu_1(String yx, String xingming) {
        // 封装data
        JSONObject jsonObject = getZiDongHuiFuParameter_1(yx, xingming);
        RequestBody reuqestBody = RequestUtil.getReuqestBody(jsonObject);
        mRequestInterface.postZiDongHuiFu(reuqestBody).enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {
            @Override
            public void responseSuccess(ZiDongHuiFuBean data) {
                // Failed replies are not reported or retried.
                if (data.isSuccess()) {
                    Log.i("wrui", "responseSuccess: 发送成功");
                }
            }

            @Override
            public Class getClazz() {
                return ZiDongHuiFuBean.class;
            }
        });
    }

    private JSONObject getZiDongHuiFuParameter_1(String yx, String xingming) {
        String userAccount = Preferences.getUserAccount();
        JSONObject jsonObject = new JSONObject();
        try {
            // A null mUserId drops the "userid" key, because org.json's put removes the mapping
            // when the value is null.
            jsonObject.put("userid", mUserId);
            //发送方
            jsonObject.put("fasong", yx);
            //接收方
            jsonObject.put("jieshou", userAccount);
            //发送方姓名
            jsonObject.put("xingming", xingming);
            LogUtil.e("jsonObject=" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 房源短视频
     */
    @Override
    public void onItemClickListener() {
        Intent intent = new Intent();
        intent.setClass(this, PlayKanDianVideoActivity.class);
        // Index 0 refers to the single-item list posted below.
        intent.putExtra("position", 0);
        intent.putExtra("estIndex", mErShouFangId);
        intent.putExtra("houseType", 2);
        List<VideoWatchDataBean.Data.Shipin> list = new ArrayList<>();
        // Requires the details to be loaded, and meiti, duanshiping and its jingjiren to be
        // non-null.
        SecondHouseDetailsBean.DataBean.MeitiBean.DuanShiPingBean
                duanshiping = secondHouseDetailsBeanData.getMeiti().getDuanshiping();
        VideoWatchDataBean.Data.Shipin shipin = new VideoWatchDataBean.Data.Shipin();
        shipin.setIndex(duanshiping.getIndex());
        shipin.setBiaoti(duanshiping.getBiaoti());
        shipin.setFengmian(duanshiping.getFengmian());
        shipin.setLeixing(duanshiping.getLeixing());
        shipin.setObjindex(duanshiping.getObjindex());
        shipin.setGuanlian(duanshiping.getGuanlian());
        VideoWatchDataBean.Data.Shipin.Jingjiren jingjiren = new VideoWatchDataBean.Data.Shipin.Jingjiren();
        jingjiren.setIndex(duanshiping.getJingjiren().getIndex());
        jingjiren.setTouxiang(duanshiping.getJingjiren().getTouxiang());
        jingjiren.setXingming(duanshiping.getJingjiren().getXingming());
        jingjiren.setMengdian(duanshiping.getJingjiren().getMengdian());
        jingjiren.setShoujihao(duanshiping.getJingjiren().getShoujihao());
        jingjiren.setYx(duanshiping.getJingjiren().getYx());
        shipin.setJingjiren(jingjiren);
        shipin.setDianzan(duanshiping.isDianzan());
        shipin.setDianzanshu(duanshiping.getDianzanshu());
        shipin.setPinglunshu(duanshiping.getPinglunshu());
        shipin.setDizhi(duanshiping.getDizhi());
        shipin.setW(duanshiping.getW());
        shipin.setH(duanshiping.getH());
        list.add(shipin);
        // A sticky post stays stored by its class, ArrayList, so the player can still receive it
        // when it subscribes after starting. Any later sticky ArrayList replaces it.
        EventBus.getDefault().postSticky(list);
        startActivity(intent);
    }


    /**
     * 获取视频缩略图（取视频中的一帧）
     *
     * @param videoPath 视频的路径
     * @return 视频缩略图
     */
    public Bitmap getVideoThumb(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        // Returns null when no frame can be extracted.
        return media.getFrameAtTime();
    }

    /**
     * bitmap转为base64
     */
    private static String bitmapToBase64(Bitmap bitmap) {
        // Stays null when the bitmap is null or compression throws.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Uses JPEG quality 60 on a 0–100 scale, so any alpha channel is lost.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // DEFAULT inserts a line break every 76 output characters.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
