/*
 * Builds the shared Listing for an office or factory sale, so both kinds book through one base
 * screen with one card kind. Agents feed the base picker, while name, price, area and first photo
 * fill the chat card sent after a successful booking.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.os.Bundle;

import com.obvator.bqfang.ui.activity.hometohouse.model.MaiXieZiLouDetailsBean;

import java.util.List;

/**
 * 预约看房：an office or a factory for sale.
 * <p>
 * Opened from MaiXieZiLouDetailsActivity and MaiChangFangDetailsActivity, with the agents
 * under "takelookhouse" and the details under "maixiezilouDetailsBeanData".
 */
public class AppointmentSeeMaiXieZiLouActivity extends BaseAppointmentSeeShangYeActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected Listing readListing(Bundle extras) {
        Listing listing = new Listing();
        MaiXieZiLouDetailsBean.DataBean data =
                (MaiXieZiLouDetailsBean.DataBean) extras.getSerializable("maixiezilouDetailsBeanData");
        List<MaiXieZiLouDetailsBean.DataBean.DianpingBean> dianping =
                (List<MaiXieZiLouDetailsBean.DataBean.DianpingBean>) extras.getSerializable("takelookhouse");
        // The agent extra takes priority, and the bean's dianping list serves only as a fallback.
        if (dianping == null && data != null) {
            dianping = data.getDianping();
        }
        if (dianping != null) {
            // Agents keep their list order, so the index the picker returns maps back to the same
            // agent here.
            for (MaiXieZiLouDetailsBean.DataBean.DianpingBean agent : dianping) {
                listing.agents.add(new TakeLookAgent(agent.getMendian(), agent.getXingming(),
                        agent.getYuangongid(), agent.getYx()));
            }
        }
        if (data != null) {
            listing.name = data.getMingcheng();
            // The card shows the sale price shoujia as is, while mianji becomes the card's info
            // line.
            listing.price = data.getShoujia();
            listing.info = data.getMianji();
            // Each level is checked before get(0), so missing media leaves picUrl null rather than
            // throwing.
            if (data.getMeiti() != null && data.getMeiti().getZhaopian() != null
                    && data.getMeiti().getZhaopian().size() > 0) {
                listing.picUrl = data.getMeiti().getZhaopian().get(0).getDizhi();
            }
        }
        return listing;
    }

    @Override
    protected String getRoomType() {
        return "买写字楼";
    }
}
