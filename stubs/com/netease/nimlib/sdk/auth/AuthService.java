// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

/**
 * Login and logout. Get it with NIMClient.getService(AuthService.class).
 */
public interface AuthService {
    /**
     * Logs in. Any non-empty account and token are accepted; an empty account fails with 404,
     * an empty token with 302. The result comes through the future's callback.
     */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    /** Logs out; the online status becomes UNLOGIN. */
    void logout();

    /** The ClientType of the client that last kicked this one out, or 0 if none did. */
    int getKickedClientType();
}
