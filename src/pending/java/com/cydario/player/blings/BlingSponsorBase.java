/*
 * Drives a sponsor or ad bling from an ad model. initWithAdModel copies context from another
 * sponsor bling, checks the model and creates an audio player that reports back through the
 * listener callbacks. Player positions are relative to the bling's start, so they are converted by
 * adding or subtracting start. After the player knows its duration, quartile thresholds are set
 * and setProgress reports quartile events while the bling is active; unload releases the player
 * and drops the model.
 */
package com.cydario.player.blings;

import com.cydario.base.services.ConnectivityChecker;
import com.cydario.base.e.StringUtils;
import com.cydario.base.interfaces.platform.AudioPlayer;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.player.ads.AdEvent;
import com.cydario.player.ads.AdModel;
import com.cydario.player.c.Bling2;
import com.cydario.player.c.DynamicAudioBling;
import com.cydario.player.c.ProgressBling;

/**
 * Base class for ad sponsors and ads. Both play their own audio, report
 * quartile progress to their ad model and share priority handling.
 */
public abstract class BlingSponsorBase extends Bling implements AudioPlayer.AudioStateListener, DynamicAudioBling, ProgressBling {

    static final float DEFAULT_PLAYBACK_SPEED = 1.0f;
    /**
     * Null before initWithAdModel and again after unload, so setActive, setCydarioPlaystate and
     * onAudioComplete need a loaded bling.
     */
    protected transient AdModel adModel;
    private AudioPlayer audioPlayer;
    /**
     * Seconds into the ad audio; it is refreshed by getAbsoluteProgress and seek and read by
     * setProgress for the quartile checks.
     */
    double relativeProgress;
    float playbackSpeed = DEFAULT_PLAYBACK_SPEED;
    private String placement;
    /**
     * Set in onAudioCanPlay and 0 until then. Example: 40 s of audio gives 10, 20 and 30.
     */
    private double firstQuartileThreshold;
    private double midpointThreshold;
    private double thirdQuartileThreshold;

    @Override
    public boolean validates() {
        return !StringUtils.isEmpty(placement) && super.validates();
    }

    @Override
    public void load(IUser user) {
        super.load(user);
        setPlaystate(16);
    }

