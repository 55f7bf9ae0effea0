/*
 * Category picker for onboarding. It shows categories in a grid and keeps the user's selection in
 * selectedCategories. The Skip button shows while nothing is selected and the Next button shows
 * once something is. Next passes the selection on through CategoryNextClickListener, and Skip
 * closes the activity through SkipCategoryClickListener.
 */
package app.ui.listeners;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.content.ContentFragment;
import app.ui.adapter.ModuleAdapter;
import app.ui.callback.ItemActionListener;
import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.app.modules.CategoryList;
import com.cydario.data.database.entities.base.Entity;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import androidx.appcompat.app.ActionBar;

public class PickCategoryFragment extends ContentFragment implements ItemActionListener {

	public Toolbar toolbar;
	public RecyclerView recyclerView;
	public FloatingActionButton fab;
	public CydarioTextView skipButton;
	/**
	 * This list is read directly by CategoryNextClickListener when Next is pressed, so it must
	 * reflect the current selection at that moment.
	 */
	public ArrayList<CategoryEntity> selectedCategories;

	public PickCategoryFragment() {
		selectedCategories = new ArrayList<>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_pick_category, container, false);

		toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
		fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
		skipButton = (CydarioTextView) rootView.findViewById(R.id.skipButton);

		skipButton.setOnClickListener(new SkipCategoryClickListener(this));
		fab.setOnClickListener(new CategoryNextClickListener(this));

		// The toolbar becomes the activity's action bar. The up arrow is enabled only when an
		// action bar exists.
		activity.setSupportActionBar(toolbar);

		ActionBar ab = activity.getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
		}

		// This fragment is passed as both listener arguments, so entity taps come back to
		// onEntitySelected.
		ModuleAdapter adapter = new ModuleAdapter(getActivity(), this, this, null, recyclerView);
		// Dragging is turned off and keepRemovedItems is set to false for this grid.
		adapter.dragCallback.dragEnabled = false;
		adapter.keepRemovedItems = false;
		adapter.setModule(new CategoryList(getActivity(), true));
		recyclerView.setAdapter(adapter);
		// Two columns in portrait. Any other orientation gets four.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		} else {
			recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
		}

		return rootView;
	}

	@Override
	public void onEntitySelected(Entity entity, View view) {
		// The cast assumes that this adapter only delivers CategoryEntity items.
		CategoryEntity categoryEntity = (CategoryEntity) entity;
		// isSelected is read after the tap has toggled it, so selected items are added and
		// deselected items are removed by equality.
		if (categoryEntity.isSelected()) {
			selectedCategories.add(categoryEntity);
		} else {
			selectedCategories.remove(categoryEntity);
		}

		// Exactly one of the two buttons is visible. With 0 selected, Next is hidden and Skip is
		// visible; with 1 or more, the reverse. Before the first tap, the layout decides their
		// visibility.
		fab.setVisibility(selectedCategories.size() == 0 ? View.GONE : View.VISIBLE);
		skipButton.setVisibility(selectedCategories.size() == 0 ? View.VISIBLE : View.GONE);
	}
}
