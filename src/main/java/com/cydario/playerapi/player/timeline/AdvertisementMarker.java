/*
 * Marker for an ad break whose Payload lists the individual AdPart ads. It picks the part playing
 * at a given moment and, during setup, pushes the marker's episode start into every part.
 */
package com.cydario.playerapi.player.timeline;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdvertisementMarker extends BaseMarker {
    public Payload payload;

    @Override
    public long calculateUpdateInterval(double stitchTime) {
        // Turns the stitch time into an offset inside this marker to pick the part, then compares
        // the time with that part's stitch end. With part start 100 and duration 40, time 139.5
        // exceeds 139 and gives 100 ms, while 120 gives 1000 ms.
        AdPart adPart = this.getAdPart(this.convertToInternalMarkerTime(stitchTime));
        return adPart.getStartInStitch() + adPart.getDuration() - 1 < stitchTime ? 100L : 1000L;
    }

    /**
     * time is relative to the marker start and is matched against each part's half-open localStart
     * range. When none matches, the first part is returned, so parts must not be empty or get(0)
     * throws.
     */
    public final AdPart getAdPart(double time) {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        }

        Iterator<AdPart> iterator = payload.getParts().iterator();

        while (iterator.hasNext()) {
            AdPart it = iterator.next();
            if (time >= it.getLocalStart() && time < it.getLocalStart() + it.getDuration()) {
                return it;
            }
        }

        Payload currentPayload = this.payload;
        if (currentPayload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        }

        Object firstPart = currentPayload.getParts().get(0);
        Intrinsics.checkNotNullExpressionValue(firstPart, "payload.parts[0]");
        return (AdPart) firstPart;
    }

    public final Payload getPayload() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        }

        return payload;
    }

    public final void setPayload(Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "<set-?>");
        this.payload = payload;
    }

    /**
     * Call this after the payload and each part's startInStitch and duration are set. Every part
     * gets the same startInEpisode, which is this marker's.
     */
    public final void setup() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        }
        Iterator<AdPart> iterator = payload.getParts().iterator();
        while (iterator.hasNext()) {
            iterator.next().setup(this.getStartInEpisode());
        }
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getImage() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    public final class Payload {
        public ArrayList<AdPart> parts;

        public final ArrayList<AdPart> getParts() {
            ArrayList<AdPart> parts = this.parts;
            if (parts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("parts");
                throw null;
            }

            return parts;
        }

        public final void setParts(ArrayList<AdPart> parts) {
            Intrinsics.checkNotNullParameter(parts, "<set-?>");
            this.parts = parts;
        }
    }
}
