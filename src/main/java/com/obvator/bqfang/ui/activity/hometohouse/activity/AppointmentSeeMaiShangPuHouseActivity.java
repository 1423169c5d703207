/*
 * Turns the extras of a shop-for-sale details screen into the shared Listing that the base booking
 * screen uses for its agent picker and chat card. The base class calls readListing once during
 * setup and reads getRoomType only after a booking succeeds.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.os.Bundle;

import com.obvator.bqfang.ui.activity.hometohouse.model.MaiShangPuDetailsBean;

import java.util.List;

/**
 * 预约看房：a shop for sale.
 * <p>
 * Opened from MaiShangPuDetailsActivity, with the agents under "takelookhouse" and
 * the details under "maishangpuHouseDetailsBeanData".
 */
public class AppointmentSeeMaiShangPuHouseActivity extends BaseAppointmentSeeShangYeActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected Listing readListing(Bundle extras) {
        Listing listing = new Listing();
        MaiShangPuDetailsBean.DataBean data =
                (MaiShangPuDetailsBean.DataBean) extras.getSerializable("maishangpuHouseDetailsBeanData");
        List<MaiShangPuDetailsBean.DataBean.DianpingBean> dianping =
                (List<MaiShangPuDetailsBean.DataBean.DianpingBean>) extras.getSerializable("takelookhouse");
        // An explicit agent list wins, and the bean's own dianping list is used only when that
        // extra is absent.
        if (dianping == null && data != null) {
            dianping = data.getDianping();
        }
        if (dianping != null) {
            for (MaiShangPuDetailsBean.DataBean.DianpingBean agent : dianping) {
                listing.agents.add(new TakeLookAgent(agent.getMendian(), agent.getXingming(),
                        agent.getYuangongid(), agent.getYx()));
            }
        }
        if (data != null) {
            listing.name = data.getMingcheng();
            // The sale price shoujia goes on the card unchanged, with no unit appended.
            listing.price = data.getShoujia();
            listing.info = data.getMianji();
            // Only the first photo is used. With no media or an empty photo list, picUrl stays
            // null, and the base sends an empty string instead.
            if (data.getMeiti() != null && data.getMeiti().getZhaopian() != null
                    && data.getMeiti().getZhaopian().size() > 0) {
                listing.picUrl = data.getMeiti().getZhaopian().get(0).getDizhi();
            }
        }
        return listing;
    }

    @Override
    protected String getRoomType() {
        return "买商铺";
    }
}