    /**
     * Sets up the parts common to sponsors and ads from the given ad model.
     *
     * @param model         Ad model providing the audio and banner.
     * @param user          User to report progress to.
     * @param currentTime   Start time of this bling.
     * @param sponsor       Bling to copy type, ids, description and placement from.
     * @param playbackSpeed Playback speed for the ad audio.
     * @return false if the ad model is missing or has no banner.
     */
    public boolean initWithAdModel(AdModel model, IUser user, double currentTime, BlingSponsorBase sponsor, float playbackSpeed) {
        // Everything here comes from the given sponsor except start, the user and the ad model,
        // which are passed in.
        type = sponsor.getType();
        start = currentTime;
        cydarioId = sponsor.cydarioId;
        blingMutations = sponsor.blingMutations;
        type = sponsor.getType();
        description = sponsor.getDescription();
        this.user = user;
        this.placement = sponsor.placement;
        this.adModel = model;

        // With no model or no banner URL, false is returned before any audio player exists, and
        // representation, playstate and id are left unchanged.
        if (validateAdModel()) {
            setRepresentedIn(this.getDesiredRepresentedIn());
            setPlaystate(1);
            setPlaystate(64);
            id = model.id;
            // The player is keyed by the ad id and reports to this bling; the speed is applied
            // last because setPlaybackSpeed only reaches an existing player.
            audioPlayer = ConnectivityChecker.createAudioPlayer(id);
            audioPlayer.setListener(this);
            audioPlayer.setSource(model.mediaUrl);
            setPlaybackSpeed(playbackSpeed);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Subclasses supply the representation that is set when an ad model is accepted.
     */
    abstract int getDesiredRepresentedIn();

    /**
     * currentTime is shifted by start, and playstate 2 is set only when the result lies more than
     * 10 seconds before start. Example: start 100 and currentTime -15 give 85, which is 15 seconds
     * early, so the state changes; currentTime -5 gives 95 and nothing changes.
     */
    public void checkReady(double currentTime) {
        double estimatedProgress = convertRelativeToAbsoluteProgress(currentTime);
        if (estimatedProgress < start) {
            double secsToStart = start - estimatedProgress;
            if (secsToStart > 10) {
                setPlaystate(2);
            }
        }
    }

    private double convertRelativeToAbsoluteProgress(double progress) {
        return progress + start;
    }

    private double convertAbsoluteToRelativeProgress(double progress) {
        return progress - start;
    }

    @Override
    public double getAbsoluteProgress() {
        // Reading the position also updates relativeProgress for the next setProgress call;
        // example: start 120 and position 7 give 127.
        relativeProgress = audioPlayer.getPosition();
        return convertRelativeToAbsoluteProgress(relativeProgress);
    }

    @Override
    public void onAudioPrepared() {
        if (!isReady()) {
            setPlaystate(2);
        }
    }

    @Override
    public void onAudioCanPlay() {
        double audioDuration = audioPlayer.getDuration();
        triggerDurationMutated(audioDuration);
        firstQuartileThreshold = (audioDuration / 4d);
        midpointThreshold = (audioDuration / 2d);
        // The first threshold plus the midpoint gives three quarters of the duration.
        thirdQuartileThreshold = firstQuartileThreshold + midpointThreshold;
    }

    @Override
    public void onAudioStalled() { // Stalled streams are not handled by this bling.
    }

    @Override
    public void onAudioError(int error, boolean willContinue) {
        // The player and model are dropped first, then playstate 16 is set, the same state that
        // load sets.
        unload();
        setPlaystate(16);
    }

    @Override
    public void setProgress(double estimatedTime, double now) {
        super.setProgress(estimatedTime, now);
        // The ranges are half open and checked in order, so progress exactly on a threshold counts
        // for the later quarter. Before the first quarter, or at or past the duration, nothing is
        // sent. Example with 40 s: progress 25 sends MID_POINT.
        if (isActive()) {
            if (inRange(relativeProgress, firstQuartileThreshold, midpointThreshold)) {
                adModel.trackEvent(AdEvent.FIRST_QUARTILE);
            } else if (inRange(relativeProgress, midpointThreshold, thirdQuartileThreshold)) {
                adModel.trackEvent(AdEvent.MID_POINT);
            } else if (inRange(relativeProgress, thirdQuartileThreshold, duration)) {
                adModel.trackEvent(AdEvent.THIRD_QUARTILE);
            }
        }
    }

    private boolean inRange(double progress, double min, double max) {
        return min <= progress && progress < max;
    }

    @Override
    public void onAudioComplete() {
        // The player's final duration is reported before COMPLETE, so a length different from the
        // stored one still reaches the mutations listener.
        triggerDurationMutated(audioPlayer.getDuration());
        adModel.trackEvent(AdEvent.COMPLETE);
    }

    // Has priority over every bling type except intros, ads and sponsors.
    @Override
    public boolean hasPriorityOverBling(String bling) {
        // Compares type names only; any other name, including null, yields true.
        return !"BlingIntro".equals(bling) &&
                !"BlingAdtechSponsor".equals(bling) &&
                !"BlingAdtechAd".equals(bling) &&
                !"BlingOblenoSponsor".equals(bling) &&
                !"BlingOblenoAd".equals(bling);
    }

    /**
     * A lower priority value wins, and one with a priority beats one without. Example: 1 beats 3,
     * and 2 beats -1. If both are -1 or a model is null, the type check decides, and it gives
     * false for an Obleno sponsor.
     */
    @Override
    public boolean hasPriorityOverBling(Bling2 otherBling) {
        // Obleno sponsors are ordered by their ad priority, where -1 means none.
        if ("BlingOblenoSponsor".equals(otherBling.getType())) {
            // The cast assumes only BlingOblenoSponsor reports this type.
            BlingOblenoSponsor bling = (BlingOblenoSponsor) otherBling;
            if (adModel != null && bling.adModel != null) {
                int priority = adModel.priority;
                int otherPriority = bling.adModel.priority;
                if (priority != -1 && otherPriority != -1) {
                    return priority < otherPriority;
                } else if (priority != -1) {
                    return true;
                } else if (otherPriority != -1) {
                    return false;
                }
            }
        }
        return hasPriorityOverBling(otherBling.getType());
    }

    public String getBannerUrl() {
        return adModel != null ? adModel.bannerUrl : null;
    }

    public String getBannerClickThrough() {
        return adModel != null ? adModel.bannerClickThrough : null;
    }

    @Override
    public void unload() {
        super.unload();
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        adModel = null;
    }

    public void triggerDurationMutated(double duration) {
        // Only a changed value notifies, and the listener receives the difference. Example: stored
        // 30 and new 32.5 give an increment of 2.5; a shorter value gives a negative increment.
        if (duration != this.duration) {
            double increment = duration - this.duration;
            this.duration = duration;
            blingMutations.onDynamicAudioBlingDurationChanged((DynamicAudioBling) this, increment);
        }
    }

    @Override
    public void setPlaybackSpeed(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
        if (audioPlayer != null) {
            audioPlayer.setPlaybackSpeed(playbackSpeed);
        }
    }

    @Override
    public void seek(double seekAbsoluteTime, double now) {
        // Inside the bling the audio jumps to the matching offset and the user's progress is
        // saved; example: start 100 and seek to 112 give offset 12. A seek before start rewinds to
        // 0 without saving, and a seek past the bling leaves the audio alone.
        if (isInsideBling(seekAbsoluteTime)) {
            relativeProgress = convertAbsoluteToRelativeProgress(seekAbsoluteTime);
            audioPlayer.seekTo(relativeProgress);
            user.setProgress(identifiers, relativeProgress, now);
        } else if (seekAbsoluteTime < start) {
            relativeProgress = 0;
            audioPlayer.seekTo(0.0);
        }

        // Any seek deactivates an active bling, and through setActive this pauses the audio and
        // tracks PAUSE.
        if (isActive()) {
            setActive(false);
        }
    }

    @Override
    public void setCydarioPlaystate(int playstate, int command) {
        if (isActive()) {
            // Only commands 4 and -5 are acted on, only while active, and the playstate argument
            // is ignored.
            if (4 == command) {
                adModel.trackPlaybackEvent(AdEvent.RESUME);
                audioPlayer.play();
            } else if (-5 == command) {
                adModel.trackPlaybackEvent(AdEvent.PAUSE);
                audioPlayer.pause();
            }
        }
    }

    @Override
    public void reloadBling() {
        // Without a model nothing happens. Otherwise the old player is released and a new one is
        // built for the same id and source; the speed is not reapplied here.
        if (adModel != null) {
            if (audioPlayer != null) {
                audioPlayer.release();
                audioPlayer = null;
            }
            audioPlayer = ConnectivityChecker.createAudioPlayer(id);
            audioPlayer.setListener(this);
            audioPlayer.setSource(adModel.mediaUrl);
        }
    }

    public String getPlacement() {
        return placement;
    }

    @Override
    protected void setActive(boolean active) {
        // Both branches use adModel and audioPlayer, so this must not run after unload.
        super.setActive(active);
        if (active) {
            adModel.trackStart();
            audioPlayer.play();
        } else {
            adModel.trackPlaybackEvent(AdEvent.PAUSE);
            audioPlayer.pause();
        }
    }

    private boolean validateAdModel() {
        // Only the banner URL is required; mediaUrl is not checked.
        return adModel != null && adModel.bannerUrl != null;
    }
}
