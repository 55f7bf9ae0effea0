/*
 * Intro audio item whose timeline length starts at zero on load and grows to whatever length its
 * AudioPlayer reports. Each length change goes to blingMutations as a DynamicAudioBling change
 * with its delta, which Bling.onDynamicAudioBlingDurationChange passes to updateBlingStart. Player
 * callbacks drive the stalled bit, while setActive and setCydarioPlaystate start and pause
 * playback. An audio error unloads the player and leaves only bit 16.
 */
package com.cydario.player.blings;

import com.cydario.base.d.ConnectivityChecker;
import com.cydario.base.e.StringUtils;
import com.cydario.base.interfaces.b.AudioPlayer;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.player.c.DynamicAudioBling;
import com.cydario.player.c.ProgressBling;

public class BlingIntro extends Bling implements AudioPlayer.AudioStateListener, DynamicAudioBling, ProgressBling  {
    private AudioPlayer audioPlayer;
    private double relativeProgress;
    private String url;

    @Override
    public boolean validates() {
        return !StringUtils.isEmpty(url) && super.validates();
    }

    @Override
    public void load(final IUser user) {
        super.load(user);

        // A length of zero keeps the intro from occupying the timeline until the player reports
        // its duration.
        duration = 0;

        audioPlayer = ConnectivityChecker.createAudioPlayer(id);
        audioPlayer.setAudioStateListener(this);
        audioPlayer.setUrl(url);

        setPlaystate(2);
        setPlaystate(64);
        // Stalled stays set until onAudioCanPlay clears it with -9.
        setPlaystate(8);
    }

    @Override
    public void setCydarioPlaystate(final int playstate, final int changedPlaystate) {
        if (isActive()) {
            if (changedPlaystate == 4) {
                audioPlayer.play();
            } else if (changedPlaystate == -5) {
                audioPlayer.pause();
            }
        }
    }

    @Override
    public void onAudioPrepared() {
        triggerDurationMutated(audioPlayer.getDuration());
    }

    @Override
    public void onAudioCanPlay() {
        setPlaystate(-9);

        triggerDurationMutated(audioPlayer.getDuration());
    }

    @Override
    public void onAudioStalled() {
        setPlaystate(8);
    }

    @Override
    public double getAbsoluteProgress() {
        relativeProgress = audioPlayer.getProgress();
        return convertRelativeToAbsoluteProgress(relativeProgress);
    }

    @Override
    public void onAudioError(int errorCode, boolean transient_) {
        // unload zeroes playstate, so afterwards the bit set is exactly 16.
        unload();
        setPlaystate(16);
    }

    @Override
    public void onAudioComplete() {
        if (audioPlayer != null) {
            triggerDurationMutated(audioPlayer.getDuration());
        }
    }

    @Override
    protected void setActive(final boolean active) {
        super.setActive(active);

        // audioPlayer is null after unload or an error, so the state bit still changes but nothing
        // plays.
        if (audioPlayer == null) {
            return;
        } else if (active) {
            audioPlayer.play();
        } else {
            audioPlayer.pause();
        }
    }

    @Override
    public void seek(final double absoluteProgress, final double playbackSpeed) {
        if (isInsideBling(absoluteProgress)) {
            relativeProgress = convertAbsoluteToRelativeProgress(absoluteProgress);
            audioPlayer.seekTo(relativeProgress);
            user.setProgress(identifiers, relativeProgress, playbackSpeed);
        } else if (absoluteProgress < start) {
            // Before the intro, the player rewinds to its beginning; after its end, the player
            // stays where it is.
            audioPlayer.seekTo(0.0);
        }

        // Seeking always leaves the intro inactive; the next setProgress inside the range turns it
        // back on.
        if (isActive()) {
            setActive(false);
        }
    }

    @Override
    public void setPlaybackSpeed(float playbackSpeed) {
        if (audioPlayer != null) {
            audioPlayer.setSpeed(playbackSpeed);
        }
    }

    @Override
    public void unload() {
        super.unload();

        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    public void triggerDurationMutated(final double duration) {
        if (duration != this.duration) {
            // Example: a length of 0 reported as 12.5 gives a delta of 12.5; an unchanged length
            // sends nothing.
            final double delta = duration - this.duration;
            this.duration = duration;
            blingMutations.onDynamicAudioBlingDurationChanged((DynamicAudioBling) this, delta);
        }
    }

    @Override
    public void handleProgressBlingAdded(final ProgressBling progressBling) {
        final String progressBlingType = progressBling.getType();
        if ("BlingAdtechSponsor".equals(progressBlingType) ||
            "BlingOblenoSponsor".equals(progressBlingType)) {
            // A sponsor that starts with the intro is moved to the intro's current end. The cast
            // fails for a ProgressBling that is not a Bling.
            if (progressBling.getStart() == getStart()) {
                ((Bling) progressBling).start = getEnd();
            }
        }
    }

    @Override
    public void reloadBling() {
        setPlaystate(8);

        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }

        audioPlayer = ConnectivityChecker.createAudioPlayer(id);
        audioPlayer.setAudioStateListener(this);
        audioPlayer.setUrl(url);
    }

    private double convertRelativeToAbsoluteProgress(double relativeProgress) {
        return relativeProgress + start;
    }

    private double convertAbsoluteToRelativeProgress(double absoluteProgress) {
        return absoluteProgress - start;
    }

    @Override
    public boolean hasPriorityOverBling(final String blingType) {
        return true;
    }
}
