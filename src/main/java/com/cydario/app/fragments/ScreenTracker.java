package com.cydario.app.fragments;

import analytics.events.EventTracker;

/**
 * The view path of the contact screens: each adds its segment to the path that the app's events
 * carry (the event tracker's path builder).
 */
final class ScreenTracker {

    private ScreenTracker() {
    }

    static void trackScreen(String segment) {
        EventTracker.instance.preferences.addPathSegment(segment);
    }
}
