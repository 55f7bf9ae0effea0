/*
 * Redraws the search screen for each SearchState that the observed LiveData emits. For results,
 * initial/error, search-history and empty-history states, it resets topLayout, the results adapter
 * and bottomLayout. It then decides what the RecyclerView shows: result modules, a placeholder
 * inflated into topLayout, or the history list in bottomLayout. Placeholder buttons are wired to
 * the fragment, so the fragment must be a View.OnClickListener. Any other state leaves the screen
 * unchanged.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import app.cast.audio.DeviceInfo;
import app.service.ServiceLocator;
import app.deeplink.SearchState;

import com.cydario.app.fragments.SearchFragment;
import com.cydario.app.model.search.Search;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;
import java.util.List;

public final class SearchStateObserver implements Observer {
    public final SearchFragment fragment;

    public SearchStateObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onChanged(Object object) {
        SearchFragment fragment = this.fragment;
        SearchState state = (SearchState) object;
        if (state instanceof SearchState.SearchResultsState) {
            Search search = ((SearchState.SearchResultsState) state).search;
            ArrayList<Module> searchResponse = search.getSearchResponse();
            String searchQuery = search.getSearchQuery();
            // Clearing first drops modules left from an earlier query; a non-empty response then
            // replaces them.
            fragment.searchAdapter.clearModules();
            if (searchResponse.size() > 0) {
                fragment.searchAdapter.setModules(searchResponse);
            } else {
                // Old placeholders are removed before inflating so that topLayout holds only one,
                // and the findViewById calls below find that one.
                fragment.binding.topLayout.removeAllViews();
                fragment.binding.bottomLayout.setVisibility(View.GONE);
                // inflate with a parent attaches the layout to topLayout and returns topLayout
                // itself, so view is the container and not the inflated root.
                View view = LayoutInflater.from(fragment.getActivity())
                        .inflate(R.layout.search_no_search_result, fragment.binding.topLayout);
                ((AppCompatButton) view.findViewById(R.id.no_podcast_found_contact_us)).setOnClickListener(fragment);
                ((TextView) view.findViewById(R.id.no_podcast_found_title)).setText(
                        String.format(fragment.getString(R.string.clean_slate_title_search_format), searchQuery));
                // When there are no modules, topLayout becomes the empty view, and its title has
                // the query inserted through the clean-slate format string.
                fragment.binding.recyclerView.setEmptyView(view);
            }
            // The adapter is set in both cases, after its modules have been updated.
            fragment.binding.recyclerView.setAdapter(fragment.searchAdapter);
        } else if (state instanceof SearchState.InitialSearchState) {
            fragment.binding.topLayout.removeAllViews();
            fragment.binding.bottomLayout.setVisibility(View.GONE);
            View view;
            // Online and offline each get their own error layout. Both layouts must contain a view
            // with id try_again, or the next line throws.
            if (((DeviceInfo) ServiceLocator.getSettings()).isOnline()) {
                view = LayoutInflater.from(fragment.getActivity())
                        .inflate(R.layout.search_network_error, fragment.binding.topLayout);
            } else {
                view = LayoutInflater.from(fragment.getActivity())
                        .inflate(R.layout.network_error_offline, fragment.binding.topLayout);
            }
            view.findViewById(R.id.try_again).setOnClickListener(fragment);
            fragment.searchAdapter.clearModules();
            fragment.binding.recyclerView.setEmptyView(view);
            fragment.binding.recyclerView.setAdapter(fragment.searchAdapter);
        } else if (state instanceof SearchState.SearchHistoryState) {
            List<String> items = ((SearchState.SearchHistoryState) state).historyItems;
            fragment.binding.topLayout.removeAllViews();
            // The results adapter is detached so that the history list in bottomLayout is what the
            // empty view shows.
            fragment.binding.recyclerView.setAdapter(null);
            fragment.searchAdapter.clearModules();
            fragment.binding.bottomLayout.setVisibility(View.VISIBLE);
            fragment.binding.recyclerView.setEmptyView(fragment.binding.bottomLayout);
            // The history list is passed by reference, and the related adapter is told to redraw
            // all rows.
            fragment.relatedAdapter.searchHistory = items;
            fragment.relatedAdapter.notifyDataSetChanged();
        } else if (state instanceof SearchState.EmptyHistoryState) {
            fragment.binding.topLayout.removeAllViews();
            // With no adapter and no history, topLayout holding the search hint is the only
            // content.
            fragment.binding.recyclerView.setAdapter(null);
            fragment.searchAdapter.clearModules();
            fragment.binding.bottomLayout.setVisibility(View.GONE);
            View view = LayoutInflater.from(fragment.getActivity())
                    .inflate(R.layout.search_hint_view, fragment.binding.topLayout);
            fragment.binding.recyclerView.setEmptyView(view);
        }
    }
}
