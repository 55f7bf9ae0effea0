/*
 * Runs as a scheduled job that, when its extras name the kill-switch status type, reads the cached
 * status response from shared preferences, broadcasts its kill-switch entry for the current app
 * version, and then requests a fresh status from the production or development endpoint. The fresh
 * result and any error go to consumers that receive this service, the preference handle, the
 * version and the job parameters. statusManager is fetched from the application component at each
 * job start, before any use.
 */
package com.cydario.app.base.status;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.repositories.models.status.KillSwitch;
import com.cydario.app.repositories.models.status.KillSwitchItem;
import com.cydario.app.repositories.models.status.StatusResponse;

import app.core.client.content.status.StatusErrorConsumer;
import app.core.client.content.status.StatusResponseConsumer;
import app.velnenex.StatusRepository;
import app.player.api.Handle;
import app.service.ServiceLocator;
import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;

import app.util.AppHelpers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.internal.functions.Functions;

import timber.log.Timber;

public class StatusService extends JobService {

    /**
     * Assigned at the start of every onStartJob, so it is null until the first job runs.
     */
    public StatusRepository statusManager;

    /**
     * Sends the matching item as an in-process local broadcast under ACTION_KILL_SWITCH, with the
     * item in EXTRA_RESPONSE. A null response, a response without a kill switch, or no item for
     * the given key each end the method with nothing sent.
     */
    public final void broadcastKillSwitch(final StatusResponse response, final String defaultLanguage) {
        if (response == null) {
            return;
        }
        final KillSwitch killSwitch = response.getKillSwitch();
        if (killSwitch == null) {
            return;
        }
        final KillSwitchItem resourceString = killSwitch.getKillSwitchItem(defaultLanguage);
        if (resourceString == null) {
            return;
        }
        final Intent intent = new Intent("ACTION_KILL_SWITCH");
        intent.putExtra("EXTRA_RESPONSE", resourceString);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        this.statusManager = ((CydarioApplication) this.getApplication()).appComponent.statusRepositoryProvider.get();
        if (jobParameters != null) {
            final String string = jobParameters.getExtras().getString("STATUS_TYPE");
            if (string.equals("STATUS_TYPE_KILL_SWITCH")) {
                // The kill switch and user delta entries are matched by app version (was
                // defaultLanguage, which nothing sets, so the version comparison threw).
                final String default1 = PlayerSettings.INSTANCE.versionName;
                final Handle handle = ServiceLocator.getHandle("store_status_config");
                final String string2 = ((SharedPrefsStore) handle).getString("key_status");
                StatusResponse statusResponse = null;
                // An empty or missing cache skips parsing. A parse failure is logged and leaves
                // statusResponse null, so the broadcast below sends nothing.
                if (!AppHelpers.isNullOrEmpty(string2)) {
                    try {
                        statusResponse = ServiceLocator.parseJson(StatusResponse.class, string2);
                    }
                    catch (Exception ex) {
                        Timber.e("Error when loading cached kill-switch e: %s", new Object[] { ex });
                    }
                }
                // Apply the cached kill switch right away, then refresh it from the server.
                this.broadcastKillSwitch(statusResponse, default1);
                ((PlayerSettings.INSTANCE.isGooglePlay() ? this.statusManager.getProdStatus() : this.statusManager.getDevStatus())).subscribe(new StatusResponseConsumer(this, handle, default1, jobParameters), new StatusErrorConsumer(this, jobParameters), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            }
        }
        // Returning true tells the scheduler that work continues after this method returns, so the
        // job stays active while the status request runs. It returns true even when the extras
        // name another status type.
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters jobParameters) {
        // Returning false asks the scheduler not to reschedule the job when it is stopped early.
        return false;
    }
}
