package com.zenbevex.useetv.ui.util.notification;

/**
 * A push message, filled by Gson from the message's data map (keys url, imageUrl, title, body).
 */
public class UseeTVNotification {
    private String url;
    private String imageUrl;
    private String title;
    private String body;

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
