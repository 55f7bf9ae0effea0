/*
 * Pauses the current episode when Android broadcasts that audio is about to become noisy, such as
 * when headphones are unplugged. The episode is looked up through the AudioFocusHandler's
 * playerApi state on each broadcast. Any other action, or a broadcast while no episode is set, is
 * ignored.
 */
package app.playback.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.model.Episode;
import kotlin.jvm.internal.Intrinsics;

public final class NoisyAudioReceiver extends BroadcastReceiver {
    public final AudioFocusHandler playerHolder;

    public NoisyAudioReceiver(AudioFocusHandler audioFocusHandler) {
        this.playerHolder = audioFocusHandler;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Episode episode;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual("android.media.AUDIO_BECOMING_NOISY", intent.getAction()) && (episode = this.playerHolder.playerApi.state.episode) != null) {
            episode.pause();
        }
    }
}
