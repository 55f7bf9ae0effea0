/*
 * Gates timeline markers on the live state of the episode held in the shared EpisodeStateHub,
 * reading it again on each test so the answer follows playback as it changes.
 */
package app.download;

import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerapi.player.timeline.IDynamicMarker;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class AdFreeMarkerFilter<T> implements Predicate {
    public final EpisodeStateHub stateHub;

    // Passes markers only while an ad or a sponsor is showing
    @Override
    public boolean test(Object o) {
        Intrinsics.checkNotNullParameter((IDynamicMarker) o, "it");
        StitchedEpisode stitchedEpisode = this.stateHub.episode;
        boolean result = false;
        // A null episode counts as showing neither an ad nor a sponsor, so with no episode every
        // marker is dropped; the marker itself is only null-checked, never read.
        if (stitchedEpisode != null ? !stitchedEpisode.isShowingAd() : true) {
            StitchedEpisode stitchedEpisode2 = this.stateHub.episode;
            if (stitchedEpisode2 != null ? !stitchedEpisode2.isShowingSponsor() : true) {
                return result;
            }
        }
        return true;
    }

    public AdFreeMarkerFilter(EpisodeStateHub episodeStateHub) {
        this.stateHub = episodeStateHub;
    }
}
