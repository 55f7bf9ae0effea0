/*
 * Sends search view text to the following fragment's view model through queryRelay. It records in
 * the fragment's searchActive flag whether a non-empty query is in effect. Both handlers return
 * false, so the SearchView still does its default handling.
 */
package app.ui.listeners;

import androidx.appcompat.widget.SearchView;

import app.deeplink.BaseModuleViewModel;

import com.cydario.app.fragments.FollowingFragment;

import java.util.Objects;

public class FollowingSearchListener implements SearchView.OnQueryTextListener {
    public final FollowingFragment fragment;

    public FollowingSearchListener(FollowingFragment followingFragment) {
        this.fragment = followingFragment;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        FollowingFragment followingFragment = this.fragment;
        BaseModuleViewModel baseModuleViewModel = followingFragment.viewModel;
        boolean wasSearchActive = followingFragment.searchActive;
        Objects.requireNonNull(baseModuleViewModel);
        // Empty text is sent only when a search was active, so clearing the box emits "" once.
        // Example: typing "ab", then "a", then "" emits all three; a further "" emits nothing,
        // because searchActive is already false.
        if (wasSearchActive || !str.isEmpty()) {
            baseModuleViewModel.queryRelay.onNext(str);
        }
        followingFragment.searchActive = !str.isEmpty();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        FollowingFragment followingFragment = this.fragment;
        // The flag is set before it is read here. As a result, a non-empty submit always emits and
        // an empty submit never does.
        followingFragment.searchActive = !str.isEmpty();
        BaseModuleViewModel baseModuleViewModel = followingFragment.viewModel;
        boolean wasSearchActive = followingFragment.searchActive;
        Objects.requireNonNull(baseModuleViewModel);
        if (wasSearchActive || !str.isEmpty()) {
            baseModuleViewModel.queryRelay.onNext(str);
        }
        return false;
    }
}
