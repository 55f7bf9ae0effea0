/*
 * Models one ad inside an advertisement marker. It keeps the ad's start and length on the stitch
 * timeline plus its offset inside the marker, precomputes quartile thresholds in setup, and
 * classifies a stitch time into the tracking event for that point of playback. Ad details such as
 * id, hash, position, image and click URL live in a nested Payload. Every accessor that reads it
 * throws an uninitialized-property exception until setPayload has been called.
 */
package com.cydario.playerapi.player.timeline;

import player.ads.impression.TrackingEvent;

import kotlin.jvm.internal.Intrinsics;

public final class AdPart implements IDynamicMarker {
    private double startInStitch;
    /**
     * The quartile thresholds and endInStitch are only filled by setup; before that they are 0.
     */
    private double firstQuartileThreshold;
    private double midpointThreshold;


    private double thirdQuartileThreshold;
    private double endInStitch;
    public Payload payload;
    private double startInEpisode;
    /**
     * Start of this part relative to its parent marker's start. AdvertisementMarker.getAdPart uses
     * it to pick the part for an internal time.
     */
    private double localStart;
    private double duration;

    @Override
    public String formattedAdPosition() {
        return IDynamicMarker.DefaultImpls.formattedAdPosition(this);
    }

    @Override
    public TrackingEvent getAdEventType(double time) {
        if (this.inRange(time, this.startInStitch, this.firstQuartileThreshold)) {
            return TrackingEvent.START;
        } else if (this.inRange(time, this.firstQuartileThreshold, this.midpointThreshold)) {
            return TrackingEvent.FIRST_QUARTILE;
        } else if (this.inRange(time, this.midpointThreshold, this.thirdQuartileThreshold)) {
            return TrackingEvent.MID_POINT;
        } else if (this.inRange(time, this.thirdQuartileThreshold, this.endInStitch - 1)) {
            return TrackingEvent.THIRD_QUARTILE;
        }

        return TrackingEvent.COMPLETE;
    }

    @Override
    public String getAdHash() {
        Payload payload = this.payload;
        // Reading ad data before setPayload throws here instead of returning null; the same guard
        // repeats in each payload accessor.
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        }

        return payload.getAdHash();
    }

    @Override
    public String getAdId() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        }

        return payload.getAdId();
    }

    @Override
    public String getAdPosition() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        }

        return payload.getAdPosition();
    }

    @Override
    public String getClickUrl() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        }

        return payload.getClickUrl();
    }

    public final double getDuration() {
        return this.duration;
    }

    @Override
    public String getImage() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        }

        return payload.getImage();
    }

    public final double getLocalStart() {
        return this.localStart;
    }

    @Override
    public MarkerType getMarkerType() {
        return MarkerType.Advertisement;
    }

    public final Payload getPayload() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        }

        return payload;
    }

    @Override
    public double getStartInEpisode() {
        return this.startInEpisode;
    }

    public final double getStartInStitch() {
        return this.startInStitch;
    }

    public final void setDuration(double duration) {
        this.duration = duration;
    }

    public final void setLocalStart(double localStart) {
        this.localStart = localStart;
    }

    public final void setPayload(Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "<set-?>");
        this.payload = payload;
    }

    @Override
    public void setStartInEpisode(double startInEpisode) {
        this.startInEpisode = startInEpisode;
    }

    public final void setStartInStitch(double startInStitch) {
        this.startInStitch = startInStitch;
    }

    /**
     * startInStitch and duration must be set first, because all thresholds derive from them: start
     * 100 and duration 40 give 110, 120, 130 and an end of 140. The start argument only sets
     * startInEpisode.
     */
    public final void setup(double start) {
        this.setStartInEpisode(start);
        this.firstQuartileThreshold = this.startInStitch + this.duration / 4;
        this.midpointThreshold = this.startInStitch + this.duration / 2;
        this.thirdQuartileThreshold = this.midpointThreshold + this.duration / 4;
        this.endInStitch = this.startInStitch + this.duration;
    }

    /**
     * Includes min and excludes max, so adjacent bands never overlap.
     */
    private boolean inRange(double stitchTime, double min, double max) {
        return stitchTime >= min && stitchTime < max;
    }

    /**
     * Inner, non-static class, so an instance needs an enclosing AdPart. Every field starts as an
     * empty string, and the setters reject null.
     */
    public final class Payload {
        private String adId = "";
        private String adHash = "";
        private String adPosition = "";
        private String image = "";
        private String clickUrl = "";

        public final String getAdHash() {
            return this.adHash;
        }

        public final String getAdId() {
            return this.adId;
        }

        public final String getAdPosition() {
            return this.adPosition;
        }

        public final String getClickUrl() {
            return this.clickUrl;
        }

        public final String getImage() {
            return this.image;
        }

        public final void setAdHash(String adHash) {
            Intrinsics.checkNotNullParameter(adHash, "<set-?>");
            this.adHash = adHash;
        }

        public final void setAdId(String adId) {
            Intrinsics.checkNotNullParameter(adId, "<set-?>");
            this.adId = adId;
        }

        public final void setAdPosition(String adPosition) {
            Intrinsics.checkNotNullParameter(adPosition, "<set-?>");
            this.adPosition = adPosition;
        }

        public final void setClickUrl(String clickUrl) {
            Intrinsics.checkNotNullParameter(clickUrl, "<set-?>");
            this.clickUrl = clickUrl;
        }

        public final void setImage(String image) {
            Intrinsics.checkNotNullParameter(image, "<set-?>");
            this.image = image;
        }
    }
}
