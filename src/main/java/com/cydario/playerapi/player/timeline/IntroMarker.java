/*
 * Intro marker that satisfies the dynamic-marker interface with empty ad strings and an INVALID
 * tracking event, so ad-handling code gets neutral values. Its marker type is always Intro.
 */
package com.cydario.playerapi.player.timeline;

import player.ads.impression.TrackingEvent;

public final class IntroMarker extends TimelineMarker implements IDynamicMarker {
    @Override
    public String formattedAdPosition() {
        return IDynamicMarker.DefaultImpls.formattedAdPosition(this);
    }

    @Override
    public TrackingEvent getAdEventType(double stitchTime) {
        return TrackingEvent.INVALID;
    }

    @Override
    public String getAdHash() {
        return "";
    }

    @Override
    public String getAdId() {
        return "";
    }

    @Override
    public String getAdPosition() {
        return "";
    }

    @Override
    public String getClickUrl() {
        return "";
    }

    @Override
    public MarkerType getMarkerType() {
        return MarkerType.Intro;
    }
}
