/*
 * Observer that gives each emitted search result list the search page title.
 */
package app.ui.listeners;

import com.cydario.app.fragments.SearchFragment;
import com.cydario.app.modules.SearchCydarioMoreList;
import com.cydario.nativeapp.R;
import androidx.lifecycle.Observer;

public final class SearchTitleObserver implements Observer {
    public final SearchFragment fragment;

    public SearchTitleObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    /**
     * The title is set on the emitted list itself, so whatever displays that list picks it up.
     */
    @Override
    public final void onChanged(Object o) {
        ((SearchCydarioMoreList) o).setViewTitle(this.fragment.activity.getString(R.string.page_search_title));
    }
}
