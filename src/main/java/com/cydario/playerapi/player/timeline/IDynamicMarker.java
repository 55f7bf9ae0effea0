/*
 * Common interface for markers inserted into the stitched stream that can report ad identity,
 * image, click URL and tracking events.
 */
package com.cydario.playerapi.player.timeline;

import android.text.TextUtils;

import player.ads.impression.TrackingEvent;

import kotlin.text.StringsKt;

public interface IDynamicMarker {
    TrackingEvent getAdEventType(double stitchTime);

    String getAdHash();

    String getAdId();

    String getAdPosition();

    String getClickUrl();

    double getStartInEpisode();

    String getImage();

    MarkerType getMarkerType();

    String formattedAdPosition();

    void setStartInEpisode(double startInEpisode);

    public static final class DefaultImpls {
        /**
         * Removes every case-sensitive occurrence of roll, so preroll becomes pre; a null or empty
         * position gives an empty string.
         */
        public static String formattedAdPosition(IDynamicMarker marker) {
            return !TextUtils.isEmpty(marker.getAdPosition()) ? StringsKt.replace(marker.getAdPosition(), "roll", "", false) : "";
        }
    }
}
