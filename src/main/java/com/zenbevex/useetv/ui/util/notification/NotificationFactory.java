/*
 * Builds and posts system notifications with the app logo, a fallback title and an expandable
 * big-text layout. It uses the platform builder on Android O and later and the support-library
 * builder before that. On O and later each method first registers the shared "UseeTV" channel,
 * because a notification posted to a channel that does not exist is not shown. The two posting
 * methods differ in their notification id: one takes it from the clock, so posts pile up, while
 * the other always uses 0, so each post replaces the last. buildNotificationForO only builds and
 * returns, leaving posting to its caller, and the image variant is handed to
 * NotificationWithImageBigStyle.
 */
package com.zenbevex.useetv.ui.util.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.zenbevex.useetv.R;

public class NotificationFactory {
    /**
     * Channel id. NotificationWithImageBigStyle uses the same string, so every notification built
     * here shares one channel and the user's settings for it.
     */
    public static final String USEETV = "UseeTV";
    /**
     * Channel name that the user sees in the system notification settings.
     */
    public static final String USEETV_SERVICE = "UseeTV Service";

    /**
     * Posts a notification for a UseeTVNotification. The title falls back to the app_name string
     * when getTitle() is null or empty, and the body fills both the collapsed text and the
     * expanded big-text view.
     */
    public static void buildNotification(UseeTVNotification notification, PendingIntent pendingIntent, Context context) {
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap largeIcon;
        // The logo must be a bitmap drawable, because the cast below throws ClassCastException for
        // any other drawable type, such as a vector.
        Drawable placeholderDrawable = context.getResources().getDrawable(R.drawable.useetv_logo);
        largeIcon = ((BitmapDrawable) placeholderDrawable).getBitmap();

        String title = !TextUtils.isEmpty(notification.getTitle()) ? notification.getTitle() : context.getString(R.string.app_name);
        // Channels exist only from API 26. Below that, the sound is set on the notification itself
        // rather than on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(USEETV, USEETV_SERVICE, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setSound(notificationSound, null);
            channel.setLightColor(ContextCompat.getColor(context, R.color.strava_red_pressed));
            channel.enableVibration(false);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not change its sound, lights or
            // vibration. The settings above therefore take effect only the first time the channel
            // is created on the device.
            notificationManager.createNotificationChannel(channel);

            Notification.Builder builder = new Notification.Builder(context, USEETV)
                    .setContentText(notification.getBody())
                    .setContentTitle(title)
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setLargeIcon(largeIcon)
                    .setSmallIcon(R.drawable.useetv_logo)
                    .setContentIntent(pendingIntent)
                    .setColor(ContextCompat.getColor(context, R.color.strava_red_pressed))
                    .setStyle(new Notification.BigTextStyle().bigText(notification.getBody()).setBigContentTitle(title));

            // Casting the millisecond clock to int keeps its low 32 bits, which gives a new id on
            // each call so earlier notifications stay visible. Two posts in the same millisecond
            // share an id, and the second replaces the first.
            notificationManager.notify((int) System.currentTimeMillis(), builder.build());
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(notification.getBody())
                    .setAutoCancel(true)
                    .setSound(notificationSound)
                    .setLargeIcon(largeIcon)
                    .setColor(ContextCompat.getColor(context, R.color.strava_red_pressed))
                    .setSmallIcon(R.drawable.useetv_logo)
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getBody()).setBigContentTitle(title));
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
        }
    }

    /**
     * Returns at once. The image is fetched in the background, and the notification appears only
     * after the download finishes or fails.
     */
    public static void buildNotificationWithImage(UseeTVNotification notification, PendingIntent pendingIntent, Context context) {
        new NotificationWithImageBigStyle(notification, pendingIntent, context).execute();
    }

    /**
     * Receives the downloaded bitmap on the main thread. NotificationWithImageBigStyle implements
     * it and is given null when loading fails.
     */
    public interface OnGetBitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * Uses the same layout as the UseeTVNotification overload but takes the title and body
     * directly. A null or empty title again becomes app_name.
     */
    public static void buildNotification(String title, String body, PendingIntent pendingIntent, Context context) {
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap largeIcon;
        Drawable placeholderDrawable = context.getResources().getDrawable(R.drawable.useetv_logo);
        largeIcon = ((BitmapDrawable) placeholderDrawable).getBitmap();

        title = !TextUtils.isEmpty(title) ? title : context.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(USEETV, USEETV_SERVICE, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setSound(notificationSound, null);
            channel.setLightColor(ContextCompat.getColor(context, R.color.strava_red_pressed));
            channel.enableVibration(false);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            Notification.Builder builder = new Notification.Builder(context, USEETV)
                    .setContentText(body)
                    .setContentTitle(title)
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setLargeIcon(largeIcon)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.useetv_logo)
                    .setColor(ContextCompat.getColor(context, R.color.strava_red_pressed))
                    .setStyle(new Notification.BigTextStyle().bigText(body).setBigContentTitle(title));

            // The fixed id 0 means each call replaces the notification left by the previous call
            // instead of adding another.
            notificationManager.notify(0, builder.build());
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(notificationSound)
                    .setContentIntent(pendingIntent)
                    .setColor(ContextCompat.getColor(context, R.color.strava_red_pressed))
                    .setLargeIcon(largeIcon)
                    .setSmallIcon(R.drawable.useetv_logo)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body).setBigContentTitle(title));
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    /**
     * Builds a notification but does not post it; the caller chooses its cancel, priority, ongoing
     * and sound behaviour. Below Android O it skips everything and returns null, so callers must
     * handle null.
     */
    public static Notification buildNotificationForO(String title, String body, PendingIntent pendingIntent, Context context,
                                                     boolean autoCancel, int priority, boolean ongoing, boolean isPlaySound) {
        Notification notification = null;
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap largeIcon;
        Drawable placeholderDrawable = context.getResources().getDrawable(R.drawable.useetv_logo);
        largeIcon = ((BitmapDrawable) placeholderDrawable).getBitmap();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(USEETV, USEETV_SERVICE, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            // The sound is set on the shared channel, so isPlaySound matters only on the call that
            // first creates the channel. Later calls cannot change the channel's sound.
            if (isPlaySound) {
                channel.setSound(notificationSound, null);
            }
            channel.setLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
            channel.enableVibration(false);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            Notification.Builder builder = new Notification.Builder(context, USEETV)
                    .setContentText(body)
                    .setContentTitle(!TextUtils.isEmpty(title) ? title : context.getString(R.string.app_name))
                    .setOngoing(ongoing)
                    .setPriority(priority)
                    .setAutoCancel(autoCancel)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setLargeIcon(largeIcon)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.useetv_logo)
                    .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setStyle(new Notification.BigTextStyle().bigText(body).setBigContentTitle(!TextUtils.isEmpty(title) ? title : context.getString(R.string.app_name)));

            notification = builder.build();
        }

        return notification;
    }

}
