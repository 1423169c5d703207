/*
 * Builds a compound view that inflates a layout holding three ListViews and two separator views,
 * and shows up to three string lists in them. The constructor creates one adapter per list, each
 * built around a list field that the public setters later refill in place before notifying that
 * adapter. Item clicks go to caller-supplied listeners, and selected positions are stored and
 * passed to the adapters with setDefaultSelection. Any public setter may be called once
 * construction is done, because all three adapters and the ListViews already exist by then.
 */
package com.obvator.bqfang.ui.viewutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.utils.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public class ListChoiceAreaOptions extends LinearLayout {

    /**
     * Each adapter wraps the matching mShowItem list, so data changes clear and refill that same
     * list instead of giving the adapter a new one.
     */
    private CustomListViewAdapeter mCustomListViewAdapeter1;
    private CustomListViewAdapeter mCustomListViewAdapeter2;
    private CustomListViewAdapeter mCustomListViewAdapeter3;
    private List<String> mShowItem1;
    private List<String> mShowItem2;
    private List<String> mShowItem3;
    private View mSpliteLine1, mSpliteLine2;
    /**
     * Positions start at 0, so each adapter gets 0 as its default selection at construction until
     * a setItemsNPosition call changes it.
     */
    private int mItems1Position;
    private int mItems2Position;
    private int mItems3Position;
    private AdapterView.OnItemClickListener mListItem1ClickListener;
    private AdapterView.OnItemClickListener mListItem2ClickListener;
    private AdapterView.OnItemClickListener mListItem3ClickListener;
    private ListView mListView1;
    private ListView mListView2;
    private ListView mListView3;
    private Context mContext;
    /**
     * Upper bound on the length of the array passed to setShowView; longer arrays make it throw.
     */
    private int mMaxShowCount = 3;
    /**
     * Passed to each adapter's setTextSize in the init methods, so changing it here affects all
     * three lists.
     */
    private int mTextSize = 14;

    public ListChoiceAreaOptions(Context context) {
        this(context, null);
    }

    public ListChoiceAreaOptions(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ListChoiceAreaOptions(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this as the root attaches the layout's views to this LinearLayout, which
        // is why the findViewById calls below can find them.
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.custom_options, this);
        mSpliteLine1 = findViewById(R.id.horizontal_line1);
        mSpliteLine2 = findViewById(R.id.horizontal_line2);
        mListView1 = (ListView) findViewById(R.id.listview1);
        mListView2 = (ListView) findViewById(R.id.listview2);
        mListView3 = (ListView) findViewById(R.id.listview3);
        // A divider height of zero stops each ListView from drawing dividers between rows.
        mListView1.setDividerHeight(0);
        mListView2.setDividerHeight(0);
        mListView3.setDividerHeight(0);

        // The listener fields are still null here, so no item clicks are handled until the
        // matching setListItemNClickListener is called.
        mListView1.setOnItemClickListener(getListItem1ClickListener());
        mListView2.setOnItemClickListener(getListItem2ClickListener());
        mListView3.setOnItemClickListener(getListItem3ClickListener());

        // The second list starts INVISIBLE, so it keeps its space, while the third starts GONE and
        // takes no space.
        mListView2.setVisibility(View.INVISIBLE);
        mListView3.setVisibility(View.GONE);

        // The adapters must be created here, because every data, position and listener setter uses
        // them without a null check.
        initLeftDatas();
        initCenterDatas();
        initRightDatas();
    }

    /**
     * Gives the third list an empty adapter with the stored default selection, the shared text
     * size, a gray text colour and an orange colour passed to setSelectionState.
     */
    private void initRightDatas() {
        mShowItem3 = new ArrayList<String>();
        mCustomListViewAdapeter3 = new CustomListViewAdapeter(mShowItem3, mContext);
        mCustomListViewAdapeter3.setDefaultSelection(mItems3Position);
        mCustomListViewAdapeter3.setTextSize(mTextSize);
        mCustomListViewAdapeter3.setTextColor(ColorUtil.getColor(R.color.gray_666666));
        mCustomListViewAdapeter3.setSelectionState(ColorUtil.getColor(R.color.orange_ec6c00));
        mListView3.setAdapter(mCustomListViewAdapeter3);
    }

    private void initCenterDatas() {
        mShowItem2 = new ArrayList<String>();
        mCustomListViewAdapeter2 = new CustomListViewAdapeter(mShowItem2, mContext);
        mCustomListViewAdapeter2.setDefaultSelection(mItems2Position);
        mCustomListViewAdapeter2.setTextSize(mTextSize);
        mCustomListViewAdapeter2.setTextColor(ColorUtil.getColor(R.color.gray_666666));
        mCustomListViewAdapeter2.setSelectionState(ColorUtil.getColor(R.color.orange_ec6c00));
        mListView2.setAdapter(mCustomListViewAdapeter2);
    }

    private void initLeftDatas() {
        mShowItem1 = new ArrayList<String>();
        mCustomListViewAdapeter1 = new CustomListViewAdapeter(mShowItem1, mContext);
        mCustomListViewAdapeter1.setDefaultSelection(mItems1Position);
        mCustomListViewAdapeter1.setTextSize(mTextSize);
        mCustomListViewAdapeter1.setTextColor(ColorUtil.getColor(R.color.gray_666666));
        mCustomListViewAdapeter1.setSelectionState(ColorUtil.getColor(R.color.orange_ec6c00));
        mListView1.setAdapter(mCustomListViewAdapeter1);
    }

    /**
     * 设置显示哪个listview   boolean数组的长度不能超过最大显示控件的数量
     *
     * @param booleen
     */
    public void setShowView(boolean[] booleen) {
        // Indexes 0, 1 and 2 are read; false hides the second list as INVISIBLE and the others as
        // GONE, so {true, false, true} shows lists 1 and 3 while list 2 keeps its space.
        if (booleen.length > mMaxShowCount) {
            throw new RuntimeException("最大显示控件数量为3");
        }
        mListView1.setVisibility(booleen[0] ? View.VISIBLE : View.GONE);
        mListView2.setVisibility(booleen[1] ? View.VISIBLE : View.INVISIBLE);
        mListView3.setVisibility(booleen[2] ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置第一个ListView数据
     *
     * @param datas
     */
    public void setLeftData(List<String> datas) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // are not shown until this is called again.
        mShowItem1.clear();
        mShowItem1.addAll(datas);
        mCustomListViewAdapeter1.notifyDataSetChanged();
    }

    /**
     * 设置第二个ListView数据
     *
     * @param datas
     */
    public void setCenterData(List<String> datas) {
        mShowItem2.clear();
        mShowItem2.addAll(datas);
        mCustomListViewAdapeter2.notifyDataSetChanged();
        // An empty list hides the second ListView but keeps its space; the first separator is made
        // visible in both branches.
        if (datas.size() == 0) {
            mListView2.setVisibility(View.INVISIBLE);
            mSpliteLine1.setVisibility(View.VISIBLE);
        } else {
            mListView2.setVisibility(View.VISIBLE);
            mSpliteLine1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置第三个ListView数据
     *
     * @param datas
     */
    public void setRightData(List<String> datas) {
        mShowItem3.clear();
        mShowItem3.addAll(datas);
        // Both branches leave the third list GONE; only the second separator depends on whether
        // the data is empty, so showing the third list is left to setShowView.
        if (datas.size() == 0) {
            mListView3.setVisibility(View.GONE);
            mSpliteLine2.setVisibility(View.GONE);
        } else {
            mListView3.setVisibility(View.GONE);
            mSpliteLine2.setVisibility(View.VISIBLE);
        }
        mCustomListViewAdapeter3.notifyDataSetChanged();
    }

    /**
     * 获得第一个childList的item点击事件
     *
     * @return
     */
    public AdapterView.OnItemClickListener getListItem1ClickListener() {
        return mListItem1ClickListener;
    }

    /**
     * 设置第一个childList的item点击事件
     *
     * @param mListItem1ClickListener
     */
    public void setListItem1ClickListener(AdapterView.OnItemClickListener mListItem1ClickListener) {
        // Stores the listener and attaches it at once, so it works whenever it is called after
        // construction; passing null removes click handling from the first list.
        this.mListItem1ClickListener = mListItem1ClickListener;
        mListView1.setOnItemClickListener(mListItem1ClickListener);
    }

    /**
     * 获得第二个childList的item点击事件
     *
     * @return
     */
    public AdapterView.OnItemClickListener getListItem2ClickListener() {
        return mListItem2ClickListener;
    }

    /**
     * 设置第二个childList的item点击事件
     *
     * @param mListItem2ClickListener
     */
    public void setListItem2ClickListener(AdapterView.OnItemClickListener mListItem2ClickListener) {
        this.mListItem2ClickListener = mListItem2ClickListener;
        mListView2.setOnItemClickListener(mListItem2ClickListener);
    }

    public AdapterView.OnItemClickListener getListItem3ClickListener() {
        return mListItem3ClickListener;
    }

    public void setListItem3ClickListener(AdapterView.OnItemClickListener mListItem3ClickListener) {
        this.mListItem3ClickListener = mListItem3ClickListener;
        mListView3.setOnItemClickListener(mListItem3ClickListener);
    }

    /**
     * 设置第一个childList被默认选择的位置
     *
     * @param position
     */
    public void setItems1Position(int position) {
        // For example, setItems1Position(5) marks row 5 in the adapter, scrolls list 1 toward row
        // 5, then notifies the adapter so visible rows are redrawn with the new selection.
        mItems1Position = position;
        mCustomListViewAdapeter1.setDefaultSelection(position);
        mListView1.smoothScrollToPosition(mItems1Position);
        mCustomListViewAdapeter1.notifyDataSetChanged();
    }

    /**
     * 设置第二个childList被默认选择的位置
     *
     * @param position
     */
    public void setItems2Position(int position) {
        mItems2Position = position;
        mCustomListViewAdapeter2.setDefaultSelection(position);
        mListView2.smoothScrollToPosition(mItems2Position);
        mCustomListViewAdapeter2.notifyDataSetChanged();
    }

    /**
     * 设置第三个childList被默认选择的位置
     *
     * @param position
     */
    public void setItems3Position(int position) {
        mItems3Position = position;
        mCustomListViewAdapeter3.setDefaultSelection(position);
        mListView3.smoothScrollToPosition(mItems3Position);
        mCustomListViewAdapeter3.notifyDataSetChanged();
    }


}
