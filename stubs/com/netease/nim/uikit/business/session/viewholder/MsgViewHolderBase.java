// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One row of the chat list: sender and time above, the message bubble on the left (received)
 * or right (sent), and the sending state beside it. A subclass gives the bubble's content: its
 * layout (getContentResId, 0 to build it in code), finds its views (inflateContentView) and fills
 * them from message (bindContentView). If the content can't be built or filled, the row shows
 * the message's summary instead.
 */
public abstract class MsgViewHolderBase implements BaseMultiItemFetchLoadAdapter.ItemBinder<IMMessage> {
    private static final String TAG = "MsgViewHolderBase";

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** The whole row. */
    protected View view;
    /** The bubble; the content layout is inflated into it. */
    protected FrameLayout contentContainer;
    protected TextView nameTimeView;
    protected TextView statusView;
    protected IMMessage message;
    protected int position;

    private LinearLayout bodyLayout;
    private boolean broken;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** Layout of the bubble's content, or 0 when inflateContentView builds it in code. */
    protected abstract int getContentResId();

    /** Finds (or builds) the content views, once per row view. */
    protected abstract void inflateContentView();

    /** Fills the content views from message, on every bind. */
    protected abstract void bindContentView();

    /** Background resource of a received bubble; 0 leaves the bubble as the content draws it. */
    protected int leftBackground() {
        return 0;
    }

    /** Background resource of a sent bubble; 0 leaves the bubble as the content draws it. */
    protected int rightBackground() {
        return 0;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public BaseMultiItemFetchLoadAdapter getAdapter() {
        return adapter;
    }

    /** A view of the row by id. */
    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        context = parent.getContext();
        int pad = dp(8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(12), pad / 2, dp(12), pad / 2);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        nameTimeView = new TextView(context);
        nameTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        nameTimeView.setTextColor(Color.GRAY);
        root.addView(nameTimeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        bodyLayout = new LinearLayout(context);
        bodyLayout.setOrientation(LinearLayout.HORIZONTAL);
        bodyLayout.setGravity(Gravity.CENTER_VERTICAL);
        contentContainer = new FrameLayout(context);
        bodyLayout.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusView = new TextView(context);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        statusView.setTextColor(Color.RED);
        statusView.setPadding(pad, 0, pad, 0);
        bodyLayout.addView(statusView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bodyLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view = root;

        try {
            int res = getContentResId();
            if (res != 0) {
                LayoutInflater.from(context).inflate(res, contentContainer, true);
            }
            inflateContentView();
        } catch (RuntimeException e) {
            Log.w(TAG, getClass().getSimpleName() + " can't build its content, showing a summary", e);
            broken = true;
        }
        return root;
    }

    @Override
    public void onBind(IMMessage item, int position) {
        this.message = item;
        this.position = position;
        boolean received = isReceivedMessage();
        LinearLayout root = (LinearLayout) view;
        root.setGravity(received ? Gravity.START : Gravity.END);
        String name = received ? UserInfoHelper.getUserTitleName(item.getSessionId(), item.getSessionType()) : "我";
        nameTimeView.setText(name + "  " + formatTime(item.getTime()));

        bodyLayout.removeView(statusView);
        bodyLayout.addView(statusView, received ? 1 : 0);
        if (!received && item.getStatus() == MsgStatusEnum.sending) {
            statusView.setText("发送中");
            statusView.setVisibility(View.VISIBLE);
        } else if (!received && item.getStatus() == MsgStatusEnum.fail) {
            statusView.setText("发送失败");
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }

        if (!broken) {
            try {
                bindContentView();
                int bg = received ? leftBackground() : rightBackground();
                if (bg != 0) {
                    contentContainer.setBackgroundResource(bg);
                }
                return;
            } catch (RuntimeException e) {
                Log.w(TAG, getClass().getSimpleName() + " can't show " + item + ", showing a summary", e);
                broken = true;
            }
        }
        showSummary();
    }

    /** Replaces the content by a text bubble with the message's summary. */
    private void showSummary() {
        contentContainer.removeAllViews();
        contentContainer.setBackground(null);
        TextView tv = new TextView(context);
        MsgViewHolderText.styleBubble(tv, message, isReceivedMessage());
        tv.setText(MsgViewHolderText.summaryOf(message));
        contentContainer.addView(tv);
    }

    private int dp(float v) {
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
