/*
 * Stores and reads bookmarked videos as Sugar ORM rows keyed by video id. add checks for an
 * existing row first, so each id is saved at most once through this path, and
 * deleteBookmarkedVideo removes rows by the same id.
 */
package com.zenbevex.db.helper;

import com.zenbevex.db.table.BookmarkedVideo;

import java.util.ArrayList;
import java.util.List;

public class BookmarkedVideoHelper {

    public void add(int videoId, String videoTitle, String videoPhoto) {
        // When the id is already bookmarked nothing is written, so a new title or photo for that
        // id is dropped.
        boolean isVideoAlreadyExist = isVideoAlreadyExist(videoId);
        if (!isVideoAlreadyExist) {
            BookmarkedVideo bookmarkedVideo = new BookmarkedVideo(videoId, videoTitle, videoPhoto);
            bookmarkedVideo.save();
        }
    }

    public boolean isVideoAlreadyExist(int videoId) {
        List<BookmarkedVideo> bookmarkedVideoList = BookmarkedVideo.find(BookmarkedVideo.class,
                "video_id=?",
                String.valueOf(videoId));
        return (bookmarkedVideoList != null && bookmarkedVideoList.size() > 0);
    }

    public ArrayList<BookmarkedVideo> getAllBookmarkedVideo() {
        ArrayList<BookmarkedVideo> allBookmarkedVideoList = new ArrayList<>();
        List<BookmarkedVideo> bookmarkedVideoList = BookmarkedVideo.listAll(BookmarkedVideo.class);
        // Copies the ORM result into a new ArrayList so callers get that concrete type.
        allBookmarkedVideoList.addAll(bookmarkedVideoList);
        return allBookmarkedVideoList;
    }

    public void deleteBookmarkedVideo(int videoId) {
        // Deletes every row with this id; an id with no row deletes nothing.
        BookmarkedVideo.deleteAll(BookmarkedVideo.class, "video_id=?", new String[]{String.valueOf(videoId)});
    }

}
