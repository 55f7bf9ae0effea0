package app.download;

import com.cydario.playerapi.player.timeline.BaseMarker;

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
        i2.n.b.Intrinsics.e(episodeId, "episodeId");
        i2.n.b.Intrinsics.e(marker, "marker");
        this.episodeId = episodeId;
        this.marker = marker;
    }
}
