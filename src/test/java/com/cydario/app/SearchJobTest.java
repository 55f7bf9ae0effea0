package com.cydario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import app.deeplink.SearchState;
import app.deeplink.SearchViewModel2;
import com.cydario.nativeapp.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.BackendTest;

/** Search: from the launcher's search field to the results the backend stand-in computes. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends BackendTest {

    @Test
    public void searchFromTheLauncherListsTheShowsTheBackendFinds() throws Exception {
        SearchableActivity search = Screens.openSearch(launcher());
        assertTrue(Screens.type(search, "laugh", "The Laugh Lab"));
        List<String> texts = Screens.texts(search);
        assertTrue(texts.toString(), texts.contains("Comedy"));
        assertFalse(texts.contains("The Satire Desk"));
        assertEquals(Boolean.FALSE, search.searchFragment.searchViewModel.loading.getValue());
    }

    @Test
    public void shortTextSearchesNothingAnUnknownTermSaysSoAndTheSearchIntentFillsTheField() throws Exception {
        SearchableActivity search = Screens.openSearch(launcher());
        SearchViewModel2 viewModel = search.searchFragment.searchViewModel;
        SearchView field = search.findViewById(R.id.searchView);

        // One character starts no search.
        field.setQuery("b", false);
        long until = System.currentTimeMillis() + 1500;
        settle(() -> System.currentTimeMillis() > until);
        assertFalse(viewModel.uiState.getValue() instanceof SearchState.SearchResultsState);
        assertNull(viewModel.searchQuery.getValue());

        // A term nothing matches shows the no-result view naming it.
        String none = search.getString(R.string.clean_slate_title_search_format, "qwxz");
        assertTrue(Screens.type(search, "qwxz", none));

        // The system's search intent (the searchable activity is single top) puts its query in the
        // field, which searches it.
        Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "deep field");
        search.onNewIntent(intent);
        assertEquals("deep field", field.getQuery().toString());
        assertTrue(settle(() -> Screens.texts(search).contains("Deep Field")));
        assertFalse(Screens.texts(search).contains(none));

        // Started by the search intent, the screen opens with its query in the field, searched.
        SearchableActivity started = Robolectric.buildActivity(SearchableActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "byte size")).setup().get();
        assertEquals("byte size", ((SearchView) started.findViewById(R.id.searchView)).getQuery().toString());
        assertTrue(settle(() -> Screens.texts(started).contains("Byte Size")));
    }
}
