/*
 * Fills the commercial-listing tab by plugging HomeShangYeHouseAdapter into HomeTabListFragment:
 * createAdapter builds it with the first rows, appendRows adds later ones, and getRowIndex
 * supplies each row's index. Rows arrive through two main-thread EventBus subscribers, one for the
 * home answer and one for further pages, and both end in showRows. Further pages come as a
 * different bean type, so toRows copies them into the home answer's row type and the one adapter
 * serves both.
 */
package com.obvator.bqfang.ui.fragment.tab.model;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.ui.fragment.tab.adapter.HomeShangYeHouseAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“商业办公”列表（HomeShangYeHouseAdapter）：商铺、写字楼、厂房的租售。 The first rows come with the home answer,
 * further pages (state 5) from HomePageFragment's load-more.
 */
public class CommercialOfficeFragment extends HomeTabListFragment<HomePageInfoBean.DataBean.TuijianBean.ShangYeBean> {

    /**
     * Set only by createAdapter; appendRows dereferences it, so it needs createAdapter to have run
     * first.
     */
    private HomeShangYeHouseAdapter mHomeShangYeHouseAdapter;

    @Override
    protected RecyclerView.Adapter<?> createAdapter(Context context, List<HomePageInfoBean.DataBean.TuijianBean.ShangYeBean> rows) {
        // Each call builds a new adapter and replaces the field, so appended rows go to the latest
        // one.
        mHomeShangYeHouseAdapter = new HomeShangYeHouseAdapter(context);
        mHomeShangYeHouseAdapter.setHomeShangYeData(rows);
        return mHomeShangYeHouseAdapter;
    }

    @Override
    protected void appendRows(List<HomePageInfoBean.DataBean.TuijianBean.ShangYeBean> rows) {
        mHomeShangYeHouseAdapter.setAddHomeShangYeData(rows);
    }

    @Override
    protected String getRowIndex(HomePageInfoBean.DataBean.TuijianBean.ShangYeBean row) {
        return row.getIndex();
    }

    /**
     * The home answer: its tuijian part holds this tab's first rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageInfo(HomePageInfoBean.DataBean data) {
        // A null payload is dropped before anything is shown.
        if (data == null) {
            return;
        }
        HomePageInfoBean.DataBean.TuijianBean tuijian = data.getTuijian();
        // Without tuijian the call still happens with null rows, so the payload's moreData flag
        // reaches showRows either way.
        showRows(tuijian == null ? null : tuijian.getShangye(), data.isMoreData());
    }

    /**
     * A further page of state 5 (page/gengduo).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageMore(HomePageShangYeBean.DataBean data) {
        if (data == null) {
            return;
        }
        // The flag is fixed at true here, unlike the home answer, whose flag is read from the
        // payload.
        showRows(toRows(data.getShangye()), true);
    }

    /**
     * Copies a further page's rows into the row bean the adapter shows.
     */
    private static List<HomePageInfoBean.DataBean.TuijianBean.ShangYeBean> toRows(List<HomePageShangYeBean.DataBean.ShangYeBean> items) {
        // A missing list stays null; an empty one yields an empty list.
        if (items == null) {
            return null;
        }
        List<HomePageInfoBean.DataBean.TuijianBean.ShangYeBean> rows = new ArrayList<>();
        for (HomePageShangYeBean.DataBean.ShangYeBean item : items) {
            // Each item gets a new row object; a field left out of this copy keeps its default in
            // the shown row, so a field added to both beans must be copied here too.
            HomePageInfoBean.DataBean.TuijianBean.ShangYeBean row = new HomePageInfoBean.DataBean.TuijianBean.ShangYeBean();
            row.setBiaoqian(item.getBiaoqian());
            row.setBiaoti(item.getBiaoti());
            row.setDizhi(item.getDizhi());
            row.setFengmian(item.getFengmian());
            // Copying index keeps getRowIndex working for rows from later pages.
            row.setIndex(item.getIndex());
            row.setJiage(item.getJiage());
            row.setLeixing(item.getLeixing());
            row.setLoupan(item.getLoupan());
            row.setQuanjing(item.getQuanjing());
            row.setQuyu(item.getQuyu());
            row.setTuijian(item.getTuijian());
            row.setVr(item.getVr());
            row.setZushou(item.getZushou());
            rows.add(row);
        }
        return rows;
    }
}
