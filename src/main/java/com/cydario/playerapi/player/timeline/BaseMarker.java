/*
 * Abstract timeline entry with a start in the episode, a start in the stitched stream and a
 * duration, plus flags, a hash and a type string; subclasses supply URL, image and description.
 * The position getters pass stored values through AppHelpers.roundToThreeDecimals. The conversion
 * methods treat dynamic markers as taking stitch time without advancing episode time.
 */
package com.cydario.playerapi.player.timeline;

import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public abstract class BaseMarker {
    private double startInEpisode;
    private final String id;
    private boolean isDynamic;
    private boolean isInteractiveMedia;
    private double duration;
    private String hash;
    private String type;
    private double startInStitch;

    public abstract String getUrl();

    public abstract String getImage();

    public abstract String getDescription();

    /**
     * Returns 100 ms once the stitch time is within the last second before the end, and 1000 ms
     * otherwise. Start 60 and duration 20 end at 80, so 79.5 gives 100 and 70 gives 1000.
     */
    public long calculateUpdateInterval(double stitchTime) {
        double endInStitch = this.getStartInStitch() + this.getDuration();
        return endInStitch - 1 < stitchTime ? 100L : 1000L;
    }

    public boolean isRepresentedIn(RepresentedInType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return false;
    }

    public final double convertToEpisodeTime(double stitchTime) {
        // Non-dynamic markers shift by the stitch-minus-episode offset, so start 30 in the episode
        // and 60 in the stitch maps stitch 65 to 35. Dynamic markers map every time to their
        // episode start.
        return this.isDynamic ? this.getStartInEpisode() : stitchTime - (this.getStartInStitch() - this.getStartInEpisode());
    }

    public final double convertToInternalMarkerTime(double stitchTime) {
        return stitchTime - this.getStartInStitch();
    }

    public final double getDuration() {
        return AppHelpers.roundToThreeDecimals(this.duration);
    }

    public final double getEndInEpisode() {
        return this.getStartInEpisode() + this.getDuration();
    }

    public final double getEndInStitch() {
        return this.getStartInStitch() + this.getDuration();
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * The type string is matched exactly against the MarkerType values; the default empty type
     * gives Unknown.
     */
    public MarkerType getMarkerType() {
            MarkerType.Companion companion = MarkerType.Companion;
            return companion.valueFromType(type);
    }

    /**
     * Gives episode time for ordinary markers, but elapsed time since the marker's stitch start
     * for dynamic ones.
     */
    public final double getProgress(double stitchTime) {
        return !this.isDynamic ? this.convertToEpisodeTime(stitchTime) : this.convertToInternalMarkerTime(stitchTime);
    }

    public final double getStartInEpisode() {
        return AppHelpers.roundToThreeDecimals(this.startInEpisode);
    }

    public final double getStartInStitch() {
        return AppHelpers.roundToThreeDecimals(this.startInStitch);
    }

    public final String getType() {
            return this.type;
    }

    public final boolean isDynamic() {
        return this.isDynamic;
    }

    public final boolean isInteractiveMedia() {
        return this.isInteractiveMedia;
    }

    public final void setDuration(double duration) {
        this.duration = duration;
    }

    public final void setDynamic(boolean isDynamic) {
        this.isDynamic = isDynamic;
    }

    public final void setHash(String hash) {
        Intrinsics.checkNotNullParameter(hash, "<set-?>");
        this.hash = hash;
    }

    public final void setStartInEpisode(double startInEpisode) {
        this.startInEpisode = startInEpisode;
    }

    public final void setStartInStitch(double startInStitch) {
        this.startInStitch = startInStitch;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    /**
     * Each instance gets a fresh random UUID as its id, so two markers with equal data still have
     * different ids.
     */
    public BaseMarker() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        this.id = uuid;
        this.type = "";
        this.hash = "";
    }
}
