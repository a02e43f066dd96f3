package com.zenbevex.db.table;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

/**
 * videoId maps to the column video_id, matching the helper's "video_id=?" queries.
 */
public class LastPlayingVideo extends SugarRecord {

    // update() finds its row by the @Unique fields; without one it would rewrite every row
    @Unique
    private String videoId;
    private long lastPosition;

    /**
     * Sugar ORM needs this constructor to create instances when loading rows.
     */
    public LastPlayingVideo() {
    }

    public LastPlayingVideo(String videoId, long lastPosition) {
        this.videoId = videoId;
        this.lastPosition = lastPosition;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public long getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(long lastPosition) {
        this.lastPosition = lastPosition;
    }

}
