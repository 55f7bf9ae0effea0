/*
 * Exercises the Room database the app builds, on Robolectric, through two of its DAOs and through
 * an upgrade from an older file. Every test gets its database through open(), which also keeps it
 * in a field so tearDown can close it; a test that never opens one leaves the field null and
 * nothing is closed. The migration test has to write and close its hand-made version-12 file
 * before it calls open(), because opening is what runs the upgrade steps.
 */
package com.cydario.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.cydario.data.database.dao.AssureDeliveryItemDao;
import com.cydario.data.database.dao.DownloadItemDao;
import com.cydario.data.database.entities.AssureDeliveryItem;
import com.cydario.data.database.entities.AssureDeliveryRequestType;
import com.cydario.data.database.entities.DownloadItem;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The DAOs that the app uses, each through the database the app builds (EntityDatabase.Companion
 * .createDatabase, a file in the test's own app directory).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntityDatabaseTest {

    /**
     * Robolectric's application for the current test, taken in setUp. It is used both to build the
     * database and to find the path of the file the migration test writes.
     */
    private Application app;
    /**
     * Null until open() runs. It is set there so tearDown can close whatever database the test
     * opened.
     */
    private EntityDatabase database;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Closing releases the database file before the next test runs. A test that fails before
        // open() leaves this null.
        if (database != null) {
            database.close();
        }
    }

    private EntityDatabase open() {
        // Each call builds a new database and replaces the field, so only the last one opened in a
        // test is closed by tearDown.
        database = EntityDatabase.Companion.createDatabase(app);
        return database;
    }

    /** Downloads: pending and Wi-Fi-only lists by status, status updates, expiry and removal. */
    @Test
    public void downloadItemDao() {
        DownloadItemDao dao = open().downloadItemDao();
        // Three rows across two shows, with statuses 1, 4 and 2 and last constructor values 100,
        // 200 and 300. Every count below is read against this set.
        dao.insert(Arrays.asList(new DownloadItem("e1", "s1", 1, "/d/e1", false, 100), new DownloadItem("e2", "s1", 4, "/d/e2", false, 200), new DownloadItem("e3", "s2", 2, "/d/e3", false, 300)));
        assertEquals(2, dao.getAllPendingEpisodes().size());
        // The Wi-Fi list returns e2, which is the only row with status 4.
        assertEquals("e2", dao.getPendingWifiEpisodes().get(0).getId());
        // updateStatus returns the number of rows it changed. It is one here because a row is
        // keyed by the pair of episode id and show id.
        assertEquals(1, dao.updateStatus("e1", "s1", 2));
        assertEquals(2, dao.findDownloadItem("e1", "s1").getStatus());
        // The same episode id under another show finds nothing, since a lookup needs both ids.
        assertNull(dao.findDownloadItem("e1", "s2"));
        // Two rows come back for a bound of 200, with the last constructor values at 100, 200 and
        // 300.
        assertEquals(2, dao.getOlderEpisodesThanDate(200).size());
        // e1 and e2 belong to s1; e3 is under s2.
        assertEquals(2, dao.getDownloadItemsForShow("s1").size());
        assertEquals(1, dao.getDownloadCount("e3", "s2"));
        // Deleting returns the number of rows removed. After this only e1 and e2, both under s1,
        // remain.
        assertEquals(1, dao.deleteEpisodeWithId("e3", "s2"));
        // The count arrives as a reactive stream. blockingFirst waits for its first value, which
        // is 2 with the two s1 rows left.
        assertEquals(Integer.valueOf(2), dao.getDownloadShowsCount().blockingFirst());
    }

    /** Sure delivery of events: stored requests get ids, come back by type, keep their attempt count, leave when sent. */
    @Test
    public void assureDeliveryItemDao() {
        AssureDeliveryItemDao dao = open().assureDeliveryItemDao();
        // Items go in both singly and as a list. No id is given, so the database assigns one to
        // each.
        dao.insert(new AssureDeliveryItem("https://t.example/track", "POST", "application/json", true, AssureDeliveryRequestType.TRACKING, "{\"e\":1}"));
        // The stats request has an empty body and requireJwt false, so the test can check that
        // those values also come back as stored.
        dao.insert(Arrays.asList(new AssureDeliveryItem("https://s.example/stats", "GET", "text/plain", false, AssureDeliveryRequestType.STATS, ""), new AssureDeliveryItem("https://g.example/rate", "POST", "application/json", true, AssureDeliveryRequestType.GENERIC, "{}")));
        List<AssureDeliveryItem> all = dao.getAllSync();
        assertEquals(3, all.size());
        // Different ids show that the database gave each inserted row its own key.
        assertNotEquals(all.get(0).getId(), all.get(1).getId());
        // Each request type has its own query. The tracking row must come back with every field as
        // it was inserted.
        AssureDeliveryItem tracking = dao.getTrackingEventsSync().get(0);
        assertEquals("https://t.example/track", tracking.getUrl());
        assertEquals(AssureDeliveryRequestType.TRACKING, tracking.getType());
        assertTrue(tracking.getRequireJwt());
        assertEquals("{\"e\":1}", tracking.getBody());
        assertEquals("GET", dao.getStatsRequestsSync().get(0).getMethod());
        assertEquals("https://g.example/rate", dao.getGenericRequestsSync().get(0).getUrl());

        // A new item's attempt count starts at 0, so after one increment and the update it must
        // read back as 1.
        tracking.setCount(tracking.getCount() + 1);
        dao.update(Arrays.asList(tracking));
        assertEquals(1, dao.getTrackingEventsSync().get(0).getCount());
        // Delete accepts a list or a single item. After the stats row and the tracking row are
        // removed, only the generic request is left.
        dao.delete(dao.getStatsRequestsSync());
        dao.delete(tracking);
        assertEquals(Arrays.asList(AssureDeliveryRequestType.GENERIC), Arrays.asList(dao.getAllSync().get(0).getType()));
    }

    /**
     * A version-12 file is carried through every later step to version 20: queued events keep
     * their kind (tracking flag 1 becomes 'tracking', anything else 'stats') and shows keep their rows.
     */
    @Test
    public void aVersion12DatabaseIsMigrated() {
        // Raw SQLite writes the file so that no Room schema is applied yet. The name has to match
        // the file createDatabase opens, or this file would not be the one upgraded.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("CydarioEntityDatabase"), null);
        // Recreates each table of the version-12 schema, so every later migration step finds the
        // tables it alters.
        for (String sql : VERSION_12) {
            old.execSQL(sql);
        }
        // trackingEvent is 1 and count is 0. After the upgrade this row must come back as a
        // tracking request.
        old.execSQL("INSERT INTO AssureDeliveryItem (count, url, method, contentType, requireJwt, trackingEvent, body) VALUES (0, 'https://t.example', 'POST', 'application/json', 1, 1, '{}')");
        // trackingEvent is 0 and count is 2. After the upgrade this row must come back as a stats
        // request with its count kept.
        old.execSQL("INSERT INTO AssureDeliveryItem (count, url, method, contentType, requireJwt, trackingEvent, body) VALUES (2, 'https://s.example', 'GET', 'text/plain', 0, 0, '')");
        // Only the NOT NULL columns and the name are given here. url and homepage are set by the
        // next statement.
        old.execSQL("INSERT INTO ChannelEntity (id, name, position, cydarioCount, hidden, hosted, privateFeed) VALUES ('s1', 'Alpha', 0, 3, 0, 0, 0)");
        old.execSQL("UPDATE ChannelEntity SET url = 'https://alpha.example/feed', homepage = 'https://alpha.example' WHERE id = 's1'");
        // Subscribing s1 is what lets the channel appear in getMyShows after the upgrade.
        old.execSQL("INSERT INTO SubscribedChannel (channelId, newEpisodeNotificationEnabled, lastModified) VALUES ('s1', 1, 5)");
        // Marking the file as version 12 makes Room run its steps from 12 on instead of creating a
        // fresh schema. Closing releases the file before Room opens it.
        old.setVersion(12);
        old.close();

        // Opening runs every migration step from 12 to 20 before any DAO is used.
        EntityDatabase db = open();
        AssureDeliveryItemDao dao = db.assureDeliveryItemDao();
        assertEquals("https://t.example", dao.getTrackingEventsSync().get(0).getUrl());
        assertEquals(2, dao.getStatsRequestsSync().get(0).getCount());
        // getMyShows is called with an empty string. The channel's name, and its homepage on the
        // next line, must survive the upgrade steps.
        assertEquals("Alpha", db.subscribedChannelDao().getMyShows("").get(0).getName());
        assertEquals("https://alpha.example", db.subscribedChannelDao().getMyShows("").get(0).getHomepage());
        // The file's version after opening shows that every step up to 20 ran.
        assertEquals(20, db.getOpenHelper().getReadableDatabase().getVersion());
    }

    /**
     * Schema statements for version 12, executed in order by the migration test; each one creates
     * an empty table.
     */
    private static final String[] VERSION_12 = {
        "CREATE TABLE `CydarioEntity` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `image` TEXT, `images` TEXT, `channel` TEXT, `duration` REAL NOT NULL, `subtitle` TEXT, `channelId` TEXT NOT NULL, `episodeType` TEXT, `publishingDate` TEXT, `url` TEXT, `mediaUrl` TEXT, `source` TEXT, `contentLength` REAL NOT NULL, `explicit` INTEGER NOT NULL, PRIMARY KEY(`id`, `channelId`))",
        "CREATE TABLE `ChannelEntity` (`id` TEXT NOT NULL, `name` TEXT, `image` TEXT, `images` TEXT, `description` TEXT, `position` INTEGER NOT NULL, `cydarioCount` INTEGER NOT NULL, `categories` TEXT, `subtitle` TEXT, `shortDesc` TEXT, `rssUrls` TEXT, `ownerName` TEXT, `aggregate` TEXT, `url` TEXT, `hidden` INTEGER NOT NULL, `latestEpisodePublishDate` TEXT, `latestEpisodeId` TEXT, `hosted` INTEGER NOT NULL, `privateFeed` INTEGER NOT NULL, `buyLink` TEXT, `homepage` TEXT, `aggregatedRating` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE `FavoriteItems` (`episodeId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `privateFeed` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`episodeId`, `channelId`))",
        "CREATE TABLE `ConsumableEpisode` (`cydarioId` TEXT NOT NULL, `showId` TEXT NOT NULL, `progress` REAL NOT NULL, `progressInPercent` REAL NOT NULL, `lastConsumedDate` INTEGER NOT NULL, `progressSynced` INTEGER NOT NULL, `privateFeed` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`cydarioId`, `showId`))",
        "CREATE TABLE `SubscribedChannel` (`channelId` TEXT NOT NULL, `newEpisodeNotificationEnabled` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `deleted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`channelId`))",
        "CREATE TABLE `UserRecommendationsItems` (`userId` TEXT NOT NULL, `showId` TEXT NOT NULL, PRIMARY KEY(`userId`, `showId`))",
        "CREATE TABLE `PlayQueueItem` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `nowPlaying` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `publishingDate` TEXT, `position` INTEGER NOT NULL, `duration` REAL NOT NULL, `description` TEXT, `channelName` TEXT, `channelId` TEXT NOT NULL, `channelImage` TEXT, `contentLength` REAL NOT NULL, PRIMARY KEY(`id`, `type`, `channelId`))",
        "CREATE TABLE `DownloadItem` (`position` INTEGER NOT NULL, `id` TEXT NOT NULL, `showId` TEXT NOT NULL, `status` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `oldEpisodeFormat` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`, `showId`))",
        "CREATE TABLE `AssureDeliveryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `count` INTEGER NOT NULL, `url` TEXT NOT NULL, `method` TEXT NOT NULL, `contentType` TEXT NOT NULL, `requireJwt` INTEGER NOT NULL, `trackingEvent` INTEGER NOT NULL, `body` TEXT NOT NULL)",
        "CREATE TABLE `ConsumableShow` (`lastConsumedDate` INTEGER NOT NULL, `showId` TEXT NOT NULL, PRIMARY KEY(`showId`))",
        "CREATE TABLE `PlaylistItem` (`episodeId` TEXT NOT NULL, `showId` TEXT NOT NULL, `playlistType` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`playlistType`, `episodeId`, `showId`))",
        "CREATE TABLE `RatingItem` (`userId` TEXT NOT NULL, `showId` TEXT NOT NULL, `ratingValue` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`userId`, `showId`))",
        "CREATE TABLE `DiscoveryResponse` (`country` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`country`))",
        "CREATE TABLE `SearchHistoryItem` (`value` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`value`))",
        "CREATE TABLE `ShowRating` (`id` TEXT NOT NULL, `rating` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    };
}
