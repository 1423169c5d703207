// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * Pending result of a request. The callback is called once, on the main thread, whether it is
 * set before or after the result; never after abort().
 */
final class ImFuture<T> implements AbortableFuture<T> {
    private RequestCallback<T> callback;
    private boolean done;
    private boolean aborted;
    private boolean delivered;
    private T result;
    private int failCode;
    private Throwable exception;

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        deliverIfReady();
    }

    @Override
    public synchronized boolean abort() {
        if (done || aborted) {
            return false;
        }
        aborted = true;
        return true;
    }

    synchronized boolean isAborted() {
        return aborted;
    }

    synchronized void succeed(T value) {
        finish(value, 0, null);
    }

    synchronized void fail(int code) {
        finish(null, code, null);
    }

    synchronized void exception(Throwable t) {
        finish(null, 0, t);
    }

    private void finish(T value, int code, Throwable t) {
        if (done || aborted) {
            return;
        }
        done = true;
        result = value;
        failCode = code;
        exception = t;
        deliverIfReady();
    }

    private void deliverIfReady() {
        if (!done || aborted || delivered || callback == null) {
            return;
        }
        delivered = true;
        final RequestCallback<T> cb = callback;
        final T value = result;
        final int code = failCode;
        final Throwable t = exception;
        ImClient.postToMain(new Runnable() {
            @Override
            public void run() {
                if (t != null) {
                    cb.onException(t);
                } else if (code != 0) {
                    cb.onFailed(code);
                } else {
                    cb.onSuccess(value);
                }
            }
        });
    }
}
