// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Which view holder shows which message: text messages get MsgViewHolderText, custom messages
 * the holder registered for their attachment class (or a superclass), else MsgViewHolderUnknown.
 */
public final class MsgViewHolderFactory {
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> HOLDERS = new LinkedHashMap<>();

    private MsgViewHolderFactory() {
    }

    public static synchronized void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        HOLDERS.put(attach, viewHolder);
    }

    public static synchronized Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return MsgViewHolderText.class;
        }
        MsgAttachment attachment = message.getAttachment();
        if (attachment == null) {
            return MsgViewHolderUnknown.class;
        }
        Class<? extends MsgViewHolderBase> holder = HOLDERS.get(attachment.getClass());
        if (holder != null) {
            return holder;
        }
        for (Map.Entry<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> e : HOLDERS.entrySet()) {
            if (e.getKey().isInstance(attachment)) {
                return e.getValue();
            }
        }
        return MsgViewHolderUnknown.class;
    }

    /** A new holder of class holder for adapter; MsgViewHolderUnknown if it can't be made. */
    public static MsgViewHolderBase create(Class<? extends MsgViewHolderBase> holder, BaseMultiItemFetchLoadAdapter adapter) {
        try {
            return holder.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(adapter);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new MsgViewHolderUnknown(adapter);
        }
    }
}
