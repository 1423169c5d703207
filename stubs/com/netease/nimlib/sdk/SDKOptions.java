// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk;

/**
 * Options given to NIMClient.init.
 */
public class SDKOptions {
    /** The app key; kept for reference, the in-memory IM needs none. */
    public String appKey;
    /** Status bar notification settings; null leaves notifications off until one is given. */
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
