package com.cydario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.entities.DownloadItem;
import com.cydario.data.database.entities.RatingItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.BackendTest;
import testing.Jobs;

/** Job 24: the start-up maintenance job that the launcher schedules. */
@RunWith(RobolectricTestRunner.class)
public class StartUpMaintenanceTest extends BackendTest {

    @Test
    public void theStartUpJobUploadsOfflineRatingsAndResumesWifiDownloads() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        EntityDatabase database = ((app.player.PlayerApplication) app).appComponent.getEntityDatabase();
        assertTrue(settle(() -> app.user.getUserId() != null));
        String userId = app.user.getUserId();
        // left from an earlier session: a rating given offline and a download waiting for Wi-Fi
        database.ratingsDao().insertOrUpdate(new RatingItem(userId, "show-deep-field", 4, 1L));
        database.downloadItemDao().insert(Arrays.asList(new DownloadItem("ep-field-1", "show-deep-field", 4, "/nowhere/episode.json", false, System.currentTimeMillis())));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        CydarioActivity activity = Robolectric.buildActivity(CydarioActivity.class, launch).setup().get();
        assertNotNull(Jobs.pending(activity, 99));

        StartUpService service = Robolectric.setupService(StartUpService.class);
        assertTrue(service.onStartJob(Jobs.params(99)));
        assertTrue(settle(() -> shadowOf(service).getIsJobFinished()));
        assertTrue(database.ratingsDao().getAllRatings().isEmpty());
        assertEquals(4, database.showRatingDao().getRatingForShow("show-deep-field").getRating());
        assertNotNull(Jobs.pending(service, 88));
    }
}
