package com.obvator.bqfang.ui.activity.login;

import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.impl.cache.DataCacheManager;
import com.obvator.bqfang.DemoCache;

/**
 * Clears what the app keeps of an IM session once the IM has logged out (for example after the
 * account was logged in elsewhere): cached user data, the current account, the sync state and
 * any unread badge being dragged.
 */
public class LoginHelper {

    public static void logout() {
        DataCacheManager.clearDataCache();
        DemoCache.clear();
        LoginSyncDataStatusObserver.getInstance().reset();
        DropManager.getInstance().destroy();
    }
}
