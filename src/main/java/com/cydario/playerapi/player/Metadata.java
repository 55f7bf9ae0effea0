/*
 * Holds a stream's URL, duration, request headers and a list of timeline markers, and converts
 * positions between episode time and stitch time. In stitch time, dynamic markers take up span
 * that maps to a single episode instant. Every lookup walks the timeline from its last element
 * backwards and takes the first marker whose inclusive range matches, so at a shared boundary the
 * marker later in the list wins. A failed search is handled by catching the NoSuchElementException
 * that each loop throws.
 */
package com.cydario.playerapi.player;

import com.cydario.playerapi.player.timeline.BaseMarker;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class Metadata {
    private String url;
    private double duration;
    private ArrayList<BaseMarker> timeline;
    private final Map<String, String> headers;

    /**
     * Rejects a null url, timeline or headers. The list and map are stored by reference, not
     * copied.
     */
    public Metadata(String url, double duration, ArrayList<BaseMarker> timeline, Map<String, String> headers) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.url = url;
        this.duration = duration;
        this.timeline = timeline;
        this.headers = headers;
    }

    /**
     * Adds the matching marker's stitch-minus-episode offset. For example, a non-dynamic marker
     * starting at 30 in the episode and 60 in the stitch maps episode time 35 to 65. Dynamic
     * markers are skipped, and any failure, including no match, returns the input unchanged.
     */
    public final double convertEpisodeTimeToStitchTime(double time) {
        try {
            // Last non-dynamic marker containing the episode time
            ListIterator iterator = timeline.listIterator(timeline.size());
            while (iterator.hasPrevious()) {
                Object it = iterator.previous();
                BaseMarker baseMarker = (BaseMarker) it;
                if ((baseMarker.isDynamic() ^ true) && time >= baseMarker.getStartInEpisode() && time <= baseMarker.getEndInEpisode()) {
                    return (time - ((BaseMarker) it).getStartInEpisode()) + ((BaseMarker) it).getStartInStitch();
                }
            }
            throw new NoSuchElementException("List contains no element matching the predicate.");
        } catch (Exception exception) {
            return time;
        }
    }

    /**
     * Dynamic markers are included here, and a time inside one maps to that marker's episode
     * start: stitch 45 in a dynamic marker starting at episode 30 gives 30. An empty timeline
     * makes CollectionsKt.last throw outside the try.
     */
    public final double convertStitchTimeToEpisodeTime(double time) {
        BaseMarker marker;
        try {
            // Last marker containing the stitch time, falling back to the last marker
            ListIterator iterator = timeline.listIterator(timeline.size());
            for (; ; ) {
                if (!iterator.hasPrevious()) {
                    throw new NoSuchElementException("List contains no element matching the predicate.");
                }
                Object it = iterator.previous();
                BaseMarker candidate = (BaseMarker) it;
                boolean result = time >= candidate.getStartInStitch() && time <= candidate.getEndInStitch();
                if (result) {
                    marker = (BaseMarker) it;
                    break;
                }
            }
        } catch (Exception exception) {
            marker = CollectionsKt.last(timeline);
        }

        if (marker.isDynamic()) {
            return marker.getStartInEpisode();
        } else {
            double startInEpisode = marker.getStartInEpisode();
            double startInStitch = marker.getStartInStitch();
            return (time - startInStitch) + startInEpisode;
        }
    }

    public final double getDuration() {
        return duration;
    }

    /**
     * Runs the same search as convertEpisodeTimeToStitchTime but returns the marker itself, or
     * null when none matches.
     */
    public final BaseMarker getEpisodeTimelineMarker(double time) {
        try {
            ListIterator iterator = timeline.listIterator(timeline.size());
            while (iterator.hasPrevious()) {
                Object it = iterator.previous();

                BaseMarker baseMarker = (BaseMarker) it;
                if (baseMarker.isDynamic() ^ true && time >= baseMarker.getStartInEpisode() && time <= baseMarker.getEndInEpisode()) {
                    return (BaseMarker) it;
                }
            }
            throw new NoSuchElementException("List contains no element matching the predicate.");
        } catch (Exception exception) {
            return null;
        }
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    public final ArrayList<BaseMarker> getTimeline() {
        return timeline;
    }

    /**
     * Matches on stitch range and includes dynamic markers; returns null when no marker contains
     * the time.
     */
    public final BaseMarker getTimelineMarker(double time) {
        try {
            ListIterator iterator = timeline.listIterator(timeline.size());
            while (iterator.hasPrevious()) {
                Object it = iterator.previous();
                BaseMarker baseMarker = (BaseMarker) it;

                if (time >= baseMarker.getStartInStitch() && time <= baseMarker.getEndInStitch()) {
                    return (BaseMarker) it;
                }
            }
            throw new NoSuchElementException("List contains no element matching the predicate.");
        } catch (Exception exception) {
            return null;
        }
    }

    public final String getUrl() {
        return url;
    }

    public final void setDuration(double duration) {
        this.duration = duration;
    }

    public final void setTimeline(ArrayList<BaseMarker> timeline) {
        Intrinsics.checkNotNullParameter(timeline, "<set-?>");
        this.timeline = timeline;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
