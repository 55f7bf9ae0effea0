/*
 * Lets the user pick categories during onboarding: a grid adapter reports each category click to
 * onEntityClicked, which keeps selectedCategories in step with each entity's selected state and
 * swaps the skip button for the next button once anything is chosen. Next stacks the
 * suggested-shows screen with the selection; skip records an analytics event and ends the activity
 * with result code 999.
 */
package com.cydario.app.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.base.BaseFragment;
import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.app.modules.CategoryList;
import com.cydario.app.views.adapters.CategoryAdapter;
import com.cydario.data.database.entities.base.Entity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.analytics.EventTracker;
import com.cydario.playerapi.playback.PlaybackStatus;
import com.cydario.playerphone.listeners.EntityClickListener;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

/**
 * Choose categories during onboarding.
 */
public class PickCategoryFragment extends BaseFragment implements EntityClickListener {

    private static final String TAG = "PickCategoryFragment";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.fab) FloatingActionButton fab;
    @BindView(R.id.skipButton) CydarioTextView skipButton;

    /**
     * Filled and emptied only by onEntityClicked, and handed to the next screen when fab is
     * tapped.
     */
    ArrayList<CategoryEntity> selectedCategories = new ArrayList<>();

    public static PickCategoryFragment newInstance() {
        return new PickCategoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_pick_category, container, false);

        ButterKnife.bind(this, root);

        activity.setSupportActionBar(toolbar);

        // Ensure back button works
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        CategoryAdapter categoryAdapter = new CategoryAdapter(
                getActivity(),
                this,
                this,
                null,
                recyclerView
        );
        // Load-more is turned off, so the grid shows only what the CategoryList module provides.
        categoryAdapter.setLoading(false);
        categoryAdapter.loadMoreEnabled = false;
        categoryAdapter.setModule(new CategoryList(getActivity(), true));
        recyclerView.setAdapter(categoryAdapter);

        // Two columns in portrait and four otherwise, for example in landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        }

        return root;
    }

    @OnClick(R.id.skipButton) public void skipButtonClicked() {

        // Analytics
        EventTracker.getInstance().track(
            0,
            0,
            PlaybackStatus.NOT_STARTED
        );

        // The result code reaches whatever started this activity for a result, and finish must
        // follow for it to be delivered.
        activity.setResult(999);
        activity.finish();
    }

    @OnClick(R.id.fab) public void nextButtonClicked() {
        Fragment suggestedShowsFragment = SuggestedShowsFragment.newInstance(selectedCategories);
        // Adding rather than replacing keeps this fragment and its selection alive under the new
        // screen, and Back pops back to it.
        activity.getSupportFragmentManager().beginTransaction()
            .add(R.id.container, suggestedShowsFragment)
            .addToBackStack(null)
            .commit();
    }

    @Override
    public final void onEntityClicked(final Entity entity, final View view) {
        // The cast assumes the adapter only reports CategoryEntity objects; the entity's
        // isSelected value at click time decides whether it is added or removed.
        CategoryEntity categoryEntity = (CategoryEntity) entity;

        if (categoryEntity.isSelected()) {
            // Category is now selected
            selectedCategories.add(categoryEntity);
        } else {
            selectedCategories.remove(categoryEntity);
        }

        // Visibility depends only on the list size: one selected category shows fab and hides
        // skip, and deselecting it back to zero reverses that.
        fab.setVisibility(selectedCategories.size() == 0 ? View.GONE : View.VISIBLE);
        skipButton.setVisibility(selectedCategories.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
