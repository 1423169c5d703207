/*
 * Turns the home page's second-hand-tab posts into ErshoufangBean rows and passes them to the base
 * class's showRows, which replaces or appends. Its load-more bean is shared with the recommended
 * tab, so further pages are taken only while this page is the one on screen. The base calls
 * createAdapter, appendRows and getRowIndex, which share the adapter field.
 */
package com.obvator.bqfang.ui.fragment.tab.model;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.ui.fragment.tab.adapter.HomeSecondHouseAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“二手房”列表（HomeSecondHouseAdapter）。The first rows come with the home answer,
 * further pages (state 2) from HomePageFragment's load-more.
 */
public class HomeSecondHouseFragment extends HomeTabListFragment<HomePageInfoBean.DataBean.TuijianBean.ErshoufangBean> {

    /**
     * Set in createAdapter, which the base calls in onCreate before registering for events, so
     * both handlers find it set.
     */
    private HomeSecondHouseAdapter mHomeSecondHouseAdapter;

    @Override
    protected RecyclerView.Adapter<?> createAdapter(Context context, List<HomePageInfoBean.DataBean.TuijianBean.ErshoufangBean> rows) {
        mHomeSecondHouseAdapter = new HomeSecondHouseAdapter(context);
        // The adapter keeps the base's own row list, so a first page that the base writes into
        // that list shows without a further call.
        mHomeSecondHouseAdapter.setHomeSecondHouseData(rows);
        return mHomeSecondHouseAdapter;
    }

    @Override
    protected void appendRows(List<HomePageInfoBean.DataBean.TuijianBean.ErshoufangBean> rows) {
        mHomeSecondHouseAdapter.setAddHomeSecondHouseData(rows);
    }

    @Override
    protected String getRowIndex(HomePageInfoBean.DataBean.TuijianBean.ErshoufangBean row) {
        // Used by the base to spot a refreshed page 1: a further page whose first index equals the
        // first row's index on show replaces the list.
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
        // it; true goes down the further-page path.
        showRows(tuijian == null ? null : tuijian.getErshoufang(), data.isMoreData());
    }

    /**
     * A further page of state 2. The recommended and second-hand tabs share this bean, so
     * only the page on screen (the one that asked) takes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageMore(HomePageMoreDataBean.DataBean data) {
        // The recommended page subscribes to the same bean, so without this check both pages would
        // append one answer.
        if (data == null || !isCurrentPage()) {
            return;
        }
        // The base toasts that there is no more only when a page comes back null or empty while
        // rows are already shown.
        showRows(toRows(data.getErshoufang()), true);
    }

    /**
     * Copies a further page's rows into the row bean the adapter shows.
     */
    private static List<HomePageInfoBean.DataBean.TuijianBean.ErshoufangBean> toRows(List<HomePageMoreDataBean.DataBean.ErshoufangBean> items) {
        // Null stays null, which the base handles like an empty page.
        if (items == null) {
            return null;
        }
        List<HomePageInfoBean.DataBean.TuijianBean.ErshoufangBean> rows = new ArrayList<>();
        for (HomePageMoreDataBean.DataBean.ErshoufangBean item : items) {
            // Each item is copied field by field into a new row bean; fields not set below keep a
            // fresh bean's values.
            HomePageInfoBean.DataBean.TuijianBean.ErshoufangBean row = new HomePageInfoBean.DataBean.TuijianBean.ErshoufangBean();
            row.setBiaoqian(item.getBiaoqian());
            row.setBiaoti(item.getBiaoti());
            row.setChaoxiang(item.getChaoxiang());
            row.setDanjiadi(item.getDanjiadi());
            row.setFangxing(item.getFangxing());
            row.setFengmian(item.getFengmian());
            row.setIndex(item.getIndex());
            row.setJiangjia(item.getJiangjia());
            row.setJishou(item.getJishou());
            row.setJunjia(item.getJunjia());
            row.setLinbao(item.getLinbao());
            row.setMianji(item.getMianji());
            row.setPeishou(item.getPeishou());
            row.setQuanjing(item.getQuanjing());
            row.setQuyu(item.getQuyu());
            row.setShikan(item.getShikan());
            row.setShoujia(item.getShoujia());
            row.setVr(item.getVr());
            row.setXiaoqu(item.getXiaoqu());
            row.setXinshang(item.getXinshang());
            row.setYanxuan(item.getYanxuan());
            row.setZhenxuan(item.getZhenxuan());
            rows.add(row);
        }
        return rows;
    }
}
