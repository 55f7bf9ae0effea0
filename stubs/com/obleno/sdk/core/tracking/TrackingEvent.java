// Stand-in for the Obleno ad SDK (not served): the events an ad reports.
package com.obleno.sdk.core.tracking;

public final class TrackingEvent {

    public enum Type {
        AD_COMPANION_CREATIVE_VIEW
    }

    private TrackingEvent() {
    }
}
