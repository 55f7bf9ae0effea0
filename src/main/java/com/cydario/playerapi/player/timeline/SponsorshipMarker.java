/*
 * Represents a sponsored marker on the player timeline: it reports ad details from an attached
 * Payload and maps a playback time to the ad tracking event due at that point. setup splits the
 * marker's span into quarters from its start and duration, and getAdEventType compares a time
 * against those cached thresholds. So setup must run once start and duration are known, and again
 * whenever they change. Every payload-backed getter throws Kotlin's
 * UninitializedPropertyAccessException until setPayload has been called.
 */
package com.cydario.playerapi.player.timeline;

import player.ads.impression.TrackingEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SponsorshipMarker extends BaseMarker implements IDynamicMarker {
    /**
     * Absolute times on the same scale as getStartInStitch, cached by setup; all three stay 0.0
     * until setup runs.
     */
    private double firstQuartileThreshold;
    private double midpointThreshold;
    private double thirdQuartileThreshold;
    /**
     * Public and possibly null, but reading it through getPayload or any ad getter while it is
     * unset throws rather than returning null.
     */
    public Payload payload;

    public final Payload getPayload() {
        Payload payload = this.payload;
        if (payload == null) {
            // The Intrinsics call always throws, so the throw null after it never runs; the same
            // pattern guards every payload read below.
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        }
        return payload;
    }

    public final void setPayload(Payload payload) {
        // Rejects null with an exception, so once a payload is set this setter cannot clear it.
        Intrinsics.checkNotNullParameter(payload, "<set-?>");
        this.payload = payload;
    }

    @Override
    public String getDescription() {
        // A sponsorship marker has no description or url of its own; its ad fields come from the
        // payload instead.
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    public final void setup() {
        // With start 10 and duration 20 this gives a first quartile of 15, a midpoint of 20 and a
        // third quartile of 25; the third quartile is built from the midpoint, not the start.
        this.firstQuartileThreshold = this.getStartInStitch() + this.getDuration() / (double)4.0F;
        this.midpointThreshold = this.getStartInStitch() + this.getDuration() / (double)2.0F;
        this.thirdQuartileThreshold = this.midpointThreshold + this.getDuration() / (double)4.0F;
    }

    /**
     * Half-open test, true only for start <= value < end, so a time on a boundary belongs to the
     * later band; an end at or below start never matches.
     */
    private boolean inRange(double value, double start, double end) {
        boolean result;
        if (value < start) {
            result = false;
        } else if (value >= end) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Bands are tested in order. With start 10, duration 20 and end 30, time 12 gives START, 16
     * FIRST_QUARTILE, 20 MID_POINT and 27 THIRD_QUARTILE, while 29.5 lies past end minus 1 and
     * gives COMPLETE.
     */
    @Override
    public TrackingEvent getAdEventType(double time) {
        TrackingEvent trackingEvent;
        if (inRange(time, this.getStartInStitch(), firstQuartileThreshold)) {
            trackingEvent = TrackingEvent.START;
        } else if (inRange(time, firstQuartileThreshold, midpointThreshold)) {
            trackingEvent = TrackingEvent.FIRST_QUARTILE;
        } else if (inRange(time, midpointThreshold, thirdQuartileThreshold)) {
            trackingEvent = TrackingEvent.MID_POINT;
        } else if (inRange(time, thirdQuartileThreshold, this.getEndInStitch() - 1.0)) {
            trackingEvent = TrackingEvent.THIRD_QUARTILE;
        } else {
            trackingEvent = TrackingEvent.COMPLETE;
        }

        return trackingEvent;
    }

    @Override
    public String getAdId() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        } else {
            return payload.getAdId();
        }
    }

    @Override
    public String getAdHash() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        } else {
            return payload.getAdHash();
        }
    }

    @Override
    public String getAdPosition() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        } else {
            return payload.getAdPosition();
        }
    }

    /**
     * Delegates to the shared default in IDynamicMarker.DefaultImpls, passing this marker.
     */
    @Override
    public String formattedAdPosition() {
        return IDynamicMarker.DefaultImpls.formattedAdPosition(this);
    }

    @Override
    public String getImage() {
        Payload payload = this.payload;
        String image;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        } else {
            image = payload.getImage();
            // A payload without an image yields an empty string here, never null.
            return image != null ? image : "";
        }
    }

    @Override
    public String getClickUrl() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        } else {
            return payload.getClickUrl();
        }
    }

    /**
     * Inner rather than static, so a Payload can only be created through an existing
     * SponsorshipMarker. Only image may be null; the other fields start as empty strings and their
     * setters refuse null.
     */
    public final class Payload {
        private String image;

        private String adId = "";

        private String adHash = "";

        private String adPosition = "";

        private String clickUrl = "";

        public final String getAdId() {
            return this.adId;
        }

        public final void setAdId(String adId) {
            Intrinsics.checkNotNullParameter(adId, "<set-?>");
            this.adId = adId;
        }

        public final String getAdHash() {
            return this.adHash;
        }

        public final void setAdHash(String adHash) {
            Intrinsics.checkNotNullParameter(adHash, "<set-?>");
            this.adHash = adHash;
        }

        public final String getAdPosition() {
            return this.adPosition;
        }

        public final void setAdPosition(String adPosition) {
            Intrinsics.checkNotNullParameter(adPosition, "<set-?>");
            this.adPosition = adPosition;
        }

        public final String getImage() {
            return this.image;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final String getClickUrl() {
            return this.clickUrl;
        }

        public final void setClickUrl(String clickUrl) {
            Intrinsics.checkNotNullParameter(clickUrl, "<set-?>");
            this.clickUrl = clickUrl;
        }
    }
}
