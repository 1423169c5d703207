/*
 * Turns the home page's recommended-tab posts into TuiJianBean rows and passes them to the base
 * class's showRows, which replaces or appends. Its further pages arrive in the bean it shares with
 * the second-hand tab, so it takes them only while it is the page on screen. createAdapter,
 * appendRows and getRowIndex share the adapter field.
 */
package com.obvator.bqfang.ui.fragment.tab.model;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.ui.fragment.tab.adapter.RecommendedToYouAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“为您推荐”列表（RecommendedToYouAdapter）。The first rows come with the home answer,
 * further pages (state 1) from HomePageFragment's load-more.
 */
public class RecommendToYouFragment extends HomeTabListFragment<HomePageInfoBean.DataBean.TuijianBean.TuiJianBean> {

    /**
     * Set in createAdapter, which the base calls in onCreate before registering for events, so
     * handlers find it set.
     */
    private RecommendedToYouAdapter mRecommendedToYouAdapter;

    @Override
    protected RecyclerView.Adapter<?> createAdapter(Context context, List<HomePageInfoBean.DataBean.TuijianBean.TuiJianBean> rows) {
        mRecommendedToYouAdapter = new RecommendedToYouAdapter(context);
        // Given the base's own row list, so first pages the base writes there show without another
        // call.
        mRecommendedToYouAdapter.setHomeTuiJianData(rows);
        return mRecommendedToYouAdapter;
    }

    @Override
    protected void appendRows(List<HomePageInfoBean.DataBean.TuijianBean.TuiJianBean> rows) {
        mRecommendedToYouAdapter.setAddHomeTuiJianData(rows);
    }

    @Override
    protected String getRowIndex(HomePageInfoBean.DataBean.TuijianBean.TuiJianBean row) {
        // If a further page starts with the same index as the first row on show, the base replaces
        // the list rather than appending.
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
        showRows(tuijian == null ? null : tuijian.getTuijian(), data.isMoreData());
    }

    /**
     * A further page of state 1. The recommended and second-hand tabs share this bean, so
     * only the page on screen (the one that asked) takes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageMore(HomePageMoreDataBean.DataBean data) {
        // The second-hand page subscribes to this bean as well; only the page on screen acts.
        if (data == null || !isCurrentPage()) {
            return;
        }
        // The rows are read from the shared bean's ershoufang list, the same list the second-hand
        // page reads.
        showRows(toRows(data.getErshoufang()), true);
    }

    /**
     * Copies a further page's rows into the row bean the adapter shows.
     */
    private static List<HomePageInfoBean.DataBean.TuijianBean.TuiJianBean> toRows(List<HomePageMoreDataBean.DataBean.ErshoufangBean> items) {
        // Null stays null, which the base treats as an empty page.
        if (items == null) {
            return null;
        }
        List<HomePageInfoBean.DataBean.TuijianBean.TuiJianBean> rows = new ArrayList<>();
        for (HomePageMoreDataBean.DataBean.ErshoufangBean item : items) {
            // Each item is copied into a new row bean; this mapping sets fewer fields than the
            // second-hand one, and the rest keep a fresh bean's values.
            HomePageInfoBean.DataBean.TuijianBean.TuiJianBean row = new HomePageInfoBean.DataBean.TuijianBean.TuiJianBean();
            row.setBiaoqian(item.getBiaoqian());
            row.setBiaoti(item.getBiaoti());
            row.setChaoxiang(item.getChaoxiang());
            row.setFangxing(item.getFangxing());
            row.setFengmian(item.getFengmian());
            row.setIndex(item.getIndex());
            row.setJiangjia(item.getJiangjia());
            row.setJunjia(item.getJunjia());
            row.setMianji(item.getMianji());
            row.setQuanjing(item.getQuanjing());
            row.setQuyu(item.getQuyu());
            row.setShikan(item.getShikan());
            row.setShoujia(item.getShoujia());
            row.setVr(item.getVr());
            row.setXiaoqu(item.getXiaoqu());
            row.setYanxuan(item.getYanxuan());
            row.setZhenxuan(item.getZhenxuan());
            rows.add(row);
        }
        return rows;
    }
}
