/*
 * Enumerates four periods of the day plus an UNKNOWN constant.
 */
package app.timeofday;

public enum TimeOfDay {
  MORNING, AFTERNOON, EVENING, NIGHT, UNKNOWN
}
