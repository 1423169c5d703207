/*
 * Builds the page frame in code, then switches what shows inside it. The constructor creates the
 * title bar, divider and content area in a vertical LinearLayout. setContent puts the screen's
 * view at the bottom of the content FrameLayout and adds the three state views above it once.
 * setState then shows at most one state view, and shows the screen's view only for Success. The
 * remaining methods restyle the title bar or add views to it, first moving each view out of any
 * old parent. The state views join the layout only in setContent, so setContent must run before
 * setState for them to appear.
 */
package com.obvator.bqfang.base;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvator.bqfang.utils.NetWorkHelperUtil;

/**
 * The page frame that BaseActivity and BaseActivity2 put around a screen's own view, built in
 * code: a title bar (back button, centred title, a slot for views on the right) padded down by the
 * status bar height, a divider line, and the content area, in which a loading, an error and a
 * no-data view lie over the screen's view. The content is hidden until the page reports Success.
 */
final class BasePageFrame {

    /**
     * Starting title bar colour; setThemeColor replaces it.
     */
    private static final int DEFAULT_THEME_COLOR = Color.WHITE;
    /**
     * Shared by the title text and the default back arrow. Both start in this grey, and
     * setTitleTextColor keeps them matched.
     */
    private static final int DEFAULT_TITLE_COLOR = 0xFF333333;
    private static final int DIVIDER_COLOR = 0xFFE5E5E5;
    private static final int HINT_COLOR = 0xFF999999;

    private final Activity activity;
    private final LinearLayout root;
    private final RelativeLayout titleLayout;
    private final ImageView backView;
    private final TextView titleView;
    private final LinearLayout rightLayout;
    private final View divider;
    private final FrameLayout contentContainer;
    private final LinearLayout loadingView;
    private final TextView errorView;
    private final TextView noDataView;
    /**
     * Kept so that setTitleTextColor can recolour it and setBackIcon(null) can restore it.
     */
    private final BackArrowDrawable defaultBackIcon;
    /**
     * The screen's view, null until setContent is called. setState and the next setContent both
     * act on it.
     */
    private View content;

    BasePageFrame(Activity activity, int statusBarHeight, View.OnClickListener onBack, View.OnClickListener onRetry) {
        this.activity = activity;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        titleLayout = new RelativeLayout(activity);
        titleLayout.setBackgroundColor(DEFAULT_THEME_COLOR);
        // The top padding keeps the bar's children out of the status bar strip, and the bar's
        // height adds that strip to 48dp. Example: statusBarHeight 72 at density 3 gives 72 + 144
        // = 216 px.
        titleLayout.setPadding(0, statusBarHeight, 0, 0);
        root.addView(titleLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight + dp(48)));

        defaultBackIcon = new BackArrowDrawable(DEFAULT_TITLE_COLOR, dp(2));
        backView = new ImageView(activity);
        backView.setImageDrawable(defaultBackIcon);
        backView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The 14dp padding on each side of the 48dp button leaves a 20dp square for the arrow. The
        // drawable has no intrinsic size, so ImageView sizes it to fill that square.
        backView.setPadding(dp(14), dp(14), dp(14), dp(14));
        backView.setContentDescription("返回");
        backView.setOnClickListener(onBack);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(dp(48), dp(48));
        backParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleLayout.addView(backView, backParams);

        titleView = new TextView(activity);
        titleView.setTextColor(DEFAULT_TITLE_COLOR);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        // Keeps the centred title clear of the 48dp back button on the left and of an equal span
        // on the right, with 24dp to spare. On a 1080 px screen at density 3, the limit is 1080 -
        // 360 = 720 px, and longer titles end in an ellipsis.
        titleView.setMaxWidth(activity.getResources().getDisplayMetrics().widthPixels - dp(120));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleLayout.addView(titleView, titleParams);

        rightLayout = new LinearLayout(activity);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleLayout.addView(rightLayout, rightParams);

        divider = new View(activity);
        divider.setBackgroundColor(DIVIDER_COLOR);
        // One pixel tall at any density.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        contentContainer = new FrameLayout(activity);
        // A height of 0 with weight 1 lets the content area take whatever height the title bar and
        // divider leave.
        root.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        loadingView = new LinearLayout(activity);
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.setBackgroundColor(Color.WHITE);
        // Clickable so that taps stop here instead of reaching the hidden screen view beneath.
        loadingView.setClickable(true);
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        loadingView.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
        TextView loadingText = hintText("加载中...");
        LinearLayout.LayoutParams loadingTextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingTextParams.topMargin = dp(10);
        loadingView.addView(loadingText, loadingTextParams);

        errorView = hintText("网络不给力，点击重新加载");
        errorView.setBackgroundColor(Color.WHITE);
        // Tapping the error text runs onRetry. BaseActivity and BaseActivity2 pass recreate here,
        // so the whole screen starts again.
        errorView.setOnClickListener(onRetry);

