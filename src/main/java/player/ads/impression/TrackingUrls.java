/*
 * Collects an ad's tracking URLs from a JSON object. Impression URLs come from a top-level array
 * and, when a trackingEvents object is present, each playback milestone gets its own list.
 * pendingEvents starts with the names of those six events, and removeTrackedEvents clears all of
 * them except IMPRESSION. addEventUrls reads each milestone and relies on addAllUrls to drop null
 * or empty entries.
 */
package player.ads.impression;

import app.player.api.Callback;
import app.player.api.Request;
import app.cast.audio.JsonArrayWrapper;
import app.cast.audio.JsonObjectWrapper;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

import java.util.ArrayList;

public final class TrackingUrls {

    /**
     * Holds TrackingEvent names, not URLs; INVALID is never added.
     */
    public final ArrayList<String> pendingEvents;

    public final ArrayList<String> impressionUrls;

    public final ArrayList<String> startUrls;

    public final ArrayList<String> firstQuartileUrls;

    public final ArrayList<String> midpointUrls;

    public final ArrayList<String> thirdQuartileUrls;

    public final ArrayList<String> completeUrls;

    public TrackingUrls(Request item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.pendingEvents = kotlin.collections.CollectionsKt.arrayListOf(new String[] { TrackingEvent.IMPRESSION.name(), TrackingEvent.START.name(), TrackingEvent.FIRST_QUARTILE.name(), TrackingEvent.MID_POINT.name(), TrackingEvent.THIRD_QUARTILE.name(), TrackingEvent.COMPLETE.name() });
        this.impressionUrls = new ArrayList<>();
        this.startUrls = new ArrayList<>();
        this.firstQuartileUrls = new ArrayList<>();
        this.midpointUrls = new ArrayList<>();
        this.thirdQuartileUrls = new ArrayList<>();
        this.completeUrls = new ArrayList<>();
        // The Request is assumed to be a JsonObjectWrapper; any other implementation makes this
        // cast throw ClassCastException.
        JsonObjectWrapper json = (JsonObjectWrapper)item;
        addAllUrls(this.impressionUrls, json.getArray("impressionUrls"));
        Request trackingEventsJSON = json.getObject("trackingEvents");
        // Without a trackingEvents object, all five milestone lists stay empty, although their
        // names remain in pendingEvents.
        if (trackingEventsJSON != null) {
            addEventUrls(trackingEventsJSON, "start", this.startUrls);
            addEventUrls(trackingEventsJSON, "firstQuartile", this.firstQuartileUrls);
            addEventUrls(trackingEventsJSON, "midpoint", this.midpointUrls);
            addEventUrls(trackingEventsJSON, "thirdQuartile", this.thirdQuartileUrls);
            addEventUrls(trackingEventsJSON, "complete", this.completeUrls);
        }
    }

    /**
     * Each remove drops the first matching name and does nothing if the name is absent, so calling
     * this again changes nothing, and IMPRESSION is the only name that can remain.
     */
    public final void removeTrackedEvents() {
        this.pendingEvents.remove(TrackingEvent.START.name());
        this.pendingEvents.remove(TrackingEvent.FIRST_QUARTILE.name());
        this.pendingEvents.remove(TrackingEvent.MID_POINT.name());
        this.pendingEvents.remove(TrackingEvent.THIRD_QUARTILE.name());
        this.pendingEvents.remove(TrackingEvent.COMPLETE.name());
    }

    public final void addEventUrls(Request trackingEvents, String eventName, ArrayList<String> result) {
        String str;
        JsonObjectWrapper json = (JsonObjectWrapper)trackingEvents;
        Callback urlArray = json.getArray(eventName);
        // A non-empty array wins. An empty one adds nothing, and an absent one falls through to
        // reading the key as a single string.
        if (urlArray != null && ((JsonArrayWrapper)urlArray).length() > 0) {
            addAllUrls(result, urlArray);
            return;
        }
        // No array for this event: fall back to a single url value
        str = json.json.optString(eventName);
        // Like addAllUrls, this value is checked with isNullOrEmpty before it is added.
        if (urlArray == null && !AppUtils.isNullOrEmpty(str)) {
            result.add(str);
        }

    }

    /**
     * Appends entries in array order, skipping null or empty strings and keeping duplicates: ["a",
     * "", "a"] adds a twice. A null array adds nothing.
     */
    public final void addAllUrls(ArrayList<String> result, Callback urlArray) {
        if (urlArray != null) {
            int i = 0;
            JsonArrayWrapper b = (JsonArrayWrapper)urlArray;
            for(int n = b.length(); i < n; ++i) {
                String url = b.getString(i);
                if (!AppUtils.isNullOrEmpty(url)) {
                    result.add(url);
                }
            }
        }

    }
}
