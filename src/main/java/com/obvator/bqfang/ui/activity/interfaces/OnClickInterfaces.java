package com.obvator.bqfang.ui.activity.interfaces;

import android.view.View;

/**
 * Click callbacks shared by the list adapters of the filter windows.
 */
public interface OnClickInterfaces {

    /**
     * A row was tapped: its adapter position and its item view.
     */
    interface OnItemClickListener {
        void onItemClickListener(int position, View view);
    }
}
