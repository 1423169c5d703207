// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.common.ui.drop;

/**
 * Drag-to-clear of unread badges: keeps which badge is being dragged and who hears of its end.
 */
public final class DropManager {
    /** Hears when a dragged badge is dropped (cleared) or given back. */
    public interface IDropListener {
        void onDropEnd(Object id, boolean cleared);
    }

    private static final DropManager INSTANCE = new DropManager();

    private Object currentId;
    private IDropListener listener;

    private DropManager() {
    }

    public static DropManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setDropListener(IDropListener listener) {
        this.listener = listener;
    }

    /** Starts dragging the badge of id (e.g. a session's account). */
    public synchronized void down(Object id) {
        currentId = id;
    }

    public synchronized Object getCurrentId() {
        return currentId;
    }

    /** Ends the drag; cleared tells whether the badge was dropped far enough to clear it. */
    public void up(boolean cleared) {
        IDropListener l;
        Object id;
        synchronized (this) {
            l = listener;
            id = currentId;
            currentId = null;
        }
        if (l != null && id != null) {
            l.onDropEnd(id, cleared);
        }
    }

    /** Forgets the drag in progress and the listener (on logout). */
    public synchronized void destroy() {
        currentId = null;
        listener = null;
    }
}
