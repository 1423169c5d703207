// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk.auth;

/**
 * Kinds of client, as returned by AuthService.getKickedClientType.
 */
public final class ClientType {
    public static final int UNKNOW = 0;
    public static final int Android = 1;
    public static final int iOS = 2;
    public static final int Windows = 4;
    public static final int Web = 16;
    public static final int REST = 32;

    private ClientType() {
    }
}
