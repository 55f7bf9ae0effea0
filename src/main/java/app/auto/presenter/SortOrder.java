package app.auto.presenter;

/**
 * Order passed to loadAndPlayEpisodes; DescendingSortHandler always passes DESCEND.
 */
public enum SortOrder {
    ASCEND,
    DESCEND;

    /**
     * The stored subscription sort order and the sort dialog's item index are this enum's ordinal.
     */
    public static SortOrder fromOrdinal(int ordinal) {
        return values()[ordinal];
    }
}
