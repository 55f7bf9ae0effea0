// Stand-in for the Obleno ad SDK (not served): one ad: its companion and its tracking.
package com.obleno.sdk.ad;

import com.obleno.sdk.core.tracking.Tracker;
import com.obleno.sdk.core.vast.model.creative.companion.CompanionAd;

public class AdData {

    public static final class Tracking {
        private final Tracker tracker = new Tracker();

        public Tracker getTracker() {
            return tracker;
        }
    }

    public final Tracking tracking = new Tracking();
    private final CompanionAd companion;

    public AdData(CompanionAd companion) {
        this.companion = companion;
    }

    public CompanionAd getCompanion() {
        return companion;
    }
}
