/*
 * Event carrying the address of a new profile image, fixed when it is built.
 */
package com.zenbevex.useetv.event;

public class UpdateProfilePictureEvent {
    private String newImageUrl;

    public UpdateProfilePictureEvent(String newImageUrl) {
        this.newImageUrl = newImageUrl;
    }

    public String getNewImageUrl() {
        return newImageUrl;
    }
}
