/*
 * Singleton that sends purchase analytics through the app's shared event tracker. Each call reads
 * the tracker instance and builds a fresh event from its resources and preferences. The event
 * carries the product id, plus the given event type in trackEvent, and is handed to the tracker's
 * event sink.
 */
package com.cydario.playerapi.analytics;

import com.cydario.nativeapp.R;

import analytics.events.EventBuilder;
import analytics.events.EventTracker;

/**
 * The purchase screen's product events (see AnalyticsEvents), sent through the app's event
 * tracker: event name "purchase", the product event as its type, the product's platform id.
 */
public final class Analytics {

    /**
     * Created eagerly when the class loads. The private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String productId, String event) {
        // EventTracker.instance is read on every call, not cached, so the tracker must already
        // exist when an event is tracked.
        EventTracker tracker = EventTracker.instance;
        EventBuilder builder = new EventBuilder(tracker.resources, tracker.preferences);
        builder.setEventNames(R.string.event_name_purchase, R.string.event_type_purchase_completed);
        // The extra key that trackPurchaseCompleted lacks: the product event string, such as one
        // of the AnalyticsEvents constants.
        builder.putString(tracker.resources.getString(R.string.key_event_type), event);
        builder.putString(tracker.resources.getString(R.string.key_product_id), productId);
        tracker.eventSink.handleEvent(builder.build());
    }

    public void trackPurchaseCompleted(String productId) {
        EventTracker tracker = EventTracker.instance;
        EventBuilder builder = new EventBuilder(tracker.resources, tracker.preferences);
        builder.setEventNames(R.string.event_name_purchase, R.string.event_type_purchase_completed);
        builder.putString(tracker.resources.getString(R.string.key_product_id), productId);
        tracker.eventSink.handleEvent(builder.build());
    }
}
