/*
 * Uploads a profile picture as a multipart request and reports the result to an
 * OnPostUpdatePictureRequestListener. The caller constructs it with a Context, sets the file path,
 * user token and listener, then calls callApi. callApi wraps the file and the token as two request
 * parts, checks connectivity, and enqueues the upload on the client from getNewApiClient. The
 * result is success with the parsed body, token expired, or failed with a message.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.UpdateProfilePictureResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostUpdatePictureRequest extends BaseRequest {
    private OnPostUpdatePictureRequestListener listener;
    private String filePath;
    private String userToken;
    private Call<UpdateProfilePictureResponse> request;
    private Context context;

    public OnPostUpdatePictureRequestListener getListener() {
        return listener;
    }

    public void setListener(OnPostUpdatePictureRequestListener listener) {
        this.listener = listener;
    }

    public PostUpdatePictureRequest(Context context) {
        this.context = context;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public void callApi() {
        super.callApi();
        // filePath must be set first, because new File throws NullPointerException on a null path.
        // The parts are built even when the device later turns out to be offline.
        File imageFile = new File(filePath);
        RequestBody requestFileBody = RequestBody.create(
                MediaType.parse("file/*"),
                imageFile);
        // The part is named profile and keeps the file's own name; for example,
        // /storage/pics/me.jpg is sent with the filename me.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData(
                "profile",
                imageFile.getName(),
                requestFileBody);
        // The user token goes as a plain-text RequestBody passed alongside the file part.
        RequestBody dType = RequestBody.create(MediaType.parse("text/plain"), getUserToken());
        if (isConnectInet(context)) {
            request = getNewApiClient(context).postUploadAUpdateProfile(body, dType);
            // The stored request itself is enqueued, so cancel stops the upload.
            request.enqueue(new Callback<UpdateProfilePictureResponse>() {
                @Override
                public void onResponse(Call<UpdateProfilePictureResponse> call, Response<UpdateProfilePictureResponse> response) {
                    if (response.isSuccessful()) {
                        // This local body is the parsed response; it shadows the multipart part
                        // named body in callApi.
                        UpdateProfilePictureResponse body = response.body();
                        if (body.getStatus().equalsIgnoreCase("ok")) {
                            getListener().onPostUpdateSuccess(body);
                        } else {
                            if (body.getStatus().equalsIgnoreCase("error") &&
                                    body.getResultCode() == TOKEN_EXPIRED_CODE) {
                                getListener().onTokenExpired();
                            } else {
                                // Failure text comes from getMessages here, not from getMessage as
                                // in the other requests.
                                getListener().onPostUpdateFailed(body.getMessages());
                            }
                        }
                    } else {
                        getListener().onPostUpdateFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<UpdateProfilePictureResponse> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    getListener().onPostUpdateFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getListener().onPostUpdateFailed(context.getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (request != null) {
            request.cancel();
        }
    }

    public interface OnPostUpdatePictureRequestListener extends BaseListener {
        void onPostUpdateSuccess(UpdateProfilePictureResponse response);

        void onPostUpdateFailed(String message);
    }
}
