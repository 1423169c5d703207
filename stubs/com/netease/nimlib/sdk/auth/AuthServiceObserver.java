// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Login status events. Get it with NIMClient.getService(AuthServiceObserver.class).
 */
public interface AuthServiceObserver {
    /**
     * Registers (register true) or removes (false) an observer of the online status. The same
     * instance must be passed to remove it.
     */
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
