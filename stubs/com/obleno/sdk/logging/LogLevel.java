// Stand-in for the Obleno ad SDK (not served): log levels.
package com.obleno.sdk.logging;

public enum LogLevel {
    ERRORS,
    INFORMATIONAL
}
