// Stand-in for the Obleno ad SDK (not served): its request settings.
package com.obleno.sdk.ad.config;

public final class AdConfig {
    /** Milliseconds a request may take. */
    public static int requestTimeout = 5000;

    private AdConfig() {
    }
}
