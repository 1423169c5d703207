// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.business.session.module.list;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat; each message is shown by the view holder MsgViewHolderFactory picks.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage> {
    private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data) {
        super(recyclerView, data);
    }

    @Override
    protected int getViewType(IMMessage item) {
        Class<? extends MsgViewHolderBase> holder = MsgViewHolderFactory.getViewHolderByType(item);
        int type = holderTypes.indexOf(holder);
        if (type < 0) {
            holderTypes.add(holder);
            type = holderTypes.size() - 1;
        }
        return type;
    }

    @Override
    protected ItemBinder<IMMessage> createBinder(int viewType) {
        return MsgViewHolderFactory.create(holderTypes.get(viewType), this);
    }

    /** Position of the message with uuid, or -1. */
    public int indexOf(String uuid) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }
}
