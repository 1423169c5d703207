// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk;

/**
 * A pending request that can be given up before it finishes.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    /**
     * Gives up the request. Returns false if it has already finished; otherwise its callback is
     * never called.
     */
    boolean abort();
}
