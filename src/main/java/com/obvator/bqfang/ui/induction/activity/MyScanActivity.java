/*
 * Adapts ScanCodeActivity from com.yxing to use the activity_custom_scan_view layout, then after
 * the base initData runs makes that layout's iv_base_back view close the screen.
 */
package com.obvator.bqfang.ui.induction.activity;

import com.obvator.bqfang.R;
import com.yxing.ScanCodeActivity;

public class MyScanActivity extends ScanCodeActivity {

    private boolean isOpen = true;

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_base_back).setOnClickListener((v) -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_scan_view;
    }
}
