package com.obvator.bqfang.base;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obvator.bqfang.utils.DispatchTouchLineaLayout;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.StatusUtils;

/**
 * Base of the app's screens. onCreate puts the page frame (title bar, divider, content area with
 * loading, error and no-data states, see BasePageFrame) in place, lays the page out under a
 * transparent status bar, adds the screen's own view from createView() and then runs
 * initAction(). The page shows the loading state until the screen reports
 * netWorkState(Success) (or another state).
 * <p>
 * Subclasses inflate and bind their layout in createView() and set the page up in initAction(),
 * usually calling super.initAction() first. The title bar's back button calls back(View).
 */
public abstract class BaseActivity extends AppCompatActivity {

    private BasePageFrame mFrame;

    /**
     * Holds the screen's own view; screens with filter panels listen to its touches.
     */
    protected DispatchTouchLineaLayout mLlContent;

    /**
     * The screen's own view, inflated without a parent; the frame attaches it.
     */
    public abstract View createView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtils.setUseStatusBarColor(this, Color.TRANSPARENT);
        StatusUtils.setSystemStatus(this, true, true);
        mFrame = new BasePageFrame(this, getStatusBarHeight(), this::back, v -> recreate());
        setContentView(mFrame.getRoot());
        mLlContent = new DispatchTouchLineaLayout(this);
        mLlContent.addView(createView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFrame.setContent(mLlContent);
        mFrame.setState(NetWorkHelperUtil.NetWorkState.Loading);
        initAction();
    }

    /**
     * Sets the page up after its view is in place. The base applies the default look: dark status
     * bar icons over the light title bar.
     */
    public void initAction() {
        StatusUtils.setSystemStatus(this, true, true);
    }

    /**
     * Shows the loading, content (Success), error or no-data view of the page.
     */
    public void netWorkState(NetWorkHelperUtil.NetWorkState state) {
        mFrame.setState(state);
    }

    /**
     * The title bar's back button: closes the screen.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Titles the page in the light style: white title bar, black title and back arrow, dark
     * status bar icons.
     */
    public void setBlackStatus(String title) {
        mFrame.setTitleText(title);
        mFrame.setThemeColor(Color.WHITE);
        mFrame.setTitleTextColor(Color.BLACK);
        StatusUtils.setSystemStatus(this, true, true);
    }

    public void setTitleText(String title) {
        mFrame.setTitleText(title);
    }

    /**
     * Visibility of the title bar (View.VISIBLE, View.GONE ...). Without it the page starts at the
     * top of the screen, under the status bar.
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

    public void setBackIcon(Drawable drawable) {
        mFrame.setBackIcon(drawable);
    }

    /**
     * Adds a view (an icon button, say) at the right end of the title bar.
     */
    public void setLlRightTitle(View view) {
        mFrame.addRightView(view);
    }

    /**
     * Places a view on the title bar: a small one at its right end, or a screen's own title row
     * (MATCH_PARENT wide) over the whole bar.
     */
    public void setRlBaseTitleLayout(View view) {
        mFrame.addTitleBarView(view);
    }

    /**
     * Height of the status bar in pixels, 0 when the system does not say.
     */
    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions; the answer arrives in onRequestPermissionsResult with this code.
     */
    public void requestPermission(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }
}
