/*
 * Handles one OnButtonPress notification from SDL by logging it and turning the pressed button
 * into a playback or browsing action. The currently playing episode is read from the presenter's
 * playback manager once, and then the code switches on the button name. OK toggles or starts
 * playback, custom buttons and presets call presenter methods, and the seek buttons act on the
 * current episode. Buttons not listed are ignored.
 */
package app.auto.presenter;

import app.model.Episode;
import app.playback.PlaybackManager;
import com.cydario.data.database.entities.CydarioEntity;
import com.smartdevicelink.proxy.rpc.OnButtonPress;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;
import timber.log.Timber;

public final class ButtonPressTask implements Runnable {
    public final MainPresenter presenter;
    public final OnButtonPress buttonPress;

    public ButtonPressTask(MainPresenter presenter, OnButtonPress buttonPress) {
        this.presenter = presenter;
        this.buttonPress = buttonPress;
    }

    @Override
    public final void run() {
        MainPresenter presenter = this.presenter;
        OnButtonPress buttonPress = this.buttonPress;

        Timber.i("OnButtonPress notification from SDL: " + buttonPress, new Object[0]);

        // Read once before the switch. It is null when nothing is loaded, and several branches
        // pass it on to presenter methods unchanged.
        Episode playing = presenter.playbackManager.state.episode;

        switch (buttonPress.getButtonName()) {
            case OK:
                PlaybackManager manager = presenter.playbackManager;
                if (playing != null) {
                    // An ad in progress counts as playing, so OK pauses it too.
                    if (playing.isPlaying() || playing.isPlayingAd()) {
                        playing.pause();
                    } else {
                        playing.play();
                    }
                    break;
                }
                // With no episode loaded, OK starts the manager's current entity through the SDL
                // controller; if that entity is null too, the press does nothing.
                CydarioEntity entity = manager.getCurrentEntity();
                if (entity != null) {
                    presenter.sdlService.playEntity(entity);
                }
                break;
            case CUSTOM_BUTTON:
                final int mediaButton = buttonPress.getCustomButtonName();
                Timber.d("Button press received for button " + mediaButton);
                // Custom button ids are matched as plain numbers: 5 plays the playlist as a
                // menu-triggered action, 6 starts a station, 7 rewinds and 8 fast-forwards; any
                // other id is only logged.
                if (mediaButton == 5) {
                    presenter.playPlaylist(TriggerSource.TS_MENU);
                } else if (mediaButton == 6) {
                    presenter.startStation(playing);
                } else if (mediaButton == 7) {
                    presenter.rewind(playing);
                } else if (mediaButton == 8) {
                    presenter.fastForward(playing);
                }
                break;
            // PRESET_0 does nothing beyond logging.
            case PRESET_0:
                Timber.d("PRESET_0 press received for button ");
                break;
            case PRESET_1:
                presenter.playLongDrive();
                break;
            case PRESET_2:
                // Presets 2, 3, 4, 6 and 7 pass a fixed category key to playCategory; presets 1, 5
                // and 8 call their own presenter methods.
                presenter.playCategory("newsandpolitics");
                break;
            case PRESET_3:
                presenter.playCategory("business");
                break;
            case PRESET_4:
                presenter.playCategory("kidsandfamilies");
                break;
            case PRESET_5:
                presenter.playShortDrive();
                break;
            case PRESET_6:
                presenter.playCategory("sportsandrecreation");
                break;
            case PRESET_7:
                presenter.playCategory("comedy");
                break;
            case PRESET_8:
                presenter.playTrending();
                break;
            case SEEKLEFT:
                // Seeking to 0.0 restarts the current episode, and a fresh media clock is sent so
                // the head unit's timer matches the new position; with no episode, nothing
                // happens.
                if (playing != null) {
                    playing.seek(0.0);
                    presenter.sdlService.startMediaClock();
                }
                break;
            case SEEKRIGHT:
                presenter.playNext(playing);
                break;
            default:
                break;
        }
    }
}
