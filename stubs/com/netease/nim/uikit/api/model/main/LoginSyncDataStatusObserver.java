// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the data of the logged-in account has been loaded after login; screens that need it
 * wait here.
 */
public final class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();

    private boolean completed;
    private final List<Observer<Void>> waiting = new ArrayList<>();

    private LoginSyncDataStatusObserver() {
    }

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isSyncCompleted() {
        return completed;
    }

    /**
     * Returns true if the data is already loaded; otherwise observer is called once when it is
     * and false is returned.
     */
    public synchronized boolean observeSyncDataCompletedEvent(Observer<Void> observer) {
        if (completed) {
            return true;
        }
        if (observer != null && !waiting.contains(observer)) {
            waiting.add(observer);
        }
        return false;
    }

    /** Marks the data loaded (after login) and calls the waiting observers. */
    public void onSyncCompleted() {
        List<Observer<Void>> toCall;
        synchronized (this) {
            completed = true;
            toCall = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Observer<Void> o : toCall) {
            o.onEvent(null);
        }
    }

    /** Back to "not loaded", forgetting the waiting observers (on logout). */
    public synchronized void reset() {
        completed = false;
        waiting.clear();
    }
}
