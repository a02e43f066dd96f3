/*
 * Base for API request classes. It supplies ApiClient proxies bound through different ApiService
 * factories, the stored app token, a connectivity check, error-text mapping and an MD5 helper. The
 * four lifecycle methods are empty defaults, so a subclass overrides the ones it needs.
 */
package com.zenbevex.useetvapi.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.preference.ApplicationPreference;

import java.security.MessageDigest;
import java.util.HashMap;

public class BaseRequest extends BaseApiMethod {
    /**
     * Public and mutable, so a subclass can fill it during validation and pass it to
     * BaseListener.onParamsInvalid.
     */
    public HashMap<String, String> errorMap = new HashMap<>();

    public static final String STATUS_OK = "ok";
    public static final String STATUS_ERROR = "error";

    public static final int TOKEN_EXPIRED_CODE = 305;

    /**
     * Each getter hands the same interface to a different ApiService factory method, so the getter
     * a request picks decides which base its relative paths resolve against.
     */
    public ApiClient getApiClient(Context context) {
        return ApiService.createService(ApiClient.class, context);
    }
    
    public ApiClient getNewApiClient(Context context) {
        return ApiService.createNewServiceApi(ApiClient.class, context);
    }

    public ApiClient getUseeTvApiClient(Context context) {
        return ApiService.createUseeTvService(ApiClient.class, context);
    }

    public ApiClient getIndihomeSessionClient(Context context) {
        return ApiService.createTelkomSessionService(ApiClient.class, context);
    }

    public ApiClient getStbClient(Context context) {
        return ApiService.createStbService(ApiClient.class, context);
    }

    public ApiClient getV3ApiClient(Context context) {
        return ApiService.createServiceV3(ApiClient.class, context);
    }

    public ApiClient getPurchaseClient(Context context) {
        return ApiService.createPurchasingService(ApiClient.class, context);
    }

    /**
     * Reads the token from ApplicationPreference on each call rather than caching it.
     */
    public String getAppToken(Context context) {
        return new ApplicationPreference(context).getAppToken();
    }

    public ApiClient getStagingV3ApiClient(Context context) {
        return ApiService.createServiceStagingV3(ApiClient.class, context);
    }

    @Override
    public boolean validateInput() {
        // Reports invalid unless overridden, so a subclass that checks input must override this.
        return false;
    }

    @Override
    public void callApi() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void retry() {

    }

    /**
     * Returns true only when an active network exists and is connected. Reading it needs the
     * ACCESS_NETWORK_STATE permission.
     */
    public boolean isConnectInet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else if (!ni.isConnected()) {
            return false;
        }
        if (ni.isRoaming()) {
            return true;
        }

        return true;
    }

    /**
     * The throwable must be non-null. A null or empty message falls back to the connection-error
     * resource.
     */
    public String getErrorMessage(Context context, Throwable throwable) {
        String errorMessage = "";
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            errorMessage = throwable.getMessage();

            // A socket-closed message, matched ignoring case, is swapped for a fixed user-facing
            // text instead of being shown raw.
            if (errorMessage.equalsIgnoreCase("Socket Closed")) {
                errorMessage = "Request Dibatalkan";
            }

        } else {
            errorMessage = context.getString(R.string.error_unable_to_connect_server);
        }

        return errorMessage;
    }

    /**
     * Bytes come from the platform default charset. Each digest byte is written as two hex digits,
     * so byte -1 prints FF, and the result is lowercased to 32 characters, e.g. abc gives
     * 900150983cd24fb0d6963f7d28e17f72.
     */
    public static final String md5(final String toEncrypt) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("md5");
            digest.update(toEncrypt.getBytes());
            final byte[] bytes = digest.digest();
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                sb.append(String.format("%02X", bytes[i]));
            }
            return sb.toString().toLowerCase();
        } catch (Exception exc) {
            return "";
        }
    }
}
