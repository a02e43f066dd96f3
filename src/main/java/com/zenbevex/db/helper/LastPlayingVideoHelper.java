/*
 * Remembers a playback position for each video id in Sugar ORM rows. addOrUpdate calls
 * isVideoAlreadyExist to choose between inserting and updating, getLatestPosition reads the row
 * back, and removeLatestPosition deletes it. Every method catches any exception, prints it, and
 * falls back to false, null or doing nothing.
 */
package com.zenbevex.db.helper;

import android.text.TextUtils;

import com.zenbevex.db.table.LastPlayingVideo;

import java.util.List;

public class LastPlayingVideoHelper {

    public boolean isVideoAlreadyExist(String videoId) {
        try {
            List<LastPlayingVideo> lastPlayingVideoList = LastPlayingVideo.find(LastPlayingVideo.class,
                    "video_id=?",
                    videoId);
            // A false result covers both "no row" and a query that threw.
            return (lastPlayingVideoList != null && lastPlayingVideoList.size() > 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void addOrUpdate(String videoId, long lastPosition) {
        try {
            // Null or empty ids are ignored, so no row is written here with an empty key.
            if (!TextUtils.isEmpty(videoId)) {
                // A fresh object is built on both branches; on the update branch it has no row id
                // of its own, so the existing row is matched by its unique videoId.
                LastPlayingVideo lastPlayingVideo = new LastPlayingVideo(videoId, lastPosition);
                if (!isVideoAlreadyExist(videoId)) {
                    lastPlayingVideo.save();
                } else {
                    lastPlayingVideo.update();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LastPlayingVideo getLatestPosition(String videoId) {
        try {
            List<LastPlayingVideo> lastPlayingVideoList = LastPlayingVideo.find(LastPlayingVideo.class,
                    "video_id=?",
                    videoId);
            if (null != lastPlayingVideoList && lastPlayingVideoList.size() > 0) {
                // Only the first match is returned; the unique videoId column holds at most one.
                return lastPlayingVideoList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void removeLatestPosition(String videoId) {
        try {
            if (!TextUtils.isEmpty(videoId)) {
                if (LastPlayingVideo.find(LastPlayingVideo.class,
                        "video_id=?",
                        videoId).size() > 0) {
                    List<LastPlayingVideo> lastPlayingVideoList = LastPlayingVideo.find(LastPlayingVideo.class,
                            "video_id=?",
                            videoId);
                    // Re-queries to get the row, then deletes only the first match.
                    lastPlayingVideoList.remove(0).delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
