/*
 * Ad tracking milestones; TrackingUrls keeps every constant except INVALID as a pending event
 * name.
 */
package player.ads.impression;

public enum TrackingEvent {
    IMPRESSION,
    START,
    FIRST_QUARTILE,
    MID_POINT,
    THIRD_QUARTILE,
    COMPLETE,
    INVALID
}
