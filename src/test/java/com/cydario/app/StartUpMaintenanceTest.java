/*
 * Runs StartUpService's start-up job under Robolectric against the database from the app's
 * component, then checks the rows and settings the job leaves behind. The first test seeds an
 * offline rating and a download, confirms the launcher has scheduled the job, and runs it. The job
 * returns true and finishes in the background, so its effects are awaited before they are checked.
 * The second test covers download expiry under a thirty-day retention and a remote clear-cache
 * timestamp that must empty the entity cache once and not again. Both tests share the application
 * object and the global PlayerSettings.INSTANCE.
 */
package com.cydario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.entities.DownloadItem;
import com.cydario.data.database.entities.RatingItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.cast.audio.PlayerSettings;
import app.preferences.DownloadRetention;
import com.cydario.data.database.entities.CydarioEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.BackendTest;
import testing.Jobs;

/** The start-up maintenance job that the launcher schedules. */
@RunWith(RobolectricTestRunner.class)
public class StartUpMaintenanceTest extends BackendTest {

    @Test
    public void theStartUpJobUploadsOfflineRatingsAndResumesWifiDownloads() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        // Rows are seeded through the component's database, the same one the assertions below read
        // back.
        EntityDatabase database = ((app.player.PlayerApplication) app).appComponent.getEntityDatabase();
        // The user id arrives asynchronously; settle polls until it is set, because the rating
        // below is stored under it.
        assertTrue(settle(() -> app.user.getUserId() != null));
        String userId = app.user.getUserId();
        // left from an earlier session: a rating given offline and a download waiting for Wi-Fi
        database.ratingsDao().insertOrUpdate(new RatingItem(userId, "show-deep-field", 4, 1L));
        // The timestamp is the current time, so no retention period can count this download as
        // expired.
        database.downloadItemDao().insert(Arrays.asList(new DownloadItem("ep-field-1", "show-deep-field", 4, "/nowhere/episode.json", false, System.currentTimeMillis())));

        CydarioActivity activity = launcher();
        // Job 99 must already be pending once the launcher activity is up, before the service is
        // run by hand.
        assertNotNull(Jobs.pending(activity, 99));

        StartUpService service = Robolectric.setupService(StartUpService.class);
        // True means the job goes on in the background, so the test waits for getIsJobFinished
        // before reading any table.
        assertTrue(service.onStartJob(Jobs.params(99)));
        assertTrue(settle(() -> shadowOf(service).getIsJobFinished()));
        // The local rating queue ends empty, and the show's rating holds the uploaded 4.
        assertTrue(database.ratingsDao().getAllRatings().isEmpty());
        assertEquals(4, database.showRatingDao().getRatingForShow("show-deep-field").getRating());
        // After the job finishes, a job under id 88 is pending, looked up on the service's own
        // context.
        assertNotNull(Jobs.pending(service, 88));
    }

    @Test
    public void expiredDownloadsGoAndTheCacheIsClearedOncePerRemoteRequest() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        EntityDatabase database = ((app.player.PlayerApplication) app).appComponent.getEntityDatabase();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms.
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        // downloads kept 30 days: one from 31 days ago, one from yesterday
        PlayerSettings.INSTANCE.setDownloadValidity(DownloadRetention.THIRTY_DAYS);
        database.downloadItemDao().insert(Arrays.asList(
                new DownloadItem("ep-brief-1", "show-morning-brief", 2, "/nowhere/a/episode.json", false, now - 31 * day),
                new DownloadItem("ep-brief-2", "show-morning-brief", 2, "/nowhere/b/episode.json", false, now - day)));
        // Remote Config asks for the cache to be cleared as of an hour ago
        Map<String, Object> config = new HashMap<>();
        // The request time is now - 3,600,000 ms, one hour before the job runs.
        config.put("clear_cache", now - 60 * 60 * 1000);
        app.appComponent.getPrivacyPolicyRepository().remoteConfig.setDefaultsAsync(config);
        // setDefaultsAsync applies later, so the test waits until getLong returns a non-zero value
        // before the service reads it.
        assertTrue(settle(() -> app.appComponent.getPrivacyPolicyRepository().remoteConfig.getLong("clear_cache") > 0));
        CydarioEntity cached = new CydarioEntity("ep-brief-3", "Harbor Festival", null, "show-morning-brief", "Morning Brief", "2024-04-03T05:30:00Z");
        database.cydarioEntityDao().insertOrUpdate(cached);

        StartUpService service = Robolectric.setupService(StartUpService.class);
        // nothing to upload: the job is done when it returns
        assertFalse(service.onStartJob(Jobs.params(99)));
        assertNull(database.downloadItemDao().findDownloadItem("ep-brief-1", "show-morning-brief"));
        assertNotNull(database.downloadItemDao().findDownloadItem("ep-brief-2", "show-morning-brief"));
        assertNull(database.cydarioEntityDao().getEpisode("show-morning-brief", "ep-brief-3"));
        assertFalse(PlayerSettings.INSTANCE.cleanDownloads);

        // the same remote request does not clear the cache again
        database.cydarioEntityDao().insertOrUpdate(cached);
        Robolectric.setupService(StartUpService.class).onStartJob(Jobs.params(99));
        assertNotNull(database.cydarioEntityDao().getEpisode("show-morning-brief", "ep-brief-3"));
    }
}
