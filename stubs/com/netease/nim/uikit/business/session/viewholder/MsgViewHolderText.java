// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Bubble of a text message, built in code; its text size follows the chat font size.
 */
public class MsgViewHolderText extends MsgViewHolderBase {
    protected TextView bodyTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = new TextView(context);
        contentContainer.addView(bodyTextView);
    }

    @Override
    protected void bindContentView() {
        styleBubble(bodyTextView, message, isReceivedMessage());
        bodyTextView.setText(getDisplayText());
    }

    /** Text shown in the bubble. */
    protected String getDisplayText() {
        return message.getContent() == null ? "" : message.getContent();
    }

    /**
     * Text for a message in lists: the text, or for a custom message its text, else its
     * attachment's toString() when the attachment class defines one, else "[自定义消息]".
     */
    public static String summaryOf(IMMessage message) {
        String content = message.getContent();
        if (message.getMsgType() == MsgTypeEnum.text || (content != null && content.length() > 0)) {
            return content == null ? "" : content;
        }
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null) {
            try {
                if (attachment.getClass().getMethod("toString").getDeclaringClass() != Object.class) {
                    return attachment.toString();
                }
            } catch (NoSuchMethodException ignored) {
                // toString always exists
            }
        }
        return "[自定义消息]";
    }

    /** Rounded bubble: light grey on the left for received, green on the right for sent. */
    static void styleBubble(TextView tv, IMMessage message, boolean received) {
        Context c = tv.getContext();
        float density = c.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(8 * density);
        bg.setColor(received ? Color.parseColor("#F0F0F0") : Color.parseColor("#A8E07B"));
        tv.setBackground(bg);
        int p = (int) (10 * density);
        tv.setPadding(p, p, p, p);
        tv.setTextColor(Color.BLACK);
        tv.setMaxWidth((int) (c.getResources().getDisplayMetrics().widthPixels * 0.7f));
        int size = UserInfoHelper.getFountSzie();
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size == UserInfoHelper.FONT_LARGE ? 20 : size == UserInfoHelper.FONT_SMALL ? 13 : 16);
    }
}
