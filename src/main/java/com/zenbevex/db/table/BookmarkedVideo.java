/*
 * Sugar ORM entity for one bookmarked video; Sugar derives the table from this class and a column
 * from each field.
 */
package com.zenbevex.db.table;

import com.orm.SugarRecord;

public class BookmarkedVideo extends SugarRecord {

    private int videoId;
    private String videoTitle;
    private String videoPhoto;

    /**
     * Sugar builds rows loaded from the database through this no-argument constructor.
     */
    public BookmarkedVideo() {
    }

    public BookmarkedVideo(int videoId, String videoTitle, String videoPhoto) {
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.videoPhoto = videoPhoto;
    }

    public int getvideoId() {
        return videoId;
    }

    public String getvideoTitle() {
        return videoTitle;
    }

    public String getvideoPhoto() {
        return videoPhoto;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

}
