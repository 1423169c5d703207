// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk;

/**
 * Online status of the IM client, reported through AuthServiceObserver.observeOnlineStatus.
 */
public enum StatusCode {
    /** Not logged in (never logged in, logged out, or a login failed). */
    UNLOGIN(false),
    /** The link to the server is down; the client will log in again by itself. */
    NET_BROKEN(false),
    /** A login is in progress. */
    LOGINING(false),
    /** Logged in. */
    LOGINED(false),
    /** Kicked out by the server (another login of the same account). */
    KICKOUT(true),
    /** Kicked out from another of the user's own clients. */
    KICK_BY_OTHER_CLIENT(true),
    /** The account is banned. */
    FORBIDDEN(true),
    /** The account or the token was refused. */
    PWD_ERROR(true);

    private final boolean wontAutoLogin;

    StatusCode(boolean wontAutoLogin) {
        this.wontAutoLogin = wontAutoLogin;
    }

    /**
     * True for the statuses after which the client will not log in again by itself: the app must
     * log in again (KICKOUT, KICK_BY_OTHER_CLIENT, FORBIDDEN, PWD_ERROR).
     */
    public boolean wontAutoLogin() {
        return wontAutoLogin;
    }
}
