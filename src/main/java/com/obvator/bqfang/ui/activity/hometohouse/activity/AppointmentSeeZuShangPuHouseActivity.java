/*
 * Reads a shop-for-rent details screen's extras into the shared Listing that drives the base
 * screen's agent picker and the chat card. It mirrors the sale version, except that the price
 * comes from the rent field.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.os.Bundle;

import com.obvator.bqfang.ui.activity.hometohouse.model.ZuShangPuDetailsBean;

import java.util.List;

/**
 * 预约看房：a shop for rent.
 * <p>
 * Opened from ZuShangPuDetailsActivity, with the agents under "takelookhouse" and
 * the details under "zushangpuHouseDetailsBeanData".
 */
public class AppointmentSeeZuShangPuHouseActivity extends BaseAppointmentSeeShangYeActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected Listing readListing(Bundle extras) {
        Listing listing = new Listing();
        ZuShangPuDetailsBean.DataBean data =
                (ZuShangPuDetailsBean.DataBean) extras.getSerializable("zushangpuHouseDetailsBeanData");
        List<ZuShangPuDetailsBean.DataBean.DianpingBean> dianping =
                (List<ZuShangPuDetailsBean.DataBean.DianpingBean>) extras.getSerializable("takelookhouse");
        // A missing agent extra falls back to the bean's own list, if the bean itself arrived.
        if (dianping == null && data != null) {
            dianping = data.getDianping();
        }
        // When both sources are null, agents stays empty, and the base picker shows a toast
        // instead of opening.
        if (dianping != null) {
            for (ZuShangPuDetailsBean.DataBean.DianpingBean agent : dianping) {
                listing.agents.add(new TakeLookAgent(agent.getMendian(), agent.getXingming(),
                        agent.getYuangongid(), agent.getYx()));
            }
        }
        if (data != null) {
            listing.name = data.getMingcheng();
            // The rent zujin is used unchanged, and unlike the home rental card, no unit is
            // appended here.
            listing.price = data.getZujin();
            listing.info = data.getMianji();
            if (data.getMeiti() != null && data.getMeiti().getZhaopian() != null
                    && data.getMeiti().getZhaopian().size() > 0) {
                // Only the first photo's dizhi becomes the card picture, and other photos are
                // ignored.
                listing.picUrl = data.getMeiti().getZhaopian().get(0).getDizhi();
            }
        }
        return listing;
    }

    @Override
    protected String getRoomType() {
        return "租商铺";
    }
}
