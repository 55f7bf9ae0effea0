/*
 * Hosts SearchFragment and copies the query from an ACTION_SEARCH intent into the fragment's
 * search view without submitting it. The launch intent is handled in onPostCreate, and later
 * intents are handled in onNewIntent. setIntent keeps getIntent in step with the latest intent.
 */
package com.cydario.app;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;

import com.cydario.app.fragments.SearchFragment;
import com.cydario.nativeapp.R;

import app.home.content.BaseActivity;

public class SearchableActivity extends BaseActivity
{
    public SearchFragment searchFragment;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);

        setupToolbar(null);

        // Null if the layout has no fragment with this id; handleIntent then ignores searches.
        searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.searchFragment);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // The fragment sets its search view in onActivityCreated, which runs in onStart.
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent)
    {
        // Other actions are ignored; a search view not yet set also drops the query, and false
        // passed to setQuery fills the field without submitting.
        if (Intent.ACTION_SEARCH.equals(intent.getAction()) && searchFragment != null) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            SearchView searchView = searchFragment.searchView;
            if (searchView != null)
                searchView.setQuery(query, false);
        }
    }
}
