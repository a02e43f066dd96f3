/*
 * Asks the v3 API for a stream URL for one piece of content and turns the reply into one of
 * several listener callbacks. Callers fill in the id, stream type and content type, plus an
 * optional token and session id, then call callApi. callApi packs these into a string map,
 * enqueues the POST and keeps the Call for cancel. A reply counts as success on either a "success"
 * status or CODE_SUCCESS. Otherwise the listener gets token expiry, a login prompt, a purchase
 * prompt or a plain failure, and retry runs callApi again with the same fields.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostGetUrlStreamRequest extends BaseRequest {
    /**
     * Accepted values for setContentType; the chosen one is sent unchanged under the "contenttype"
     * key.
     */
    public static final String CONTENT_TYPE_EVENT = "event";
    public static final String CONTENT_TYPE_YOUTUBE = "youtube";
    public static final String CONTENT_TYPE_TV = "tv";
    public static final String CONTENT_TYPE_VOD = "vod";
    public static final String CONTENT_TYPE_TVOD = "tvod";

    private Context context;
    /**
     * Kept as a string and sent as the "id" field.
     */
    private String videoId;
    private String streamType;
    private String contentType;
    private String token;
    /**
     * Optional; sent as "indihome_sessid" only when non-empty.
     */
    private String indihomeSessId;
    private OnPostGetUrlStreamRequestListener onPostGetUrlStreamRequestListener;
    private Call<UrlStreamResponse> call;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public OnPostGetUrlStreamRequestListener getOnPostGetUrlStreamRequestListener() {
        return onPostGetUrlStreamRequestListener;
    }

    public void setOnPostGetUrlStreamRequestListener(OnPostGetUrlStreamRequestListener onPostGetUrlStreamRequestListener) {
        this.onPostGetUrlStreamRequestListener = onPostGetUrlStreamRequestListener;
    }

    public String getIndihomeSessId() {
        return indihomeSessId;
    }

    public void setIndihomeSessId(String indihomeSessId) {
        this.indihomeSessId = indihomeSessId;
    }

    @Override
    public void callApi() {
        super.callApi();
        if (isConnectInet(getContext())) {
            // The mandatory keys are always put, even when a value is null. The two optional keys
            // below are added only for non-empty values, so both null and "" leave them out.
            HashMap<String, String> request = new HashMap<>();
            request.put("id", String.valueOf(getVideoId()));
            request.put("outputtype", "json");
            request.put("streamtype", getStreamType());
            request.put("contenttype", getContentType());
            // The device id is read from the static getUniquePsuedoID helper of
            // GetAutologinIndihomeSessionRequest each time callApi runs, rather than stored on
            // this request.
            request.put("dev_id", GetAutologinIndihomeSessionRequest.getUniquePsuedoID());
            if (!TextUtils.isEmpty(getIndihomeSessId())) {
                request.put("indihome_sessid", getIndihomeSessId());
            }
            if (!TextUtils.isEmpty(getToken())) {
                request.put("token", getToken());
            }

            // This endpoint goes through the v3 client, while the video detail request uses
            // getApiClient.
            call = getV3ApiClient(getContext()).postUrlStreamRequest(request);
            call.enqueue(new Callback<UrlStreamResponse>() {
                @Override
                public void onResponse(Call<UrlStreamResponse> call, Response<UrlStreamResponse> response) {
                    if (response.isSuccessful()) {
                        UrlStreamResponse urlStreamResponse = response.body();

                        if (urlStreamResponse != null) {
                            // API call success if status is "success" or result code is 0
                            if ("success".equals(urlStreamResponse.getStatus())
                                    || urlStreamResponse.getResultCode() == UrlStreamResponse.CODE_SUCCESS) {
                                // Either test alone is enough. The status must equal "success"
                                // exactly, including case, while the result code is checked on its
                                // own, so a reply with status "failed" but CODE_SUCCESS still
                                // counts as success.
                                getOnPostGetUrlStreamRequestListener().onPostGetUrlStreamSuccess(urlStreamResponse);
                            } else {
                                // Token expiry is tested before the switch, with a
                                // case-insensitive status match, so an "error" reply carrying
                                // TOKEN_EXPIRED_CODE never reaches the result-code cases below.
                                if (urlStreamResponse.getStatus().equalsIgnoreCase("error") && urlStreamResponse.getResultCode() == TOKEN_EXPIRED_CODE) {
                                    getOnPostGetUrlStreamRequestListener().onTokenExpired();
                                } else {
                                    // Only CODE_NEED_LOGIN and CODE_NEED_TO_BUY get their own
                                    // callbacks. Code 100, the other named codes and any unknown
                                    // code all end in onPostGetUrlStreamFailed with the server
                                    // message.
                                    switch (urlStreamResponse.getResultCode()) {
                                        case 100:
                                            getOnPostGetUrlStreamRequestListener().onPostGetUrlStreamFailed(urlStreamResponse.getMessage());
                                            break;
                                        case UrlStreamResponse.CODE_NEED_LOGIN:
                                            getOnPostGetUrlStreamRequestListener().onPostGetUrlStreamNeedLogin(urlStreamResponse.getMessage());
                                            break;
                                        case UrlStreamResponse.CODE_NEED_TO_BUY:
                                            getOnPostGetUrlStreamRequestListener().onPostGetUrlStreamNeedToPurchase(urlStreamResponse.getMessage());
                                            break;
                                        case UrlStreamResponse.CODE_OUT_OF_RANGE:
                                            getOnPostGetUrlStreamRequestListener().onPostGetUrlStreamFailed(urlStreamResponse.getMessage());
                                            break;
                                        case UrlStreamResponse.CODE_REGISTER_INDIHOME_NO:
                                            getOnPostGetUrlStreamRequestListener().onPostGetUrlStreamFailed(urlStreamResponse.getMessage());
                                            break;
                                        case UrlStreamResponse.CODE_TECH_ERROR:
                                            getOnPostGetUrlStreamRequestListener().onPostGetUrlStreamFailed(urlStreamResponse.getMessage());
                                            break;
                                        default:
                                            getOnPostGetUrlStreamRequestListener().onPostGetUrlStreamFailed(urlStreamResponse.getMessage());
                                    }
                                }
                            }
                        } else {
                            // A 2xx reply without a body is reported with the connection error
                            // string, not with an invalid-response string.
                            getOnPostGetUrlStreamRequestListener().onPostGetUrlStreamFailed(getContext().getString(R.string.error_unable_to_connect_server));
                        }
                    } else {
                        getOnPostGetUrlStreamRequestListener().onPostGetUrlStreamFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<UrlStreamResponse> call, Throwable t) {
                    // The failure is reported only while a context is set. Its text comes from
                    // getErrorMessage, which gets the throwable rather than a fixed string.
                    if (getContext() != null) {
                        getOnPostGetUrlStreamRequestListener().onPostGetUrlStreamFailed(getErrorMessage(getContext(), t));
                    }
                }
            });
        } else {
            getOnPostGetUrlStreamRequestListener().onPostGetUrlStreamFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // isExecuted becomes true once enqueue has run, so calling cancel before the first callApi
        // does nothing to the Call.
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // A Retrofit Call can be enqueued only once, so retry goes through callApi, which rebuilds
        // the parameter map and creates a fresh Call from the current field values.
        callApi();
    }

    /**
     * Callers implement these four outcomes plus those inherited from BaseListener, such as
     * onTokenExpired.
     */
    public interface OnPostGetUrlStreamRequestListener extends BaseListener {
        void onPostGetUrlStreamSuccess(UrlStreamResponse urlStreamResponse);
        void onPostGetUrlStreamFailed(String errorMessage);
        void onPostGetUrlStreamNeedLogin(String errorMessage);
        void onPostGetUrlStreamNeedToPurchase(String errorMessage);
    }
}
