/*
 * Fills the new-home tab by handing HomeNewHouseAdapter to HomeTabListFragment, which uses
 * createAdapter for the first rows, appendRows for later ones and getRowIndex for each row's
 * index. Two EventBus subscribers run on the main thread: one takes the xinfang rows of the home
 * answer, the other a further page, and both pass their rows to showRows. toRows converts a
 * further page's beans into the home answer's XinfangBean so a single adapter type shows every
 * row.
 */
package com.obvator.bqfang.ui.fragment.tab.model;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.ui.fragment.tab.adapter.HomeNewHouseAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“新房”列表（HomeNewHouseAdapter）。The first rows come with the home answer,
 * further pages (state 3) from HomePageFragment's load-more.
 */
public class HomeNewHouseFragment extends HomeTabListFragment<HomePageInfoBean.DataBean.TuijianBean.XinfangBean> {

    /**
     * Assigned in createAdapter and read in appendRows, so appending before creation would throw a
     * NullPointerException.
     */
    private HomeNewHouseAdapter mHomeNewHouseAdapter;

    @Override
    protected RecyclerView.Adapter<?> createAdapter(Context context, List<HomePageInfoBean.DataBean.TuijianBean.XinfangBean> rows) {
        // A new adapter per call; the field always points at the one built last.
        mHomeNewHouseAdapter = new HomeNewHouseAdapter(context);
        mHomeNewHouseAdapter.setHomeNewHouseData(rows);
        return mHomeNewHouseAdapter;
    }

    @Override
    protected void appendRows(List<HomePageInfoBean.DataBean.TuijianBean.XinfangBean> rows) {
        mHomeNewHouseAdapter.setAddHomeNewHouseData(rows);
    }

    @Override
    protected String getRowIndex(HomePageInfoBean.DataBean.TuijianBean.XinfangBean row) {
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
        // A payload whose tuijian is absent still calls showRows, with null rows and the payload's
        // own moreData flag.
        showRows(tuijian == null ? null : tuijian.getXinfang(), data.isMoreData());
    }

    /**
     * A further page of state 3 (page/gengduo).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageMore(HomePageMoreNewHouseBean.DataBean data) {
        // Null payloads are dropped before anything is shown.
        if (data == null) {
            return;
        }
        // Further pages always pass true as the flag.
        showRows(toRows(data.getXinfang()), true);
    }

    /**
     * Copies a further page's rows into the row bean the adapter shows.
     */
    private static List<HomePageInfoBean.DataBean.TuijianBean.XinfangBean> toRows(List<HomePageMoreNewHouseBean.DataBean.XinfangBean> items) {
        // Null in, null out; an empty page becomes an empty list.
        if (items == null) {
            return null;
        }
        List<HomePageInfoBean.DataBean.TuijianBean.XinfangBean> rows = new ArrayList<>();
        for (HomePageMoreNewHouseBean.DataBean.XinfangBean item : items) {
            // All ten XinfangBean fields are copied; one left out would stay null in the shown
            // row.
            HomePageInfoBean.DataBean.TuijianBean.XinfangBean row = new HomePageInfoBean.DataBean.TuijianBean.XinfangBean();
            row.setBiaoqian(item.getBiaoqian());
            row.setChengshi(item.getChengshi());
            row.setFengmian(item.getFengmian());
            row.setIndex(item.getIndex());
            row.setJiage(item.getJiage());
            row.setKaipan(item.getKaipan());
            row.setLeixing(item.getLeixing());
            row.setLoupan(item.getLoupan());
            row.setMianji(item.getMianji());
            row.setQuyu(item.getQuyu());
            rows.add(row);
        }
        return rows;
    }
}
