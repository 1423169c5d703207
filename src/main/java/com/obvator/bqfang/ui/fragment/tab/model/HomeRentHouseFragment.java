/*
 * Turns the home page's rent-tab posts into ZufangBean rows and hands them to the base class's
 * showRows, which decides whether to replace or append. Both handlers run on the main thread, and
 * the base calls createAdapter, appendRows and getRowIndex, which share the adapter field.
 */
package com.obvator.bqfang.ui.fragment.tab.model;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.ui.fragment.tab.adapter.HomeRentHouseAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“租房”列表（HomeRentHouseAdapter）。The first rows come with the home answer,
 * further pages (state 4) from HomePageFragment's load-more.
 */
public class HomeRentHouseFragment extends HomeTabListFragment<HomePageInfoBean.DataBean.TuijianBean.ZufangBean> {

    /**
     * Set in createAdapter, which the base calls in onCreate before it registers for events, so
     * both handlers find it set.
     */
    private HomeRentHouseAdapter mHomeRentHouseAdapter;

    @Override
    protected RecyclerView.Adapter<?> createAdapter(Context context, List<HomePageInfoBean.DataBean.TuijianBean.ZufangBean> rows) {
        mHomeRentHouseAdapter = new HomeRentHouseAdapter(context);
        // The adapter gets the base's own row list, so the base's clear and addAll for a first
        // page change what it shows without a call here.
        mHomeRentHouseAdapter.setHomeRentHouseData(rows);
        return mHomeRentHouseAdapter;
    }

    @Override
    protected void appendRows(List<HomePageInfoBean.DataBean.TuijianBean.ZufangBean> rows) {
        mHomeRentHouseAdapter.setAddHomeRentHouseData(rows);
    }

    /**
     * The base compares this with the first row on show: if the list starts with index "12" and a
     * further page also starts with "12", the page replaces the list instead of repeating it.
     */
    @Override
    protected String getRowIndex(HomePageInfoBean.DataBean.TuijianBean.ZufangBean row) {
        return row.getIndex();
    }

    /**
     * The home answer: its tuijian part holds this tab's first rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageInfo(HomePageInfoBean.DataBean data) {
        if (data == null) {
            return;
        }
        HomePageInfoBean.DataBean.TuijianBean tuijian = data.getTuijian();
        // isMoreData picks the path: false replaces the list, and a missing tuijian part clears
        // it; true sends these rows down the further-page path.
        showRows(tuijian == null ? null : tuijian.getZufang(), data.isMoreData());
    }

    /**
     * A further page of state 4 (page/gengduo).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageMore(HomePageRentHouseBean.DataBean data) {
        if (data == null) {
            return;
        }
        // This load-more answer has its own bean type, so, unlike the bean the other two tabs
        // share, it is taken without checking which page is on screen.
        showRows(toRows(data.getZufang()), true);
    }

    /**
     * Copies a further page's rows into the row bean the adapter shows.
     */
    private static List<HomePageInfoBean.DataBean.TuijianBean.ZufangBean> toRows(List<HomePageRentHouseBean.DataBean.ZufangBean> items) {
        // Null stays null, which the base treats like an empty page: nothing is added.
        if (items == null) {
            return null;
        }
        List<HomePageInfoBean.DataBean.TuijianBean.ZufangBean> rows = new ArrayList<>();
        for (HomePageRentHouseBean.DataBean.ZufangBean item : items) {
            // Each item becomes a new row bean; any field not copied below keeps a fresh bean's
            // value.
            HomePageInfoBean.DataBean.TuijianBean.ZufangBean row = new HomePageInfoBean.DataBean.TuijianBean.ZufangBean();
            row.setBiaoqian(item.getBiaoqian());
            row.setBiaoti(item.getBiaoti());
            row.setChaoxiang(item.getChaoxiang());
            row.setDanwei(item.getDanwei());
            row.setFangxing(item.getFangxing());
            row.setFengmian(item.getFengmian());
            row.setIndex(item.getIndex());
            row.setLinbao(item.getLinbao());
            row.setMianji(item.getMianji());
            row.setQuanjing(item.getQuanjing());
            row.setQuyu(item.getQuyu());
            row.setShikan(item.getShikan());
            row.setShouci(item.getShouci());
            row.setSuishi(item.getSuishi());
            row.setTuijian(item.getTuijian());
            row.setVr(item.getVr());
            row.setXiaoqu(item.getXiaoqu());
            row.setXinshang(item.getXinshang());
            row.setZujin(item.getZujin());
            rows.add(row);
        }
        return rows;
    }
}
