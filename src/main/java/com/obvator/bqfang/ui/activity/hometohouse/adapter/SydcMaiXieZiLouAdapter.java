package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;

import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiXieZiLouDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeZuShouXieZiLouBean.DataBean.ShangyeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of offices for sale; a tap opens MaiXieZiLouDetailsActivity with the index under "maixiezilou".
 */
public class SydcMaiXieZiLouAdapter extends SydcShangYeAdapter {

    public SydcMaiXieZiLouAdapter(Context context) {
        super(context);
    }

    @Override
    protected Class<?> getDetailsActivity() {
        return MaiXieZiLouDetailsActivity.class;
    }

    @Override
    protected String getDetailsIdKey() {
        return "maixiezilou";
    }

    /**
     * Shows the rows of the commercial home data (ShangYeBean), replacing any shown.
     */
    public void setShangYeMaiXieZiLou(List<ShangYeBean.DataBean.MaixiezilouBean> beans) {
        setListData(toRows(beans));
    }

    /**
     * Appends the rows of a further page.
     */
    public void setMaiXieZiLouListListMoreData(List<ShangYeBean.DataBean.MaixiezilouBean> beans) {
        addListData(toRows(beans));
    }

    private static List<ShangyeBean> toRows(List<ShangYeBean.DataBean.MaixiezilouBean> beans) {
        List<ShangyeBean> rows = new ArrayList<>();
        if (beans != null) {
            for (ShangYeBean.DataBean.MaixiezilouBean bean : beans) {
                rows.add(toRow(bean));
            }
        }
        return rows;
    }
}
