package com.obvator.bqfang.ui.induction.ocr;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler of the OCR screens. Work done elsewhere (the signing request of SignUseCase)
 * posts its outcome here as a Message, and it reaches the screen's listener on the main thread,
 * only while the screen is still alive: the handler holds the activity weakly, so a pending message
 * does not keep a closed screen in memory.
 */
public class AppHandler extends Handler {

    private final WeakReference<Activity> mActivityRef;
    private final OnMessageListener mListener;

    public AppHandler(Activity activity, OnMessageListener listener) {
        super(Looper.getMainLooper());
        mActivityRef = new WeakReference<>(activity);
        mListener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        Activity activity = mActivityRef.get();
        // A message that arrives after the screen has gone is dropped.
        if (activity == null || activity.isFinishing() || mListener == null) {
            return;
        }
        mListener.onMessage(msg);
    }

    /**
     * Receives the messages on the main thread.
     */
    public interface OnMessageListener {
        void onMessage(Message msg);
    }
}
