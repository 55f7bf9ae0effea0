/*
 * Event type strings for product selection, purchase, dismissal and purchase error. They are
 * passed as the event argument of Analytics.trackEvent.
 */
package com.cydario.playerapi.events;

/**
 * Event types of the purchase screen, sent through Analytics.trackEvent.
 */
public final class AnalyticsEvents {

    public static final String mixpanel_track_channel_product_selected = "channel_product_selected";
    public static final String mixpanel_track_channel_product_purchase = "channel_product_purchase";
    public static final String mixpanel_track_channel_product_dismissed = "channel_product_dismissed";
    public static final String mixpanel_track_channel_product_purchase_error = "channel_product_purchase_error";

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private AnalyticsEvents() {
    }
}
