/*
 * Callers set the token, device id, coordinates and scanned url, then call callApi. The five
 * values go to trackScannedQr on the V3 client in that order. The response and any failure land in
 * empty callbacks, so the only effect is what the server records. cancel and retry act on the
 * latest Call.
 */
package com.zenbevex.useetvapi.request.qrcode;

import android.content.Context;

import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.base.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Records a scanned QR code. Fire and forget: nothing listens for the answer, and nothing is sent
 * without a network. Null values are left out of the form by Retrofit.
 */
public class TrackQrcodeRequest extends BaseRequest {
    private Context context;
    private String userToken;
    private String deviceId;
    private String latitude;
    private String longitude;
    private String url;
    private Call<BaseResponse> call;

    public TrackQrcodeRequest(Context context) {
        this.context = context;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void callApi() {
        super.callApi();
        if (isConnectInet(context)) {
            // Latitude and longitude travel as strings, exactly as they were set.
            call = getV3ApiClient(context).trackScannedQr(userToken, deviceId, latitude, longitude, url);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // call is null until the first request is sent, and isExecuted keeps cancel from acting on
        // a Call never enqueued.
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // Re-sends with the current field values, so changing a setter between attempts changes
        // what the retry sends.
        callApi();
    }
}
