package com.obvator.bqfang.yunxin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.obvator.bqfang.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 会话列表: one row per IM session with the other party's name, the last message, its time and
 * the unread count. A tap calls onClickSession, which the list overrides to open the chat.
 */
public class HuiHuaListAdapter extends RecyclerView.Adapter<HuiHuaListAdapter.ViewHolder> {
    private Context mContext;
    /** Newest session first. */
    private List<RecentContact> mContactList = new ArrayList<>();

    public HuiHuaListAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hui_hua_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RecentContact contact = mContactList.get(position);
        holder.mTvName.setText(UserInfoHelper.getUserTitleName(contact.getContactId(), contact.getSessionType()));
        holder.mTvContent.setText(contact.getContent());
        holder.mTvTime.setText(formatTime(contact.getTime()));
        int unread = contact.getUnreadCount();
        if (unread > 0) {
            holder.mTvUnread.setVisibility(View.VISIBLE);
            // More than 99 unread messages show as "99+".
            holder.mTvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            holder.mTvUnread.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> onClickSession(contact));
    }

    @Override
    public int getItemCount() {
        return mContactList.size();
    }

    /**
     * Tap on a session. Does nothing here; the list overrides it.
     */
    public void onClickSession(RecentContact contact) {

    }

    /**
     * Replaces all rows (a copy of contacts is kept). Null clears the list.
     */
    public void setContactData(List<RecentContact> contacts) {
        mContactList.clear();
        if (contacts != null) {
            mContactList.addAll(contacts);
        }
        sortByTime();
        notifyDataSetChanged();
    }

    /**
     * Puts in the sessions that changed: each replaces the row of the same account, or is added,
     * and the rows are sorted again, newest first.
     */
    public void updateContactData(List<RecentContact> changed) {
        if (changed == null || changed.isEmpty()) {
            return;
        }
        for (RecentContact contact : changed) {
            int index = indexOf(contact.getContactId());
            if (index >= 0) {
                mContactList.set(index, contact);
            } else {
                mContactList.add(contact);
            }
        }
        sortByTime();
        notifyDataSetChanged();
    }

    private int indexOf(String contactId) {
        for (int i = 0; i < mContactList.size(); i++) {
            if (mContactList.get(i).getContactId().equals(contactId)) {
                return i;
            }
        }
        return -1;
    }

    private void sortByTime() {
        Collections.sort(mContactList, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
    }

    /**
     * "HH:mm" today, "昨天" yesterday, "MM-dd" earlier this year, "yyyy-MM-dd" before.
     */
    static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                pattern = "HH:mm";
            } else if (days == 1) {
                return "昨天";
            } else {
                pattern = "MM-dd";
            }
        } else {
            pattern = "yyyy-MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvHead;
        public TextView mTvName;
        public TextView mTvContent;
        public TextView mTvTime;
        public TextView mTvUnread;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_hui_hua_head);
            mTvName = itemView.findViewById(R.id.tv_hui_hua_name);
            mTvContent = itemView.findViewById(R.id.tv_hui_hua_content);
            mTvTime = itemView.findViewById(R.id.tv_hui_hua_time);
            mTvUnread = itemView.findViewById(R.id.tv_hui_hua_unread);
        }
    }
}
