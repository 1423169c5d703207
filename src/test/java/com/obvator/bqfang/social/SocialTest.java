package com.obvator.bqfang.social;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.yunxin.config.preference.Preferences;

/** Base of the social tests: the app's login state plus its IM login. */
public abstract class SocialTest extends AppTest {

    /**
     * Logs the server user in as the login screen does, then into the IM as the home page does
     * with the account the server gives (the IM account is also the token), and keeps it.
     */
    protected void loginWithIm(String userId) {
        loginAs(userId);
        String account = server.user(userId).im();
        NimUIKit.login(new LoginInfo(account, account), null);
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(account);
    }
}
