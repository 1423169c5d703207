// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Receives the events of an observe* registration. Events are delivered on the main thread.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
