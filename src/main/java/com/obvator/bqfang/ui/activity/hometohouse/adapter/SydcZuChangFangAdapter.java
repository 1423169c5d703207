package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;

import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuChangFangDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeZuShouXieZiLouBean.DataBean.ShangyeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of factories for rent; a tap opens ZuChangFangDetailsActivity with the index under "zuchangfang".
 */
public class SydcZuChangFangAdapter extends SydcShangYeAdapter {

    public SydcZuChangFangAdapter(Context context) {
        super(context);
    }

    @Override
    protected Class<?> getDetailsActivity() {
        return ZuChangFangDetailsActivity.class;
    }

    @Override
    protected String getDetailsIdKey() {
        return "zuchangfang";
    }

    /**
     * Shows the rows of the commercial home data (ShangYeBean), replacing any shown.
     */
    public void setShangYeZuChangFang(List<ShangYeBean.DataBean.ZuChangFangBean> beans) {
        setListData(toRows(beans));
    }

    /**
     * Appends the rows of a further page.
     */
    public void setZuChangFangListListMoreData(List<ShangYeBean.DataBean.ZuChangFangBean> beans) {
        addListData(toRows(beans));
    }

    private static List<ShangyeBean> toRows(List<ShangYeBean.DataBean.ZuChangFangBean> beans) {
        List<ShangyeBean> rows = new ArrayList<>();
        if (beans != null) {
            for (ShangYeBean.DataBean.ZuChangFangBean bean : beans) {
                rows.add(toRow(bean));
            }
        }
        return rows;
    }
}
