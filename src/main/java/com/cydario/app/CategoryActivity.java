/*
 * Shows a category whose entity arrives as the parcelable "entity" extra and supplies the toolbar
 * title. createIntent always sets the type to "category_shows", so screens opened through it get
 * the view-model fragment. The content fragment is added only on first creation, because after a
 * restore the fragment manager brings back the one already added.
 */
package com.cydario.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.nativeapp.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.content.BaseActivity;
import app.ui.listeners.CategoryEntityFragment;
import app.ui.listeners.CategoryViewModelFragment;
import app.ui.listeners.FollowingBaseFragment;
import app.ui.listeners.BaseModuleFragment;

/**
 * Displays a category entity. The "type" intent extra selects the fragment:
 * "category_shows" or "category_discovery".
 */
public class CategoryActivity extends BaseActivity {

    public static Intent createIntent(Context context, CategoryEntity category) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("entity", category);
        intent.putExtra("type", "category_shows");

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        getWindow().setBackgroundDrawable(null);

        miniPlayerContainer = findViewById(R.id.miniPlayerContainer);

        // The entity extra is required here: a missing one makes getName throw a
        // NullPointerException before any fragment is chosen.
        CategoryEntity category = getIntent().getParcelableExtra("entity");
        setupToolbar(category.getName());

        if (savedInstanceState == null) {

            String type = getIntent().getStringExtra("type");

            BaseModuleFragment fragment = null;

            if ("category_shows".equals(type)) {
                fragment = new CategoryViewModelFragment();
            } else if ("category_discovery".equals(type)) {
                fragment = new CategoryEntityFragment();
            }

            // An unknown or missing type leaves the content area empty instead of failing.
            if (fragment != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.contentLayout, fragment);
                transaction.commit();
            }
        }
    }
}
