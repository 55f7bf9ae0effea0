// Stand-in for the Obleno ad SDK (not served): whether the app is in the foreground. Here the app counts as in the foreground.
package com.obleno.sdk;

public final class AppState {

    private AppState() {
    }

    public static boolean isInForeground() {
        return true;
    }
}
