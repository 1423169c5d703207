package com.obvator.bqfang.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps weak references to the open screens that registered themselves, so that exit() can close
 * them all at once (double back press on the main screen, or leaving after a logout).
 * References are compared by the activity they point to, so a new WeakReference to the same
 * activity removes the entry that was added.
 */
public class ActivityManagerUtil {

    private static volatile ActivityManagerUtil sInstance;

    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    private ActivityManagerUtil() {
    }

    public static ActivityManagerUtil getInstance() {
        if (sInstance == null) {
            synchronized (ActivityManagerUtil.class) {
                if (sInstance == null) {
                    sInstance = new ActivityManagerUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Adds the activity once; entries whose activity is gone are dropped on the way.
     */
    public synchronized void addActivity(WeakReference<Activity> reference) {
        Activity activity = reference == null ? null : reference.get();
        if (activity == null) {
            return;
        }
        Iterator<WeakReference<Activity>> it = mActivities.iterator();
        while (it.hasNext()) {
            Activity current = it.next().get();
            if (current == null) {
                it.remove();
            } else if (current == activity) {
                return;
            }
        }
        mActivities.add(new WeakReference<>(activity));
    }

    public synchronized void removeActivity(WeakReference<Activity> reference) {
        Activity activity = reference == null ? null : reference.get();
        Iterator<WeakReference<Activity>> it = mActivities.iterator();
        while (it.hasNext()) {
            Activity current = it.next().get();
            if (current == null || current == activity) {
                it.remove();
            }
        }
    }

    /**
     * Finishes every registered activity that is still open and forgets them all.
     */
    public void exit() {
        List<WeakReference<Activity>> copy;
        synchronized (this) {
            copy = new ArrayList<>(mActivities);
            mActivities.clear();
        }
        for (WeakReference<Activity> reference : copy) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
