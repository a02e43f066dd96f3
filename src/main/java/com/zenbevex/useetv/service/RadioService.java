/*
 * Plays a radio stream with MediaPlayer and keeps an ongoing notification showing its state. A
 * start intent with an "extra_radio_item" begins async preparation, and onPrepared then starts
 * playback, posts RadioConnectionEvent(1) and shows the notification. While alive, the service
 * takes "play", "pause" and "stop" RadioEvents from the default EventBus. Errors show a toast and
 * post RadioConnectionEvent(0). The player is released on stop and on destroy, and a later start
 * creates a new one.
 */
package com.zenbevex.useetv.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.event.RadioConnectionEvent;
import com.zenbevex.useetv.event.RadioEvent;
import com.zenbevex.useetv.ui.DetailRadioArctivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.RadioItem;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RadioService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener {
    /**
     * Null until the first play and again after a stop; each method that touches it checks it or
     * creates it first.
     */
    private MediaPlayer mediaPlayer;
    /**
     * One fixed id, so each playing or paused notification replaces the previous one in place.
     */
    private int notifyId = 1008;
    /**
     * The item last started; the notifications built on resume and pause read the radio name from
     * here.
     */
    private RadioItem radioItem;

    public static final String PLAYING = "playing";
    public static final String PAUSE = "pause";
    public final static String UNABLE_TO_PLAY = "unable to play selected channel";

    NotificationManager notificationManagerCompat;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, so there is one subscription for the
        // service's lifetime however many times it is started.
        EventBus.getDefault().register(this);
    }

    public RadioService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        radioItem = intent.getParcelableExtra("extra_radio_item");

        if (radioItem != null) {
            // Notification calls only happen while mediaPlayer is non-null, and that first needs
            // this line to have run.
            notificationManagerCompat = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            playStreamRadio(radioItem);
            return START_STICKY;
        } else {
            stopRadioStreaming();
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
    }

    private void showStreamNotification(RadioItem radioItem, String desc) {
        Intent intent = new Intent(getApplicationContext(), DetailRadioArctivity.class);
        intent.putExtra("extra_radio_item", radioItem);
        intent.putExtra("extra_is_coming_from_notification", true);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent, so a tap opens the
        // detail screen for the current item.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext())
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.ic_radio)
                        .setContentTitle("Currently " + desc)
                        .setContentText(radioItem.getRadioName())
                        .setColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent))
                        .setSound(defaultSoundUri);

        notificationManagerCompat.notify(notifyId, notificationBuilder.build());
    }

    private void playStreamRadio(RadioItem radioItem) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // a player that already had a source must be reset before a new one is set
        mediaPlayer.reset();

        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnErrorListener(this);

        if (!TextUtils.isEmpty(radioItem.getLiveStream())) {
            try {
                mediaPlayer.setDataSource(radioItem.getLiveStream());
                // Preparation runs asynchronously; playback begins only when onPrepared fires.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed data source goes through the same path as a player error, so the user
                // sees the same toast and listeners get RadioConnectionEvent(0).
                onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        } else {
            stopRadioStreaming();
            stopSelf();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Subscribe
    public void onEvent (RadioEvent event) {
        // Matching ignores case; any other event string does nothing.
        if (event.getEvent().equalsIgnoreCase("play")) {
            resumeRadioStreaming();
        } else if (event.getEvent().equalsIgnoreCase("pause")) {
            pauseRadioStreaming();
        } else if (event.getEvent().equalsIgnoreCase("stop")) {
            stopRadioStreaming();
            stopSelf();
        }
    }

    private void resumeRadioStreaming() {
        if (mediaPlayer != null) {
            // Only a paused or freshly prepared player is started, so a repeated "play" posts no
            // second connection event.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                showStreamNotification(radioItem, PLAYING);
                EventBus.getDefault().post(new RadioConnectionEvent(1));
            }
        }
    }

    private void pauseRadioStreaming() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            showStreamNotification(radioItem, PAUSE);
        }
    }

    private void stopRadioStreaming() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            removeStreamNotification();
        }
        stopSelf();
    }

    private void removeStreamNotification() {
        // cancelAll removes every notification this app has shown, not only the one under
        // notifyId.
        notificationManagerCompat.cancelAll();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        resumeRadioStreaming();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Util.printLog("Radio is Buffering..." + percent);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Util.showToast(getApplicationContext(), UNABLE_TO_PLAY);
        EventBus.getDefault().post(new RadioConnectionEvent(0));
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        return true;
    }
}
