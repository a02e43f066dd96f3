/*
 * Sends one QR-code tracking request built from the start intent's extras: device id, latitude,
 * longitude, scanned URL and user token, all read as strings. No listener is set on the request,
 * so the service neither waits for the result nor reacts to it.
 */
package com.zenbevex.useetv.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenbevex.useetvapi.request.qrcode.TrackQrcodeRequest;

public class TrackQRService extends Service {
    /**
     * Extra keys a caller uses when it builds the start intent; a missing extra reaches the
     * request as null.
     */
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_URL = "url";
    public static final String KEY_USER_TOKEN = "user_token";

    private TrackQrcodeRequest trackQrcodeRequest;
    public TrackQRService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart brings no intent, so there is no scan to track.
        if (intent == null) {
            stopSelf();
            return START_STICKY;
        }
        String deviceId = intent.getStringExtra(KEY_DEVICE_ID);
        String latitude = intent.getStringExtra(KEY_LATITUDE);
        String longitude = intent.getStringExtra(KEY_LONGITUDE);
        String userToken = intent.getStringExtra(KEY_USER_TOKEN);
        String url = intent.getStringExtra(KEY_URL);

        // A new request object is made on every start, so overlapping starts send separate
        // requests.
        trackQrcodeRequest = new TrackQrcodeRequest(getApplicationContext());
        trackQrcodeRequest.setDeviceId(deviceId);
        trackQrcodeRequest.setLatitude(latitude);
        trackQrcodeRequest.setLongitude(longitude);
        trackQrcodeRequest.setUrl(url);
        trackQrcodeRequest.setUserToken(userToken);

        trackQrcodeRequest.callApi();

        return START_STICKY;
    }
}
