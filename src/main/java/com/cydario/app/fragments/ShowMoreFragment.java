/*
 * Shows a single module as a vertical list: the hosting activity's intent supplies the module and
 * the screen title, and a ModuleAdapter renders that module with dragging turned off.
 */
package com.cydario.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.nativeapp.R;
import com.cydario.playerapi.modules.Module;

import app.home.content.ContentFragment;
import app.ui.adapter.ModuleAdapter;

public class ShowMoreFragment extends ContentFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_more, container, false);
        RecyclerView moduleRecyclerView = view.findViewById(R.id.moduleRecyclerView);
        Activity activity = getActivity();
        // Reads the activity's intent, not fragment arguments, so this fragment relies on the
        // activity having been started with the module and view_title extras.
        Intent contentIntent = activity.getIntent();
        Module module = contentIntent.getParcelableExtra("module");
        activity.setTitle(contentIntent.getStringExtra("view_title"));
        ModuleAdapter moduleAdapter = new ModuleAdapter(activity, this, this, null, moduleRecyclerView);
        // Turned off before the module is set, so items in this list cannot be reordered by
        // dragging.
        moduleAdapter.dragCallback.dragEnabled = false;
        moduleAdapter.setModule(module);
        moduleRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        moduleRecyclerView.setAdapter(moduleAdapter);
        return view;
    }
}
