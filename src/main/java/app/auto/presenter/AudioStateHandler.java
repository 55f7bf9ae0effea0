/*
 * Pauses or resumes the current episode when an HMI status change arrives, switching on the audio
 * streaming state's ordinal. On ordinal 2 it records in the presenter's busy flag whether the
 * episode or an ad was playing, then pauses. On ordinal 0 it resumes if busy is set, replays the
 * queued voice commands through handleVrCommand, then clears the queue and busy. Any other ordinal
 * changes nothing.
 */
package app.auto.presenter;

import app.model.Episode;
import com.smartdevicelink.proxy.rpc.OnCommand;
import com.smartdevicelink.proxy.rpc.OnHMIStatus;
import com.smartdevicelink.proxy.rpc.enums.AudioStreamingState;

public final class AudioStateHandler implements Runnable {
    public final OnHMIStatus hmiStatus;
    public final MainPresenter presenter;

    public AudioStateHandler(MainPresenter mainPresenter, OnHMIStatus onHMIStatus) {
        this.presenter = mainPresenter;
        this.hmiStatus = onHMIStatus;
    }

    @Override
    public final void run() {
        MainPresenter mainPresenter = this.presenter;
        AudioStreamingState audioState = this.hmiStatus.getAudioStreamingState();
        Episode player = mainPresenter.playbackManager.state.episode;
        int ordinal = audioState.ordinal();
        if (ordinal == 0) {
            // Audio is back: resume if it was playing before and run the commands held back meanwhile
            if (mainPresenter.busy && player != null) {
                player.play();
            }
            for (OnCommand command : mainPresenter.pendingCommands) {
                mainPresenter.handleVrCommand(command, player);
            }
            // Clearing after the loop makes each held command run exactly once.
            mainPresenter.pendingCommands.clear();
            mainPresenter.busy = false;
        } else if (ordinal == 2) {
            // Audio lost: remember whether playback was running, then pause
            if (player != null) {
                boolean z = false;
                // Busy is only recomputed when it is false, so a second ordinal-2 status after the
                // pause, when the player is no longer playing, does not overwrite an earlier true.
                if (!mainPresenter.busy) {
                    if (player.isPlaying() || player.isPlayingAd()) {
                        z = true;
                    }
                    mainPresenter.busy = z;
                }
                player.pause();
            } else {
                // With no episode there is nothing to resume later.
                mainPresenter.busy = false;
            }
        }
    }
}
