/*
 * Gives each emitted SearchChannelMoreList the page search title as its view title, resolving the
 * string through the fragment's activity.
 */
package app.ui.listeners;

import com.cydario.app.fragments.SearchFragment;
import com.cydario.app.modules.SearchChannelMoreList;
import com.cydario.nativeapp.R;

import app.home.content.ContentFragment;
import androidx.lifecycle.Observer;

public final class SearchTitleObserver2 implements Observer {
    public final SearchFragment fragment;

    public SearchTitleObserver2(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ContentFragment contentFragment = this.fragment;
        SearchChannelMoreList rec = (SearchChannelMoreList) obj;
        rec.setViewTitle(contentFragment.activity.getString(R.string.page_search_title));
    }
}
