/*
 * Shows a collection passed as the "collection" parcelable extra. It binds the collection into the
 * collapsing app bar layout and gives the same collection to the list fragment as its argument.
 * The toolbar depends on whether the collection has an image: without one, the collapsing title is
 * turned off and the plain toolbar shows the collection's title. A ".collections" path segment is
 * pushed on creation and popped in onDestroy.
 */
package com.cydario.app;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cydario.nativeapp.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.content.BaseActivity;
import app.ui.databinding.AppBarBinding;
import app.ui.databinding.CollapsingContentBinding;
import app.ui.listeners.ChannelCollectionFragment;
import app.ui.listeners.CollectionFragment;
import collection.ContentItemBase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Displays a collection. Channel collections use ChannelCollectionFragment,
 * all others use CollectionFragment.
 */
public final class CollectionActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppBarBinding viewBinding = (AppBarBinding) DataBindingUtil.setContentView(this, R.layout.activity_collection);
		getWindow().setBackgroundDrawable(null);
		preferences.addPathSegment(".collections");

		miniPlayerContainer = findViewById(R.id.miniPlayerContainer);

		ContentItemBase collection = (ContentItemBase) getIntent().getParcelableExtra("collection");
		// Set the binding's collection variable, mark it dirty and request a rebind
		CollapsingContentBinding bindingImpl = (CollapsingContentBinding) viewBinding;
		bindingImpl.mChannelState = collection;
		synchronized (bindingImpl) {
			bindingImpl.mDirtyFlags |= 1L;
		}
		// Observers are told the property changed, then invalidateAll schedules a full rebind so
		// the views pick up the new collection.
		bindingImpl.notifyPropertyChanged(9);
		bindingImpl.invalidateAll();

		// A null collection is tolerated: the title becomes null here, and the fragment below
		// still receives a null argument.
		if (collection == null || collection.getImage() == null ) {
			CollapsingToolbarLayout collapsingToolbar = viewBinding.toolbarLayout;
			Intrinsics.checkNotNullExpressionValue(collapsingToolbar, "viewBinding.collapsingToolbar");
			collapsingToolbar.setTitleEnabled(false);
			setupToolbar(collection != null ? collection.getTitle() : null);
		} else {
			// With an image, the toolbar gets no text and the collapsing title is left at its
			// default.
			setupToolbar(null);
		}

		if (savedInstanceState == null) {
			Fragment fragment;
			String contentType = collection != null ? collection.getContentType() : null;
			// areEqual is null-safe, so a null collection or content type falls through to
			// CollectionFragment.
			if (Intrinsics.areEqual(contentType, "channels")) {
				Bundle bundle = new Bundle();
				bundle.putParcelable("collection", collection);
				fragment = new ChannelCollectionFragment();
				fragment.setArguments(bundle);
			} else {
				Bundle bundle = new Bundle();
				bundle.putParcelable("collection", collection);
				fragment = new CollectionFragment();
				fragment.setArguments(bundle);
			}

			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top,
					R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
			transaction.add(R.id.contentLayout, fragment);
			transaction.commit();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pops the segment pushed in onCreate and must stay paired with it.
		preferences.removeLastSegment();
	}
}
