/*
 * Shows a phone number from a PhoneAttachment in a chat row and, on tap, opens the system dialer
 * with that number. inflateContentView caches the text and container views, and bindContentView
 * fills in the number and the click handler. The two background hooks set the side-specific
 * drawable on line_layout directly, so they need inflateContentView to have run first.
 */
package com.obvator.bqfang.yunxin.session.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.obvator.bqfang.R;
import com.obvator.bqfang.application.BqFangAppApplication;
import com.obvator.bqfang.yunxin.session.extension.PhoneAttachment;

public class MsgViewHolderPhone extends MsgViewHolderBase {
    private TextView tv_phone;
    private RelativeLayout line_layout;
    public MsgViewHolderPhone(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        line_layout = (RelativeLayout) findViewById(R.id.line_layout);
    }

    @Override
    public void bindContentView() {
        // Final so the anonymous listener can capture it; each bind captures the current message's
        // attachment.
        final PhoneAttachment attachment = (PhoneAttachment) message.getAttachment();
        tv_phone.setText(attachment.getGetPhone());
        line_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only prefills the dialer, so no call permission is needed.
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is not an
                // Activity.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+attachment.getGetPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Sets the drawable as a side effect, taking resources from the application context, and
     * returns 0 instead of a resource id.
     */
    @Override
    protected int leftBackground() {
        line_layout.setBackground(BqFangAppApplication.context.getResources().getDrawable(R.drawable.icon_wd_left));
        return 0;
    }

    @Override
    protected int rightBackground() {
        line_layout.setBackground(BqFangAppApplication.context.getResources().getDrawable(R.drawable.icon_wd_right));
        return 0;
    }

    @Override
    public int getContentResId() {
        return R.layout.layout_message_phone;
    }
}
