/*
 * Fetches an autologin session in the background, then sends that session's id in a second NAT
 * request and saves the id from the NAT response to IndihomePreference. onStartCommand starts the
 * chain, and the NAT call is only made from the session-success callback, so the two requests
 * always run in that order. Either failure callback logs the message and stops the service without
 * touching the stored session id.
 */
package com.zenbevex.useetv.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zenbevex.persistent.IndihomePreference;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.request.GetAutologinIndihomeSessionRequest;
import com.zenbevex.useetvapi.request.GetIndihomeNatRequest;
import com.zenbevex.useetvapi.response.IndihomeSessionResponse;

public class AutologinIndihomeService extends Service implements GetIndihomeNatRequest.OnGetIndihomeNatRequestListener, GetAutologinIndihomeSessionRequest.OnGetAutoLoginIndihomeSessionListener {
    /**
     * Held in fields so the pending request objects, and their listener link back to this service,
     * stay referenced while each call is in flight.
     */
    private GetAutologinIndihomeSessionRequest getAutologinIndihomeSessionRequest;
    private GetIndihomeNatRequest getIndihomeNatRequest;

    public AutologinIndihomeService() {
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getAutologinIndihomeSessionRequest = new GetAutologinIndihomeSessionRequest(getApplicationContext());
        getAutologinIndihomeSessionRequest.setOnGetAutoLoginIndihomeSessionListener(this);
        getAutologinIndihomeSessionRequest.callApi();
        // START_STICKY lets the system recreate the service after it is killed; the intent is not
        // read, so every start sends a fresh session request.
        return START_STICKY;
    }

    @Override
    public void onGetAutoLoginIndihomeSessionSuccess(IndihomeSessionResponse response) {
        getIndihomeNatRequest = new GetIndihomeNatRequest();
        getIndihomeNatRequest.setContext(getApplicationContext());
        getIndihomeNatRequest.setOnGetIndihomeNatRequestListener(this);
        // The NAT request is keyed by the id from the first response, but the id that gets saved
        // comes from the NAT response.
        getIndihomeNatRequest.setSessionId(response.getId());
        getIndihomeNatRequest.callApi();
    }

    @Override
    public void onGetAutoLoginIndihomeSessionFailed(String message) {
        Util.printLog(message);
        stopSelf();
    }

    @Override
    public void onGetIndihomeNatRequestSuccess(IndihomeSessionResponse response) {
        IndihomePreference preference = new IndihomePreference(getApplicationContext());
        preference.setIndihomeSessionId(response.getId());
        stopSelf();
    }

    @Override
    public void onGetIndihomeNatRequestFailed(String message) {
        Util.printLog(message);
        stopSelf();
    }
}
