/*
 * When Firebase issues a new instance-ID token, fetches it and passes it to
 * sendRegistrationToServer, which only writes it to the debug log under the tag "TOKEN: ".
 */
package com.zenbevex.useetv.service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class UseeTVFirebaseInstanceIdService extends FirebaseInstanceIdService {
    public UseeTVFirebaseInstanceIdService() {
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String refreshedToken) {
        Log.d("TOKEN: " , refreshedToken);
    }
}
