/*
 * The success path of the status job. It saves the response as a serialized string under the
 * status key, broadcasts the kill switch for its key, and sets whether the user delta feature is
 * enabled. Last, it marks the job finished without a reschedule. The key passed to the constructor
 * selects which kill switch item is checked.
 */
package app.core.client.content.status;

import android.app.job.JobParameters;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.base.status.StatusService;
import com.cydario.app.repositories.models.status.KillSwitch;
import com.cydario.app.repositories.models.status.StatusResponse;
import com.cydario.base.interfaces.user.IUser;

import app.cast.audio.SharedPrefsStore;
import app.player.api.Handle;
import app.service.ServiceLocator;

import io.reactivex.functions.Consumer;

public final class StatusResponseConsumer implements Consumer<StatusResponse> {

    public final StatusService statusService;

    public final Handle handle;

    public final String key;

    public final JobParameters params;

    public StatusResponseConsumer(StatusService statusService, Handle handle, String key, JobParameters params) {
        this.statusService = statusService;
        this.handle = handle;
        this.key = key;
        this.params = params;
    }

    @Override public final void accept(StatusResponse data) {
        String serialized = ServiceLocator.serialize(data);
        ((SharedPrefsStore) handle).putString("key_status", serialized);
        statusService.broadcastKillSwitch(data, key);
        IUser user = ((CydarioApplication) statusService.getApplication()).user;
        KillSwitch userDelta = data.getUserDelta();
        if (userDelta != null) {
            // User delta stays enabled unless a kill switch exists for this key
            user.setUserDeltaEnabled(userDelta.getKillSwitchItem(key) == null);
        } else {
            // A response with no delta section counts as having no kill switch, so the feature is
            // turned on.
            user.setUserDeltaEnabled(true);
        }
        // Reached only if every step above returns normally; an exception from any of them leaves
        // the job unfinished here.
        statusService.jobFinished(params, false);
    }
}
