/*
 * Sends a login made through an external account source to the API and reports the outcome to a
 * listener. Every success and failure callback passes the source back, so one listener can serve
 * several sources. The caller gives the context to the constructor, then sets the source, query
 * parameters and field parameters, which callApi hands unchanged to postSocialMediaRequest. The
 * Call is kept so cancel can stop it, and retry builds a new one from the same inputs.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.SocialMediaData;
import com.zenbevex.useetvapi.response.SocialMediaResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostLoginWithSocialMediaRequest extends BaseRequest {
    /**
     * Fixed at construction and has no setter; used for the connectivity check, the API client and
     * every error string.
     */
    private Context context;
    private HashMap<String, String> queryParams;
    private HashMap<String, String> fieldParams;
    /**
     * These fields are static and not final, so setSourceFacebook changes the value every instance
     * in the process sees; the others have no setter here.
     */
    public static String SOURCE_FACEBOOK = "facebook";
    public static String SOURCE_TWITTER = "twitter";
    public static String SOURCE_GOOGLE = "google";
    public static String SOURCE_INDIHOME = "indihome";
    /**
     * Sent with the request and echoed in every listener callback, including the offline failure.
     */
    private String source;
    private OnPostLoginWithSocialMediaListener onPostLoginWithSocialMediaListener;
    private Call<SocialMediaResponse> call;

    public PostLoginWithSocialMediaRequest(Context context) {
        this.context = context;
    }

    public static String getSourceFacebook() {
        return SOURCE_FACEBOOK;
    }

    public static void setSourceFacebook(String sourceFacebook) {
        SOURCE_FACEBOOK = sourceFacebook;
    }

    public HashMap<String, String> getFieldParams() {
        return fieldParams;
    }

    public void setFieldParams(HashMap<String, String> fieldParams) {
        this.fieldParams = fieldParams;
    }

    public HashMap<String, String> getQueryParams() {
        return queryParams;
    }

    public void setQueryParams(HashMap<String, String> queryParams) {
        this.queryParams = queryParams;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public OnPostLoginWithSocialMediaListener getOnPostLoginWithSocialMediaListener() {
        return onPostLoginWithSocialMediaListener;
    }

    public void setOnPostLoginWithSocialMediaListener(OnPostLoginWithSocialMediaListener onPostLoginWithSocialMediaListener) {
        this.onPostLoginWithSocialMediaListener = onPostLoginWithSocialMediaListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        if (isConnectInet(context)) {
            // The source and both maps are passed to postSocialMediaRequest exactly as they were
            // set; nothing here adds keys to them.
            call = getApiClient(context).postSocialMediaRequest(getSource(), getQueryParams(), getFieldParams());
            call.enqueue(new Callback<SocialMediaResponse>() {
                @Override
                public void onResponse(Call<SocialMediaResponse> call, Response<SocialMediaResponse> response) {
                    if (response.isSuccessful()) {
                        SocialMediaResponse socialMediaResponse = response.body();

                        // An "ok" status in any case counts as success, and the listener gets the
                        // parsed data together with the source.
                        if (socialMediaResponse.getStatus().equalsIgnoreCase("ok")) {
                            getOnPostLoginWithSocialMediaListener().onPostLoginWithSocialMediaSuccess(socialMediaResponse.getSocialMediaData(), getSource());
                        } else {
                            // Only "error" with TOKEN_EXPIRED_CODE triggers token expiry; every
                            // other reply that is not "ok" reports the server's message.
                            if (socialMediaResponse.getStatus().equalsIgnoreCase("error") && socialMediaResponse.getResultCode() == TOKEN_EXPIRED_CODE) {
                                getOnPostLoginWithSocialMediaListener().onTokenExpired();
                            } else {
                                getOnPostLoginWithSocialMediaListener().onPostLoginWithSocialMediaFailed(socialMediaResponse.getMessage(), getSource());
                            }
                        }
                    } else {
                        // Non-2xx replies, transport failures and the offline case all report the
                        // same kind of failure, each with the source attached.
                        getOnPostLoginWithSocialMediaListener().onPostLoginWithSocialMediaFailed(context.getString(R.string.error_unable_to_connect_server), getSource());
                    }
                }

                @Override
                public void onFailure(Call<SocialMediaResponse> call, Throwable t) {
                    getOnPostLoginWithSocialMediaListener().onPostLoginWithSocialMediaFailed(context.getString(R.string.error_unable_to_connect_server), getSource());
                }
            });
        } else {
            getOnPostLoginWithSocialMediaListener().onPostLoginWithSocialMediaFailed(context.getString(R.string.error_no_internet), getSource());
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // A fresh Call is needed because a Retrofit Call cannot be enqueued twice; the stored maps
        // and source are reused as they are.
        callApi();
    }

    public interface OnPostLoginWithSocialMediaListener extends BaseListener {
        void onPostLoginWithSocialMediaSuccess(SocialMediaData socialMediaData, String source);
        void onPostLoginWithSocialMediaFailed(String errorMessage, String source);
    }
}
