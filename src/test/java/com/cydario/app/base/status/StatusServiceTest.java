package com.cydario.app.base.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydario.app.CydarioActivity;
import com.cydario.app.repositories.models.status.KillSwitch;

import app.service.ServiceLocator;

import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.BackendTest;

/**
 * The kill switch: CydarioActivity schedules StatusService (job 10001); its run reads the
 * CDN status file and broadcasts the kill-switch entry that matches the app version, and the
 * activity's KillSwitchReceiver shows a dialog that can't be dismissed.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusServiceTest extends BackendTest {

    private static String killSwitch(boolean on) throws Exception {
        try (InputStream in = new URL(backendUrl() + "admin/killswitch?on=" + on).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @After
    public void switchOff() throws Exception {
        killSwitch(false);
    }

    /** The job CydarioActivity scheduled, run the way JobScheduler would start it. */
    private static boolean runScheduledStatusJob(Context context, StatusService service) {
        JobInfo job = shadowOf((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(10001);
        assertNotNull("CydarioActivity schedules the status job", job);
        assertEquals(StatusService.class.getName(), job.getService().getClassName());
        return service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
    }

    private static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void killSwitchOnShowsADialogThatCannotBeDismissed() throws Exception {
        ActivityController<CydarioActivity> controller = Robolectric.buildActivity(CydarioActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Context context = controller.get();
        killSwitch(true);
        StatusService service = Robolectric.setupService(StatusService.class);
        assertTrue("the job stays open while the status is fetched", runScheduledStatusJob(context, service));
        assertTrue(settle(() -> latestDialog() instanceof AlertDialog));

        AlertDialog dialog = (AlertDialog) latestDialog();
        assertEquals("This version of the app no longer works. Please update it.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Button update = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Update", update.getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(service).getIsJobFinished());
        // The reply is kept for the next run.
        assertTrue(ServiceLocator.getHandle("store_status_config").getString("key_status").contains("minimum"));

        // The action opens its target and closes the app's screen.
        update.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.podcastapp.example/", opened.getDataString());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theCachedStatusAppliesAtOnceAndAReplyWithoutKillSwitchShowsNothing() throws Exception {
        Context context = Robolectric.buildActivity(CydarioActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The stand-in's reply while the switch is on, cached from an earlier run.
        String cached = killSwitch(true);
        killSwitch(false);
        ServiceLocator.getHandle("store_status_config").putString("key_status", cached);
        ShadowDialog.reset();

        StatusService service = Robolectric.setupService(StatusService.class);
        runScheduledStatusJob(context, service);
        // The cached entry is broadcast before the request returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(latestDialog() instanceof AlertDialog);
        latestDialog().dismiss();

        // The fresh reply (switch off) replaces the cache and raises no dialog.
        assertTrue(settle(() -> shadowOf(service).getIsJobFinished()));
        assertNull(latestDialog());
        assertFalse(ServiceLocator.getHandle("store_status_config").getString("key_status").contains("minimum"));
    }

    @Test
    @Config(application = android.app.Application.class)
    public void versionRules() {
        Gson gson = new Gson();
        KillSwitch killSwitch = gson.fromJson("{\"blacklist\":[{\"version\":\"2.19.6\",\"description\":{\"en\":\"bad build\"}}],"
                + "\"minimum\":{\"version\":\"2.20\",\"description\":{\"en\":\"too old\"}}}", KillSwitch.class);
        // An exact blacklist match wins, also when the version is below the minimum.
        assertEquals("bad build", killSwitch.getKillSwitchItem("2.19.6").getDescription());
        // Below the minimum, compared part by part as numbers ("2.9" < "2.20"; "2.20" == "2.20.0").
        assertEquals("too old", killSwitch.getKillSwitchItem("2.9.9").getDescription());
        assertNull(killSwitch.getKillSwitchItem("2.20.0"));
        assertNull(killSwitch.getKillSwitchItem("2.100"));
        // With no minimum only the blacklist counts.
        KillSwitch blacklistOnly = gson.fromJson("{\"blacklist\":[{\"version\":\"1.0\"}]}", KillSwitch.class);
        assertNull(blacklistOnly.getKillSwitchItem("0.1"));
    }
}
