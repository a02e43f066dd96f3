/*
 * Checks whether the stored access token is still accepted by the server. On Android O and later
 * it first enters the foreground with a notification, so it can run when started with
 * startForegroundService. A failed check posts a SessionExpiredEvent on the default EventBus, and
 * either result stops the service.
 */
package com.zenbevex.useetv.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.event.SessionExpiredEvent;
import com.zenbevex.useetv.ui.util.notification.NotificationFactory;
import com.zenbevex.useetvapi.request.indihome.CheckAuthLoginRequest;

import org.greenrobot.eventbus.EventBus;

public class CheckAuthService extends Service implements CheckAuthLoginRequest.OnCheckAuthLoginListener {
    private CheckAuthLoginRequest checkAuthLoginRequest;

    public CheckAuthService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification;

            notification = NotificationFactory.buildNotificationForO("UseeTV", "Check Authentication", null, getApplicationContext(), true, 2, false, false);
            // Id 1 identifies the foreground notification; startForeground needs a nonzero id.
            startForeground(1, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UserPreference prefs = new UserPreference(getApplicationContext());
        checkAuthLoginRequest = new CheckAuthLoginRequest(getApplicationContext());
        checkAuthLoginRequest.setOnCheckAuthLoginListener(this);
        // The token is read from preferences on each start, so the check uses whatever token is
        // stored at that moment.
        checkAuthLoginRequest.setUserToken(prefs.getAccessToken());
        checkAuthLoginRequest.callApi();
        return START_STICKY;
    }



    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCheckAuthLoginSuccess() {
        stopSelf();
    }

    @Override
    public void onCheckAuthLoginFailed(String message) {
        // Every failure counts as an expired session, whatever the message says; the message
        // itself is dropped.
        EventBus.getDefault().post(new SessionExpiredEvent());
        stopSelf();
    }
}
