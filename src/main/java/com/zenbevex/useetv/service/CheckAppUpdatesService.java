/*
 * Asks the server whether this app build must be updated. If so, it posts an AppNeedsUpdateEvent
 * with the latest version and message on the default EventBus for any subscriber to act on. Both
 * outcomes stop the service.
 */
package com.zenbevex.useetv.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenbevex.useetv.event.AppNeedsUpdateEvent;
import com.zenbevex.useetvapi.request.ForceUpdateRequest;

import org.greenrobot.eventbus.EventBus;

public class CheckAppUpdatesService extends Service implements ForceUpdateRequest.OnForceUpdateListener {
    private ForceUpdateRequest forceUpdateRequest;
    public CheckAppUpdatesService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so the service only works when started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        forceUpdateRequest = new ForceUpdateRequest(getApplicationContext());
        forceUpdateRequest.setOnForceUpdateListener(this);
        forceUpdateRequest.callApi();
        // Every start, including a sticky restart, sends a new check.
        return START_STICKY;
    }

    @Override
    public void onNeedUpdate(String latestVersion, String updateMessage) {
        // The version and store code strings are forwarded exactly as the request returned them.
        EventBus.getDefault().post(new AppNeedsUpdateEvent(latestVersion, updateMessage));
        stopSelf();
    }

    @Override
    public void onNoNeedUpdate() {
        stopSelf();
    }
}
