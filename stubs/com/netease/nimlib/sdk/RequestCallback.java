// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk;

/**
 * Result of an asynchronous request, delivered on the main thread.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    /** The request was refused; code is a response code such as 302 (bad account or token). */
    void onFailed(int code);

    void onException(Throwable exception);
}
