/*
 * Plays one episode whose audio is stitched from episode content and inserted markers, such as
 * ads, sponsorships and intros, and translates between stitched time and episode time. A load call
 * registers the episode with the audio player. The player then calls back through onAudioPrepared,
 * onAudioCanPlay, onAudioStalled, onAudioError and onAudioComplete, and a progress timer drives
 * updateProgress. updateProgress finds the timeline marker under the play position, switches the
 * ad and sponsor state bits, and emits duration and progress to the state hub. Progress is saved
 * on the user at each step. init must run before load, and load before any call that touches the
 * audio player.
 */
package com.cydario.playerapi.player

import android.os.Bundle
import app.player.api.Player
import app.service.ServiceLocator as Services
import app.model.Episode
import analytics.events.EventTracker
import app.cast.audio.AppSettings
import app.cast.audio.Chapter
import app.cast.audio.PlayerBase
import player.ads.impression.AdImpressionTracker
import app.player.progress.ProgressTimer
import app.download.EpisodePlaystateChange
import app.download.EpisodeStateHub
import app.download.InteractiveMedia
import com.cydario.base.interfaces.user.IUser
import com.cydario.base.interfaces.user.PlayType
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.data.database.entities.ChannelEntity
import com.cydario.nativeapp.R
import com.cydario.playerapi.player.timeline.AdvertisementMarker
import com.cydario.playerapi.player.timeline.BaseMarker
import com.cydario.playerapi.player.timeline.IntroMarker
import com.cydario.playerapi.player.timeline.MarkerType
import com.cydario.playerapi.player.timeline.SponsorshipMarker
import timber.log.Timber
import java.util.Collections

/**
 * Holds one episode's entity and stitched metadata; reloadEpisode can replace both, so neither is
 * fixed for the object's lifetime.
 */
