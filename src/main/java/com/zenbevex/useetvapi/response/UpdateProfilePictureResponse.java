/*
 * Holds the reply to a profile picture update as Gson reads it, adding six string fields to those
 * of BaseResponse. Each getter returns either the parsed value or whatever a setter last stored,
 * and nothing is validated or converted.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;

public class UpdateProfilePictureResponse extends BaseResponse {
    @SerializedName("messages")
    private String messages;

    /**
     * error_code is kept as text, so any check against numeric codes has to be done on the string.
     */
    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("images")
    private String images;

    @SerializedName("images_path")
    private String imagesPath;

    /**
     * The JSON key read here is spelled suscriber_id. Renaming the Java field is harmless, but the
     * annotation string must match the key the server sends or the field stays null.
     */
    @SerializedName("suscriber_id")
    private String subscriberId;

    /**
     * Stored as the raw string; no date parsing happens here.
     */
    @SerializedName("modified_at")
    private String modifiedAt;


    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImagesPath() {
        return imagesPath;
    }

    public void setImagesPath(String imagesPath) {
        this.imagesPath = imagesPath;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }
}
