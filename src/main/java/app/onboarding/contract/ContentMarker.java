package app.onboarding.contract;

/**
 * What a screen with a recent-searches list does when one of them is tapped or cleared.
 */
public interface ContentMarker {

    /**
     * A recent search was tapped: search for it again.
     */
    void onSearchHistoryClicked(String query);

    /**
     * A recent search's clear button was tapped: forget it.
     */
    void onSearchHistoryRemoved(String query);
}