class StitchedEpisode(var entity: CydarioEntity,
                      var metadata: Metadata,
                      @Transient private val adManager: AdImpressionTracker
) : Episode {

    /**
     * Duration shown to listeners: a dynamic marker's own duration while one is playing, otherwise
     * the episode duration from metadata.
     */
    var currentDuration: Double = 0.0
    /**
     * Progress shown to listeners, as returned by the current marker's getProgress, so it shares
     * currentDuration's frame.
     */
    var currentProgress: Double = 0.0

    /**
     * Pointed at this episode in load and detached in unload and resetEpisode; updateProgress sets
     * its delay from the current marker.
     */
    @Transient
    private val progressManager = ProgressTimer()

    /**
     * Zeroed by resetEpisode and then raised to 1 by onAudioError, so
     * shouldRetryLoadingEpisodeWhenError allows one retry.
     */
    @Transient
    private var errorRetryCount = 0
    /**
     * Step in seconds for skip() and rewind(), starting at 30 from interval.
     */
    @Transient
    private var defaultSkipTime = interval.toDouble()
    @Transient
    private var shouldAutoPlay: Boolean = false
    /**
     * Explicit start point in episode time, copied from the entity's seekTime in load and cleared
     * after onAudioPrepared uses it once.
     */
    @Transient
    private var initialProgress: Double = 0.0

    /**
     * Position in episode time, without inserted content; unload saves it, and markAsPlayed sets
     * it to the full duration.
     */
    private var episodeProgress: Double = 0.0
    /**
     * Stitched length and position as last read from the player by updateProgress; both are 0
     * until the first update, which blocks skip.
     */
    private var stitchDuration: Double = 0.0
    private var stitchProgress: Double = 0.0
    /**
     * Marker found by the last updateProgress; a change of marker triggers the state-bit switch
     * and impression flush.
     */
    @Transient
    private var currentTimelineMarker: BaseMarker? = null

    /**
     * user and episodeObserver are set by init, and audioPlayer by load; using them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Transient
    private lateinit var user: IUser
    @Transient
    private lateinit var audioPlayer: Player
    @Transient
    private lateinit var episodeObserver: EpisodeStateHub

    // bit flags: 1 loaded, 2 ready, 4 playing, 8 stalled, 16 ad, 64 sponsor/intro, 128 complete, 256 error
    @Transient
    private var playstate = 0

    // ======================
    // = player/episode API =
    // ======================

    val playState: Int get() = playstate
    /**
     * Passes straight through to the audio player, so it needs load to have run.
     */
    var playbackSpeed: Float
        get() = audioPlayer.playbackSpeed
        set(value) {
            audioPlayer.playbackSpeed = value
        }

    override val isPlayingAd: Boolean get() = isShowingAd()

    override val isPlaying: Boolean
        get() = (playstate and 4) == 4

    override val isLoaded: Boolean
        get() = (playstate and 1) == 1

    override fun isReady(): Boolean = (playstate and 2) == 2
    override fun isShowingAd() = (playstate and 16) == 16
    fun isShowingSponsor() = (playstate and 64) == 64
    override fun isStalled(): Boolean = (playstate and 8) == 8

    override val duration: Double get() = currentDuration

    override val progress: Double get() = currentProgress

    // ====================
    // = private methods  =
    // ====================

    private fun canPauseEpisode() = isReady() && isPlaying
    /**
     * Right after load the state is loaded plus stalled and not ready, so play() does nothing
     * until onAudioPrepared and onAudioCanPlay have run.
     */
    private fun canPlayEpisode() = isReady() && isPaused() && !isStalled()
    /**
     * Refuses only forward steps (positive duration) and only once stitchProgress has passed
     * stitchDuration.
     */
    private fun forwardSeekOutOfBounds(duration: Double) = duration > 0 && stitchProgress > stitchDuration

    /**
     * Reports PAUSE then SEEK to the user and resets ad tracking for both the marker being left
     * and the one being entered. A ready player seeks and refreshes progress right away. Before
     * that, the target is stored as saved progress instead: stitch 300 s mapping to episode 300 s
     * of 1200 s saves 300 and 25.0 percent.
     */
    private fun performSeek(stitchTime: Double) {
        user.setPlaying(entity.identifiers, PlayType.PAUSE)
        user.setPlaying(entity.identifiers, PlayType.SEEK)

        adManager.resetAdsForMarker(currentTimelineMarker)

        // Looked up in stitch time, the same frame as the seek target.
        val nextTimelineMarker = metadata.getTimelineMarker(stitchTime)
        if (nextTimelineMarker != null) {
            adManager.resetAdsForMarker(nextTimelineMarker)
        }

        if (isReady()) {
            audioPlayer.seek(stitchTime)
            updateProgress()
        } else {
            val position = metadata.convertStitchTimeToEpisodeTime(stitchTime)

            val currentProgressInPercent = position / metadata.duration * 100.0

            user.setProgress(entity.identifiers, position, currentProgressInPercent)

            Timber.i("performSeek stitchTime=$stitchTime episodeTime=$position progressInPercent=$currentProgressInPercent")
        }
    }

    /**
     * Clamps the target to the stitched length, then snaps to the start of an advertisement when
     * the target falls in a different ad marker. Seeking within the current ad, or into any other
     * marker type, lands exactly on the target.
     */
    private fun seekInStitchTime(stitchTime: Double) {
        // keep the seek inside the stitched audio
        val timeInStitch = formatSeekTime(stitchTime, stitchDuration)

        val nextTimelineMarker = metadata.getTimelineMarker(timeInStitch)

        // seeking into another ad starts that ad from its beginning
        if (nextTimelineMarker != null && nextTimelineMarker != currentTimelineMarker && nextTimelineMarker.markerType == MarkerType.Advertisement) {
            val startTime = nextTimelineMarker.startInStitch
            performSeek(startTime)
        } else {
            performSeek(timeInStitch)
        }
    }

    /**
     * Clamps to 0..maxTime: -5 becomes 0, and 1300 with maxTime 1200 becomes 1200.
     */
    private fun formatSeekTime(timeInSeconds: Double, maxTime: Double): Double {
        var formattedTime = timeInSeconds

        if (formattedTime < 0) {
            formattedTime = 0.0
        } else if (formattedTime > maxTime) {
            formattedTime = maxTime
        }

        return formattedTime
    }

    /**
     * For a positive argument the bits are ORed in. For a negative argument the state is ANDed
     * with it, so -9 (all bits but 8) clears only the stalled bit. The hub is told only when the
     * state actually changed and its last value does not already carry the same change type. That
     * type comes from the argument, not the combined state.
     */
    private fun setPlaystate(playstate: Int) {
        val previous = this.playstate

        // a negative value clears the bits it leaves unset, a positive one sets its bits
        val enable = (playstate and Int.MIN_VALUE) >= 0
        this.playstate = if (enable) this.playstate or playstate else this.playstate and playstate

        if (this.playstate != previous) {
            val type = EpisodePlaystate.toType(playstate)
            val state = this.playstate
            if (!episodeObserver.playstateSubject.hasValue() || episodeObserver.playstateSubject.getValue()?.change != type) {
                val episode = EpisodePlaystateChange(entity.identifiers, type, state)
                episodeObserver.playstateSubject.onNext(episode)
            }

            // An UNLOADED change also detaches this episode from the hub.
            if (type == EpisodePlaystate.PlaystateType.UNLOADED) {
                episodeObserver.episode = null
            }
        }
    }

    /**
     * Retries only on a 4xx status after a redirect, while the ready bit is set and before any
     * retry has happened.
     */
    private fun shouldRetryLoadingEpisodeWhenError(statusCode: Int, audioHasBeenRedirected: Boolean): Boolean =
            isReady() && errorRetryCount < 1 && audioHasBeenRedirected && statusCode in 400..499

    /**
     * Applies only to non-hosted episodes with a single timeline marker. In that case the player's
     * measured duration replaces both the metadata duration and the marker duration, and is
     * re-emitted.
     */
    private fun verifyEpisodeDuration() {
        if (!entity.isHosted && metadata.timeline.size == 1) {
            val duration = audioPlayer.duration

            if (metadata.duration != duration) {
                Timber.i("verifyEpisodeDuration metadata.duration=" + metadata.duration + " audioPlayer.duration=" + duration)

                metadata.duration = duration
                metadata.timeline[0].duration = duration

                currentDuration = duration
                episodeObserver.emitDuration(duration, entity.identifiers)
            }
        }
    }

    /**
     * Steps back resumeTime seconds unless the episode was played to the end: 125 of 600 saves
     * 115, 5 saves 0, and 600 of 600 stays 600.
     */
    private fun getResumedProgress(progress: Double, duration: Double) =
            (if (progress < duration) Math.max(progress - resumeTime, 0.0) else progress)

    private fun isPaused() = !isPlaying

    // ============================
    // = episode info             =
    // ============================

    override val identifiers get() = entity.identifiers

    override val channelId get() = entity.identifiers.showId

    override val id get() = entity.identifiers.cydarioId

    override val name get() = entity.name

    override val description get() = entity.description

    override val image get() = entity.image

    override val channel: ChannelEntity get() = entity.channel

    override val channelName get() = entity.channelName

    override val channelImage get() = entity.channelImage

    override fun playMetadata(): Bundle = entity.playMetadata

    /**
     * The hub learns about the episode and the entity before playback starts; emitEntity is
     * skipped when the hub already has an entity with the same id. The progress emitted here is
     * seekTime when it is nonzero, otherwise the stored consumable progress, otherwise 0. Only
     * seekTime is kept for onAudioPrepared.
     */
    override fun load(autoPlay: Boolean) {
        episodeObserver.episode = this
        episodeObserver.loadingSuccessSubject.onNext(this)

        if (episodeObserver.entity.id != entity.id) {
            episodeObserver.emitEntity(entity)
        }

        progressManager.stop()
        progressManager.episode = this

        // Sets the loaded bit; the stalled bit set after loadSource gives state 9 until the player
        // reports back.
        setPlaystate(1)

        val consumable = user.getConsumableCydario(entity.identifiers, entity.publishingDate)
        val initialProgress = if (entity.seekTime != 0) entity.seekTime.toDouble() else consumable?.progress ?: 0.0

        this.initialProgress = entity.seekTime.toDouble()

        val key = entity.identifiers.cydarioId

        // The player is fetched per episode id and gets this episode as both a queued episode and
        // a listener, so the onAudio callbacks arrive here.
        audioPlayer = Services.getAudio(key)
        (audioPlayer as PlayerBase).queuedEpisodes.add(this)
        (audioPlayer as PlayerBase).listeners.add(this)
        audioPlayer.loadSource(metadata.url, metadata.headers)

        shouldAutoPlay = autoPlay
        // stalled until the player reports that it is prepared
        setPlaystate(8)

        val duration = metadata.duration
        currentDuration = duration

        episodeObserver.emitDuration(duration, entity.identifiers)
        episodeObserver.emitProgress(initialProgress, entity.identifiers)

        Timber.i("StitchedEpisode.load url= ${metadata.url}")
    }

    override fun onAudioError(statusCode: Int, audioHasBeenRedirected: Boolean, cause: Throwable?) {
        Timber.i("StitchedEpisode.onAudioError statusCode= $statusCode audioHasBeenRedirected= $audioHasBeenRedirected, errorRetryCount=$errorRetryCount")
        val message = "onAudioError url= ${metadata.url} statusCode= $statusCode audioHasBeenRedirected= $audioHasBeenRedirected, errorRetryCount=$errorRetryCount, autoPlay=$shouldAutoPlay"

        // resetEpisode zeroes errorRetryCount, so the increment has to follow it for the retry
        // limit to hold. The reload always autoplays.
        if (shouldRetryLoadingEpisodeWhenError(statusCode, audioHasBeenRedirected)) {
            this.resetEpisode()
            errorRetryCount++
            this.load(true)
            if (currentProgress > 0) {
                Timber.e(Exception("Error when playing currently playing media, trying to retry", cause), message)
            } else {
                Timber.e(Exception("Error when playing new episode, trying to retry", cause), message)
            }

        } else {
            if (currentProgress > 0) {
                Timber.e(Exception("Error when playing currently playing media, not retrying", cause), message)
            } else {
                Timber.e(Exception("Error when playing new episode, not retrying", cause), message)
            }
            // error() sets the error bit and unloads the episode.
            error()
        }
    }

    /**
     * An explicit seekTime wins and is used only once. Otherwise the stored consumable progress is
     * converted from episode time to stitch time and seeked to. Autoplay sets the playing bit
     * here, but the timer starts only in onAudioCanPlay.
     */
    override fun onAudioPrepared() {
        Timber.i("StitchedEpisode.onAudioPrepared shouldAutoPlay= $shouldAutoPlay")
        verifyEpisodeDuration()

        val consumable = user.getConsumableCydario(entity.identifiers, entity.publishingDate)
        val nextProgress = initialProgress

        if (nextProgress > 0) {
            audioPlayer.seek(metadata.convertEpisodeTimeToStitchTime(nextProgress))
            initialProgress = 0.0
        } else if (consumable != null) { // resume from the stored progress
            val progress = consumable.progress
            if (progress > 0) {
                audioPlayer.seek(metadata.convertEpisodeTimeToStitchTime(progress))
            }
        }

        setPlaystate(2)

        if (shouldAutoPlay) {
            setPlaystate(4)
            audioPlayer.play()
        }
    }

    /**
     * The final updateProgress captures the end position before unload saves it.
     */
    override fun onAudioComplete() {
        Timber.i("StitchedEpisode.onAudioComplete")
        setPlaystate(128)
        updateProgress()
        unload()
    }

    override fun onAudioStalled() {
        Timber.i("StitchedEpisode.onAudioStalled")
        setPlaystate(8)
        progressManager.stop()
    }

    /**
     * Clears the stalled bit (-9) and resumes the timer only if the episode is meant to be
     * playing.
     */
    override fun onAudioCanPlay() {
        Timber.i("StitchedEpisode.onAudioCanPlay isPlaying= " + isPlaying)
        setPlaystate(-9)

        if (isPlaying) {
            progressManager.start()
        }
    }

    /**
     * Publishes a one-entry map keyed by episode id. Nothing is sent when the list is empty or
     * when the hub already holds an equal list for this id.
     */
    override fun onChapterAdded(chapters: ArrayList<Any>) {
        val identifier = entity.identifiers.cydarioId
        if (!episodeObserver.chaptersAddedSubject.hasValue() || episodeObserver.chaptersAddedSubject.getValue()?.get(identifier) != chapters) {
            if (chapters.size > 0) {
                @Suppress("UNCHECKED_CAST")
                val chapterMap = Collections.singletonMap(identifier, chapters) as Map<String, ArrayList<Chapter>>
                episodeObserver.chaptersAddedSubject.onNext(chapterMap)
            }
        }
    }

    /**
     * Player position and duration are in stitch time. The marker under the position decides how
     * they map to episode time and which state bits are set.
     */
    override fun updateProgress() {
        stitchProgress = audioPlayer.progress

        stitchDuration = audioPlayer.duration

        val nextTimelineMarker = metadata.getTimelineMarker(stitchProgress)

        if (nextTimelineMarker != null) {
            // when changing timeline marker
            if (currentTimelineMarker != nextTimelineMarker) {
                // unset sponsor/dynamic state
                when (currentTimelineMarker?.markerType) {
                    MarkerType.Intro,
                    MarkerType.Sponsorships -> {
                        // -65 clears only the sponsor/intro bit, and -17 only the ad bit; any
                        // pending impression is sent on leaving either kind.
                        setPlaystate(-65)
                        adManager.sendPendingImpression()
                    }
                    MarkerType.Advertisement -> {
                        setPlaystate(-17)
                        adManager.sendPendingImpression()
                    }
                    else -> {
                    }
                }

                // set sponsor/dynamic state
                when (nextTimelineMarker.markerType) {
                    MarkerType.Intro,
                    MarkerType.Sponsorships -> setPlaystate(64)
                    MarkerType.Advertisement -> setPlaystate(16)
                    else -> {
                        // Markers other than intro, sponsorship and ad are published as
                        // interactive media, once per marker.
                        val interactiveMedia = InteractiveMedia(entity.identifiers.cydarioId, nextTimelineMarker)

                        if (!episodeObserver.interactiveMediaSubject.hasValue()
                                || episodeObserver.interactiveMediaSubject.getValue()?.marker != nextTimelineMarker) {
                            episodeObserver.interactiveMediaSubject.onNext(interactiveMedia)
                        }
                    }
                }

                currentDuration = if (nextTimelineMarker.isDynamic) nextTimelineMarker.duration else metadata.duration

                episodeObserver.emitDuration(currentDuration, entity.identifiers)

                currentTimelineMarker = nextTimelineMarker
            }

            episodeProgress = nextTimelineMarker.convertToEpisodeTime(stitchProgress)

            // The timer restarts only when the marker asks for a different interval, so repeated
            // calls do not keep resetting it.
            val delayMs = nextTimelineMarker.calculateUpdateInterval(stitchProgress)

            if (delayMs != progressManager.delayMillis) {
                progressManager.delayMillis = delayMs
                progressManager.start()
            }

            currentProgress = nextTimelineMarker.getProgress(stitchProgress)

            episodeObserver.emitProgress(currentProgress, entity.identifiers)

            // Only for markers that are not ads, sponsorships or intros is progress saved to the
            // user, in episode time, with a percent of the metadata duration.
            when (currentTimelineMarker?.markerType) {
                MarkerType.Advertisement -> {
                    val advertisementMarker = currentTimelineMarker as AdvertisementMarker
                    val adPart = advertisementMarker.getAdPart(currentProgress)
                    adManager.onAdProgress(adPart, stitchProgress)

                    episodeObserver.emitDynamicMarker(adPart)
                }
                MarkerType.Sponsorships -> {
                    val sponsorshipMarker = currentTimelineMarker as SponsorshipMarker
                    adManager.onAdProgress(sponsorshipMarker, stitchProgress)

                    episodeObserver.emitDynamicMarker(sponsorshipMarker)
                }
                MarkerType.Intro -> {
                    val introMarker = currentTimelineMarker as IntroMarker

                    episodeObserver.emitDynamicMarker(introMarker)
                }
                else -> {
                    val time = episodeProgress
                    val currentProgressInPercent = episodeProgress / metadata.duration * 100.0

                    user.setProgress(
                            entity.identifiers,
                            time,
                            currentProgressInPercent)
                }
            }

            Timber.i("StitchedEpisode " +
                    "episodeProgress: $episodeProgress " +
                    "stitchProgress: $stitchProgress " +
                    "timelineMarker: ${nextTimelineMarker.type} " +
                    "currentProgress: $currentProgress " +
                    "duration: ${nextTimelineMarker.duration}")

            if (AppSettings.getInstance().isLive) {
                Timber.i("Buffer levels: duration= ${audioPlayer.bufferedDuration}  percentage= ${audioPlayer.bufferedPercentage}  position= ${audioPlayer.bufferPosition}")
            }

        } else {
            // With no marker under the position, polling falls back to one second. Progress is
            // derived from the last known marker, or else taken raw and the episode treated as
            // finished.
            Timber.i("###### WARNING no timeline marker found for stitchProgress= $stitchProgress")

            if (1000L != progressManager.delayMillis) {
                progressManager.delayMillis = 1000L
                progressManager.start()
            }

            currentProgress = currentTimelineMarker?.getProgress(stitchProgress) ?: stitchProgress
            episodeProgress = currentTimelineMarker?.convertToEpisodeTime(stitchProgress) ?: metadata.duration

            episodeObserver.emitProgress(currentProgress, entity.identifiers)
        }
    }

    // sets the step used by skip() and rewind()
    fun updateDefaultSkipTime(skipTime: Double) {
        defaultSkipTime = skipTime
    }

    /**
     * Reports every ad part and every sponsorship in the timeline as finished, whether or not it
     * was played.
     */
    fun triggerAllAdEvents() {
        for (marker in metadata.timeline) {
            when (marker.markerType) {
                MarkerType.Advertisement -> {
                    for (part in (marker as AdvertisementMarker).payload.parts) {
                        adManager.onAdFinished(part)
                    }
                }
                MarkerType.Sponsorships -> adManager.onAdFinished(marker as SponsorshipMarker)
                else -> {
                }

            }
        }
    }

    /**
     * With episodeProgress at the full duration, a later unload saves the full duration unchanged,
     * since getResumedProgress does not step back at the end.
     */
    override fun markAsPlayed() {
        episodeProgress = metadata.duration
        pause()
    }

    /**
     * Emits the whole episode duration and episode-time progress, then saves progress minus
     * resumeTime. The playing and loaded bits are cleared so the hub hears both changes before the
     * state is zeroed without notice. The player is destroyed and the timer detached. A completion
     * event is tracked when the stored consumable, or else the consumed record, shows at least 95
     * percent.
     */
    override fun unload() {
        adManager.sendPendingImpression()

        val duration = metadata.duration

        episodeObserver.emitDuration(duration, entity.identifiers)
        currentTimelineMarker = metadata.getEpisodeTimelineMarker(episodeProgress)
        episodeObserver.emitProgress(episodeProgress, entity.identifiers)

        val currentProgressInPercent = episodeProgress / metadata.duration * 100.0
        val resumedProgress = getResumedProgress(episodeProgress, metadata.duration)

        user.setProgress(entity.identifiers, resumedProgress, currentProgressInPercent)
        setPlaystate(-5)
        setPlaystate(-2)
        user.setPlaying(entity.identifiers, PlayType.STOP)
        playstate = 0

        audioPlayer.destroy()
        progressManager.stop()
        progressManager.episode = null

        // play is considered completed only when episode is almost completely played
        val tracker = EventTracker.instance
        val consumed = tracker.user.getConsumableCydario(entity.identifiers, entity.publishingDate)
                ?: tracker.user.getConsumedCydario(entity.identifiers, entity.publishingDate)

        if (consumed != null && consumed.progressInPercent >= 95.0) {
            tracker.trackPlay(entity, R.string.event_type_completed_episode, R.string.source_app, null)
        }

        Timber.i("unload episodeProgress=" + episodeProgress
                + " metadata.duration=" + metadata.duration
                + " currentTimelineMarker=" + currentTimelineMarker?.markerType?.value)
    }

    /**
     * Loading first does not make the episode playable in the same call; playback then begins
     * through autoplay in onAudioPrepared.
     */
    override fun play() {
        if (!isLoaded) {
            load(true)
        }

        if (canPlayEpisode()) {
            setPlaystate(4)
            user.setPlaying(entity.identifiers, PlayType.PLAY)
            progressManager.start()
            audioPlayer.play()
        }
    }

    /**
     * Ad tracking for the current marker is reset and any pending impression is sent, so a paused
     * ad does not keep a half-counted view.
     */
    override fun pause() {
        if (canPauseEpisode()) {
            setPlaystate(-5)
            user.setPlaying(entity.identifiers, PlayType.PAUSE)
            progressManager.stop()
            audioPlayer.pause()
            adManager.resetAdsForMarker(currentTimelineMarker)
            adManager.sendPendingImpression()
        }
    }

    override fun togglePlayPause() {
        if (isPlaying) {
            pause()
        } else {
            play()
        }
    }

    /**
     * Inside a dynamic marker the position is an offset from the marker's stitch start; otherwise
     * it is episode time. Before the first updateProgress there is no current marker, so the call
     * does nothing but still returns true.
     */
    override fun seek(position: Double): Boolean {
        currentTimelineMarker?.also {
            val seekDuration = if (it.isDynamic) it.startInStitch + position else metadata.convertEpisodeTimeToStitchTime(position)

            seekInStitchTime(seekDuration)
        }
        return true
    }

    fun rewind() {
        skip(-defaultSkipTime)
    }

    fun skip(duration: Double) {
        // A forward skip is refused once progress is already past the known stitched duration.
        // Backward skips go through once the stitched duration is known and are clamped at 0.
        if (stitchDuration > 0 && !forwardSeekOutOfBounds(duration)) {
            // From stitchProgress 100 a skip of 30 targets 130, and a rewind of 30 from 10 targets
            // -20, which is clamped to 0.
            seekInStitchTime(stitchProgress + duration)
        }
    }

    fun skip() = skip(defaultSkipTime)

    /**
     * Takes the other episode's entity and metadata and loads them on this object, keeping its own
     * listeners and timer.
     */
    fun reloadEpisode(episode: StitchedEpisode, autoPlay: Boolean) {
        entity = episode.entity
        metadata = episode.metadata

        load(autoPlay)
    }

    /**
     * Pauses only if the episode is ready and playing. The stalled bit stays set until the next
     * onAudioCanPlay.
     */
    fun resetEpisode() {
        setPlaystate(8)
        pause()
        errorRetryCount = 0

        progressManager.stop()
        progressManager.episode = null

        audioPlayer.destroy()
    }

    fun error() {
        setPlaystate(256)
        unload()
    }

    /**
     * Must run before load, since load and the callbacks use both values.
     */
    fun init(user: IUser, observer: EpisodeStateHub) {
        this.user = user
        episodeObserver = observer
    }

    companion object {
        /**
         * Seconds stepped back from saved progress in unload, and the default skip step.
         */
        private const val resumeTime = 10.0

        private const val interval = 30
    }
}
