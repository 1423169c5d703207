package com.obvator.bqfang.newrent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.yunxin.config.preference.Preferences;

import java.util.List;

/**
 * Base of the tests whose user chats: logs in to the IM as the app does after a login, and reads
 * a chat session as the chat screen does.
 */
public abstract class ImTest extends AppTest {

    /** The IM login the app makes after a login (its account is also its token). */
    protected static void imLogin(String account) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(account);
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, account));
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
    }

    /** The messages of the logged-in user's session with account, oldest first. */
    protected static List<IMMessage> session(String account) {
        return NIMClient.getService(MsgService.class).queryMessageListBySessionBlock(account, SessionTypeEnum.P2P);
    }
}
