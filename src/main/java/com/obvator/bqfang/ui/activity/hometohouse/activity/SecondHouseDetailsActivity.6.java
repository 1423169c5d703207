package com.obvator.bqfang.ui.activity.hometohouse.activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.obvator.bqfang.R;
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
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.JiaGuanZhuBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZiDongHuiFuBean;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.ShareViewUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.session.SessionHelper;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手房详情
 */

public class SecondHouseDetailsActivity extends BaseActivity implements SecondHouseDetailsDianPingAdapter.OnItemClickListener,
        HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener,
        AAChartView.AAChartViewCallBack, HouseMiaoShuTitleAdapter.OnItemClickListener,
        HotConsultAdapter.OnItemClickListener, HotConsultAdapter2.OnItemClickListener2, XiaoQuChengJiaoAdapter.OnItemClickListener1,
        HouseDetailPagerAdapter.OnItemClickListener, SecondHouseDetailsJiChuInfoAdapter.OnItemClickListener3 {

    @BindView(R.id.iv_two_house_gaunzhu)
    ImageView mIvTwoHouseGaunZhu;
    /**
     * Follow state of this house, kept in step with the icon in mIvTwoHouseGaunZhu.
     */
    private boolean isGuanZhu;
    private String mUserId;
    private String mErShouFangId;

    private RetrofitRequestInterface mRequestInterface;
    /**
     * Must be loaded before any chat or auto-reply call. Those calls dereference it and its
     * dianping list without null checks.
     */
    private SecondHouseDetailsBean.DataBean secondHouseDetailsBeanData;
    /**
     * In-memory copy of the "yxList" JSON string in the "share_date" preferences. It is replaced
     * on every parse and may become null.
     */
    private ArrayList<String> dataList = new ArrayList<>();


    /**
     * 合作经纪人发送自定义消息
     *
     * @param position   合作经纪人位置
     * @param isHeZuoJib 是否是从合作经纪人跳转聊天
     */
    private void sendCustomMessage(int position, boolean isHeZuoJib) {
        // Stamps the current time as fasongTime2 and reads fasongTime1, which is written only
        // after a successful auto-reply. If no auto-reply has succeeded yet, fasongTime1 defaults
        // to 0, so the gap is huge and the stored list is cleared.
        SharedPreferencesUtil.setParam(this, "fasongTime2", new Date(System.currentTimeMillis()).getTime());
        long fasongTime1 = (long) SharedPreferencesUtil.getParam(this, "fasongTime1", 0L);
        long fasongTime2 = (long) SharedPreferencesUtil.getParam(this, "fasongTime2", 0L);
        SharedPreferences settings = getSharedPreferences("share_date", MODE_PRIVATE);
        String yxListCode = settings.getString("yxList", "");
        Gson gson = new Gson();
        // Gson returns null when it parses the empty default string, so dataList may be null from
        // here on. Every later use checks for that.
        dataList = (ArrayList<String>) gson.fromJson(yxListCode, new TypeToken<List<String>>() {
        }.getType());
        long time = fasongTime2 - fasongTime1;
        // 1000 * 60 * 2 = 120000 ms. If more than two minutes have passed since the last
        // successful auto-reply, the stored list of already-contacted agents is wiped, so every
        // agent can get the house card again.
        if (time > 1000 * 60 * 2) {
            LogUtil.e("devlog=清空人员");
            if (dataList != null) {
                dataList.clear();
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("yxList", "");
                // commit() writes synchronously, so the cleared list is on disk before the
                // membership check below.
                editor.commit();
                LogUtil.e("devlog=dataList.clear()");
            }

        }
        boolean isContains;
        // From a partner agent the entry at position is used; otherwise it is always the first
        // dianping entry. getDianping() must be non-empty and position must be in range, or get()
        // throws.
        if (isHeZuoJib) {
            isContains = dataList != null && dataList.contains(secondHouseDetailsBeanData.getDianping().get(position).getYx());
        } else {
            isContains = dataList != null && dataList.contains(secondHouseDetailsBeanData.getDianping().get(0).getYx());
        }
        if (isContains) {
            if (time > 1000 * 60 * 2 && !isContains) {
                if (isHeZuoJib) {
                    // 启动聊天窗口
                    SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(position).getYx());
                    UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(secondHouseDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P));
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment attachment = new MyOrderAttachment();
                    attachment.setRoomCharId(mErShouFangId);         //房子详情编码
                    attachment.setRoomName(secondHouseDetailsBeanData.getMingcheng());         //名称
                    // The price carries a trailing 万 unit, e.g. shoujia 150 becomes "150万".
                    attachment.setRoomPrice(secondHouseDetailsBeanData.getShoujia() + "万");        //房子价格
                    attachment.setRoomType("二手房");        //房子类型
                    attachment.setRoomAverage(secondHouseDetailsBeanData.getDanjia());         //二手房均价
                    // Joined as 户型|面积|朝向, e.g. "3室2厅|89|南".
                    attachment.setRoomInfo(secondHouseDetailsBeanData.getFangxing() + "|" + secondHouseDetailsBeanData.getMianji() + "|" + secondHouseDetailsBeanData.getChaoxiang());        //二手房房子信息(户型|面积|朝向)
                    attachment.setRoomOpen("");        //开盘时间
                    attachment.setRoomUse("");            //入住信息
                    // getMeiti() is dereferenced without a null check. Only the first photo's
                    // address is sent; with no photos the picture URL is "".
                    if (secondHouseDetailsBeanData.getMeiti().getZhaopian() != null && secondHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        attachment.setRoomPicUrl(secondHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());            //图片
                    } else {
                        attachment.setRoomPicUrl("");            //图片

                    }
                    // At most the first two tags are sent: one tag gives a one-element array, five
                    // tags give two. With no tags setRoomWord is never called.
                    if (secondHouseDetailsBeanData.getBiaoqian() != null && secondHouseDetailsBeanData.getBiaoqian().size() > 0) {
                        switch (secondHouseDetailsBeanData.getBiaoqian().size()) {
                            case 0:
                                attachment.setRoomWord(new String[]{""});
                                break;
                            case 1:
                                attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0)});
                                break;
                            case 2:
                                attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});

                            default:
                                attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});
                                break;

                        }
                    }
                    // 3、设置生成自定义消息
                    UserInfoHelper.setImMessage(MessageBuilder.createCustomMessage(secondHouseDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, attachment));
                    // Handler() binds to the calling thread's looper. postZiDongHuiFu therefore
                    // runs on the thread that called sendCustomMessage, 2000 ms later.
                    new Handler().postDelayed(() -> {
                        postZiDongHuiFu(position);
                    }, 2000);
                } else {
                    SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(0).getYx());
                    UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P));
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment attachment = new MyOrderAttachment();
                    attachment.setRoomCharId(mErShouFangId);        //房子详情编码
                    attachment.setRoomName(secondHouseDetailsBeanData.getMingcheng());        //名称
                    attachment.setRoomPrice(secondHouseDetailsBeanData.getShoujia() + "万");        //房子价格
                    attachment.setRoomType("二手房");        //房子类型
                    attachment.setRoomAverage(secondHouseDetailsBeanData.getDanjia());        //二手房均价
                    attachment.setRoomInfo(secondHouseDetailsBeanData.getFangxing() + "|" + secondHouseDetailsBeanData.getMianji() + "|" + secondHouseDetailsBeanData.getChaoxiang());        //二手房房子信息(户型|面积|朝向)
                    attachment.setRoomOpen("");        //开盘时间
                    attachment.setRoomUse("");        //入住信息
                    if (secondHouseDetailsBeanData.getMeiti().getZhaopian() != null && secondHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        attachment.setRoomPicUrl(secondHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());        //图片
                    } else {
                        attachment.setRoomPicUrl("");        //图片

                    }
                    if (secondHouseDetailsBeanData.getBiaoqian() != null && secondHouseDetailsBeanData.getBiaoqian().size() > 0) {
                        switch (secondHouseDetailsBeanData.getBiaoqian().size()) {
                            case 0:
                                attachment.setRoomWord(new String[]{""});
                                break;
                            case 1:
                                attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0)});
                                break;
                            case 2:
                                attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});

                            default:
                                attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});
                                break;

                        }
                    }
                    // 3、设置生成自定义消息
                    UserInfoHelper.setImMessage(MessageBuilder.createCustomMessage(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, attachment));
                    new Handler().postDelayed(() -> {
                        postZiDongHuiFu(0);
                    }, 2000);
                }
            } else {
                // An agent already in the stored list within the window only gets the chat opened.
                // No house card is built and no auto-reply is requested.
                if (isHeZuoJib) {
                    SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(position).getYx());
                } else {
                    SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(0).getYx());
                }
            }
        } else {
            // An agent not yet in the stored list gets the chat opened, the title set, the house
            // card set as the pending custom message, and an auto-reply requested two seconds
            // later.
            if (isHeZuoJib) {
                // 启动聊天窗口
                SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(position).getYx());
                UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(secondHouseDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P));
                UserInfoHelper.setFlag(true);
                MyOrderAttachment attachment = new MyOrderAttachment();
                attachment.setRoomCharId(mErShouFangId);         //房子详情编码
                attachment.setRoomName(secondHouseDetailsBeanData.getMingcheng());         //名称
                attachment.setRoomPrice(secondHouseDetailsBeanData.getShoujia() + "万");        //房子价格
                attachment.setRoomType("二手房");        //房子类型
                attachment.setRoomAverage(secondHouseDetailsBeanData.getDanjia());         //二手房均价
                attachment.setRoomInfo(secondHouseDetailsBeanData.getFangxing() + "|" + secondHouseDetailsBeanData.getMianji() + "|" + secondHouseDetailsBeanData.getChaoxiang());        //二手房房子信息(户型|面积|朝向)
                attachment.setRoomOpen("");        //开盘时间
                attachment.setRoomUse("");            //入住信息
                if (secondHouseDetailsBeanData.getMeiti().getZhaopian() != null && secondHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    attachment.setRoomPicUrl(secondHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());            //图片
                } else {
                    attachment.setRoomPicUrl("");            //图片

                }
                if (secondHouseDetailsBeanData.getBiaoqian() != null && secondHouseDetailsBeanData.getBiaoqian().size() > 0) {
                    switch (secondHouseDetailsBeanData.getBiaoqian().size()) {
                        case 0:
                            attachment.setRoomWord(new String[]{""});
                            break;
                        case 1:
                            attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0)});
                            break;
                        case 2:
                            attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});

                        default:
                            attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});
                            break;

                    }
                }
                // 3、设置生成自定义消息
                UserInfoHelper.setImMessage(MessageBuilder.createCustomMessage(secondHouseDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, attachment));
                // The agent is added to the stored list only when this delayed request succeeds. A
                // second tap within those two seconds, or after a failed request, still finds the
                // agent absent and sends the card again.
                new Handler().postDelayed(() -> {
                    postZiDongHuiFu(position);
                }, 2000);
            } else {
                SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(0).getYx());
                UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P));
                UserInfoHelper.setFlag(true);
                MyOrderAttachment attachment = new MyOrderAttachment();
                attachment.setRoomCharId(mErShouFangId);        //房子详情编码
                attachment.setRoomName(secondHouseDetailsBeanData.getMingcheng());        //名称
                attachment.setRoomPrice(secondHouseDetailsBeanData.getShoujia() + "万");        //房子价格
                attachment.setRoomType("二手房");        //房子类型
                attachment.setRoomAverage(secondHouseDetailsBeanData.getDanjia());        //二手房均价
                attachment.setRoomInfo(secondHouseDetailsBeanData.getFangxing() + "|" + secondHouseDetailsBeanData.getMianji() + "|" + secondHouseDetailsBeanData.getChaoxiang());        //二手房房子信息(户型|面积|朝向)
                attachment.setRoomOpen("");        //开盘时间
                attachment.setRoomUse("");        //入住信息
                if (secondHouseDetailsBeanData.getMeiti().getZhaopian() != null && secondHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    attachment.setRoomPicUrl(secondHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());        //图片
                } else {
                    attachment.setRoomPicUrl("");        //图片

                }
                if (secondHouseDetailsBeanData.getBiaoqian() != null && secondHouseDetailsBeanData.getBiaoqian().size() > 0) {
                    switch (secondHouseDetailsBeanData.getBiaoqian().size()) {
                        case 0:
                            attachment.setRoomWord(new String[]{""});
                            break;
                        case 1:
                            attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0)});
                            break;
                        case 2:
                            attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});

                        default:
                            attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});
                            break;

                    }
                }
                // 3、设置生成自定义消息
                UserInfoHelper.setImMessage(MessageBuilder.createCustomMessage(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, attachment));
                new Handler().postDelayed(() -> {
                    postZiDongHuiFu(0);
                }, 2000);
            }
        }
    }

    /**
     * 自动回复
     *
     * @param position 合作经纪人位置
     */
    private void postZiDongHuiFu(int position) {
        // On a non-null response this records fasongTime1 = now, which restarts the two-minute
        // window, and appends the agent's yx to the "yxList" JSON. The yx is not checked for
        // duplicates, so repeated successes can store the same agent twice.
        RequestBody requestBody = RequestUtil.getReuqestBody(getZiDongHuiFuParameter(position));
        mRequestInterface.postZiDongHuiFu(requestBody).enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {
            @Override
            public void responseSuccess(ZiDongHuiFuBean ziDongHuiFuBean) {
                if (ziDongHuiFuBean != null) {
                    // Equivalent to System.currentTimeMillis().
                    Long fasongTime1 = new Date(System.currentTimeMillis()).getTime();
                    SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "fasongTime1", fasongTime1);
                    SharedPreferences settings = getSharedPreferences("share_date", MODE_PRIVATE);
                    String yxListCode = settings.getString("yxList", "");
                    Gson gson = new Gson();
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // The list is re-read from preferences so the append goes onto what is stored,
                    // not onto the in-memory copy. Only when nothing is stored is the in-memory
                    // dataList appended to, and it is non-null after the check above.
                    if (!TextUtils.isEmpty(yxListCode)) {
                        dataList = gson.fromJson(yxListCode, new TypeToken<List<String>>() {
                        }.getType());
                        dataList.add(secondHouseDetailsBeanData.getDianping().get(position).getYx());
                        yxListCode = gson.toJson(dataList);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("yxList", yxListCode);
                        editor.commit();
                    } else {
                        dataList.add(secondHouseDetailsBeanData.getDianping().get(position).getYx());
                        yxListCode = gson.toJson(dataList);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("yxList", yxListCode);
                        editor.commit();
                    }
                }
            }

            @Override
            public Class getClazz() {
                return ZiDongHuiFuBean.class;
            }
        });
    }

    /**
     * The agent's yx is sent as fasong (sender) and the logged-in account as jieshou (receiver).
     * The reply is addressed from the agent to the current user. On JSONException the partly
     * filled object is still returned.
     */
    private JSONObject getZiDongHuiFuParameter(int position) {
        String mObjectId = Preferences.getUserAccount();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("fasong", secondHouseDetailsBeanData.getDianping().get(position).getYx());
            jsonObject.put("jieshou", mObjectId);
            jsonObject.put("xingming", secondHouseDetailsBeanData.getDianping().get(position).getXingming());

            LogUtil.e("jsonObject=" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 取消关注
     */
    private void houseQuXiaoGuanZhu() {
        // Sends the same parameters as following does. Only a non-null response with isSuccess()
        // true changes state. On any other result, isGuanZhu and the icon stay as they were.
        RequestBody requestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRequestInterface.getHouseQuXiaoGuanZhu(requestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null && jiaGuanZhuBean.isSuccess()) {
                    // isGuanZhu, the collection icon and the GuanZhuUpdataStateBean event change
                    // together, so listeners elsewhere see the same state as this screen.
                    isGuanZhu = false;
                    mIvTwoHouseGaunZhu.setImageResource(R.drawable.collection);
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                    ToastUtils.show("取消关注成功");
                }
            }

            @Override
            public Class getClazz() {
                return JiaGuanZhuBean.class;
            }
        });
    }
}