        noDataView = hintText("暂无数据");
        noDataView.setBackgroundColor(Color.WHITE);
        // Clickable only so that it swallows taps, like the loading view.
        noDataView.setClickable(true);
    }

    View getRoot() {
        return root;
    }

    /**
     * Puts the screen's view into the content area, under the state views.
     */
    void setContent(View view) {
        // Removing the old view when content is swapped keeps a single screen view in the
        // container.
        if (content != null) {
            contentContainer.removeView(content);
        }
        content = view;
        if (view != null) {
            // A view can have only one parent, and addView throws if the view already has one, so
            // the view is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Index 0 puts the view first in the FrameLayout, so the state views added after it
            // draw on top.
            contentContainer.addView(view, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        FrameLayout.LayoutParams full = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (View state : new View[]{loadingView, errorView, noDataView}) {
            // The state views are added only on the first call. Later calls find them attached and
            // skip them, so none is added twice. Each one gets its own copy of the full-size
            // params.
            if (state.getParent() == null) {
                contentContainer.addView(state, new FrameLayout.LayoutParams(full));
            }
        }
    }

    /**
     * Loading: spinner; Success: the screen's view; Error: the retry text; NoData: the no-data
     * text. The screen's view keeps its layout while hidden.
     */
    void setState(NetWorkHelperUtil.NetWorkState state) {
        // Any state other than the four, null included, hides every state view and leaves the
        // screen view invisible, so the area goes blank.
        loadingView.setVisibility(state == NetWorkHelperUtil.NetWorkState.Loading ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == NetWorkHelperUtil.NetWorkState.Error ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(state == NetWorkHelperUtil.NetWorkState.NoData ? View.VISIBLE : View.GONE);
        if (content != null) {
            // INVISIBLE rather than GONE keeps the screen view measured and laid out. It can be
            // filled while hidden and appears at once on Success.
            content.setVisibility(state == NetWorkHelperUtil.NetWorkState.Success ? View.VISIBLE : View.INVISIBLE);
        }
    }

    void setThemeColor(int color) {
        titleLayout.setBackgroundColor(color);
    }

    /**
     * Colour of the title, and of the default back arrow.
     */
    void setTitleTextColor(int color) {
        titleView.setTextColor(color);
        // The default arrow follows the title colour even while a custom icon is shown, so
        // setBackIcon(null) brings it back in the current colour.
        defaultBackIcon.setColor(color);
    }

    void setTitleVisibility(int visibility) {
        titleLayout.setVisibility(visibility);
    }

    void setDividerShow(boolean show) {
        divider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * A null icon brings back the default arrow.
     */
    void setBackIcon(Drawable icon) {
        backView.setImageDrawable(icon != null ? icon : defaultBackIcon);
    }

    /**
     * Adds a view at the right end of the title bar, after any added before.
     */
    void addRightView(View view) {
        // Detached first for the same one-parent reason. Views are added in call order, from left
        // to right.
        detach(view);
        rightLayout.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Lays a view over the title bar, vertically centred at its right end. A view that brings
     * MATCH_PARENT width (a screen's own title row) covers the whole bar, its own back button and
     * all.
     */
    void addTitleBarView(View view) {
        detach(view);
        ViewGroup.LayoutParams given = view.getLayoutParams();
        // The width comes from the view's own params: MATCH_PARENT makes it span the bar, and
        // missing params give WRAP_CONTENT.
        int width = given != null ? given.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Any given height other than WRAP_CONTENT becomes MATCH_PARENT. A row given 50 px fills
        // the 48dp below the status bar padding, while a view with no params gets WRAP_CONTENT.
        int height = given != null && given.height != ViewGroup.LayoutParams.WRAP_CONTENT
                ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Only wrap-width views get the 16dp end margin. A MATCH_PARENT or fixed width gets none.
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.setMarginEnd(dp(16));
        }
        // Added last, so it draws over the back button and title wherever they overlap.
        titleLayout.addView(view, params);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private TextView hintText(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(HINT_COLOR);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 14dp at density 2.75 is 38.5 px, which becomes 39.
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * A "<" chevron drawn in the title colour, the default back icon.
     */
    private static final class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BackArrowDrawable(int color, int strokeWidth) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float left = getBounds().left;
            float top = getBounds().top;
            // Reset on each draw so that the chevron's lines do not pile up in the path.
            path.reset();
            // In a 60 px square at the origin, the points are (39,9), (18,30) and (39,51), with
            // the tip left of centre.
            path.moveTo(left + w * 0.65f, top + h * 0.15f);
            path.lineTo(left + w * 0.3f, top + h * 0.5f);
            path.lineTo(left + w * 0.65f, top + h * 0.85f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the stroke is painted, and the rest of the bounds stays see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
