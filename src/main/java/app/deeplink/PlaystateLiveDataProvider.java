/*
 * Zero-argument Kotlin function, usable as a lazy initializer, that returns a new empty
 * MutableLiveData for an episode playstate type on each invoke; INSTANCE is a shared stateless
 * instance.
 */
package app.deeplink;

import androidx.lifecycle.MutableLiveData;

import com.cydario.playerapi.player.EpisodePlaystate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaystateLiveDataProvider extends Lambda<MutableLiveData<EpisodePlaystate.PlaystateType>> implements Function0<MutableLiveData<EpisodePlaystate.PlaystateType>> {
    public static final PlaystateLiveDataProvider INSTANCE = new PlaystateLiveDataProvider();

    public PlaystateLiveDataProvider() {
        super(0);
    }

    @Override
    public MutableLiveData<EpisodePlaystate.PlaystateType> invoke() {
        return new MutableLiveData<>();
    }
}
