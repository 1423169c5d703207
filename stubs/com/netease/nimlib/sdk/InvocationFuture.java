// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk;

/**
 * Pending result of an asynchronous request. The callback may be set before or after the result
 * is known; it is called once, on the main thread.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
