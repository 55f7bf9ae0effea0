package app.auto.presenter;

/**
 * Lists two episode length categories, SHORT and LONG.
 */
public enum EpisodeLength {
    SHORT,
    LONG
}
