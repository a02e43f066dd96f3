/*
 * Turns each incoming Firebase data message into a notification. The data map becomes a
 * UseeTVNotification through a Gson round trip, getRoutingIntent maps its URL to an activity
 * intent, and that intent is wrapped in a one-shot PendingIntent. Messages with an image URL go
 * through NotificationWithImageBigStyle, and all others are built directly by NotificationFactory.
 */
package com.zenbevex.useetv.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.zenbevex.useetv.ui.DetailChannelActivity;
import com.zenbevex.useetv.ui.EventActivity;
import com.zenbevex.useetv.ui.MainActivity;
import com.zenbevex.useetv.ui.econcert.DetailEconcertActivity;
import com.zenbevex.useetv.ui.econcert.EconcertActivity;
import com.zenbevex.useetv.ui.util.notification.NotificationFactory;
import com.zenbevex.useetv.ui.util.notification.NotificationWithImageBigStyle;
import com.zenbevex.useetv.ui.util.notification.UseeTVNotification;

public class UseeTVFirebaseMessagingService extends FirebaseMessagingService {
    private Gson gson;

    public UseeTVFirebaseMessagingService() {
        gson = new Gson();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Writing the string map back out as JSON lets Gson fill the UseeTVNotification fields
        // whose names match the data keys.
        UseeTVNotification useeTVNotification = gson.fromJson(gson.toJson(remoteMessage.getData()), UseeTVNotification.class);
        Intent intent = getRoutingIntent(getApplicationContext(), useeTVNotification.getUrl());
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are closed and it receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each notification gets its own request code so its extras are kept. FLAG_ONE_SHOT makes
        // each PendingIntent usable only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_ONE_SHOT);

        if (!TextUtils.isEmpty(useeTVNotification.getImageUrl())) {
            new NotificationWithImageBigStyle(useeTVNotification, pendingIntent, getApplicationContext()).execute();
        } else {
            NotificationFactory.buildNotification(useeTVNotification, pendingIntent, getApplicationContext());
        }
    }

    @Nullable
    public static Intent getRoutingIntent(Context context, String url) {
        Intent i = new Intent(context, MainActivity.class);

        if (!TextUtils.isEmpty(url)) {
            if (url.toLowerCase().startsWith("useetv")) {
                Uri uri = Uri.parse(url);
                String authority = uri.getAuthority();
                String path = uri.getLastPathSegment();

                if (authority.equalsIgnoreCase("econcert")) {
                    if (!TextUtils.isEmpty(path)) {
                        i = new Intent(context, DetailEconcertActivity.class);
                        i.putExtra(DetailEconcertActivity.KEY_ECONCERT_ID, path);
                    } else {
                        i = new Intent(context, EconcertActivity.class);
                    }
                } else if (authority.equalsIgnoreCase("livetv")) {
                    if (!TextUtils.isEmpty(path)) {
                        i = new Intent(context, DetailChannelActivity.class);
                        i.putExtra("extra_tv_code", path);
                    } else {
                        i = new Intent(context, MainActivity.class);
                        i.putExtra("open_live_tv", true);
                    }
                } else if (authority.equalsIgnoreCase("event")) {
                    // The event and video routes ignore any path.
                    i = new Intent(context, EventActivity.class);
                } else if (authority.equalsIgnoreCase("video")) {
                    i = new Intent(context, MainActivity.class);
                    i.putExtra("open_video", true);
                }

            }

        }

        return i;
    }
}
