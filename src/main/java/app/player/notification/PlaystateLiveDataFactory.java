package app.player.notification;

import com.cydario.playerapi.player.EpisodePlaystate;

import d2.p.t;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton. Each invoke() call returns a new, empty holder with no value set.
 */
public final class PlaystateLiveDataFactory extends Lambda<t<EpisodePlaystate.PlaystateType>> implements Function0<t<EpisodePlaystate.PlaystateType>> {
    public static final PlaystateLiveDataFactory INSTANCE = new PlaystateLiveDataFactory();

    @Override
    public t<EpisodePlaystate.PlaystateType> invoke() {
        return new t<>();
    }

    public PlaystateLiveDataFactory() {
        super(0);
    }
}
