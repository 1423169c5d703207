package com.obvator.bqfang.ui.fragment.tab.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the home tab's five list pages (为您推荐、二手房、新房、租房、商业办公).
 * <p>
 * HomePageFragment makes every request: it posts the home answer's DataBean, whose tuijian part
 * holds the first rows of every tab, and then each further page (page/gengduo) of the tab on
 * screen, as the DataBean of that tab's bean. Its refresh layout drives pull-to-refresh and
 * load-more. A page here only shows what it receives: the first rows replace its list, a further
 * page is appended.
 *
 * @param <T> the row bean its adapter shows
 */
public abstract class HomeTabListFragment<T> extends Fragment {

    /**
     * The rows on show. The adapter keeps this very list, so appending through the adapter grows
     * it too.
     */
    private final List<T> mRows = new ArrayList<>();
    private RecyclerView.Adapter<?> mAdapter;
    private RecyclerView mRyHomeTabList;
    private LinearLayout mLyHomeTabListNoData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = createAdapter(requireContext(), mRows);
        // Registered for the fragment's whole life, so rows posted while the view is being
        // rebuilt are kept and shown once it exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tab_list, container, false);
        mRyHomeTabList = view.findViewById(R.id.ry_home_tab_list);
        mLyHomeTabListNoData = view.findViewById(R.id.ly_home_tab_list_no_data);
        mRyHomeTabList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRyHomeTabList.setAdapter(mAdapter);
        updateNoData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRyHomeTabList != null) {
            mRyHomeTabList.setAdapter(null);
        }
        mRyHomeTabList = null;
        mLyHomeTabListNoData = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The page's adapter, set to show rows (the list the page keeps).
     */
    protected abstract RecyclerView.Adapter<?> createAdapter(Context context, List<T> rows);

    /**
     * Appends a further page through the adapter.
     */
    protected abstract void appendRows(List<T> rows);

    /**
     * The row's id (its index), used to recognise a first page sent again.
     */
    protected abstract String getRowIndex(T row);

    /**
     * Shows the rows of a post: a first page (more false) replaces the list, a further page is
     * appended.
     */
    protected void showRows(List<T> rows, boolean more) {
        if (more) {
            showMoreRows(rows);
        } else {
            showFirstRows(rows);
        }
    }

    private void showFirstRows(List<T> rows) {
        mRows.clear();
        if (rows != null) {
            mRows.addAll(rows);
        }
        mAdapter.notifyDataSetChanged();
        updateNoData();
    }

    /**
     * The further pages carry no page number. A pull-to-refresh asks for page 1 again, and its
     * answer starts with the row the list starts with: it then replaces the list instead of
     * repeating it.
     */
    private void showMoreRows(List<T> rows) {
        if (rows == null || rows.isEmpty()) {
            if (!mRows.isEmpty()) {
                ToastUtils.show("没有更多数据了~");
            }
            return;
        }
        if (mRows.isEmpty() || TextUtils.equals(getRowIndex(rows.get(0)), getRowIndex(mRows.get(0)))) {
            showFirstRows(rows);
            return;
        }
        appendRows(rows);
        updateNoData();
    }

    /**
     * Whether this page is the one on screen in the home tab's pager (its adapter marks the
     * current page visible to the user). The recommended and second-hand tabs share one bean for
     * their further pages; only the page on screen asked for it.
     */
    @SuppressWarnings("deprecation")
    protected boolean isCurrentPage() {
        return getUserVisibleHint();
    }

    private void updateNoData() {
        if (mRyHomeTabList == null || mLyHomeTabListNoData == null) {
            return;
        }
        boolean empty = mRows.isEmpty();
        mLyHomeTabListNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRyHomeTabList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
