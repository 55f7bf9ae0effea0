package app.model

import android.os.Bundle

import app.identifiers.Identifiers

import com.cydario.data.database.entities.ChannelEntity

/**
 * seek takes seconds and returns a boolean. getIdentifiers supplies the pair that
 * PlaybackManager.unloadMatching compares with equals. The audio callbacks come from the player
 * that loads the episode.
 */
interface Episode {

    val isPlayingAd: Boolean

    val isPlaying: Boolean

    val isLoaded: Boolean

    val duration: Double

    val progress: Double

    val identifiers: Identifiers

    val channelId: String

    val id: String

    val name: String

    val description: String

    val image: String

    val channel: ChannelEntity

    val channelName: String

    val channelImage: String

    fun seek(seconds: Double): Boolean

    fun pause()

    fun play()

    fun togglePlayPause()

    fun unload()

    fun markAsPlayed()

    fun playMetadata(): Bundle

    fun isStalled(): Boolean

    fun isReady(): Boolean

    fun isShowingAd(): Boolean

    fun load(autoPlay: Boolean)

    fun onAudioError(statusCode: Int, audioHasBeenRedirected: Boolean, cause: Throwable?)

    fun onAudioPrepared()

    fun onAudioComplete()

    fun onAudioStalled()

    fun onAudioCanPlay()

    fun onChapterAdded(chapters: ArrayList<Any>)

    fun updateProgress()
}
