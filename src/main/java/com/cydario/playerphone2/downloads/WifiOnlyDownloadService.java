/*
 * Schedules and runs job 88, which restarts pending background downloads once the device is on an
 * unmetered network. scheduleJob adds the job only when none with that id is pending. When the job
 * runs, onStartJob takes the list from getPendingWifiEpisodes, rebuilds each episode entity from
 * its stored JSON file and hands it to the controller as a background download request. The job
 * ends as soon as the requests are handed off, leaving the downloading itself to the controller.
 */
package com.cydario.playerphone2.downloads;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.DownloadItem;

import app.service.ServiceLocator;
import app.core.player.media.download.DownloadRequest;
import app.cast.audio.AppSettings;
import app.cast.audio.JsonObjectWrapper;
import app.player.PlayerApplication;
import app.download3.DownloadController;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import java.io.File;
import java.util.List;
import timber.log.Timber;

public final class WifiOnlyDownloadService extends JobService {
    public DownloadController downloadManager;

    public static final void scheduleJob(Context context) {
        // getSystemService may return null, and in that case nothing is scheduled.
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        if (jobScheduler != null) {
            boolean alreadyScheduled = false;
            // Scheduling an id that already exists replaces that job. The pending list is
            // therefore checked first, so an existing job 88 and its wait stay untouched.
            for (JobInfo info : jobScheduler.getAllPendingJobs()) {
                if (info.getId() == 88) {
                    Timber.i("already scheduled", new Object[0]);
                    alreadyScheduled = true;
                    break;
                }
            }
            if (!alreadyScheduled) {
                Timber.i("Start WifiOnly Service", new Object[0]);
                ComponentName name = new ComponentName(context, WifiOnlyDownloadService.class);
                // Job 88 waits for an unmetered network before running
                jobScheduler.schedule(new JobInfo.Builder(88, name).setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED).setMinimumLatency(100L)
                        .build());
            }
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Timber.i("onStartJob", new Object[0]);
        // The controller is fetched again each time the job starts and kept in the field for the
        // loop below.
        this.downloadManager = ((PlayerApplication) this.getApplication()).appComponent.playerManagerProvider.get();
        List<DownloadItem> episodes = this.downloadManager.getPendingWifiEpisodes();
        Timber.i("pending episodes.size=" + episodes.size());
        for (DownloadItem item : episodes) {
            Timber.i("episode: " + item.getId() + " status: " + item.getStatus(), new Object[0]);
            // The Wi-Fi-only setting is read for each item when the job runs, not when the item
            // was queued. A change to the setting therefore applies to every episode resumed by
            // this run.
            DownloadRequest.NetworkType network = AppSettings.instance.isWifiOnly
                    ? DownloadRequest.NetworkType.WIFI_ONLY
                    : DownloadRequest.NetworkType.ANY;
            String filePath = item.getFilePath();
            CydarioEntity entity = null;
            try {
                Class<CydarioEntity> entityClass = CydarioEntity.class;
                // The item's file holds JSON whose "entity" field is the episode. A read or parse
                // failure leaves entity null, and that item is skipped after logging the error.
                String json = FilesKt.readText(new File(filePath), Charsets.UTF_8);
                entity = ServiceLocator.parseJson(entityClass, new JsonObjectWrapper(json).getObject("entity").toString());
            } catch (Exception e) {
                Timber.i("could not read pending episode " + item.getId() + " from " + filePath + ": " + e, new Object[0]);
            }
            if (entity != null) {
                // Each request is tagged BG_DOWNLOAD, and startDownloadService is called once per
                // readable item. For example, a list of three items with one unreadable file
                // starts two requests.
                DownloadRequest request = new DownloadRequest(entity, network, DownloadRequest.DownloadSource.BG_DOWNLOAD);
                this.downloadManager.startDownloadService(request);
            }
        }
        // Returning false tells JobScheduler the work is done when this method returns, so the job
        // ends without a call to jobFinished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Timber.i("onStopJob", new Object[0]);
        // False asks JobScheduler not to reschedule the job if it is stopped early.
        return false;
    }
}
