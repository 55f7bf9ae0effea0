/*
 * Maps a platform to the string used for it, and turns such a string back into a constant, falling
 * back to PHONE when nothing matches.
 */
package app.core.player.media;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

public enum PlatformType {
    PHONE("phone"),

    CHROMECAST("chromecast"),

    CAR("android-auto"),

    APPLINK("applink");

    private final String value;

    public static final Companion Companion = new Companion(null);

    PlatformType(String value) {
        this.value = value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose value equals the
     * argument exactly, case included. So "android-auto" gives CAR, while "Android-Auto" or any
     * unknown string gives PHONE. A null argument is rejected by the not-null check rather than
     * mapped.
     */
    public static final PlatformType fromValue(final String value) {
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(value, "value");
        PlatformType[] values = values();
        PlatformType platform = null;
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            PlatformType e = values[i];
            if (Intrinsics.areEqual(e.getValue(), value)) {
                platform = e;
                break;
            }
            i++;
        }
        PlatformType platformToSend = platform == null ? PlatformType.PHONE : platform;

        return platformToSend;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker cVar) {
        }
    }
}
