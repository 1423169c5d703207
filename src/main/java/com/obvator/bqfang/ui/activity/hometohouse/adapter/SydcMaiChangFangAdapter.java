package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;

import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiChangFangDetailsActivity;

/**
 * Rows of factories for sale; a tap opens MaiChangFangDetailsActivity with the index under "maichangfang".
 */
public class SydcMaiChangFangAdapter extends SydcShangYeAdapter {

    public SydcMaiChangFangAdapter(Context context) {
        super(context);
    }

    @Override
    protected Class<?> getDetailsActivity() {
        return MaiChangFangDetailsActivity.class;
    }

    @Override
    protected String getDetailsIdKey() {
        return "maichangfang";
    }
}
