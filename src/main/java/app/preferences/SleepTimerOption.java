/*
 * Sleep timer choices: undefined, end of episode, or one of four fixed durations.
 */
package app.preferences;

public enum SleepTimerOption {
    UNDEFINED,
    END_OF_EPISODE,
    FIVE_MINUTES,
    FIFTEEN_MINUTES,
    HALF_HOUR,
    ONE_HOUR
}
