/*
 * Defines three request kinds, each paired with a lowercase string value, and lets the companion
 * map such a string back to its constant.
 */
package com.cydario.data.database.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum AssureDeliveryRequestType {
    TRACKING("tracking"),
    STATS("stats"),
    GENERIC("generic");

    private final String value;

    AssureDeliveryRequestType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans the constants in declaration order and returns the first whose value equals the
         * string; any unmatched string, such as "foo" or "", yields GENERIC rather than null,
         * while a null argument is rejected by the parameter check.
         */
        public final AssureDeliveryRequestType valueFromType(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            for (AssureDeliveryRequestType entry : AssureDeliveryRequestType.values()) {
                if (Intrinsics.areEqual(entry.value, type)) {
                    return entry;
                }
            }
            return AssureDeliveryRequestType.GENERIC;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
