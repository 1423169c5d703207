/*
 * Shows a horizontal row of category labels above a two-column staggered grid of videos, with
 * pull-to-refresh and load-more. Two request paths feed the grid: getKanDianData fetches labels
 * plus a video list for a type and runs on every resume and label tap, while getPageKanDianData
 * fetches numbered pages on refresh or load-more and converts each item into the same Shipin type
 * the grid uses. The fields page and videoType and the two state flags carry state between these
 * paths and decide whether a page replaces or extends the grid. Tapping a video posts the current
 * list as a sticky EventBus event and opens the player at that position.
 */
package com.obvator.bqfang.ui.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvator.bqfang.R;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.douying.activity.PlayKanDianVideoActivity;
import com.obvator.bqfang.ui.douying.adapter.KanDianVideoAdapter;
import com.obvator.bqfang.ui.douying.adapter.VideoLabelAdapter;
import com.obvator.bqfang.ui.douying.model.FenLeiBean;
import com.obvator.bqfang.ui.douying.model.VideoPageBean;
import com.obvator.bqfang.ui.douying.model.VideoWatchDataBean;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//视频看房
public class VideoWatchFragment extends ImmersionFragment implements OnRefreshLoadMoreListener {

    private LinearLayout rl_title_bg;
    private RecyclerView mRyVideoLabel;
    private RecyclerView RyVideoList;
    private SmartRefreshLayout mSmVideoList;
    /**
     * Built only when a response arrives for an empty type, so it stays null until the first such
     * response and label taps do nothing until then.
     */
    private List<FenLeiBean> fenLeiBeanList;
    private VideoLabelAdapter videoLabelAdapter;
    private KanDianVideoAdapter kanDianVideoAdapter;
    private RetrofitRequestInterface retrofitRequestInterface;
    /**
     * Read once in initData, defaulting to an empty string when nothing is stored.
     */
    private String citycode;
    /**
     * Stays null when no login object is stored, and is passed to both requests as it is.
     */
    private String userid;
    private int loginState;
    /**
     * Set only by getKanDianData; paging responses never touch it, so a video tap posts this list
     * even after load-more has appended further items to the grid.
     */
    private List<VideoWatchDataBean.Data.Shipin> shiPinList;

    /**
     * The page number starts at 1. onRefresh, a label tap and onResume reset it to 1, and
     * onLoadMore increments it before requesting.
     */
    private int page = 1;

    /**
     * These flags pick which branch applies a paged response: replace after a refresh, or append
     * after a load-more. The load-more flag is cleared only when a non-empty response arrives; the
     * refresh flag is cleared by any successful response.
     */
    private boolean mIsRefreshState = false;
    private boolean mIsLoadModeState = false;

    /**
     * Rebuilt from scratch for every non-empty paging response.
     */
    private List<VideoWatchDataBean.Data.Shipin> pageShiPinList;
    /**
     * Used only by paging requests; getKanDianData receives its type as a parameter instead.
     */
    private String videoType;

