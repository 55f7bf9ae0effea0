/*
 * Four retention choices named by period; their ordinals follow declaration order.
 */
package app.preferences;

public enum DownloadRetention {
    NEVER, THIRTY_DAYS, SIXTY_DAYS, NINETY_DAYS
}
