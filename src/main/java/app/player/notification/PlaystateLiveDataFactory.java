package app.player.notification;

import com.cydario.playerapi.player.EpisodePlaystate;

import d2.p.t;

/**
 * Singleton. Each a() call returns a new, empty holder with no value set.
 */
public final class PlaystateLiveDataFactory extends i2.n.b.f implements i2.n.a.a<t<EpisodePlaystate.PlaystateType>> {
    public static final PlaystateLiveDataFactory INSTANCE = new PlaystateLiveDataFactory();

    @Override
    public t<EpisodePlaystate.PlaystateType> a() {
        return new t<>();
    }

    public PlaystateLiveDataFactory() {
        super(0);
    }
}
