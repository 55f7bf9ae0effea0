/*
 * Enumerates the kinds of timeline marker, each tied to the lowercase string that names it, with a
 * lookup from that string back to the constant.
 */
package com.cydario.playerapi.player.timeline;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MarkerType {
    Unknown("unknown"),
    Image("image"),
    Link("link"),
    Video("video"),
    Advertisement("ad"),
    Sponsorships("spons"),
    Intro("intro"),
    Info("info");

    private final String value;
    public static final MarkerType.Companion Companion = new MarkerType.Companion((DefaultConstructorMarker) null);

    public final String getValue() {
        return this.value;
    }

    private MarkerType(String value) {
        this.value = value;
    }

    public static final class Companion {
        /**
         * Runs a linear, case-sensitive scan over all constants: ad gives Advertisement, while AD
         * or any unlisted string gives Unknown. A null type is rejected before the scan.
         */
        public final MarkerType valueFromType(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            MarkerType[] types;
            int count = (types = MarkerType.values()).length;

            for (int i = 0; i < count; ++i) {
                MarkerType it = types[i];
                if (Intrinsics.areEqual(it.getValue(), type)) {
                    return it;
                }
            }

            return MarkerType.Unknown;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