    private View mView1;
    private LinearLayout ly_no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_watch, container, false);
        mRyVideoLabel = view.findViewById(R.id.ry_video_label);
        RyVideoList = view.findViewById(R.id.ry_video_list);
        mSmVideoList = view.findViewById(R.id.sm_video_list);
        mSmVideoList = view.findViewById(R.id.sm_video_list);

        mView1 = view.findViewById(R.id.view_1);
        rl_title_bg = (LinearLayout) view.findViewById(R.id.rl_title_bg);
        ly_no_data = view.findViewById(R.id.ly_no_data);
        // Must be set before onResume, which makes the first request right after the view is
        // created.
        retrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // Top padding equal to the status bar height keeps the title row below the transparent
        // status bar.
        rl_title_bg.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);

        // Creates the adapters and listeners that the request callbacks and refresh events rely
        // on, so it has to run before onResume's request.
        initData();
        return view;
    }

    /**
     * Starts false and is updated only by onHiddenChanged, so a fragment that was never hidden
     * counts as visible.
     */
    private boolean mHidden;

    @Override
    public void onResume() {
        super.onResume();
        Log.i("wrui", "onResume: 看点onresume");

        // Applied again on resume because the status bar height may not be available yet when the
        // view is first created.
        rl_title_bg.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        // Every resume reloads with an empty type. That rebuilds the labels with the first one
        // selected and replaces the video list; paging restarts at page 1 with no type.
        page = 1;
        videoType = null;
        getKanDianData("");

        // A hidden tab leaves the status bar alone so that it does not override the visible tab's
        // style.
        if (mHidden == false) {
            ImmersionBar.with(this).transparentStatusBar().init();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("wrui", "onHiddenChanged: 看点=" + hidden);
        mHidden = hidden;
        if (hidden == false) {
            // Colour transformation is turned off here but not in onResume, so the two paths
            // configure the bar differently.
            ImmersionBar.with(this).statusBarColorTransformEnable(false).transparentStatusBar().init();
        }
    }


    private void initData() {
        // This fragment implements both listener interfaces, so onRefresh and onLoadMore below
        // receive the layout's events.
        mSmVideoList.setOnRefreshListener(this);
        mSmVideoList.setOnLoadMoreListener(this);
        mSmVideoList.setRefreshHeader(new ClassicsHeader(getContext()));
        mSmVideoList.setRefreshFooter(new ClassicsFooter(getContext()));


        // When no object is stored under "user_model", userid stays null and loginState stays 0.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
        if (loginStateBean != null) {
            userid = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
            // Copies the id into its own preference key so it can be read without deserialising
            // the whole login object.
            SharedPreferencesUtil.setParam(getContext(),"userid",userid);
        }


        citycode = (String) SharedPreferencesUtil.getParam(getContext(), "citycode", "");
        // Anonymous subclass, so label taps are handled here with access to this fragment's
        // fields.
        videoLabelAdapter = new VideoLabelAdapter(getContext()) {
            @Override
            public void onclickLabel(int position) {
                super.onclickLabel(position);

                // Marks only the tapped label as selected and reloads with its type. videoType is
                // also kept in the field, so later paging uses the same type from page 1.
                if (fenLeiBeanList != null) {

                    for (int i = 0; i < fenLeiBeanList.size(); i++) {

                        fenLeiBeanList.get(i).setSeleted(false);
                    }

                    // The position indexes fenLeiBeanList, which is the same list handed to the
                    // adapter in setFeiLeiListData.
                    fenLeiBeanList.get(position).setSeleted(true);
                    videoLabelAdapter.notifyDataSetChanged();

                    // For example, tapping the third label stores that label's type, restarts
                    // paging at 1 and requests data for that type.
                    videoType = fenLeiBeanList.get(position).getFenleiType();
                    page = 1;
                    // Because the type is non-empty, the response re-sets the existing labels
                    // instead of rebuilding them, so the selection made above survives.
                    getKanDianData(videoType);


                }


            }
        };
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyVideoLabel.setLayoutManager(linearLayout);
        mRyVideoLabel.setAdapter(videoLabelAdapter);


        kanDianVideoAdapter = new KanDianVideoAdapter(getContext()) {
            @Override
            public void clickVideoPosition(int position) {
                super.clickVideoPosition(position);

                // Stays null until a getKanDianData response containing videos has arrived, so
                // earlier taps are ignored.
                if (shiPinList != null) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), PlayKanDianVideoActivity.class);
                    intent.putExtra("position", position);
                    // Posted as sticky so the player activity can receive the list after it starts
                    // and registers, after this post has already happened.
                    EventBus.getDefault().postSticky(shiPinList);
                    startActivity(intent);
                }

            }
        };

        // Two columns scrolling vertically; items keep their own heights instead of lining up in
        // rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        RyVideoList.setLayoutManager(staggeredGridLayoutManager);
        RyVideoList.setAdapter(kanDianVideoAdapter);


    }

    /**
     * The parameter hides the field of the same name: onResume passes "" while the field is set to
     * null, and a label tap passes the same value it stored in the field.
     */
    private void getKanDianData(String videoType) {

        retrofitRequestInterface.getMainKanDianData(citycode, userid,
                videoType).enqueue(new ExtedRetrofitCallback<VideoWatchDataBean>() {
            @Override
            public void responseSuccess(VideoWatchDataBean baseResponse) {
                if (baseResponse != null) {


                    // getData() is called without a null check, so a response body without data
                    // fails here.
                    if (baseResponse.getData().getFenlei() != null) {
                        List<String> fenLeiList = baseResponse.getData().getFenlei();

                        if (fenLeiList != null && fenLeiList.size() > 0) {

                            // Labels are rebuilt only for an empty type, with the first one
                            // selected: labels A, B, C become selected, unselected, unselected.
                            if (TextUtils.isEmpty(videoType)){

                                fenLeiBeanList = new ArrayList<>();
                                for (int i = 0; i < fenLeiList.size(); i++) {
                                    if (i == 0) fenLeiBeanList.add(new FenLeiBean(fenLeiList.get(i), true));
                                    else fenLeiBeanList.add(new FenLeiBean(fenLeiList.get(i), false));
                                }
                            }
                            // Runs for typed requests too; it then re-sets the list that label
                            // taps have already updated.
                            videoLabelAdapter.setFeiLeiListData(fenLeiBeanList);
                        }
                    }

                    // Replaces the whole grid; a null or empty list shows the no-data view and
                    // hides the refresh layout, so refresh and load-more cannot be triggered until
                    // a later request returns videos.
                    if (baseResponse.getData().getShipin() != null && baseResponse.getData().getShipin().size() > 0) {
                        ly_no_data.setVisibility(View.GONE);
                        mSmVideoList.setVisibility(View.VISIBLE);
                        // Keeps a reference to the response list itself; no copy is made before it
                        // is handed to the adapter.
                        shiPinList = baseResponse.getData().getShipin();
                        kanDianVideoAdapter.setKanDianDataList(shiPinList);

                    } else {

                        ly_no_data.setVisibility(View.VISIBLE);
                        mSmVideoList.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public Class getClazz() {
                return VideoWatchDataBean.class;
            }
        });


    }


    /**
     * Paging request using the current page, videoType and citycode. videoType is null until a
     * label has been tapped, and again after each resume.
     */
    private void getPageKanDianData() {
        // The argument order differs from getMainKanDianData, and the type comes from the field,
        // not from a parameter.
        retrofitRequestInterface.getPageKanDianInfo(page, videoType, citycode, userid).enqueue(new ExtedRetrofitCallback<VideoPageBean>() {
            @Override
            public void responseSuccess(VideoPageBean baseResponse) {
                // A null or empty page shows a toast, ends refresh and load-more, and clears the
                // refresh flag. The load-more flag and page stay as they are.
                if (baseResponse != null && baseResponse.getData().size() > 0) {

                    // Checked first, so a refresh wins if both flags are set when a response
                    // arrives.
                    if (mIsRefreshState == true) {
                        mSmVideoList.finishRefresh();
                        // A fresh list for every response, so the adapter never shares a list that
                        // a later response fills.
                        pageShiPinList = new ArrayList<>();
                        List<VideoPageBean.Data> content = baseResponse.getData();

                        for (int i = 0; i < content.size(); i++) {

                            VideoWatchDataBean.Data.Shipin shipin = new VideoWatchDataBean.Data.Shipin();
                            shipin.setIndex(content.get(i).getIndex());
                            shipin.setBiaoti(content.get(i).getBiaoti());
                            shipin.setFengmian(content.get(i).getFengmian());
                            shipin.setLeixing(content.get(i).getLeixing());
                            shipin.setObjindex(content.get(i).getObjindex());
                            shipin.setGuanlian(content.get(i).getGuanlian());
                            // The agent object is copied only when the page item has one;
                            // otherwise the converted item keeps its default.
                            if (content.get(i).getJingjiren() != null) {

                                VideoWatchDataBean.Data.Shipin.Jingjiren jingjiren = new VideoWatchDataBean.Data.Shipin.Jingjiren();
                                jingjiren.setIndex(content.get(i).getJingjiren().getIndex());
                                jingjiren.setTouxiang(content.get(i).getJingjiren().getTouxiang());
                                jingjiren.setXingming(content.get(i).getJingjiren().getXingming());
                                jingjiren.setMengdian(content.get(i).getJingjiren().getMengdian());
                                jingjiren.setShoujihao(content.get(i).getJingjiren().getShoujihao());
                                jingjiren.setYx(content.get(i).getJingjiren().getYx());
                                shipin.setJingjiren(jingjiren);

                            }
                            shipin.setDianzan(content.get(i).isDianzan());
                            shipin.setDianzanshu(content.get(i).getDianzanshu());
                            shipin.setPinglunshu(content.get(i).getPinglunshu());
                            shipin.setDizhi(content.get(i).getDizhi());
                            shipin.setW(content.get(i).getW());
                            shipin.setH(content.get(i).getH());

                            pageShiPinList.add(shipin);
                        }
                        // A refresh replaces the grid's content with this page, just as page 1
                        // from getKanDianData would.
                        kanDianVideoAdapter.setPageMoreVideoData(pageShiPinList);
                        mIsRefreshState = false;

                    } else if (mIsLoadModeState == true) {
                        // Ends the footer animation before appending, so the user can trigger the
                        // next load-more.
                        mSmVideoList.finishLoadMore();
                        pageShiPinList = new ArrayList<>();
                        List<VideoPageBean.Data> content = baseResponse.getData();

                        for (int i = 0; i < content.size(); i++) {
                            VideoWatchDataBean.Data.Shipin shipin = new VideoWatchDataBean.Data.Shipin();
                            shipin.setIndex(content.get(i).getIndex());
                            shipin.setBiaoti(content.get(i).getBiaoti());
                            shipin.setFengmian(content.get(i).getFengmian());
                            shipin.setLeixing(content.get(i).getLeixing());
                            shipin.setObjindex(content.get(i).getObjindex());
                            shipin.setGuanlian(content.get(i).getGuanlian());
                            if (content.get(i).getJingjiren() != null) {
                                VideoWatchDataBean.Data.Shipin.Jingjiren jingjiren = new VideoWatchDataBean.Data.Shipin.Jingjiren();
                                jingjiren.setIndex(content.get(i).getJingjiren().getIndex());
                                jingjiren.setTouxiang(content.get(i).getJingjiren().getTouxiang());
                                jingjiren.setXingming(content.get(i).getJingjiren().getXingming());
                                jingjiren.setMengdian(content.get(i).getJingjiren().getMengdian());
                                jingjiren.setShoujihao(content.get(i).getJingjiren().getShoujihao());
                                jingjiren.setYx(content.get(i).getJingjiren().getYx());

                                shipin.setJingjiren(jingjiren);
                            }
                            shipin.setDianzan(content.get(i).isDianzan());
                            shipin.setDianzanshu(content.get(i).getDianzanshu());
                            shipin.setPinglunshu(content.get(i).getPinglunshu());
                            shipin.setDizhi(content.get(i).getDizhi());
                            shipin.setW(content.get(i).getW());
                            shipin.setH(content.get(i).getH());

                            pageShiPinList.add(shipin);
                        }
                        // Appends to the adapter's existing items instead of replacing them.
                        kanDianVideoAdapter.addPageMoreVideoData(pageShiPinList);


                        mIsLoadModeState = false;

                    } else {

                        // Reached only when neither flag is set; the page replaces the grid like a
                        // refresh, but no refresh or load-more animation is ended.
                        pageShiPinList = new ArrayList<>();
                        List<VideoPageBean.Data> content = baseResponse.getData();

                        for (int i = 0; i < content.size(); i++) {

                            VideoWatchDataBean.Data.Shipin shipin = new VideoWatchDataBean.Data.Shipin();
                            shipin.setIndex(content.get(i).getIndex());
                            shipin.setBiaoti(content.get(i).getBiaoti());
                            shipin.setFengmian(content.get(i).getFengmian());
                            shipin.setLeixing(content.get(i).getLeixing());
                            shipin.setObjindex(content.get(i).getObjindex());
                            shipin.setGuanlian(content.get(i).getGuanlian());
                            if (content.get(i).getJingjiren() != null) {
                                VideoWatchDataBean.Data.Shipin.Jingjiren jingjiren = new VideoWatchDataBean.Data.Shipin.Jingjiren();
                                jingjiren.setIndex(content.get(i).getJingjiren().getIndex());
                                jingjiren.setTouxiang(content.get(i).getJingjiren().getTouxiang());
                                jingjiren.setXingming(content.get(i).getJingjiren().getXingming());
                                jingjiren.setMengdian(content.get(i).getJingjiren().getMengdian());
                                jingjiren.setShoujihao(content.get(i).getJingjiren().getShoujihao());
                                jingjiren.setYx(content.get(i).getJingjiren().getYx());

                                shipin.setJingjiren(jingjiren);
                            }
                            shipin.setDianzan(content.get(i).isDianzan());
                            shipin.setDianzanshu(content.get(i).getDianzanshu());
                            shipin.setPinglunshu(content.get(i).getPinglunshu());
                            shipin.setDizhi(content.get(i).getDizhi());
                            shipin.setW(content.get(i).getW());
                            shipin.setH(content.get(i).getH());

                            pageShiPinList.add(shipin);
                        }
                        kanDianVideoAdapter.setPageMoreVideoData(pageShiPinList);

                    }

                } else {

                    // Both animations are ended because an empty page can answer either a refresh
                    // or a load-more.
                    ToastUtils.show("没有更多数据了~");
                    mSmVideoList.finishLoadMore();
                    mSmVideoList.finishRefresh();
                    mIsRefreshState = false;
                }


            }

            @Override
            public Class getClazz() {
                return VideoPageBean.class;
            }
        });

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mIsLoadModeState = true;
        // The page is incremented before the request and never rolled back: if page 3 comes back
        // empty, the next load-more asks for page 4.
        page++;
        getPageKanDianData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mIsRefreshState = true;
        // Restarts at page 1 but keeps videoType, so a refresh after a label tap stays within that
        // label's type.
        page = 1;
        getPageKanDianData();


    }

    @Override
    public void initImmersionBar() {
        // Left to log only; the status bar is configured in onResume and onHiddenChanged instead.
        Log.i("wrui", "看点--initImmersionBar: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
