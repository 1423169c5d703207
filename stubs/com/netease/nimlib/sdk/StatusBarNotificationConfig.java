// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk;

import android.app.Activity;

/**
 * How an incoming message is shown in the status bar when its chat is not open.
 */
public class StatusBarNotificationConfig {
    /** Play the default sound. */
    public boolean ring = true;
    /** Vibrate. */
    public boolean vibrate = true;
    /** Sound to play (a content URI); null plays the default sound when ring is on. */
    public String notificationSound;
    /** LED colour (ARGB) and blink times; ledARGB -1 leaves the LED off. */
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    /** Accent colour of the notification; 0 keeps the system's. */
    public int notificationColor;
    /** One notification for all chats (true) or one per chat (false). */
    public boolean notificationFolded = true;
    /** Small icon resource; 0 uses the application's icon. */
    public int notificationSmallIconId;
    /** Activity opened when the notification is tapped; null opens the app's launch activity. */
    public Class<? extends Activity> notificationEntrance;
    /** Show only "new message" instead of the message text. */
    public boolean hideContent;
    /** Title is the app's name instead of the sender. */
    public boolean titleOnlyShowAppName;
    /** Quiet hours on/off, and their "HH:mm" bounds (may span midnight). */
    public boolean downTimeToggle;
    public String downTimeBegin;
    public String downTimeEnd;
}
