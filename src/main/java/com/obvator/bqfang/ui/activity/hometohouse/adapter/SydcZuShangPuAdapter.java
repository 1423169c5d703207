package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;

import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeZuShouXieZiLouBean.DataBean.ShangyeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of shops for rent; a tap opens ZuShangPuDetailsActivity with the index under "zushangpuid".
 */
public class SydcZuShangPuAdapter extends SydcShangYeAdapter {

    public SydcZuShangPuAdapter(Context context) {
        super(context);
    }

    @Override
    protected Class<?> getDetailsActivity() {
        return ZuShangPuDetailsActivity.class;
    }

    @Override
    protected String getDetailsIdKey() {
        return "zushangpuid";
    }

    /**
     * Shows the rows of the commercial home data (ShangYeBean), replacing any shown.
     */
    public void setZuShangPuListData(List<ShangYeBean.DataBean.ZushangpuBean> beans) {
        setListData(toRows(beans));
    }

    /**
     * Appends the rows of a further page.
     */
    public void setZuShangPuListListMoreData(List<ShangYeBean.DataBean.ZushangpuBean> beans) {
        addListData(toRows(beans));
    }

    private static List<ShangyeBean> toRows(List<ShangYeBean.DataBean.ZushangpuBean> beans) {
        List<ShangyeBean> rows = new ArrayList<>();
        if (beans != null) {
            for (ShangYeBean.DataBean.ZushangpuBean bean : beans) {
                rows.add(toRow(bean));
            }
        }
        return rows;
    }
}
