package app.preferences;

/**
 * Listen status for a given episode
 */
public enum  ListenStatus {
    /**
     * Values go in order from not started, through partial, to completed.
     */
    NOT_STARTED,
    PARTIAL,
    COMPLETED
}
