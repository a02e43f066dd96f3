// Stand-in for Firebase's FirebaseInstanceIdService (com.google.firebase.iid): no token is issued
// by itself. One is issued by starting the service with an intent carrying it as the "token"
// extra (as the host, or a test through Robolectric's ServiceController, does): the service keeps
// it in FirebaseInstanceId and calls onTokenRefresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public static final String EXTRA_TOKEN = "token";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String token = intent == null ? null : intent.getStringExtra(EXTRA_TOKEN);
        if (token != null) {
            FirebaseInstanceId.getInstance().setToken(token);
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
