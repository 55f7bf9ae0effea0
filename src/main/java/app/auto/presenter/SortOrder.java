package app.auto.presenter;

/**
 * Order passed to loadAndPlayEpisodes; DescendingSortHandler always passes DESCEND.
 */
public enum SortOrder {
    ASCEND,
    DESCEND
}
