package com.obvator.bqfang.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.StatusUtils;

/**
 * Base of the form screens that draw their own top bar (custom requests, valuation). Same page
 * frame as BaseActivity, under a transparent status bar, but the screen sets everything up itself:
 * initAction() has no default. The page shows the loading state until the screen reports
 * netWorkState(Success).
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    private BasePageFrame mFrame;

    /**
     * The screen's own view, inflated without a parent; the frame attaches it.
     */
    public abstract View createView();

    /**
     * Sets the page up once its view is in place.
     */
    public abstract void initAction();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtils.setUseStatusBarColor(this, Color.TRANSPARENT);
        StatusUtils.setSystemStatus(this, true, true);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        mFrame = new BasePageFrame(this, statusBarHeight, v -> finish(), v -> recreate());
        setContentView(mFrame.getRoot());
        mFrame.setContent(createView());
        mFrame.setState(NetWorkHelperUtil.NetWorkState.Loading);
        initAction();
    }

    /**
     * Shows the loading, content (Success), error or no-data view of the page.
     */
    public void netWorkState(NetWorkHelperUtil.NetWorkState state) {
        mFrame.setState(state);
    }

    /**
     * Visibility of the title bar (View.VISIBLE, View.GONE ...).
     */
    public void setTitleLayout(int visibility) {
        mFrame.setTitleVisibility(visibility);
    }

    public void setDividerShow(boolean show) {
        mFrame.setDividerShow(show);
    }

    /**
     * Background colour of the title bar.
     */
    public void setThemeColor(int color) {
        mFrame.setThemeColor(color);
    }

    public void setTitleTextColor(int color) {
        mFrame.setTitleTextColor(color);
    }
}
