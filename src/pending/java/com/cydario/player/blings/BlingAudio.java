/*
 * Plays one span of an audio URL mapped onto the absolute timeline. A parent covers the start of
 * the file. When a sponsor bling lands inside it, handleProgressBlingAdded shortens the parent and
 * creates a child that shares its id and URL, with a relativeStart pointing to where the parent's
 * span ends. Positions then convert by offsetting between start and relativeStart. AudioPlayer
 * callbacks set and clear the stalled bit, report length changes through blingMutations, and
 * trigger up to three reloads on transient 4xx errors, each resuming from the last known position.
 * Playback follows the active bit through setActive and setCydarioPlaystate.
 */
package com.cydario.player.blings;

import com.cydario.base.d.ConnectivityChecker;
import com.cydario.base.interfaces.b.AudioPlayer;
import com.cydario.base.interfaces.b.Chapter;
import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.player.c.BlingMutations;
import com.cydario.player.c.ProgressBling;

import java.util.ArrayList;

public class BlingAudio extends Bling implements AudioPlayer.AudioPlaybackListener, AudioPlayer.AudioStateListener, ProgressBling {
    private static final int UNDEFINED = -1;
    private static final int MAX_NUMBER_OF_RETRIES = 3;

    private String audio;
    private AudioPlayer audioPlayer;
    /**
     * Position in the audio file where this span begins; 0 for a parent.
     */
    private double relativeStart = 0;
    /**
     * Last player position, cached by getAbsoluteProgress and seek and reused by setProgress and
     * retries.
     */
    private double relativeProgress = 0;
    /**
     * Resume position in file time, applied once by calculateInitialProgress and then cleared.
     */
    private double initialProgress;
    private int retryCount = 0;
    private boolean parent = true;
    /**
     * Parent length before any cut by setDuration; triggerDurationMutated compares the player's
     * length against this value.
     */
    private double originalDuration;

    public void initWithBling(final BlingAudio bling, final double start, final double duration) {
        this.start = start;
        this.duration = duration;
        this.type = bling.getType();
        this.audio = bling.audio;
        this.id = bling.id;
        // Example: a parent starting at file position 0 and shortened to 300 gives the child a
        // relativeStart of 300.
        this.relativeStart = bling.duration + bling.relativeStart;
        parent = false;
        this.initialProgress = bling.initialProgress;
    }

    @Override
    public void initBeforeLoad(BlingMutations blingMutations, String cydarioId) {
        super.initBeforeLoad(blingMutations, cydarioId);
        // Copies the length loaded into this bling before any player report.
        originalDuration = this.duration;
    }

    @Override
    public void load(final IUser user) {
        super.load(user);

        audioPlayer = ConnectivityChecker.createAudioPlayer(id);
        audioPlayer.setAudioStateListener(this);
        audioPlayer.setPlaybackListener(this);
        audioPlayer.setUrl(audio);

        // Sets the can-report-progress and ready bits first; only a parent is also marked stalled,
        // which onAudioCanPlay clears later.
        setPlaystate(64);
        setPlaystate(2);

        if (parent) {
            setPlaystate(8);
        }

        // Checking for an already prepared player here applies the resume position without waiting
        // for onAudioPrepared.
        if (audioPlayer.isPrepared()) {
            calculateInitialProgress(initialProgress);
        }
    }

    public double getRelativeStart() {
        return relativeStart;
    }

    public String getAudioUrl() {
        return audio;
    }

    public boolean isParent() {
        return parent;
    }

    public boolean relativeProgressInside(double relativeProgress) {
        return relativeProgress >= relativeStart && relativeProgress < relativeStart + duration;
    }

    public double convertRelativeToAbsoluteProgress(double relativeProgress) {
        // Example: relativeStart 300 and start 330 map file position 310 to timeline position 340.
        return relativeProgress - relativeStart + getStart();
    }

    private double convertAbsoluteToRelativeProgress(double absoluteProgress) {
        return absoluteProgress + relativeStart - getStart();
    }

    @Override
    public double getAbsoluteProgress() {
        relativeProgress = audioPlayer.getProgress();

        // A span that begins later in the file reports its own start while the player is still
        // before it.
        if (relativeProgress < relativeStart) {
            relativeProgress = relativeStart;
        }

        return convertRelativeToAbsoluteProgress(relativeProgress);
    }

    @Override
    public void setProgress(double absoluteProgress, double playbackSpeed) {
        super.setProgress(absoluteProgress, playbackSpeed);

        if (isActive()) {
            // Reports relativeProgress as last cached, not a fresh read from the player.
            user.setProgress(identifiers, relativeProgress, playbackSpeed);
        }
    }

    public void setInitialProgress(final double initialProgress) {
        this.initialProgress = initialProgress;
    }

    private void calculateInitialProgress(final double currentProgress) {
        // Applies only while a resume position is pending, the player is at 0, and the position
        // lies in this span. The UNDEFINED speed keeps seek from reporting progress to the user.
        if (this.initialProgress > 0 && currentProgress == 0) {
            if (relativeProgressInside(this.initialProgress)) {
                final double progress = convertRelativeToAbsoluteProgress(this.initialProgress);
                this.initialProgress = 0;
                seek(progress, UNDEFINED);
            }
        }
    }

    @Override
    public void seek(final double absoluteProgress, final double playbackSpeed) {
        if (isInsideBling(absoluteProgress)) {
            relativeProgress = convertAbsoluteToRelativeProgress(absoluteProgress);
            audioPlayer.seekTo(relativeProgress);
            if (playbackSpeed != UNDEFINED) {
                user.setProgress(identifiers, relativeProgress, playbackSpeed);
            }
        } else if (absoluteProgress < start) {
            audioPlayer.seekTo(relativeStart);
        }

        // Seeking always deactivates; the next setProgress inside the range reactivates the span
        // and resumes play.
        if (isActive()) {
            setActive(false);
        }
    }

