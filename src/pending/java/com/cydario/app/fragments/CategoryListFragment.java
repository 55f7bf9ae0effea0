/*
 * Shows a single category-list module in a ListView. The fragment instance is retained, but its
 * view, bindings and adapter are rebuilt in each onCreateView and dropped in onDestroyView, so
 * none of them outlive the view they belong to.
 */
package com.cydario.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.BaseFragment;
import com.cydario.app.modules.CategoryList;
import com.cydario.app.views.adapters.CategoryListAdapter;
import com.cydario.nativeapp.R;

public class CategoryListFragment extends BaseFragment {

    private CategoryListAdapter adapter;
    private View rootView;

    @BindView(R.id.moduleListView)
    ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built for the current activity each time, since the instance is retained across activities.
        final RelativeLayout parentViewGroup = (RelativeLayout) getActivity().findViewById(R.id.categoryListFragment);
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_category_list, parentViewGroup, false);
        ButterKnife.bind(this, rootView);
        adapter = new CategoryListAdapter(getActivity(), this, this);
        // The adapter holds exactly one module: a CategoryList built with the current activity.
        adapter.addModule(new CategoryList(getActivity()));
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The root is detached from its parent and released with its adapter.
        super.onDestroyView();
        ((ViewGroup) rootView.getParent()).removeAllViews();
        // Nulling these drops references to the old activity's views while the retained instance
        // lives on. listView is bound again by ButterKnife in the next onCreateView.
        listView = null;
        adapter = null;
        rootView = null;
    }
}
