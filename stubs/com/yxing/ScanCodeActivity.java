// Stand-in for the yxing scanner library (not served): the scan screen; the camera is a device, so nothing is ever scanned here.
package com.yxing;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The scan screen opened by ScanCodeConfig.start. It shows getLayoutId()'s layout, or by default
 * a dark screen with the scan frame, a hint and a back button, and then runs initData(). There is
 * no camera behind it, so no code is read: leaving the screen returns RESULT_CANCELED. A scan
 * would return RESULT_OK with the text under ScanCodeConfig.CODE_KEY.
 */
public class ScanCodeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            setContentView(createDefaultView());
        }
        setResult(RESULT_CANCELED);
        initData();
    }

    /** Layout of the screen; 0 (the default) uses the built-in one. */
    public int getLayoutId() {
        return 0;
    }

    /** Runs once the layout is set; subclasses wire their own views here. */
    public void initData() {
    }

    private View createDefaultView() {
        float density = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        int frameSize = (int) (240 * density);
        View frame = new View(this);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * density), Color.WHITE);
        frame.setBackground(border);
        root.addView(frame, new FrameLayout.LayoutParams(frameSize, frameSize, Gravity.CENTER));

        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        hintParams.topMargin = frameSize / 2 + (int) (24 * density);
        root.addView(hint, hintParams);

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (16 * density);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        return root;
    }
}
