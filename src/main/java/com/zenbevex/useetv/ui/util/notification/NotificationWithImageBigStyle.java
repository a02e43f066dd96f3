/*
 * Posts a notification whose expanded view shows a picture downloaded from the notification's
 * image URL. execute starts GetBitmapAsync, which loads the image with Glide on a background
 * thread. The result, or null after any failure, comes back through onBitmapReady on the main
 * thread. onBitmapReady then builds a big-picture notification, using the platform builder and the
 * shared channel on Android O and later, and the support-library builder before that. The task
 * holds this object as its callback, so the fields stored at construction are what the
 * notification uses.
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
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.zenbevex.useetv.R;

public class NotificationWithImageBigStyle implements NotificationFactory.OnGetBitmapCallback {

    /**
     * Same id value as NotificationFactory.USEETV, so these notifications post to the same channel
     * and follow its settings.
     */
    public static final String MOLECOOL = "UseeTV";
    public static final String MOLECOOL_SERVICE = "UseeTV Service";


    private UseeTVNotification notification;
    private PendingIntent pendingIntent;
    private Context context;


    public NotificationWithImageBigStyle(UseeTVNotification notification, PendingIntent pendingIntent, Context context) {
        this.notification = notification;
        this.pendingIntent = pendingIntent;
        this.context = context;
    }

    /**
     * Returns immediately. Calling it again starts a separate download, which ends in a second
     * notification.
     */
    public void execute() {
        new GetBitmapAsync(context,this, notification.getImageUrl()).execute();
    }

    /**
     * Runs on the main thread from onPostExecute. The bitmap may be null when the download failed;
     * it becomes the big picture, while the app logo stays the large icon.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        Drawable placeholderDrawable = context.getResources().getDrawable(R.drawable.useetv_logo);
        Bitmap largeIcon = ((BitmapDrawable) placeholderDrawable).getBitmap();
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String title = !TextUtils.isEmpty(notification.getTitle()) ? notification.getTitle() : context.getString(R.string.app_name);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(bitmap);
            // When expanded, the body appears as summary text under the picture; when collapsed,
            // it appears as the content text.
            style.setSummaryText(notification.getBody());
            style.setBigContentTitle(title);

            NotificationChannel channel = new NotificationChannel(MOLECOOL, MOLECOOL_SERVICE, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setSound(notificationSound, null);
            channel.setLightColor(ContextCompat.getColor(context, R.color.strava_red_pressed));
            channel.enableVibration(false);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            Notification.Builder builder = new Notification.Builder(context, MOLECOOL)
                    .setContentText(notification.getBody())
                    .setContentTitle(title)
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setStyle(style)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setLargeIcon(largeIcon)
                    .setSmallIcon(R.drawable.useetv_logo)
                    .setContentIntent(pendingIntent)
                    .setColor(ContextCompat.getColor(context, R.color.strava_red_pressed));

            // Uses a clock-derived id, as in NotificationFactory, so each image notification is
            // added rather than replacing an earlier one, unless two land in the same millisecond.
            notificationManager.notify((int) System.currentTimeMillis(), builder.build());
        } else {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle().bigPicture(bitmap);
            style.setSummaryText(notification.getBody());
            style.setBigContentTitle(title);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setContentText(notification.getBody())
                    .setAutoCancel(true)
                    .setSound(notificationSound)
                    .setStyle(style)
                    .setContentIntent(pendingIntent)
                    .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    .setLargeIcon(largeIcon)
                    .setSmallIcon(R.drawable.useetv_logo);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify((int) System.currentTimeMillis(), builder.build());
        }
    }


    /**
     * A static nested class keeps no implicit reference to an outer instance. It reaches the
     * notification only through the callback it is given.
     */
    private static class GetBitmapAsync extends AsyncTask<Void, Void, Bitmap> {

        private NotificationFactory.OnGetBitmapCallback onGetBitmapCallback;
        private String imageUrl;
        private Context context;

        public GetBitmapAsync(Context context, NotificationFactory.OnGetBitmapCallback onGetBitmapCallback, String imageUrl) {
            this.onGetBitmapCallback = onGetBitmapCallback;
            this.imageUrl = imageUrl;
            this.context = context;
        }

        /**
         * Runs off the main thread, where blocking on Glide's future is allowed. get() waits until
         * the image, requested at 1280 by 720 pixels, has been decoded.
         */
        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap bitmap = null;
            try {
                FutureTarget<Bitmap> futureTarget = Glide
                        .with(context)
                        .load(imageUrl)
                        .asBitmap()
                        .into(1280, 720);
                bitmap = futureTarget.get();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        /**
         * onPostExecute runs on the main thread, so the callback builds and posts the notification
         * there.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            onGetBitmapCallback.onBitmapReady(bitmap);
        }
    }

}
