/*
 * Drives the download feature end to end on Robolectric against the test backend. It covers a
 * download started from the episode action, a background download started by a push that waits for
 * Wi-Fi, and removal through the notification and through the download settings. Each test gets
 * the launcher activity or the services it needs, clears the started-service record with
 * Downloads.forgetStartedServices before starting work, and then waits on the stored download
 * status through settle. The tests wait for status 2 once files are on disk, 4 while a download
 * waits for Wi-Fi, and 0 after removal. The two view helpers search the downloads list's laid-out
 * rows for a title.
 */
package com.cydario.playerphone2.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.cydario.app.CydarioActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.DownloadItem;
import com.cydario.app.push.PushMessageService;
import com.cydario.nativeapp.R;
import com.google.firebase.messaging.RemoteMessage;

import app.cast.audio.PlayerSettings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.BackendTest;
import testing.Downloads;
import testing.Jobs;

/** Downloads, from the episode's download action to the downloads list and back. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends BackendTest {

    /**
     * Its episode and show ids are the ones the download row is looked up by. Its media file is
     * fetched from the backend under the episode id.
     */
    static final CydarioEntity EPISODE = new CydarioEntity("ep-notes-1", "Contaminated Cultures", null, "show-lab-notes", "Lab Notes", "2024-03-20T12:00:00Z");

    /**
     * Depth-first search for a TextView whose text exactly equals the given text. Only the
     * TextView's own visibility is checked, not its parents'.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lays the list out at the screen's size and looks for the text in its rows. (The launcher's
     * window here is left unlaid while its search-field transition runs, so the list is laid out
     * by itself.)
     */
    static boolean drawn(View root, String text) {
        // Measuring with EXACTLY at the display's size and laying out at the origin makes the list
        // bind and place its rows, so shows can find them.
        View list = root.findViewById(R.id.moduleRecyclerView);
        int width = View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.EXACTLY);
        list.measure(width, height);
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return shows(list, text);
    }

    @Test
    public void anEpisodeIsDownloadedListedAndRemoved() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        CydarioActivity activity = launcher();
        Downloads.forgetStartedServices(app);

        // the episode menu's download action
        Downloads.run(app, () -> app.appStore.downloadEpisode(activity, EPISODE));
        // settle waits until the stored status is 2, the value this test treats as downloaded.
        assertTrue(settle(() -> app.appStore.getDownloadStatus(EPISODE) == 2));
        DownloadItem item = ((app.player.PlayerApplication) app).appComponent.getEntityDatabase().downloadItemDao().findDownloadItem("ep-notes-1", "show-lab-notes");
        // The test does not assume the file's name; it searches the folder of the stored path
        // instead.
        File folder = new File(item.getFilePath()).getParentFile();
        // The length of the media, fetched straight from the backend as it serves it.
        long served = new OkHttpClient().newCall(new Request.Builder().url(backendUrl() + "cdn.podcasts.example/media/ep-notes-1.mp3").build()).execute().body().bytes().length;
        boolean audioThere = false;
        for (File file : folder.listFiles()) {
            // Some file in the folder must match that length, which shows that the whole audio
            // file was saved.
            audioThere |= file.length() == served;
        }
        assertTrue(audioThere);
        assertEquals(1, app.appStore.getDownloadedEpisodes().size());

        // Library tab, then its downloads list
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_library);
        // Idling the main looper lets the tab switch's fragment transaction finish before the nav
        // controller is used.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.navigation.NavController navigation = Navigation.findNavController(activity, R.id.root_nav_host_fragment);
        // The downloads list is reached the same way the library screen navigates to it.
        navigation.navigate(R.id.action_libraryFragment_to_downloadsFragment);
        View root = activity.getWindow().getDecorView();
        assertTrue(settle(() -> drawn(root, "Contaminated Cultures")));

        // the same action again removes the download
        app.appStore.downloadEpisode(activity, EPISODE);
        assertTrue(settle(() -> app.appStore.getDownloadStatus(EPISODE) == 0));
        // The folder is either gone or empty.
        assertFalse(folder.exists() && folder.listFiles().length > 0);
        // opened again, the list no longer has it
        navigation.navigateUp();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        navigation.navigate(R.id.action_libraryFragment_to_downloadsFragment);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(drawn(root, "Contaminated Cultures"));
    }

    /**
     * Swiping the download notification away while an episode downloads drops that download, and
     * with nothing left the service stops and takes its notification with it.
     */
    @Test
    public void swipingTheNotificationAwayMidDownloadStopsTheService() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        CydarioActivity activity = launcher();
        Downloads.forgetStartedServices(app);
        // The returned download service is used below to inspect its queue and to reach its
        // receiver.
        DownloadService service = Downloads.run(app, () -> app.appStore.downloadEpisode(activity, EPISODE));
        // one main-thread step at a time, until the episode's files have started downloading
        org.robolectric.shadows.ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
        // Runs the main thread one task at a time, sleeping 10 ms whenever it is idle so
        // background work can post more. It stops once a batch of files is in flight, or after at
        // most 1000 rounds.
        for (int i = 0; i < 1000 && service.downloadQueue.pendingBatch == null; i++) {
            if (main.isIdle()) {
                Thread.sleep(10);
            } else {
                main.runOneTask();
            }
        }
        assertNotNull(service.downloadQueue.pendingBatch);
        // The removal intent is delivered straight to the service's receiver.
        service.downloadReceiver.onReceive(app, new Intent("com.cydario.app.REMOVE_DOWNLOAD"));
        // Once nothing is left, the service must stop itself and report no pending work.
        assertTrue(settle(() -> shadowOf(service).isStoppedBySelf()));
        assertFalse(service.hasPendingWork());
    }

    @Test
    public void aWifiOnlyDownloadWaitsForWifiAndTheWifiJobResumesIt() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        // Background downloads are turned on. Wi-Fi-only must already be on, as the next assertion
        // requires.
        PlayerSettings.INSTANCE.setBgDownloadEnabled(true);
        assertTrue(PlayerSettings.INSTANCE.isWifiOnly);
        app.userManager.user.setNewEpisodePushEnabledForThisDevice(true);
        // Built with the same ids as the push data, so status lookups find the row the push
        // creates.
        CydarioEntity episode = new CydarioEntity("ep-laugh-3", "Improv in the Greenhouse", null, "show-laugh-lab", "The Laugh Lab", "2024-03-15T08:00:00Z");

        // a push on a mobile network: the background download waits for Wi-Fi
        Downloads.network(app, false);
        PushMessageService push = Robolectric.setupService(PushMessageService.class);
        Downloads.forgetStartedServices(app);
        Downloads.run(app, () -> push.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("episodeId", "ep-laugh-3").addData("episodeName", "Improv in the Greenhouse")
                .addData("showId", "show-laugh-lab").addData("showName", "The Laugh Lab")
                .addData("publishingDate", "2024-03-15T08:00:00Z").build()));
        // Status 4 marks the episode as waiting for Wi-Fi, and it is the only entry in the pending
        // Wi-Fi list.
        assertTrue(settle(() -> app.appStore.getDownloadStatus(episode) == 4));
        assertEquals(1, app.appStore.getPendingWifiEpisodes().size());

        // the next start schedules the Wi-Fi job; on Wi-Fi it downloads the episode
        com.cydario.app.StartUpService startUp = Robolectric.setupService(com.cydario.app.StartUpService.class);
        // Starting the start-up job with id 99 must leave job 88 pending, and 88 is the id the
        // Wi-Fi job is then started with.
        startUp.onStartJob(Jobs.params(99));
        assertNotNull(Jobs.pending(startUp, 88));
        Downloads.network(app, true);
        // Wi-Fi is switched on before this job runs, so the job finds the network it waits for.
        WifiOnlyDownloadService wifiJob = Robolectric.setupService(WifiOnlyDownloadService.class);
        Downloads.run(app, () -> wifiJob.onStartJob(Jobs.params(88)));
        assertTrue(settle(() -> app.appStore.getDownloadStatus(episode) == 2));
        // Once downloaded, the episode leaves the pending Wi-Fi list.
        assertTrue(app.appStore.getPendingWifiEpisodes().isEmpty());
    }

    /** A download started as Wi-Fi-only on a mobile network waits for Wi-Fi instead of using mobile data. */
    @Test
    public void aDownloadStartedAsWifiOnlyWaitsOnAMobileNetwork() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        CydarioActivity activity = launcher();
        Downloads.network(app, false);
        Downloads.forgetStartedServices(app);
        // EPISODE is started through startDownload with the flags true and false while the device
        // is on mobile data.
        Downloads.run(app, () -> app.appStore.startDownload(activity, EPISODE, true, false));
        // The status is 4 instead of 2, so the download waits rather than use mobile data.
        assertTrue(settle(() -> app.appStore.getDownloadStatus(EPISODE) == 4));
        assertEquals(1, app.appStore.getPendingWifiEpisodes().size());
    }

    @Test
    public void removeAllDownloadsInTheDownloadSettingsEmptiesTheFolder() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        CydarioActivity activity = launcher();
        Downloads.forgetStartedServices(app);
        Downloads.run(app, () -> app.appStore.downloadEpisode(activity, EPISODE));
        assertTrue(settle(() -> app.appStore.getDownloadStatus(EPISODE) == 2));
        // The folder is taken from the stored file path before the removal, since the row goes
        // away with the download.
        File folder = new File(((app.player.PlayerApplication) app).appComponent.getEntityDatabase().downloadItemDao().findDownloadItem("ep-notes-1", "show-lab-notes").getFilePath()).getParentFile();

        // the downloads list's settings: "remove all downloads", then Delete in the dialog
        com.cydario.app.SettingsDownloadActivity settings = Robolectric.buildActivity(com.cydario.app.SettingsDownloadActivity.class,
                new Intent(activity, com.cydario.app.SettingsDownloadActivity.class)).setup().get();
        // Clicking removeAllDownloads opens a confirmation dialog, and its positive button
        // confirms the removal.
        settings.findViewById(R.id.removeAllDownloads).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the confirmation start its service.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent cleanUp = shadowOf(settings).getNextStartedService();
        // The settings screen may have started other services. The loop skips them until it
        // reaches the cleanup service's intent, or null once none are left.
        while (cleanUp != null && !com.cydario.app.download.DownloadCleanupService.class.getName().equals(cleanUp.getComponent().getClassName())) {
            cleanUp = shadowOf(settings).getNextStartedService();
        }
        assertNotNull(cleanUp);
        // Robolectric only records started services and does not run them, so the cleanup service
        // is built from the captured intent and given one start command.
        Robolectric.buildService(com.cydario.app.download.DownloadCleanupService.class, cleanUp).create().startCommand(0, 1);
        // All downloads must be gone from the store and from disk.
        assertTrue(settle(() -> app.appStore.getDownloadedEpisodes().isEmpty()));
        assertFalse(folder.exists() && folder.listFiles().length > 0);
    }
}
