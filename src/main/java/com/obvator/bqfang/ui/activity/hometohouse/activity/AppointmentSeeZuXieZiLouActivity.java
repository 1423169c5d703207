/*
 * Maps an office or factory rental's details bean and agent list into the shared Listing used by
 * the base booking screen. The listing is read once at setup, and its fields reach the server only
 * as the card sent to the chosen agent, not in the booking request.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.os.Bundle;

import com.obvator.bqfang.ui.activity.hometohouse.model.ZuXieZiLouDetailsBean;

import java.util.List;

/**
 * 预约看房：an office or a factory for rent.
 * <p>
 * Opened from ZuXieZiLouDetailsActivity and ZuChangFangDetailsActivity, with the agents
 * under "takelookhouse" and the details under "zuxiezilouDetailsBeanData".
 */
public class AppointmentSeeZuXieZiLouActivity extends BaseAppointmentSeeShangYeActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected Listing readListing(Bundle extras) {
        Listing listing = new Listing();
        ZuXieZiLouDetailsBean.DataBean data =
                (ZuXieZiLouDetailsBean.DataBean) extras.getSerializable("zuxiezilouDetailsBeanData");
        List<ZuXieZiLouDetailsBean.DataBean.DianpingBean> dianping =
                (List<ZuXieZiLouDetailsBean.DataBean.DianpingBean>) extras.getSerializable("takelookhouse");
        // The bean's dianping list is consulted only when no separate agent list was passed.
        if (dianping == null && data != null) {
            dianping = data.getDianping();
        }
        if (dianping != null) {
            for (ZuXieZiLouDetailsBean.DataBean.DianpingBean agent : dianping) {
                // The yx account chosen here decides whether the base opens a chat or just
                // finishes after booking.
                listing.agents.add(new TakeLookAgent(agent.getMendian(), agent.getXingming(),
                        agent.getYuangongid(), agent.getYx()));
            }
        }
        if (data != null) {
            listing.name = data.getMingcheng();
            listing.price = data.getZujin();
            // The rent zujin is taken as is, and mianji is the only detail shown on the info line.
            listing.info = data.getMianji();
            if (data.getMeiti() != null && data.getMeiti().getZhaopian() != null
                    && data.getMeiti().getZhaopian().size() > 0) {
                listing.picUrl = data.getMeiti().getZhaopian().get(0).getDizhi();
            }
        }
        return listing;
    }

    @Override
    protected String getRoomType() {
        // This value sets only the card's kind, while the booking request itself always carries
        // leixing 6 from the base.
        return "租写字楼";
    }
}
