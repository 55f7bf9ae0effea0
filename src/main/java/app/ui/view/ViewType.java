/*
 * Enumerates the item view kinds and maps ordinals or name strings back to constants, with
 * UnknownView as the fallback whenever nothing matches. Ordinals follow declaration order, so
 * inserting or reordering constants changes what any stored ordinal maps to.
 */
package app.ui.view;

public enum ViewType {
    UnknownView,
    CydarioShowMore,
    ChannelShowMore,
    PopularChannelMoreListBig,
    PopularChannelMoreList,
    PopularCydarioMoreListBig,
    PopularCydarioMoreList,
    CategoryList,
    SimpleCydarioList,
    DownloadList,
    ContinueCydarioList,
    FeedCydarioList,
    ChannelListBig,
    ChannelList,
    LoadMore,
    SimpleChannelList,
    LoadMoreModuleNetworkError,
    TopCategoryMoreList,
    HorizontalCydarioList,
    HorizontalChannelList,
    HorizontalCollectionList,
    VerticalChannelList,
    InstantPlay,
    CydarioSpotlight,
    HorizontalMoreList,
    ChannelSpotlight,
    Loading,
    NoEpisodes,
    NoMoreItems,
    SupportingChannelList,
    ListenLaterCydarioList,
    RecommendedChannels,
    SuggestedChannelMoreListHeader,
    SuggestedChannelMoreList,
    SuggestedChannelList,
    PopularChannelListBig,
    PopularChannelList,
    PopularCydarioListBig,
    PopularCydarioList,
    SearchChannelList,
    SearchCydarioList,
    SearchCydarioMoreListHeader,
    SearchCydarioMoreList,
    SearchChannelMoreListHeader,
    SearchChannelMoreList,
    RssImportPending,
    FollowingChannelList,
    FollowingChannelGridLarge,
    FollowingChannelGridSmall,
    SimilarChannels,
    NotificationChannels,
    SubcategoryList,
    SubcategoryListHeader,
    CategoryTopChannelMoreList,
    CategoryTopChannelList,
    CategoryTopChannelShowMore,
    CategoryTopChannelShowMoreListHeader,
    AutoPlaylistEpisodeList,
    PlaylistCydarioList;

    /**
     * values() returns a new array on each call, so one copy is cached for the lookups.
     */
    private static ViewType[] allValues = values();

    public static ViewType fromOrdinal(int ordinal) {
        // Only 0 through length-1 are valid; -1 or a value past the last constant returns
        // UnknownView.
        if (ordinal > -1 && ordinal < allValues.length) {
            return allValues[ordinal];
        }
        return UnknownView;
    }

    public static ViewType fromType(String value) {
        // Matching is exact and case sensitive, and a null value matches no name, so it also
        // yields UnknownView.
        for (ViewType type : allValues) {
            if (type.name().equals(value)) return type;
        }
        return UnknownView;
    }
}
