package app.download;

import com.cydario.playerapi.player.timeline.BaseMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a timeline marker with its episode; the marker is final but episodeId can be reassigned.
 */
public final class InteractiveMedia {

    /**
     * The episodeId this marker belongs to.
     */
    public String episodeId;

    /**
     * The marker for this interactive media
     */
    public final BaseMarker marker;

    public InteractiveMedia(String episodeId, BaseMarker marker) {
        Intrinsics.checkNotNullParameter(episodeId, "episodeId");
        Intrinsics.checkNotNullParameter(marker, "marker");
        this.episodeId = episodeId;
        this.marker = marker;
    }
}
