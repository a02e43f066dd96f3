/*
 * Exercises the bookmark and resume-position helpers against a Sugar ORM database, which is set up
 * before each test and torn down after it on the Robolectric application. The bookmark test
 * expects a second add with an existing video id to keep the first entry. The position test
 * expects a second save for the same id to overwrite the stored position, and an unknown id to
 * read as null.
 */
package com.zenbevex.useetvapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.orm.SugarContext;
import com.zenbevex.db.helper.BookmarkedVideoHelper;
import com.zenbevex.db.helper.LastPlayingVideoHelper;
import com.zenbevex.db.table.BookmarkedVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The Sugar ORM helpers behind bookmarks and resume positions. */
@RunWith(RobolectricTestRunner.class)
public class StorageHelperTest {

    @Before
    public void setUp() {
        // Must run before any helper call, since the Sugar records need an initialised context;
        // the matching terminate in tearDown releases it so the next test starts fresh.
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void bookmarkIsAddedOnceListedAndDeleted() {
        BookmarkedVideoHelper helper = new BookmarkedVideoHelper();
        helper.add(7, "First title", "a.jpg");
        // Uses id 7 again, and the test expects this add to be ignored, so the title stays "First
        // title" and only two rows exist.
        helper.add(7, "Second title", "b.jpg");
        helper.add(8, "Other", "c.jpg");

        ArrayList<BookmarkedVideo> all = helper.getAllBookmarkedVideo();
        assertEquals(2, all.size());
        // Index 0 being id 7 relies on the list coming back in insertion order.
        assertEquals(7, all.get(0).getvideoId());
        assertEquals("First title", all.get(0).getvideoTitle());

        helper.deleteBookmarkedVideo(7);
        all = helper.getAllBookmarkedVideo();
        assertEquals(1, all.size());
        assertEquals(8, all.get(0).getvideoId());
    }

    @Test
    public void lastPositionIsSavedUpdatedAndReadBack() {
        LastPlayingVideoHelper helper = new LastPlayingVideoHelper();
        helper.addOrUpdate("101", 15000L);
        helper.addOrUpdate("102", 3000L);
        // The second save for "101" is expected to replace 15000 with 42000 rather than add a row.
        helper.addOrUpdate("101", 42000L);

        assertEquals(42000L, helper.getLatestPosition("101").getLastPosition());
        assertEquals(3000L, helper.getLatestPosition("102").getLastPosition());
        assertNull(helper.getLatestPosition("999"));
    }
}
