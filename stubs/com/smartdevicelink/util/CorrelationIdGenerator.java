// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out ids that no other call in this process gets, for correlation, commands and choices.
 */
public class CorrelationIdGenerator {
    private static final AtomicInteger next = new AtomicInteger(65536);

    public static int generateId() {
        return next.getAndIncrement();
    }
}
