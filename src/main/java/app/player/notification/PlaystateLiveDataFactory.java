/*
 * Supplies the initializer for PlayerViewModel's lazy playstate field. LazyKt.lazy calls the
 * shared INSTANCE's invoke() once, on the first getPlaystate() call. Each view model therefore
 * gets its own holder, which has no value until a play-state handler sets one.
 */
package app.player.notification;

import com.cydario.playerapi.player.EpisodePlaystate;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton. Each invoke() call returns a new, empty holder with no value set.
 */
public final class PlaystateLiveDataFactory extends Lambda<MutableLiveData<EpisodePlaystate.PlaystateType>> implements Function0<MutableLiveData<EpisodePlaystate.PlaystateType>> {
    public static final PlaystateLiveDataFactory INSTANCE = new PlaystateLiveDataFactory();

    @Override
    public MutableLiveData<EpisodePlaystate.PlaystateType> invoke() {
        return new MutableLiveData<>();
    }

    public PlaystateLiveDataFactory() {
        super(0);
    }
}
