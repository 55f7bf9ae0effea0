/*
 * Shows the category list in a grid with dragging turned off, building the root view, RecyclerView
 * and adapter once in onCreate. onCreateView only applies the column count for the current
 * orientation and returns that same root view.
 */
package com.cydario.app.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.modules.CategoryList;
import com.cydario.nativeapp.R;

import app.home.content.ContentFragment;
import app.ui.adapter.ModuleAdapter;
import app.ui.callback.LoadingListener;

public class CategoryGridFragment extends ContentFragment implements LoadingListener {

    public ModuleAdapter adapter;
    public RecyclerView recyclerView;
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = activity.findViewById(R.id.categoryGridFragment);
        // Inflated against the activity's categoryGridFragment container for layout parameters,
        // without being attached to it.
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_category_grid, root, false);
        recyclerView = rootView.findViewById(R.id.moduleRecyclerView);
        adapter = new ModuleAdapter(activity, this, this, this, recyclerView);
        CategoryList categoryList = new CategoryList(activity, false);
        adapter.setModule(categoryList);
        // Drag-to-reorder is switched off on the adapter's drag callback.
        adapter.dragCallback.dragEnabled = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Two columns in portrait and three in any other orientation, such as landscape.
        int columns = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 3;
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
        recyclerView.setAdapter(adapter);
        return rootView;
    }


    @Override
    public void onLoadingChanged(boolean isLoading) {

    }
}
