/*
 * Mirrors player state changes on the head unit. Each EpisodePlaystateChange is reduced to one
 * EpisodePlaystate value. Stop states pause the media clock, and play and ad states redraw the
 * current entity and start a fresh clock. LOADED moves the existing clock to the stored progress,
 * STALLED and SHOWING_AD put a status line on screen, and ERROR sends a short alert. The clock
 * state it changes lives on SdlMediaController and is shared with startMediaClock and
 * pauseMediaClock.
 */
package app.auto.presenter;

import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.player.EpisodePlaystate;
import com.smartdevicelink.proxy.rpc.Alert;
import com.smartdevicelink.proxy.rpc.SetMediaClockTimer;
import com.smartdevicelink.proxy.rpc.enums.UpdateMode;

import app.auto.browse.LocalizedResources;
import app.download.EpisodePlaystateChange;
import app.identifiers.Identifiers;
import io.reactivex.functions.Consumer;

public final class PlaystateHandler implements Consumer<EpisodePlaystateChange> {
    public final MainPresenter presenter;

    public PlaystateHandler(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(EpisodePlaystateChange playstate) {
        MainPresenter presenter = this.presenter;

        switch (EpisodePlaystate.toState(playstate.change)) {
            case EpisodePlaystate.NOT_PLAYING_AD:
            case EpisodePlaystate.NOT_PLAYING:
            case EpisodePlaystate.UNLOADED:
                // This pauses only a timer that exists and is not already paused; the screen text
                // is left as it is.
                presenter.sdlService.pauseMediaClock();
                break;
            case EpisodePlaystate.NOT_SHOWING_AD:
            case EpisodePlaystate.NOT_STALLED:
            case EpisodePlaystate.PLAYING:
            case EpisodePlaystate.PLAYING_AD:
                // The entity is redrawn without the loading line, and a new COUNTUP timer replaces
                // the old one, starting from the current progress.
                presenter.sdlService.showEntity(presenter.playbackManager.getCurrentEntity(), false);
                presenter.sdlService.startMediaClock();
                break;
            case EpisodePlaystate.LOADED: {
                SdlMediaController sdlService = presenter.sdlService;
                CydarioEntity entity = presenter.playbackManager.getCurrentEntity();
                Identifiers identifiers = entity.getIdentifiers();
                String publishingDate = entity.getPublishingDate();
                // Stored progress in seconds, or 0 when the repository has no record, split into
                // hours, minutes and seconds; for example, 3725 seconds gives 1, 2 and 5.
                IConsumable consumable = sdlService.progressRepository.getConsumableOrConsumed(identifiers, publishingDate);
                int[] time = sdlService.toHourMinSec(consumable != null ? (int) consumable.getProgress() : 0);
                // Resume an existing media clock from the stored progress
                if (sdlService.startTime != null && sdlService.endTime != null) {
                    SetMediaClockTimer mediaClock = sdlService.mediaClock;
                    if (mediaClock != null) {
                        UpdateMode updateMode = mediaClock.getUpdateMode();
                        UpdateMode mode = UpdateMode.RESUME;
                        // Skipped when the timer is already in RESUME mode, so a second LOADED for
                        // the same timer changes nothing until startMediaClock replaces it or
                        // pauseMediaClock sets PAUSE. The end time kept from the last
                        // startMediaClock call is reused.
                        if (updateMode != mode) {
                            sdlService.startTime.setHours(time[0]);
                            sdlService.startTime.setMinutes(time[1]);
                            sdlService.startTime.setSeconds(time[2]);
                            sdlService.mediaClock.setStartTime(sdlService.startTime);
                            sdlService.mediaClock.setEndTime(sdlService.endTime);
                            sdlService.mediaClock.setUpdateMode(mode);
                            sdlService.sendRpc(sdlService.mediaClock);
                        }
                    }
                }
                break;
            }
            case EpisodePlaystate.STALLED:
                presenter.sdlService.showStatus(LocalizedResources.getString(R.string.hmi_display_info_buffering));
                break;
            case EpisodePlaystate.SHOWING_AD:
                presenter.sdlService.showStatus(LocalizedResources.getString(R.string.hmi_display_ads));
                // The ad status replaces the display text, and the clock is restarted just as it
                // is for playing.
                presenter.sdlService.startMediaClock();
                break;
            case EpisodePlaystate.ERROR: {
                SdlMediaController sdlService = presenter.sdlService;
                String text = LocalizedResources.getString(R.string.hmi_alert_error_cannot_play);
                Alert alert = new Alert();
                alert.setAlertText1(text);
                // The alert shows for 5000 ms, which is five seconds; only its first text line and
                // its duration are set.
                alert.setDuration(5000);
                sdlService.sendRpc(alert);
                break;
            }
            default:
                break;
        }
    }
}