    @Override
    public void setPlaybackSpeed(final float playbackSpeed) {
        if (audioPlayer != null) {
            audioPlayer.setSpeed(playbackSpeed);
        }
    }

    @Override
    public void setCydarioPlaystate(final int playstate, final int changedPlaystate) {
        if (isActive()) {
            // Follows only changes to the active bit, and only while this bling is active.
            if (4 == changedPlaystate) {
                audioPlayer.play();

            } else if (-5 == changedPlaystate) {
                audioPlayer.pause();
            }
        }
    }

    @Override
    protected void setActive(final boolean active) {
        // The base call sends the play-state notification before playback starts or pauses.
        super.setActive(active);

        if (active) {
            audioPlayer.play();
        } else {
            audioPlayer.pause();
        }
    }

    @Override
    public boolean validates() {
        return super.validates() && audio != null;
    }

    @Override
    public void onAudioPrepared() {
        triggerDurationMutated(audioPlayer.getDuration());

        calculateInitialProgress(audioPlayer.getProgress());
    }

    @Override
    public void onAudioCanPlay() {
        // -9 clears only the stalled bit.
        setPlaystate(-9);

        triggerDurationMutated(audioPlayer.getDuration());
    }

    @Override
    public void onAudioStalled() {
        setPlaystate(8);
    }

    @Override
    public void onAudioError(int errorCode, boolean transient_) {
        if (shouldRetryLoadingEpisodeWhenError(errorCode, transient_)) {
            retryLoadingEpisode();
        } else {
            // Bit 0x20 makes isReady false.
            setPlaystate(32);
        }
    }

    private boolean shouldRetryLoadingEpisodeWhenError(final int errorCode, final boolean transient_) {
        // Example: a transient 404 is retried while retryCount is 0, 1 or 2. A fourth such error,
        // a non-transient error or a 500 sets the error bit instead.
        return retryCount < MAX_NUMBER_OF_RETRIES && transient_ && errorCode >= 400 && errorCode < 500;
    }

    private void retryLoadingEpisode() {
        retryCount++;

        // The last cached position is the resume point; if it is 0, the user's saved progress for
        // this item is used instead.
        initialProgress = relativeProgress;

        if (initialProgress == 0) {
            final IConsumable consumable = user.getConsumableCydario(identifiers);
            if (consumable != null) {
                initialProgress = consumable.getProgress();
            }
        }

        // The new player's onAudioPrepared applies initialProgress through
        // calculateInitialProgress.
        reloadBling();
    }

    @Override
    public void onAudioComplete() {
        if (audioPlayer != null) {
            triggerDurationMutated(audioPlayer.getDuration());
        }
    }

    public void triggerDurationMutated(final double duration) {
        // Only a parent follows the player's length. Comparing with originalDuration rather than
        // duration keeps a span shortened by a split from counting as a change. A parent cut from
        // 600 to 300 still matches a reported 600, while a reported 610 sends a delta of 10.
        if (isParent() && duration != originalDuration) {
            final double previousDuration = originalDuration;
            this.duration = duration;
            this.originalDuration = duration;
            blingMutations.onAudioBlingDurationChanged(this, duration - previousDuration);
        }
    }

    @Override
    public void handleProgressBlingAdded(final ProgressBling progressBling) {
        final String progressBlingType = progressBling.getType();
        if ("BlingAdtechSponsor".equals(progressBlingType) ||
            "BlingOblenoSponsor".equals(progressBlingType)) {
            // A sponsor strictly inside this span splits it. A sponsor starting exactly at this
            // span's start instead moves the span's start to the sponsor's end, leaving the length
            // unchanged.
            if (progressBling.getStart() > getStart() && progressBling.getEnd() < getEnd()) {
                final double progressBlingEnd = progressBling.getEnd();
                // Example: start 0, duration 600 and a sponsor from 300 to 330 give a new length
                // of 300, plus a child from 330 lasting 300 with relativeStart 300.
                final double remainingDuration = getDuration() - (progressBling.getStart() - getStart());

                // Must come before initWithBling, which reads the shortened duration to compute
                // the child's relativeStart.
                setDuration(progressBling.getStart() - getStart());

                final BlingAudio bling = new BlingAudio();
                bling.initWithBling(BlingAudio.this, progressBlingEnd, remainingDuration);
                blingMutations.onAudioBlingAdded(bling);
            } else if (progressBling.getStart() == getStart()) {
                start = progressBling.getEnd();
            }
        }
    }

    @Override
    protected void setDuration(final double duration) {
        if (isParent()) {
            // Saves the uncut length before a parent is shortened.
            originalDuration = this.duration;
        }

        super.setDuration(duration);
    }

    @Override
    public void onAudioBlingDurationChange(final Bling bling, double delta) {
        // Spans split from the same audio share an id, so they ignore each other's length changes.
        if (!bling.getId().equals(id)) {
            updateBlingStart(bling, delta);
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

    @Override
    public void reloadBling() {
        // Marks the bling stalled until the new player reports it can play. The old player is
        // released before a new one is created for the same id.
        setPlaystate(8);

        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }

        audioPlayer = ConnectivityChecker.createAudioPlayer(id);
        audioPlayer.setAudioStateListener(this);
        audioPlayer.setPlaybackListener(this);
        audioPlayer.setUrl(audio);
    }

    @Override
    public void onChapterAdded(final ArrayList<Chapter> chapters) {
        blingMutations.onChaptersAdded(chapters);
    }
}
