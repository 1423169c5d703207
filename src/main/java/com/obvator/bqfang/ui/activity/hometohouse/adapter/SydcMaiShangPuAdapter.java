package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;

import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiShangPuDetailsActivity;

/**
 * Rows of shops for sale; a tap opens MaiShangPuDetailsActivity with the index under "maishangpuid".
 */
public class SydcMaiShangPuAdapter extends SydcShangYeAdapter {

    public SydcMaiShangPuAdapter(Context context) {
        super(context);
    }

    @Override
    protected Class<?> getDetailsActivity() {
        return MaiShangPuDetailsActivity.class;
    }

    @Override
    protected String getDetailsIdKey() {
        return "maishangpuid";
    }
}
