/*
 * Tests the listener survey notification. A Remote Config "survey_experiment" JSON gives an active
 * flag and a survey address for each show. Playing an episode of a listed show queues a job work
 * item, which RecordingJobScheduler records. SurveyNotificationService turns that item into a
 * notification on the "CydarioSurvey" channel. The first test follows the notification's tap to
 * the web view; the second checks that an inactive config queues nothing, a repeated work item
 * posts once and an address that is not a web address opens nothing. After each test, the played
 * episode is unloaded.
 */
package com.cydario.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobWorkItem;
import android.content.Intent;

import com.cydario.app.DeepLinkActivity;
import com.cydario.app.WebViewActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.CydarioEntity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.BackendTest;
import testing.Player;
import testing.RecordingJobScheduler;

/** The listener survey notification, from Remote Config and a played episode. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingJobScheduler.class)
public class SurveyNotificationTest extends BackendTest {

    /**
     * Compared verbatim with the "key_uri" extra of the started web view.
     */
    private static final String SURVEY_URL = "https://www.podcastapp.example/survey/deep-field";

    /** The played episode's player is released, so that nothing of it runs on into later tests. */
    @After
    public void unloadTheEpisode() {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        // The null check covers a test that ends before any episode was loaded.
        if (app.playerApi.state.episode != null) {
            app.playerApi.state.episode.unload();
        }
        // Idling runs the unload's pending main-looper work before the next test begins.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void playingASurveyedShowNotifiesAndTheTapOpensTheSurvey() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        // WORK is static and outlives a test, so it is cleared to make get(0) below this test's
        // own item.
        RecordingJobScheduler.WORK.clear();
        Map<String, Object> config = new HashMap<>();
        config.put("survey_experiment", "{\"isActive\":true,\"shows\":[{\"showId\":\"show-deep-field\",\"surveyUrl\":\"" + SURVEY_URL + "\"}]}");
        // Setting the defaults is asynchronous; settle waits until the key reads back as
        // non-empty.
        app.appComponent.getPrivacyPolicyRepository().remoteConfig.setDefaultsAsync(config);
        assertTrue(settle(() -> !app.appComponent.getPrivacyPolicyRepository().remoteConfig.getString("survey_experiment").isEmpty()));

        Player.play(app, new CydarioEntity("ep-field-3", "Long Exposures", null, "show-deep-field", "Deep Field", "2024-02-07T20:00:00Z"));
        // Playback queues the work asynchronously, so settle polls the recorded list.
        assertTrue(settle(() -> !RecordingJobScheduler.WORK.isEmpty()));
        JobWorkItem work = RecordingJobScheduler.WORK.get(0);
        SurveyNotificationService service = Robolectric.setupService(SurveyNotificationService.class);
        // The work item's intent is handed straight to onHandleWork, so the scheduler never has to
        // run it.
        service.onHandleWork(work.getIntent());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        Notification survey = null;
        // Keeps the last notification on the survey channel; other channels are skipped.
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if ("CydarioSurvey".equals(n.getChannelId())) {
                survey = n;
            }
        }
        // The title is the survey title string formatted with the show name.
        assertEquals(app.getString(com.cydario.nativeapp.R.string.user_survey_title, "Deep Field"), survey.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tap = shadowOf(survey.contentIntent).getSavedIntent();
        assertEquals(DeepLinkActivity.class.getName(), tap.getComponent().getClassName());

        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, tap).setup().get();
        // The deep link forwards to WebViewActivity, with the survey address in "key_uri".
        Intent web = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(SURVEY_URL, web.getStringExtra("key_uri"));
    }

    static int surveyNotifications(Application app) {
        int count = 0;
        // Counts the notifications posted on the survey channel alone.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("CydarioSurvey".equals(n.getChannelId())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aSurveyIsOfferedOncePerShowOnlyWhileActiveAndOpensOnlyWebAddresses() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        RecordingJobScheduler.WORK.clear();
        Map<String, Object> config = new HashMap<>();
        config.put("survey_experiment", "{\"isActive\":false,\"shows\":[{\"showId\":\"show-deep-field\",\"surveyUrl\":\"" + SURVEY_URL + "\"}]}");
        app.appComponent.getPrivacyPolicyRepository().remoteConfig.setDefaultsAsync(config);
        // Waits for the inactive config by checking that the stored JSON holds "false".
        assertTrue(settle(() -> app.appComponent.getPrivacyPolicyRepository().remoteConfig.getString("survey_experiment").contains("false")));

        // an inactive survey queues nothing
        Player.play(app, new CydarioEntity("ep-field-2", "Dark Skies", null, "show-deep-field", "Deep Field", "2024-01-24T20:00:00Z"));
        // Waiting until the episode is current and then idling the looper makes the empty list
        // below mean nothing was queued, not that playback had not started yet.
        assertTrue(settle(() -> app.playerApi.state.episode != null && "ep-field-2".equals(app.playerApi.state.episode.getId())));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(RecordingJobScheduler.WORK.isEmpty());

        // the same show's survey is shown once
        Intent work = new Intent();
        // The work intent is built by hand with the entity and address extras the service reads,
        // and the address has a scheme other than http or https.
        work.putExtra("extra_survey_entity", new CydarioEntity("ep-field-2", "Dark Skies", null, "show-deep-field", "Deep Field", "2024-01-24T20:00:00Z"));
        work.putExtra("extra_survey_url", "javascript:alert(1)");
        SurveyNotificationService service = Robolectric.setupService(SurveyNotificationService.class);
        service.onHandleWork(work);
        // The same intent is handled a second time, yet the count below stays at one.
        service.onHandleWork(work);
        assertEquals(1, surveyNotifications(app));

        // a survey address that is no web address opens nothing
        Notification survey = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent tap = shadowOf(survey.contentIntent).getSavedIntent();
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, tap).setup().get();
        // No activity is started for an address that is not a web address.
        assertEquals(null, shadowOf(deepLink).getNextStartedActivity());
    }
}
