/*
 * Shows the category grid with a fixed title and pushes a ".categories" segment onto the shared
 * preferences path for as long as the activity lives.
 */
package com.cydario.app;

import android.os.Bundle;

import com.cydario.nativeapp.R;

import app.home.content.BaseActivity;

public class CategoryGridActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_grid);

        getWindow().setBackgroundDrawable(null);

        miniPlayerContainer = findViewById(R.id.miniPlayerContainer);

        preferences.addPathSegment(".categories");
        setupToolbar(getString(R.string.page_categories_title));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pops the segment pushed in onCreate, so every create must stay paired with this destroy
        // to keep the path balanced.
        preferences.removeLastSegment();
    }
}
