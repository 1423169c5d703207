package com.obvator.bqfang.ui.activity.hometohouse.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.obvator.bqfang.R;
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
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseDetasPhotoTypeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DrawableUtil;
import com.obvator.bqfang.utils.ShareViewUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for a second-hand listing; the top pager mixes short video, panorama, video and
 * photo slides, with one tab label per slide type.
 */
public class SecondHouseDetailsActivity extends BaseActivity implements SecondHouseDetailsDianPingAdapter.OnItemClickListener,
        HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener,
         AAChartView.AAChartViewCallBack,
        HouseMiaoShuTitleAdapter.OnItemClickListener, HotConsultAdapter.OnItemClickListener,
        HotConsultAdapter2.OnItemClickListener2, XiaoQuChengJiaoAdapter.OnItemClickListener1, HouseDetailPagerAdapter.OnItemClickListener,
        SecondHouseDetailsJiChuInfoAdapter.OnItemClickListener3 {

    //tab标签
    @BindView(R.id.tv_second_house_details_video)
    TextView mTvSecondHouseDetailsVideo;
    @BindView(R.id.tv_second_house_details_photo)
    TextView mTvSecondHouseDetailsPhoto;
    @BindView(R.id.tv_second_house_details_short_video)
    TextView mTvSecondHouseDetailsShortVideo;
    @BindView(R.id.tv_second_house_details_vr)
    TextView mTvSecondHouseDetailsVr;
    @BindView(R.id.tv_second_house_details_huxing)
    TextView mTvSecondHouseDetailsHuXing;
    //viewpager
    @BindView(R.id.vp_two_house_details_photo)
    ViewPager mVpTwoHouseDetailsPhoto;

    //图片数组
    private List<String> mImagesList = new ArrayList<>();
    /**
     * Holds the type tag of each slide, which drives the tab highlight in setBannerViewData and
     * onPageSelected.
     */
    private List<HouseDetasPhotoTypeBean> mAllImagesList = new ArrayList<>();
    private HouseDetailPagerAdapter mHouseDetailPagerAdapter;

    private List<SecondHouseDetailsBean.DataBean.MeitiBean.ZhaopianBean> listZhaopian;//图片列表集合
    private String mShiPin;//视频
    private String mQuanJing;//全景
    private SecondHouseDetailsBean.DataBean.MeitiBean.DuanShiPingBean duanshiping;//短视频
    private String mQuanJinFM;//全景封面
    private String mShiPingFengMian;//视频封面
    private String mShortShiPingFengMian;//短视频封面
    private SecondHouseDetailsBean.DataBean secondHouseDetailsBeanData;
    /**
     * When false, the next page selection skips the tab retint once and sets the flag back to
     * true.
     */
    private boolean isseleted = true;

    /**
     * Fills the pager in a fixed order: short video, panorama, video, then photos. That order
     * decides which tab is lit at start. Reads secondHouseDetailsBeanData, so that field must be
     * set first. Both lists are appended to and never cleared here, so a second call adds a second
     * set of slides after the first.
     */
    private void setBannerViewData(SecondHouseDetailsBean.DataBean.MeitiBean bean) {
        listZhaopian = bean.getZhaopian(); //图片列表集合
        mShiPin = bean.getShipin(); //视频
        mQuanJing = bean.getQuanjing(); //全景
        mQuanJinFM = bean.getQuanjingfengmian();//全景封面
        mShiPingFengMian = bean.getShipinfengmian(); //视频封面
        duanshiping = bean.getDuanshiping(); //短视频
        //短视频
        if (!TextUtils.isEmpty(duanshiping.getIndex())) {
            // For a short video the pager list gets the address but the type list gets the cover.
            // The tag "短视频" is what the tab logic matches on.
            mImagesList.add(duanshiping.getDizhi());
            mShortShiPingFengMian = duanshiping.getFengmian();//短视频封面
            HouseDetasPhotoTypeBean houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(mShortShiPingFengMian, "短视频");
            mAllImagesList.add(houseDetasPhotoTypeBean);
            mTvSecondHouseDetailsShortVideo.setVisibility(View.VISIBLE);
        } else {
            // Cleared to empty so the adapter is not handed a cover left over from an earlier
            // value.
            mShortShiPingFengMian = "";
            mTvSecondHouseDetailsShortVideo.setVisibility(View.GONE);
        }
        //VR
        if (!TextUtils.isEmpty(mQuanJing)) {
            // A panorama with no cover adds no slide and leaves the VR tab's visibility unchanged.
            // Only the branch with an empty panorama hides it.
            if (!TextUtils.isEmpty(mQuanJinFM)) {
                // Here the pager list gets the cover while the type list gets the panorama itself.
                mImagesList.add(mQuanJinFM);
                HouseDetasPhotoTypeBean houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(mQuanJing, "全景");
                mAllImagesList.add(houseDetasPhotoTypeBean);
                mTvSecondHouseDetailsVr.setVisibility(View.VISIBLE);
            }
        } else {
            mTvSecondHouseDetailsVr.setVisibility(View.GONE);
        }
        //视频
        if (!TextUtils.isEmpty(mShiPin)) {
            mImagesList.add(mShiPin);
            // An empty video cover is swapped for a fixed non-empty marker string, so the adapter
            // always gets a non-empty value when a video exists.
            if (TextUtils.isEmpty(mShiPingFengMian))
                mShiPingFengMian = "noShiPingFengMain";
            HouseDetasPhotoTypeBean houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(mShiPin, "视频");
            mAllImagesList.add(houseDetasPhotoTypeBean);
            mTvSecondHouseDetailsVideo.setVisibility(View.VISIBLE);
        } else {
            mTvSecondHouseDetailsVideo.setVisibility(View.GONE);
        }
        //照片
        if (listZhaopian != null && listZhaopian.size() > 0) {
            for (int i = 0; i < listZhaopian.size(); i++) {
                mImagesList.add(listZhaopian.get(i).getDizhi());
                // Photos tagged "户型图" are floor plans and get their own type; every other tag,
                // including null, counts as "照片".
                if ("户型图".equals(listZhaopian.get(i).getBiaoqian())) {
                    HouseDetasPhotoTypeBean houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(listZhaopian.get(i).getDizhi(), "户型图");
                    mAllImagesList.add(houseDetasPhotoTypeBean);
                } else {
                    HouseDetasPhotoTypeBean houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(listZhaopian.get(i).getDizhi(), "照片");
                    mAllImagesList.add(houseDetasPhotoTypeBean);
                }
            }
            mTvSecondHouseDetailsPhoto.setVisibility(View.VISIBLE);
            // Each non-matching entry sets the tab to GONE until a "户型图" entry sets it VISIBLE and
            // stops the loop. The result is visible only if at least one photo is a floor plan.
            // The loop runs over the type list, which is non-empty at this point.
            for (int i = 0; i < mAllImagesList.size(); i++) {
                if ("户型图".equals(mAllImagesList.get(i).getPhotoType())) {
                    mTvSecondHouseDetailsHuXing.setVisibility(View.VISIBLE);
                    break;
                }
                mTvSecondHouseDetailsHuXing.setVisibility(View.GONE);
            }
        } else {
            mTvSecondHouseDetailsPhoto.setVisibility(View.GONE);
            mTvSecondHouseDetailsHuXing.setVisibility(View.GONE);
        }
        // Setting the adapter does not trigger onPageSelected, so the tab for the first slide is
        // highlighted by hand here. If nothing was added, no tab is highlighted.
        if (mAllImagesList != null && mAllImagesList.size() > 0) {
            // Every highlight branch follows one rule: the matching tab gets the orange background
            // and white text, and every other tab gets no background and black text.
            if ("全景".equals(mAllImagesList.get(0).getPhotoType())) {
                mTvSecondHouseDetailsVr.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(null);
                mTvSecondHouseDetailsShortVideo.setBackground(null);
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
            } else if ("视频".equals(mAllImagesList.get(0).getPhotoType())) {
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(null);
                mTvSecondHouseDetailsShortVideo.setBackground(null);
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
            } else if ("户型图".equals(mAllImagesList.get(0).getPhotoType())) {
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsShortVideo.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.white));
            } else if ("照片".equals(mAllImagesList.get(0).getPhotoType())) {
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsHuXing.setBackground(null);
                mTvSecondHouseDetailsShortVideo.setBackground(null);
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
            } else if ("短视频".equals(mAllImagesList.get(0).getPhotoType())) {
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsShortVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsHuXing.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
            }
        }
        //图片轮播实现部分
        mHouseDetailPagerAdapter = new HouseDetailPagerAdapter(mImagesList, SecondHouseDetailsActivity.this, mQuanJing, mShiPingFengMian, mAllImagesList, mShortShiPingFengMian,secondHouseDetailsBeanData.getYanxuan(), secondHouseDetailsBeanData.getMeiti().getVr());
        mHouseDetailPagerAdapter.setOnItemClickListener(SecondHouseDetailsActivity.this);
        // Registered before the adapter is set, so the first user swipe is already tracked.
        mVpTwoHouseDetailsPhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes mAllImagesList directly. This holds only while it stays the
                // same length and order as mImagesList, the list the adapter is built from.
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    if (isseleted) {
                        // Same highlight rule as the initial block: one orange, white-text tab for
                        // the slide type, and the rest reset.
                        if ("全景".equals(mAllImagesList.get(position).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                        } else if ("视频".equals(mAllImagesList.get(position).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                        } else if ("户型图".equals(mAllImagesList.get(position).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.white));
                        } else if ("照片".equals(mAllImagesList.get(position).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                        } else if ("短视频".equals(mAllImagesList.get(position).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                        }
                    } else {
                        // This selection leaves the tabs as they are. Only the next selection goes
                        // back to retinting.
                        isseleted = true;
                    }
                }
            }
        });
        // Attached last, after the listener and both lists are complete.
        mVpTwoHouseDetailsPhoto.setAdapter(mHouseDetailPagerAdapter);

    }


}
