// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import java.util.Calendar;

/**
 * Shows an incoming message in the status bar, following StatusBarNotificationConfig.
 */
final class ImNotifier {
    private static final String CHANNEL_ID = "nim_message_channel";
    private static final int NOTIFY_ID_FOLDED = 0x4e494d;

    private ImNotifier() {
    }

    static void show(Context context, StatusBarNotificationConfig config, ImMessageImpl m) {
        if (context == null || config == null || inDownTime(config)) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        int icon = config.notificationSmallIconId != 0 ? config.notificationSmallIconId : context.getApplicationInfo().icon;
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        Intent intent;
        if (config.notificationEntrance != null) {
            intent = new Intent(context, config.notificationEntrance);
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                intent = new Intent();
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("account", m.getFromAccount());
        PendingIntent pi = PendingIntent.getActivity(context, m.getFromAccount().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息提醒", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(config.vibrate);
            if (!config.ring) {
                channel.setSound(null, null);
            } else if (config.notificationSound != null && config.notificationSound.length() > 0) {
                channel.setSound(Uri.parse(config.notificationSound), new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            }
            if (config.ledARGB != -1) {
                channel.enableLights(true);
                channel.setLightColor(config.ledARGB);
            }
            nm.createNotificationChannel(channel);
            b = new Notification.Builder(context, CHANNEL_ID);
        } else {
            b = new Notification.Builder(context);
        }
        b.setSmallIcon(icon)
                .setContentTitle(config.titleOnlyShowAppName ? appName : m.getFromAccount())
                .setContentText(config.hideContent ? "你收到一条新消息" : m.summary())
                .setWhen(m.getTime())
                .setAutoCancel(true)
                .setContentIntent(pi);
        if (config.notificationColor != 0) {
            b.setColor(config.notificationColor);
        }
        if (Build.VERSION.SDK_INT < 26) {
            if (config.ring) {
                b.setSound(config.notificationSound != null && config.notificationSound.length() > 0
                        ? Uri.parse(config.notificationSound) : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            }
            if (config.ledARGB != -1 && config.ledOnMs >= 0 && config.ledOffMs >= 0) {
                b.setLights(config.ledARGB, config.ledOnMs, config.ledOffMs);
            }
        }
        int id = config.notificationFolded ? NOTIFY_ID_FOLDED : m.getFromAccount().hashCode();
        try {
            nm.notify(id, b.build());
        } catch (RuntimeException e) {
            // no permission to post notifications: the message is still stored and observed
        }
    }

    /** True inside the configured quiet hours ("HH:mm" bounds; the span may cross midnight). */
    static boolean inDownTime(StatusBarNotificationConfig config) {
        if (!config.downTimeToggle) {
            return false;
        }
        int begin = minutes(config.downTimeBegin);
        int end = minutes(config.downTimeEnd);
        if (begin < 0 || end < 0 || begin == end) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        return begin < end ? (now >= begin && now < end) : (now >= begin || now < end);
    }

    private static int minutes(String hhmm) {
        if (hhmm == null) {
            return -1;
        }
        String[] p = hhmm.trim().split(":");
        try {
            int h = Integer.parseInt(p[0]);
            int min = p.length > 1 ? Integer.parseInt(p[1]) : 0;
            return (h < 0 || h > 23 || min < 0 || min > 59) ? -1 : h * 60 + min;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
