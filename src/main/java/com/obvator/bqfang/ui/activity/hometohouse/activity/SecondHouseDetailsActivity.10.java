package com.obvator.bqfang.ui.activity.hometohouse.activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvator.bqfang.base.BaseActivity;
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
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.ShareViewUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtils;
import com.obvator.bqfang.yunxin.session.SessionHelper;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Detail screen for one second-hand house. It implements the click callbacks of its list adapters,
 * so each callback has to tell its source apart by position.
 */
public class SecondHouseDetailsActivity extends BaseActivity implements SecondHouseDetailsDianPingAdapter.OnItemClickListener, HousPeripheralTypeAdapter.OnItemClickListener2 , ShareViewUtil.OnItemClickListener, AAChartView.AAChartViewCallBack, HouseMiaoShuTitleAdapter.OnItemClickListener, HotConsultAdapter.OnItemClickListener, HotConsultAdapter2.OnItemClickListener2, XiaoQuChengJiaoAdapter.OnItemClickListener1, HouseDetailPagerAdapter.OnItemClickListener, SecondHouseDetailsJiChuInfoAdapter.OnItemClickListener3 {

    private int loginState;
    private String mErShouFangId;
    private String mUserId;
    private SecondHouseDetailsBean.DataBean secondHouseDetailsBeanData;
    private ArrayList<String> dataList = new ArrayList<>();

    private List<String> mHouseIdList = new ArrayList<>();

