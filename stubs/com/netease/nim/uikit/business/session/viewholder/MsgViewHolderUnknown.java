// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Bubble of a custom message whose attachment has no registered view holder: shows its summary.
 */
public class MsgViewHolderUnknown extends MsgViewHolderText {
    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        return summaryOf(message);
    }
}
