package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;

import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuXieZiLouDetailsActivity;

/**
 * Rows of offices for rent; a tap opens ZuXieZiLouDetailsActivity with the index under "zuxiezilou".
 */
public class SydcZuXieZiLouAdapter extends SydcShangYeAdapter {

    public SydcZuXieZiLouAdapter(Context context) {
        super(context);
    }

    @Override
    protected Class<?> getDetailsActivity() {
        return ZuXieZiLouDetailsActivity.class;
    }

    @Override
    protected String getDetailsIdKey() {
        return "zuxiezilou";
    }
}
