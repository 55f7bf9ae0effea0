/*
 * Handles the Next button on the category picker. It packs the fragment's current
 * selectedCategories list into a new SuggestedShowsFragment's arguments and shows that fragment in
 * R.id.container through the activity's support fragment manager.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.nativeapp.R;

import java.util.ArrayList;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class CategoryNextClickListener implements View.OnClickListener {
    public final PickCategoryFragment fragment;

    @Override
    public final void onClick(View view) {
        PickCategoryFragment pickCategoryFragment = this.fragment;
        ArrayList<CategoryEntity> arrayList = pickCategoryFragment.selectedCategories;
        Fragment suggestedShowsFragment = new SuggestedShowsFragment();
        Bundle bundle = new Bundle();
        // The receiving fragment reads the selection under the "sf_key_entities" key, so both
        // sides must use the same key.
        bundle.putParcelableArrayList("sf_key_entities", arrayList);
        suggestedShowsFragment.setArguments(bundle);
        FragmentManager fragmentManager = pickCategoryFragment.activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add keeps the picker underneath instead of replacing it, and the back stack entry lets
        // Back pop the suggestions and return to the picker.
        transaction.add(R.id.container, suggestedShowsFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public CategoryNextClickListener(PickCategoryFragment fragment) {
        this.fragment = fragment;
    }
}
