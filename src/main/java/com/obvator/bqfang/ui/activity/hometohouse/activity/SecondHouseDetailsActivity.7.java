package com.obvator.bqfang.ui.activity.hometohouse.activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter2;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HousPeripheralTypeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailBiaoQianAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailPagerAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseMiaoShuTitleAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseMiaoshuContentAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsJiChuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsTongXiaoQUAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsTuiJianAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.XiaoQuChengJiaoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.JiaGuanZhuBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseJiChuInfoBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.GlideRoundTransformCenter;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.ShareViewUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Detail screen for one second-hand listing. It fills its sections from a single detail bean and
 * acts as the click listener for several of its adapters.
 */
public class SecondHouseDetailsActivity extends BaseActivity implements SecondHouseDetailsDianPingAdapter.OnItemClickListener, HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener, AAChartView.AAChartViewCallBack, HouseMiaoShuTitleAdapter.OnItemClickListener, HotConsultAdapter.OnItemClickListener, HotConsultAdapter2.OnItemClickListener2, XiaoQuChengJiaoAdapter.OnItemClickListener1, HouseDetailPagerAdapter.OnItemClickListener, SecondHouseDetailsJiChuInfoAdapter.OnItemClickListener3 {

    @BindView(R.id.tv_two_house_details_size)
    TextView mTvTwoHouseDetailsSize;
    @BindView(R.id.tv_two_house_details_build_name)
    TextView mTvTwoHouseDetailsBuildName;
    @BindView(R.id.ry_second_house_details_jichu_info)
    RecyclerView mRySecondHouseDetailsJichuInfo;
    @BindView(R.id.ry_two_house_details_tong_xiaoqu)
    RecyclerView mRyTwoHouseDetailsTongXiaoqu;
    @BindView(R.id.ry_two_house_details_tuijian)
    RecyclerView mRyTwoHouseDetailsTuijian;
    @BindView(R.id.ry_second_house_details_dianping)
    RecyclerView mRySecondHouseDetailsDianping;
    @BindView(R.id.tv_two_house_details_bottom_ren_name)
    TextView mTvTwoHouseDetailsBottomRenName;
    @BindView(R.id.tv_two_house_details_bottom_dian_name)
    TextView mTvTwoHouseDetailsBottomDianName;
    @BindView(R.id.tv_two_house_details_xiaoqu_dizhi)
    TextView mTvTwoHouseDetailsXiaoquDizhi;
    @BindView(R.id.tv_five_star_agent)
    TextView mTvFiveStarAgent;
    @BindView(R.id.civ_two_house_details_bottom_icon)
    CircleImageView mCivTwoHouseDetailsBottomIcon;
    @BindView(R.id.tv_two_house_details_jianzhu_number)
    TextView mTvTwoHouseDetailsJianzhuNumber;
    @BindView(R.id.tv_two_house_details_jianzhu_mianji)
    TextView mTvTwoHouseDetailsJianzhuMianji;
    @BindView(R.id.tv_two_house_details_shou_jia)
    TextView mTvTwoHouseDetailsShouJia;
    @BindView(R.id.iv_two_house_gaunzhu)
    ImageView mIvTwoHouseGaunZhu;
    @BindView(R.id.ly_cj_tab)
    LinearLayout ly_cj_tab;
    @BindView(R.id.ry_second_house_biao_qian)
    RecyclerView mRySecondHouseBiaoQian;
    /**
     * The code here only ever sets this to true, after the server confirms a follow.
     */
    private boolean isGuanZhu;
    private RetrofitRequestInterface mRequestInterface;
    private String mUserId, mCityCode;
    private SecondHouseDetailsJiChuInfoAdapter mHouseDetailsJiChuInfoAdapter;
    private String mErShouFangId;
    private SecondHouseDetailsTongXiaoQUAdapter mSecondHouseDetailsTongXiaoQUAdapter;
    private SecondHouseDetailsTuiJianAdapter mSecondHouseDetailsTuiJianAdapter;
    private SecondHouseDetailsDianPingAdapter mSecondHouseDetailsDianPingAdapter;
    private int mType = 1;//关注类型
    private HouseDetailBiaoQianAdapter houseDetailBiaoQianAdapter;
    @BindView(R.id.ly_yezhu_zijian)
    LinearLayout mLyYeZhuZiJian;
    private HouseMiaoShuTitleAdapter houseMiaoShuTitleAdapter;
    private HouseMiaoshuContentAdapter houseMiaoshuContentAdapter;
    @BindView(R.id.ly_house_miao_shu)
    LinearLayout mLyHouseMiaoShu;
    @BindView(R.id.tv_school_name)
    TextView mTvSchoolName;
    @BindView(R.id.ly_belongs_school)
    LinearLayout mLyBelongsSchool;
    @BindView(R.id.ly_shi_di_heyan)
    LinearLayout mLyShiDiHeYan;
    @BindView(R.id.tv_heyan_date)
    TextView mTvHeYanDate;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.ry_hot_consult)
    RecyclerView mRyHotConsult;
    @BindView(R.id.ry_hot_consult_2)
    RecyclerView mRyHotConsult2;
    private HotConsultAdapter hotConsultAdapter;
    private HotConsultAdapter2 hotConsultAdapter2;
    @BindView(R.id.ry_cj_house)
    RecyclerView mRyCjHouse;

    /**
     * Sends the follow request for this listing. Only a response that is non-null and reports
     * success changes the icon, the flag and the toast. Any other outcome leaves the screen as it
     * was.
     */
    private void houseJiaGuanZhu() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRequestInterface.getHouseGuanZhu(reuqestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null && jiaGuanZhuBean.isSuccess()) {
                    mIvTwoHouseGaunZhu.setImageResource(R.drawable.collect);
                    isGuanZhu = true;
                    // Subscribers on the default EventBus learn of the follow through this event.
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                    ToastUtils.show("关注成功");
                }

            }

            @Override
            public Class getClazz() {
                return JiaGuanZhuBean.class;
            }
        });

    }



    /**
     * Builds the follow body with userid, type and index. org.json drops a key whose value is
     * null, so an unset user id or listing id is left out of the body instead of being sent as
     * null.
     */
    private JSONObject getJiaGuanZhuParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("type", mType);
            jsonObject.put("index", mErShouFangId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }



    /**
     * Fills the sections from one detail payload. A null payload leaves the screen untouched.
     */
    private void setViewData(SecondHouseDetailsBean.DataBean secondHouseDetailsBean) {
        if (secondHouseDetailsBean != null) {
            mTvTwoHouseDetailsXiaoquJunjiaNumber.setText(secondHouseDetailsBean.getDanjia());//均价
            mTvTwoHouseDetailsBuildName.setText(secondHouseDetailsBean.getMingcheng());//房源名称
            // Units are appended here: shoujia "120" shows as "120万" and mianji "89" as "89㎡".
            mTvTwoHouseDetailsShouJia.setText(secondHouseDetailsBean.getShoujia() + "万");//二手房首价
            mTvTwoHouseDetailsSize.setText(secondHouseDetailsBean.getFangxing());//户型
            mTvTwoHouseDetailsJianzhuMianji.setText(secondHouseDetailsBean.getMianji() + "㎡");//二手房面积
            Glide.with(this).load(secondHouseDetailsBean.getXiaoqu().getFengmian()).apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1).transform(new GlideRoundTransformCenter(this, 4))).into(mTvTwoHouseDetailsXiaoquIcon);//小区封面照片
            mTvInfo.setText("在售" + secondHouseDetailsBean.getXiaoqu().getTongxiaoqu().getErshoufangbishu() + "套"
                    + " | " + "在租" + secondHouseDetailsBean.getXiaoqu().getTongxiaoqu().getZufangbishu());

            tv_house_num.setText("同小区在售房源("+secondHouseDetailsBean.getXiaoqu().getTongxiaoqu().getErshoufangbishu()+"套)");
            mTvTwoHouseDetailsXiaoquMingcheng.setText(secondHouseDetailsBean.getXiaoqu().getMingcheng());//小区名称
            mTvTwoHouseDetailsJianzhuNumber.setText(secondHouseDetailsBean.getXiaoqu().getNiandai());//建筑年代
            mTvTwoHouseDetailsXiaoquDizhi.setText(secondHouseDetailsBean.getXiaoqu().getDizhi());//小区地址

            // The school row is hidden when the name is null or empty.
            mLyBelongsSchool.setVisibility(TextUtils.isEmpty(secondHouseDetailsBean.getXuexiao()) ? View.GONE : View.VISIBLE);//学校名称
            mTvSchoolName.setText(secondHouseDetailsBean.getXuexiao());

            // The title counts every deal, while the list below gets at most five. With 8 deals
            // the title reads 8 and the list shows 5.
            tv_cj_title.setText("同小区成交"+"(" + (secondHouseDetailsBean.getXiaoqu().getChengjiao() != null ? secondHouseDetailsBean.getXiaoqu().getChengjiao().size() : 0)+"套)");

            setZheXianTuView(secondHouseDetailsBean.getXiaoqu().getZoushi());
            //标签
            List<String> biaoqian = secondHouseDetailsBean.getBiaoqian();
            // With no tags the list keeps whatever it showed before. The adapter is reused across
            // calls, but the layout manager is replaced each time.
            if (biaoqian != null && biaoqian.size() > 0) {
                if (houseDetailBiaoQianAdapter == null) {
                    houseDetailBiaoQianAdapter = new HouseDetailBiaoQianAdapter(this);
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRySecondHouseBiaoQian.setLayoutManager(layoutManager);
                houseDetailBiaoQianAdapter.setHouseDatailsBiaoQian(biaoqian);
                mRySecondHouseBiaoQian.setAdapter(houseDetailBiaoQianAdapter);
            }
            //基础信息
            SecondHouseJiChuInfoBean jsonObject = setJiChuInfoBean(secondHouseDetailsBean);

            mHouseDetailsJiChuInfoAdapter.setSecondHouseJiChuInfo(jsonObject);
            mRySecondHouseDetailsJichuInfo.setAdapter(mHouseDetailsJiChuInfoAdapter);
            //点评
            if (secondHouseDetailsBean.getDianping() != null && secondHouseDetailsBean.getDianping().size() > 0) {
                // Only the first reviewer feeds the bottom agent bar. The full list still goes to
                // the review adapter.
                Glide.with(this).load(secondHouseDetailsBean.getDianping().get(0).getTouxaing()).apply(new RequestOptions().transform(new GlideCircularTransform(this)).placeholder(R.drawable.icon_touxiang)).error(R.drawable.icon_touxiang).into(mCivTwoHouseDetailsBottomIcon);
                mTvFiveStarAgent.setText(secondHouseDetailsBean.getDianping().get(0).getStar());
                // The star label is hidden when the first reviewer's star text is empty.
                mTvFiveStarAgent.setVisibility(TextUtils.isEmpty(secondHouseDetailsBean.getDianping().get(0).getStar()) ? View.GONE : View.VISIBLE);
                mTvTwoHouseDetailsBottomRenName.setText(secondHouseDetailsBean.getDianping().get(0).getXingming());
                mTvTwoHouseDetailsBottomDianName.setText(secondHouseDetailsBean.getDianping().get(0).getMendian());
                mSecondHouseDetailsDianPingAdapter.setSecondHouseDianPingInfo(secondHouseDetailsBean.getDianping(), secondHouseDetailsBean);
                mRySecondHouseDetailsDianping.setAdapter(mSecondHouseDetailsDianPingAdapter);

            }
            //同小区
            mSecondHouseDetailsTongXiaoQUAdapter.setSecondHouseTongXiaoQuInfo(secondHouseDetailsBean.getXiaoqu().getTongxiaoqu().getErshoufang());
            mRyTwoHouseDetailsTongXiaoqu.setAdapter(mSecondHouseDetailsTongXiaoQUAdapter);
            //推荐
            mSecondHouseDetailsTuiJianAdapter.setSecondHouseTuiJianInfo(secondHouseDetailsBean.getTuijianfang());
            mRyTwoHouseDetailsTuijian.setAdapter(mSecondHouseDetailsTuiJianAdapter);

            //业主自荐
            if (secondHouseDetailsBean.getZijian()==1){
                mLyYeZhuZiJian.setVisibility(View.VISIBLE);
                mTvYeZhuContent.setText(secondHouseDetailsBean.getZijian_txt());
            }else {
                mLyYeZhuZiJian.setVisibility(View.GONE);
            }
            //房源描述
            miaoshu = secondHouseDetailsBean.getMiaoshu();
            if (miaoshu!= null && miaoshu.size()>0){
                mLyHouseMiaoShu.setVisibility(View.VISIBLE);
                view_house_jieshao1.setVisibility(View.VISIBLE);
                // The first description tab starts out selected so its text shows before any tap.
                miaoshu.get(0).setSelete(true);
                houseMiaoShuTitleAdapter.setHouseDetailsMiaoShuData(this.miaoshu);
                houseMiaoshuContentAdapter.setHouseDetailsMiaoShuData(miaoshu.get(0).getDesc());
            }else {
                mLyHouseMiaoShu.setVisibility(View.GONE);
                view_house_jieshao1.setVisibility(View.GONE);
            }
            //同小区成交
            if (secondHouseDetailsBean.getXiaoqu().getChengjiao()!= null && secondHouseDetailsBean.getXiaoqu().getChengjiao().size()>0){
                rl_cj_title.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                ly_cj_tab.setVisibility(View.VISIBLE);
                mRyCjHouse.setVisibility(View.VISIBLE);
                // With more than five deals only the first five are passed and the flag is true.
                // With five or fewer, the full list is passed with false.
                if (secondHouseDetailsBean.getXiaoqu().getChengjiao().size()>5){
                    xiaoQuChengJiaoAdapter.setChengJiaoListData(secondHouseDetailsBean.getXiaoqu().getChengjiao().subList(0,5),true,mCityCode,mErShouFangId,secondHouseDetailsBean.getXiaoquid(),secondHouseDetailsBean.getMingcheng(),mUserId);
                }else {
                    xiaoQuChengJiaoAdapter.setChengJiaoListData(secondHouseDetailsBean.getXiaoqu().getChengjiao(),false,mCityCode,mErShouFangId,secondHouseDetailsBean.getXiaoquid(),secondHouseDetailsBean.getMingcheng(),mUserId);
                }
            }else {
                rl_cj_title.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                ly_cj_tab.setVisibility(View.GONE);
                mRyCjHouse.setVisibility(View.GONE);
            }
            //是否有实地核验
            if (secondHouseDetailsBean.getShikan()==1){
                mLyShiDiHeYan.setVisibility(View.VISIBLE);
                mTvHeYanDate.setText("日期："+secondHouseDetailsBean.getShikanshijian());
            }else {
                mLyShiDiHeYan.setVisibility(View.GONE);
            }

            //热门资讯
            hotConsultAdapter = new HotConsultAdapter(this);
            hotConsultAdapter.setOnItemClickListener(this);
            // Items flow in rows and wrap. Vertical scrolling is turned off, so this list never
            // scrolls vertically on its own.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this,FlexDirection.ROW,FlexWrap.WRAP
            ){
                @Override
                public boolean canScrollVertically() {
                    //禁止竖向滚动
                    return false;
                }
            };
            mRyHotConsult.setLayoutManager(flexboxLayoutManager);
            hotConsultAdapter.setHotConsultData(secondHouseDetailsBean.getZixun1());
            mRyHotConsult.setAdapter(hotConsultAdapter);

            //热门资讯2
            hotConsultAdapter2 = new HotConsultAdapter2(this);
            hotConsultAdapter2.setOnItemClickListener(this);
            FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(this,FlexDirection.ROW,FlexWrap.WRAP){
                @Override
                public boolean canScrollVertically() {
                    //禁止竖向滚动
                    return false;
                }

            };

            mRyHotConsult2.setLayoutManager(flexboxLayoutManager2);
            hotConsultAdapter2.setHotConsultData(secondHouseDetailsBean.getZixun2());
            mRyHotConsult2.setAdapter(hotConsultAdapter2);

        }
    }
    /**
     * Handles a tap on a description title tab. It scrolls the tab strip, then marks only the
     * tapped tab as selected and shows its text. position must be a valid index into miaoshu.
     */
    @Override
    public void onItemClickListener(int position, View view, int pagerId) {
        int count = miaoshu.size();
        // Scrolling happens only when there are more than two tabs. Tabs 0 and 1 snap to the
        // start, tabs from count-2 onward snap to the end, and the rest are centred. With 6 tabs,
        // 0-1 go to the start, 2-3 are centred and 4-5 go to the end; with 3 tabs, 0-1 go to the
        // start and 2 goes to the end.
        if (count > 2) {
            if (position > 1 && position < count - 2) {
                moveToCenter(view);
            } else {
                if (position >= 0 && position < 2) {
                    mRyMiaoShuTitle.smoothScrollToPosition(0);
                } else {
                    mRyMiaoShuTitle.smoothScrollToPosition(count - 1);
                }
            }
        }
        if (miaoshu != null && miaoshu.size() > 0) {
            // Every flag is cleared first so that exactly one tab stays selected.
            for (int i = 0; i < miaoshu.size(); i++) {
                miaoshu.get(i).setSelete(false);
            }
            miaoshu.get(position).setSelete(true);
            houseMiaoShuTitleAdapter.setHouseDetailsMiaoShuData(miaoshu);
            houseMiaoshuContentAdapter.setHouseDetailsMiaoShuData(miaoshu.get(position).getDesc());
        }

    }
    /**
     * 点击item居中显示
     */
    private void moveToCenter(View view) {
        //将点击的View移动到RecyclerView中心
        int[] location = new int[2];
        // The target is the screen's horizontal centre, not the RecyclerView's, so the tapped tab
        // lines up with the middle of the strip only when the strip spans the full screen width.
        view.getLocationOnScreen(location);
        int x = location[0];
        int xInScreen = x + view.getWidth() / 2;

        //获取屏幕的中心点x坐标
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int screenCenterX = displayMetrics.widthPixels / 2;

        // Example: a tab whose left edge is at 500 px and width is 200 px has its centre at 600.
        // On a 1080 px wide screen the centre is 540, so the strip scrolls by 60 px toward later
        // tabs.
        int scrollDistance = xInScreen - screenCenterX;
        mRyMiaoShuTitle.smoothScrollBy(scrollDistance, 0);

    }

    /**
     * Copies the basic-info fields into the bean that the info adapter takes. The name comes from
     * the estate, not from the listing's own name.
     */
    private SecondHouseJiChuInfoBean setJiChuInfoBean(SecondHouseDetailsBean.DataBean secondHouseDetailsBean) {
        SecondHouseJiChuInfoBean jsonObject = new SecondHouseJiChuInfoBean();
        jsonObject.setDanjia(secondHouseDetailsBean.getDanjia());
        jsonObject.setFabu(secondHouseDetailsBean.getFabu());
        jsonObject.setChaoxiang(secondHouseDetailsBean.getChaoxiang());
        jsonObject.setLouceng(secondHouseDetailsBean.getLouceng());
        jsonObject.setLouxing(secondHouseDetailsBean.getLouxing());
        jsonObject.setZhuangxiu(secondHouseDetailsBean.getZhuangxiu());
        jsonObject.setDianti(secondHouseDetailsBean.getDianti());
        jsonObject.setYongtu(secondHouseDetailsBean.getYongtu());
        jsonObject.setChanquan(secondHouseDetailsBean.getChanquan());
        jsonObject.setKanfang(secondHouseDetailsBean.getKanfang());
        jsonObject.setNiandai(secondHouseDetailsBean.getNiandai());
        jsonObject.setLaiyuan(secondHouseDetailsBean.getLaiyuan());
        jsonObject.setMingcheng(secondHouseDetailsBean.getXiaoqu().getMingcheng());
        jsonObject.setXiaoquid(secondHouseDetailsBean.getXiaoquid());
        return jsonObject;
    }


    List<Float> junjia;
    private AAChartModel aaChartModel;

    private void setZheXianTuView(List<SecondHouseDetailsBean.DataBean.XiaoquBean.ZoushiBean> zoushi) {
        // The lists are rebuilt on each call so that a repeated load does not append to earlier
        // points.
        junjia = new ArrayList<>();
        yZouShiList = new ArrayList<>();
        List<String> yueList = new ArrayList<>();

        // With no trend entries nothing is drawn, and the update label keeps its old text.
        if (zoushi != null && zoushi.size() > 0) {
            SecondHouseDetailsBean.DataBean.XiaoquBean.ZoushiBean zoushiBean = zoushi.get(0);
            // The update label uses the first entry as received, before the lists are reversed.
            mTvZheXianUpdate.setText("数据更新于" + zoushiBean.getNian() + "-" + zoushiBean.getYue());

            for (int i = 0; i < zoushi.size(); i++) {
                String junjia1 = zoushi.get(i).getJunjia();
                // parseFloat throws if a price is null or not a number, and nothing here catches
                // it, so the chart is then not drawn.
                junjia.add(Float.parseFloat(junjia1));
                String yue = zoushi.get(i).getYue();
                yueList.add(yue + "月");
            }
            // Both lists are reversed together so each month stays paired with its price, and the
            // entry that came first now comes last.
            Collections.reverse(junjia);
            Collections.reverse(yueList);

            // The second series comes from secondHouseDetailsBeanData, not from the zoushi
            // argument. It is filled only when that series is non-empty, and it is reversed the
            // same way.
            if (secondHouseDetailsBeanData.getXiaoqu().getZoushiy() != null && secondHouseDetailsBeanData.getXiaoqu().getZoushiy().size() > 0) {
                for (int i = 0; i < secondHouseDetailsBeanData.getXiaoqu().getZoushiy().size(); i++) {
                    String s = secondHouseDetailsBeanData.getXiaoqu().getZoushiy().get(i);
                    yZouShiList.add(Float.parseFloat(s));
                }
                Collections.reverse(yZouShiList);
            }

            //设置图表回调
            aaChartView.callBack = this;


            //获取AAChartModel对象
            aaChartModel = configureAAChartModel(junjia, yueList);

            //在AAChartView对象上调用 aa_drawChartWithChartModel() 函数，即可将AAChartModel渲染及绘制到APP文件中去
            aaChartView.aa_drawChartWithChartModel(aaChartModel);
        }
    }


}
