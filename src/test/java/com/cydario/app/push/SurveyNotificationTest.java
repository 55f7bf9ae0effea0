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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.BackendTest;
import testing.Player;
import testing.RecordingJobScheduler;

/** Job 22: the listener survey notification, from Remote Config and a played episode. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingJobScheduler.class)
public class SurveyNotificationTest extends BackendTest {

    private static final String SURVEY_URL = "https://www.podcastapp.example/survey/deep-field";

    @Test
    public void playingASurveyedShowNotifiesAndTheTapOpensTheSurvey() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        RecordingJobScheduler.WORK.clear();
        Map<String, Object> config = new HashMap<>();
        config.put("survey_experiment", "{\"isActive\":true,\"shows\":[{\"showId\":\"show-deep-field\",\"surveyUrl\":\"" + SURVEY_URL + "\"}]}");
        app.appComponent.getPrivacyPolicyRepository().remoteConfig.setDefaultsAsync(config);
        assertTrue(settle(() -> !app.appComponent.getPrivacyPolicyRepository().remoteConfig.getString("survey_experiment").isEmpty()));

        Player.play(app, new CydarioEntity("ep-field-3", "Long Exposures", null, "show-deep-field", "Deep Field", "2024-02-07T20:00:00Z"));
        assertTrue(settle(() -> !RecordingJobScheduler.WORK.isEmpty()));
        JobWorkItem work = RecordingJobScheduler.WORK.get(0);
        SurveyNotificationService service = Robolectric.setupService(SurveyNotificationService.class);
        service.onHandleWork(work.getIntent());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        Notification survey = null;
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if ("CydarioSurvey".equals(n.getChannelId())) {
                survey = n;
            }
        }
        assertEquals(app.getString(com.cydario.nativeapp.R.string.user_survey_title, "Deep Field"), survey.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tap = shadowOf(survey.contentIntent).getSavedIntent();
        assertEquals(DeepLinkActivity.class.getName(), tap.getComponent().getClassName());

        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, tap).setup().get();
        Intent web = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(SURVEY_URL, web.getStringExtra("key_uri"));
    }
}
