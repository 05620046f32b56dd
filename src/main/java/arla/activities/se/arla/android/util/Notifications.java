/*
 * Builds, posts and cancels the app's notifications for two kinds, a default one and an alarm.
 * Each Type carries its channel id, PendingIntent request code, notification id and ringtone type,
 * and the other methods take a Type to look these up. On API 26 and later, createChannels must
 * have run before posting, because the builder only names the channel. Below that, the sound is
 * set on each notification instead. showNotification chains buildNotification, which attaches a
 * tap intent that opens the splash screen, with postNotification.
 */
package arla.activities.se.arla.android.util;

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
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import arla.activities.se.arla.android.R;
import arla.activities.se.arla.android.app.activity.SplashActivity;
import arla.activities.se.arla.android.util.alarm.Alarms;

public class Notifications {

    public enum Type {
        /**
         * Each type uses one fixed notification id, so posting again replaces the visible
         * notification of that type, and cancel removes it.
         */
        DEFAULT("arla.activities.android", 3854, 6483, RingtoneManager.TYPE_NOTIFICATION),
        ALARM("arla.activities.android.alarm", 3855, 6484, RingtoneManager.TYPE_ALARM);

        public final String channelId;
        public final int requestCode;
        public final int notificationId;
        public final int ringtoneType;

        Type(String channelId, int requestCode, int notificationId, int ringtoneType) {
            this.channelId = channelId;
            this.requestCode = requestCode;
            this.notificationId = notificationId;
            this.ringtoneType = ringtoneType;
        }

        /**
         * Returns a new array on each call, so callers may change it.
         */
        public static Type[] getAll() {
            return new Type[] { DEFAULT, ALARM };
        }

        public static int getNotificationId(Type type) {
            return type.notificationId;
        }

        public static int getRequestCode(Type type) {
            return type.requestCode;
        }

        public static int getRingtoneType(Type type) {
            return type.ringtoneType;
        }
    }

    public static void cancel(Context context, Type type) {
        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(Type.getNotificationId(type));
        }
    }

    public static PendingIntent createContentIntent(Context context, Type type, Bundle extras) {
        Intent intent = SplashActivity.createIntent(context);
        // Lets the splash activity start in its own task when it is launched from the notification
        // rather than from a running activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A unique action makes this intent differ from earlier ones under Intent.filterEquals.
        // getActivity with the same request code then creates a new PendingIntent carrying the
        // current extras instead of matching an older one.
        intent.setAction(String.valueOf(System.currentTimeMillis()));
        // FLAG_ONE_SHOT lets the intent fire only once. FLAG_IMMUTABLE is added from API 23, where
        // it exists, so the receiving side cannot fill in the intent.
        int flags = PendingIntent.FLAG_ONE_SHOT | (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT ? PendingIntent.FLAG_IMMUTABLE : 0);

        return PendingIntent.getActivity(context, Type.getRequestCode(type), intent, flags);
    }

    public static Uri getDefaultSound(Type type) {
        return RingtoneManager.getDefaultUri(Type.getRingtoneType(type));
    }

    public static NotificationCompat.Builder buildNotification(Context context,
                                                               Type type,
                                                               String title,
                                                               String text,
                                                               Bundle extras) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, type.channelId)
                .setSmallIcon(R.drawable.notification_small_google)
                .setContentTitle(title)
                .setAutoCancel(true);
        // From API 26 the channel's sound applies and the builder's sound is ignored, so it is set
        // only on older versions.
        if (Build.VERSION_CODES.O > Build.VERSION.SDK_INT) {
            builder.setSound(getDefaultSound(type));
        }
        // Empty text leaves the notification with a title only. Otherwise the same text is shown
        // in the collapsed view and in the expanded big-text style.
        if (!TextUtils.isEmpty(text)) {
            builder.setContentText(text);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        }
        builder.setContentIntent(createContentIntent(context, type, extras));
        return builder;
    }

    /**
     * Creates the default and alarm notification channels on API 26+.
     */
    public static void createChannels(Context context) {
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            NotificationChannel defaultChannel = createDefaultChannel(context);
            NotificationChannel alarmChannel = createAlarmChannel(context);
            NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // If the system service is unavailable, no channels are created and nothing is
            // reported.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(defaultChannel);
                notificationManager.createNotificationChannel(alarmChannel);
            }
        }
    }

    /**
     * Uses high importance, a ringtone-usage sound and a vibration pattern from Alarms. A
     * channel's settings are fixed once it exists on the device, so later changes here do not
     * affect an existing channel.
     */
    public static NotificationChannel createAlarmChannel(Context context) {
        Type type = Type.ALARM;
        NotificationChannel channel = new NotificationChannel(type.channelId,
                context.getString(R.string.alarm_notifications), NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(getDefaultSound(type), new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build());
        channel.enableVibration(true);
        channel.setVibrationPattern(Alarms.getInstance().getDefaultDurations());
        return channel;
    }

    public static NotificationChannel createDefaultChannel(Context context) {
        Type type = Type.DEFAULT;
        NotificationChannel channel = new NotificationChannel(type.channelId,
                context.getString(R.string.default_notifications), NotificationManager.IMPORTANCE_DEFAULT);
        channel.setSound(getDefaultSound(type), new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build());
        return channel;
    }

    public static void showNotification(Context context, Type type, String title, String text, Bundle extras) {
        NotificationCompat.Builder builder = buildNotification(context, type, title, text, extras);
        if (type == Type.ALARM) {
            // A second PendingIntent with its own unique action, shown full screen with high
            // priority so the alarm can appear over other apps or the lock screen.
            PendingIntent fullScreenIntent = createContentIntent(context, type, extras);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_ALARM)
                    .setFullScreenIntent(fullScreenIntent, true);
        }
        postNotification(context, type, builder.build());
    }

    public static void postNotification(Context context, Type type, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(Type.getNotificationId(type), notification);
        }
    }
}