        /**
         * Handles the preset consult questions (positions 1 to 4). Each sends one fixed question
         * to the agent of the first dianping entry. Any other position does nothing. A user who is
         * not logged in (loginState != 1) is sent to LoginActivity instead.
         */
        @Override
    public void onItemClickListener3(int position) {
        if (loginState == 1) {
            if (position == 1) {
                try {
                    // This reads getDianping().get(0), so it needs at least one dianping entry. If
                    // the list is empty or the bean is null, the exception lands in the catch
                    // below and no question is sent.
                    MaiDianActionUtils.maiDianAction(mUserId, 1, 6, 1, mErShouFangId, secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式


                    // Points SharedPreferencesUtils at the "share_date" file. This must happen
                    // before getDataList/setDataList, which read and write the stored house-ID
                    // list there.
                    SharedPreferencesUtils.setPreferences(this.getSharedPreferences("share_date", MODE_PRIVATE));
                    // Holds the time of the last consult message as "yyyy-MM-dd HH:mm:ss". It
                    // defaults to an empty string if nothing has been stored yet.
                    String sendmessgetime = (String) SharedPreferencesUtil.getParam(this, "sendmessgetime", "");
                    List<String> houseIdList = SharedPreferencesUtils.getDataList("houseId");

                    // A null list means no house has been consulted yet on this device. That case
                    // is handled in the else branch and always sends the full message.
                    if (houseIdList != null) {

                        boolean isHouseId = false;
                        // Linear search for the current house ID. isHouseId ends true only if an
                        // entry equals mErShouFangId.
                        for (int i = 0; i < houseIdList.size(); i++) {
                            if (mErShouFangId.equals(houseIdList.get(i))) {
                                isHouseId = true;
                                break;
                            }else{
                                isHouseId = false;
                            }
                        }

                        long time = (long) 3 * 60 * 1000 - dateDiff(StringToDate(df.format(new Date())), StringToDate(sendmessgetime));
                        if (time > (long) 6 * 60 * 1000) {
                            Log.i("wrui", "onItemClickListener: 时间小于5分钟，发局部消息");
                        } else {
                            Log.i("wrui", "onItemClickListener: 时间大于5分钟，发全部消息");

                        }

                        // First consult on this house: stamp the time, append the ID, persist the
                        // list, then send the house card plus the question. The writes happen
                        // before the send, so if sending throws, the ID stays recorded.
                        if (!isHouseId) {//不在存储的ID列表中
                            SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                            //保存新的ID
                            houseIdList.add(mErShouFangId);
                            SharedPreferencesUtils.setDataList("houseId",houseIdList);
                            //发初次全部消息
                            Log.i("wrui", "onItemClickListener: 11111");
                            sendZiXunMsg_3("你好，请问房子具体在哪层楼？", true);
                        } else {
                            // The house has been consulted before. The time check decides whether
                            // the card is sent again (true) or only the text (false). Both paths
                            // refresh the stored time first.
                            if (time > (long) 6 * 60 * 1000) {
                                //发全部消息
                                Log.i("wrui", "onItemClickListener: 22222");
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                sendZiXunMsg_3("你好，请问房子具体在哪层楼？", true);

                            } else {
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                //发局部消息
                                Log.i("wrui", "onItemClickListener: 333333");
                                sendZiXunMsg_3("你好，请问房子具体在哪层楼？", false);

                            }
                        }
                    } else {
                        //发初次全部消息
                        Log.i("wrui", "onItemClickListener: houseIdList == null");

                        SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                        // mHouseIdList is a field, so it keeps earlier IDs added during this
                        // activity's lifetime. It is only used to seed the stored list when none
                        // exists yet.
                        mHouseIdList.add(mErShouFangId);
                        SharedPreferencesUtils.setDataList("houseId",mHouseIdList);
                        sendZiXunMsg_3("你好，请问房子具体在哪层楼？", true);

                    }
                } catch (Exception e) {
                    // Any failure is only printed. Preferences written before the failure are
                    // kept.
                    e.printStackTrace();

                }
            }else if (position == 2) {
                try {
                    // Same precondition as position 1: the dianping list must have at least one
                    // entry.
                    MaiDianActionUtils.maiDianAction(mUserId, 1, 7, 1, mErShouFangId, secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式


                    SharedPreferencesUtils.setPreferences(this.getSharedPreferences("share_date", MODE_PRIVATE));
                    String sendmessgetime = (String) SharedPreferencesUtil.getParam(this, "sendmessgetime", "");
                    List<String> houseIdList = SharedPreferencesUtils.getDataList("houseId");

                    if (houseIdList != null) {

                        boolean isHouseId = false;
                        for (int i = 0; i < houseIdList.size(); i++) {
                            if (mErShouFangId.equals(houseIdList.get(i))) {
                                isHouseId = true;
                                break;
                            }else{
                                isHouseId = false;
                            }
                        }

                        long time = (long) 3 * 60 * 1000 - dateDiff(StringToDate(df.format(new Date())), StringToDate(sendmessgetime));
                        if (time > (long) 6 * 60 * 1000) {
                            Log.i("wrui", "onItemClickListener: 时间小于5分钟，发局部消息");
                        } else {
                            Log.i("wrui", "onItemClickListener: 时间大于5分钟，发全部消息");
                        }

                        if (!isHouseId) {//不在存储的ID列表中
                            SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                            //保存新的ID
                            houseIdList.add(mErShouFangId);
                            SharedPreferencesUtils.setDataList("houseId",houseIdList);
                            //发初次全部消息
                            Log.i("wrui", "onItemClickListener: 11111");
                            sendZiXunMsg_3("你好，请问房子套内面积多大？", true);
                        } else {
                            if (time > (long) 6 * 60 * 1000) {
                                //发全部消息
                                Log.i("wrui", "onItemClickListener: 22222");
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                sendZiXunMsg_3("你好，请问房子套内面积多大？", true);

                            } else {
                                //发局部消息
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                Log.i("wrui", "onItemClickListener: 333333");
                                sendZiXunMsg_3("你好，请问房子套内面积多大？", false);

                            }
                        }
                    } else {
                        //发初次全部消息
                        Log.i("wrui", "onItemClickListener: houseIdList == null");

                        SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                        mHouseIdList.add(mErShouFangId);
                        SharedPreferencesUtils.setDataList("houseId",mHouseIdList);
                        sendZiXunMsg_3("你好，请问房子套内面积多大？", true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }else if (position == 3) {
                try {
                    // Same flow as position 2, only the question differs.
                    MaiDianActionUtils.maiDianAction(mUserId, 1, 7, 1, mErShouFangId, secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式


                    SharedPreferencesUtils.setPreferences(this.getSharedPreferences("share_date", MODE_PRIVATE));
                    String sendmessgetime = (String) SharedPreferencesUtil.getParam(this, "sendmessgetime", "");
                    List<String> houseIdList = SharedPreferencesUtils.getDataList("houseId");

                    if (houseIdList != null) {

                        boolean isHouseId = false;
                        for (int i = 0; i < houseIdList.size(); i++) {
                            if (mErShouFangId.equals(houseIdList.get(i))) {
                                isHouseId = true;
                                break;
                            }else{
                                isHouseId = false;
                            }
                        }

                        long time = (long) 3 * 60 * 1000 - dateDiff(StringToDate(df.format(new Date())), StringToDate(sendmessgetime));
                        if (time > (long) 6 * 60 * 1000) {
                            Log.i("wrui", "onItemClickListener: 时间小于5分钟，发局部消息");
                        } else {
                            Log.i("wrui", "onItemClickListener: 时间大于5分钟，发全部消息");
                        }

                        if (!isHouseId) {//不在存储的ID列表中
                            SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                            //保存新的ID
                            houseIdList.add(mErShouFangId);
                            SharedPreferencesUtils.setDataList("houseId",houseIdList);
                            //发初次全部消息
                            Log.i("wrui", "onItemClickListener: 11111");
                            sendZiXunMsg_3("你好，请问房子底价是多少？", true);
                        } else {
                            if (time > (long) 6 * 60 * 1000) {
                                //发全部消息
                                Log.i("wrui", "onItemClickListener: 22222");
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                sendZiXunMsg_3("你好，请问房子底价是多少？", true);

                            } else {
                                //发局部消息
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                Log.i("wrui", "onItemClickListener: 333333");
                                sendZiXunMsg_3("你好，请问房子底价是多少？", false);

                            }
                        }
                    } else {
                        //发初次全部消息
                        Log.i("wrui", "onItemClickListener: houseIdList == null");

                        SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                        mHouseIdList.add(mErShouFangId);
                        SharedPreferencesUtils.setDataList("houseId",mHouseIdList);
                        sendZiXunMsg_3("你好，请问房子底价是多少？", true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }else if (position == 4) {
                try {
                    // Same flow as position 2, only the question differs.
                    MaiDianActionUtils.maiDianAction(mUserId, 1, 7, 1, mErShouFangId, secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式


                    SharedPreferencesUtils.setPreferences(this.getSharedPreferences("share_date", MODE_PRIVATE));
                    String sendmessgetime = (String) SharedPreferencesUtil.getParam(this, "sendmessgetime", "");
                    List<String> houseIdList = SharedPreferencesUtils.getDataList("houseId");

                    if (houseIdList != null) {

                        boolean isHouseId = false;
                        for (int i = 0; i < houseIdList.size(); i++) {
                            if (mErShouFangId.equals(houseIdList.get(i))) {
                                isHouseId = true;
                                break;
                            }else{
                                isHouseId = false;
                            }
                        }

                        long time = (long) 3 * 60 * 1000 - dateDiff(StringToDate(df.format(new Date())), StringToDate(sendmessgetime));
                        if (time > (long) 6 * 60 * 1000) {
                            Log.i("wrui", "onItemClickListener: 时间小于5分钟，发局部消息");
                        } else {
                            Log.i("wrui", "onItemClickListener: 时间大于5分钟，发全部消息");
                        }

                        if (!isHouseId) {//不在存储的ID列表中
                            SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                            //保存新的ID
                            houseIdList.add(mErShouFangId);
                            SharedPreferencesUtils.setDataList("houseId",houseIdList);
                            //发初次全部消息
                            Log.i("wrui", "onItemClickListener: 11111");
                            sendZiXunMsg_3("你好，请问房子税费及佣金是多少？", true);
                        } else {
                            if (time > (long) 6 * 60 * 1000) {
                                //发全部消息
                                Log.i("wrui", "onItemClickListener: 22222");
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                sendZiXunMsg_3("你好，请问房子税费及佣金是多少？", true);

                            } else {
                                //发局部消息
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                Log.i("wrui", "onItemClickListener: 333333");
                                sendZiXunMsg_3("你好，请问房子税费及佣金是多少？", false);

                            }
                        }
                    } else {
                        //发初次全部消息
                        Log.i("wrui", "onItemClickListener: houseIdList == null");

                        SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                        mHouseIdList.add(mErShouFangId);
                        SharedPreferencesUtils.setDataList("houseId",mHouseIdList);
                        sendZiXunMsg_3("你好，请问房子税费及佣金是多少？", true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } else {//去登录界面
            // Not logged in: open the login screen. Nothing is recorded or sent.
            Intent intent = new Intent();
            intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }
    /**
     * Sends question s to the agent whose chat account is getDianping().get(0).getYx(). If
     * getZixun1() is null or empty, nothing is sent at all, even though the caller has already
     * stored the time and house ID. isAll true sends a house card, the text, and schedules an
     * auto-reply. isAll false sends only the text, after a delay.
     */
    private void sendZiXunMsg_3(String s, boolean isAll) {
        if(secondHouseDetailsBeanData.getZixun1() != null && secondHouseDetailsBeanData.getZixun1().size() > 0){
                if (isAll) {
                    // Opens the chat with the agent and sets its title before the messages are
                    // built.
                    SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(0).getYx());
                    UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P));
                    UserInfoHelper.setFlag(true);
                    // The card carries this house's summary so the agent sees which listing the
                    // question is about.
                    MyOrderAttachment attachment1 = new MyOrderAttachment();
                    attachment1.setRoomCharId(mErShouFangId);
                    attachment1.setRoomName(secondHouseDetailsBeanData.getMingcheng());
                    // The price gets a "万" suffix, e.g. shoujia 150 gives "150万".
                    attachment1.setRoomPrice(secondHouseDetailsBeanData.getShoujia() + "万");
                    attachment1.setRoomType("二手房");
                    attachment1.setRoomAverage(secondHouseDetailsBeanData.getDanjia());
                    // Joined with "|", e.g. fangxing A, mianji B, chaoxiang C give "A|B|C".
                    attachment1.setRoomInfo(secondHouseDetailsBeanData.getFangxing() + "|" + secondHouseDetailsBeanData.getMianji() + "|" + secondHouseDetailsBeanData.getChaoxiang());
                    attachment1.setRoomOpen("");
                    attachment1.setRoomUse("");
                    // The first photo's address is used as the card image. If there is no photo
                    // list, an empty string is used.
                    if (secondHouseDetailsBeanData.getMeiti().getZhaopian() != null && secondHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        attachment1.setRoomPicUrl(secondHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    }else{
                        attachment1.setRoomPicUrl("");
                    }
                    // At most the first two tags go onto the card, e.g. tags [x, y, z] give {x,
                    // y}. With no tags, setRoomWord is never called.
                    if(secondHouseDetailsBeanData.getBiaoqian() != null && secondHouseDetailsBeanData.getBiaoqian().size() > 0){
                        switch (secondHouseDetailsBeanData.getBiaoqian().size()){
                            case 0:
                                attachment1.setRoomWord(new String[]{""});
                                break;
                            case 1:
                                attachment1.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0)});
                                break;
                            case 2:
                                attachment1.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0),secondHouseDetailsBeanData.getBiaoqian().get(1)});
                                break;
                            default:
                                attachment1.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0),secondHouseDetailsBeanData.getBiaoqian().get(1)});
                                break;
                        }
                    }
                    // The card message is built here but handed to UserInfoHelper rather than sent
                    // directly.
                    IMMessage message1 = MessageBuilder.createCustomMessage(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, attachment1);
                    UserInfoHelper.setImMessage(message1);

                    IMMessage message = MessageBuilder.createTextMessage(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, s);
                    // The text question is sent through the NIM message service.
                    NIMClient.getService(MsgService.class).sendMessage(message, true);
                    SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(0).getYx());
                    UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P));
                    // Three seconds after sending, postZiDongHuiFu(0) runs on the thread this
                    // Handler was created on.
                    new Handler().postDelayed(() -> postZiDongHuiFu(0), 3000);
                } else {
                    // Partial path: after 1000 ms, only the text is sent and the chat is opened.
                    // There is no card and no auto-reply.
                    new Handler().postDelayed(() -> {
                        IMMessage message2 = MessageBuilder.createTextMessage(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, s);
                        NIMClient.getService(MsgService.class).sendMessage(message2, true);
                        SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(0).getYx());
                        UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P));
                    }, 1000);
                }

        }
    }

}
