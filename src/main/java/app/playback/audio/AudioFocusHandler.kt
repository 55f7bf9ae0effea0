package app.playback.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import app.playback.PlaybackManager
import app.mediasession.CastManager
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable

/**
 * Handles audio focus and player reactions to gaining and losing focus, including becoming "noisy".
 */
class AudioFocusHandler(context: Context, @JvmField val playerApi: PlaybackManager) : AudioManager.OnAudioFocusChangeListener {

    @JvmField val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** Used to determine how long ago the focus was lost and if it should resume or not */
    @JvmField var pausedAtMillis: Long = -1

    /** Receiver that listens for when audio should be paused */
    private val noisyReceiver: BroadcastReceiver = NoisyAudioReceiver(this)
    private val disposable = CompositeDisposable()
    init {
        // Becoming noisy means audio is about to move to the device speaker, for example when
        // headphones are unplugged. NoisyAudioReceiver gets this handler to react.
        context.registerReceiver(noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        disposable.add(playerApi.state.loadingSuccess
                .subscribe({
                    requestAudioFocus()
                }))
    }

    /** Whether playback was interrupted by a focus loss */
    @JvmField var pausedByFocusLoss = false

    /** Supplies the current time. */
    private val calendarProvider: () -> Calendar = { Calendar.getInstance() }

    /**
     * Requests the system for full audio focus.
     *
     * @return int the result of the focus change request. Success or failure.
     */
    fun requestAudioFocus(): Int {
        val requestAudioFocus = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN)
        Timber.d("requestAudioFocus result= $requestAudioFocus")
        return requestAudioFocus
    }

    /**
     * Determine how to continue play playback according to the focus change.
     *
     * @param focusChange Identifies the change in focus - integer constant from AudioManager.AUDIOFOCUS_*
     */
    override fun onAudioFocusChange(focusChange: Int) {
        // While a cast session is connected, focus changes neither pause nor resume playback.
        if(CastManager.instance.isCastConnected()){
            return
        }

        when (focusChange) {
            // A permanent loss also pauses ads and clears pausedAtMillis, so a later gain
            // does not auto-resume.
            AudioManager.AUDIOFOCUS_LOSS -> {
                Timber.d("AUDIOFOCUS_LOSS")
                pausedByFocusLoss = true
                pausedAtMillis = -1L
                playerApi.state.episode?.let {episode ->
                    if ((episode.isPlaying || episode.isPlayingAd)) {
                        episode.pause()
                    }
                }
            }

            // The time is stamped only if content, not an ad, was playing. Only that case can
            // auto-resume on gain.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                Timber.d("AUDIOFOCUS_LOSS_TRANSIENT")
                pausedByFocusLoss = true
                playerApi.state.episode?.let {episode ->
                    if (episode.isPlaying) {
                        pausedAtMillis = calendarProvider().timeInMillis
                        episode.pause()
                    }
                }
            }

            AudioManager.AUDIOFOCUS_GAIN -> {
                Timber.d("AUDIOFOCUS_GAIN")
                // -1 means no resumable pause is pending.
                if (pausedAtMillis != -1L) {
                    val lossMillis = calendarProvider().timeInMillis - pausedAtMillis
                    // The resume window is 3 minutes (180,000 ms). Past it, pausedAtMillis stays
                    // set, so later gains compute an even longer gap and never resume.
                    if (lossMillis <= AUDIO_FOCUS_RESUME_WINDOW_MS) {
                        playerApi.state.episode?.play()
                        pausedAtMillis = -1L
                    }
                }
            }
        }
    }

    companion object {
        private val AUDIO_FOCUS_RESUME_WINDOW_MS = TimeUnit.MINUTES.toMillis(3)
    }
}
