package com.obvator.bqfang.yunxin.session;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.obvator.bqfang.yunxin.session.extension.GuessAttachment;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;
import com.obvator.bqfang.yunxin.session.extension.PhoneAttachment;
import com.obvator.bqfang.yunxin.session.viewholder.MsgViewHolderCustom;
import com.obvator.bqfang.yunxin.session.viewholder.MsgViewHolderMyOrder;
import com.obvator.bqfang.yunxin.session.viewholder.MsgViewHolderPhone;

/**
 * 会话: the app's entry to the IM chat screens. init() (once, when the application starts the IM)
 * tells the chat screen how to show the app's custom messages; startP2PSession opens the
 * one-to-one chat with an agent's IM account.
 */
public class SessionHelper {

    private static boolean initialized;

    private SessionHelper() {
    }

    /**
     * Registers the view holders of the app's custom messages: house cards (MyOrderAttachment),
     * recommended houses (GuessAttachment) and phone cards (PhoneAttachment). Calling it again
     * does nothing.
     */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        NimUIKit.registerMsgItemViewHolder(MyOrderAttachment.class, MsgViewHolderMyOrder.class);
        NimUIKit.registerMsgItemViewHolder(GuessAttachment.class, MsgViewHolderCustom.class);
        NimUIKit.registerMsgItemViewHolder(PhoneAttachment.class, MsgViewHolderPhone.class);
        initialized = true;
    }

    /**
     * Opens the chat with account (an agent's IM id). An agent without an IM account can't be
     * chatted with: the user is told so and nothing opens.
     */
    public static void startP2PSession(Context context, String account) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("该经纪人暂未开通在线咨询");
            return;
        }
        init();
        NimUIKit.startP2PSession(context, account);
    }
}
