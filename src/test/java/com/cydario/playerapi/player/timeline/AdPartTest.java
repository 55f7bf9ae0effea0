/*
 * Checks which ad tracking event an ad part reports for a playback time in the stitched stream. It
 * also checks that setup fixes where the ad starts in the episode.
 */
package com.cydario.playerapi.player.timeline;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import player.ads.impression.TrackingEvent;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdPartTest {

    @Test
    public void theAdsQuartileEventFollowsTheStitchTime() {
        AdPart part = new AdPart();
        part.setStartInStitch(100);
        part.setDuration(40);
        // setup(12) places the ad at 12 in the episode, separate from its start at 100 in the
        // stitched stream.
        part.setup(12);
        assertEquals(12, part.getStartInEpisode(), 0);
        assertEquals(TrackingEvent.START, part.getAdEventType(100));
        assertEquals(TrackingEvent.START, part.getAdEventType(109.9));
        // The ad lasts 40 and starts at 100, so its quarter marks fall at 110, 120 and 130.
        assertEquals(TrackingEvent.FIRST_QUARTILE, part.getAdEventType(110));
        assertEquals(TrackingEvent.MID_POINT, part.getAdEventType(120));
        assertEquals(TrackingEvent.THIRD_QUARTILE, part.getAdEventType(130));
        assertEquals(TrackingEvent.THIRD_QUARTILE, part.getAdEventType(138.9));
        // The last second of the ad, and times outside it, report the ad as complete.
        assertEquals(TrackingEvent.COMPLETE, part.getAdEventType(139));
        // 99 is before the ad starts, and it also reports complete.
        assertEquals(TrackingEvent.COMPLETE, part.getAdEventType(99));
        assertEquals(MarkerType.Advertisement, part.getMarkerType());
    }
}
