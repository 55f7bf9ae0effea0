/*
 * Shows the modules of one category, read from the activity's "entity" Intent extra, in a ListView
 * with pull-to-refresh. The view tree is inflated once in onCreate and the fragment is retained,
 * so onCreateView returns the same rootView each time and onDestroyView detaches it from its old
 * parent. The category loads content with this fragment as the listener. On success the modules go
 * to the adapter, replacing the old ones only after a pull-to-refresh. On error the list is
 * cleared and an error or offline layout with a retry button fills the empty view.
 */
package com.cydario.app.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.BaseFragment;
import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.app.views.adapters.CategoryAdapter;
import com.cydario.base.network.NetworkMonitor;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.model.OnModuleLoadedListener;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class CategoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnModuleLoadedListener {

    @BindView(R.id.empty)
    RelativeLayout emptyView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.swipeToRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private CategoryAdapter adapter;
    private CategoryEntity category;
    private View rootView;
    /**
     * Set by onRefresh so that the next load result replaces the adapter's modules instead of
     * being added to them. Cleared after either result.
     */
    private boolean pendingRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
        pageTracker.trackPage(".category");
        // This extra must be present, because category is used without a null check here and in
        // onCreateView.
        category = getActivity().getIntent().getParcelableExtra("entity");
        RelativeLayout parentViewGroup = (RelativeLayout) getActivity().findViewById(R.id.categoryFragment);
        // The activity's categoryFragment container is passed only for layout params (attach is
        // false). The view is attached when onCreateView returns it.
        rootView = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_category, parentViewGroup, false);
        ButterKnife.bind(this, rootView);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.cydario_yellow);
        listView.setEmptyView(emptyView);
        adapter = new CategoryAdapter(getActivity(), this, this, category);
        listView.setAdapter(adapter);
        // Loads from position 0. The result arrives through onModuleLoadedSuccess or
        // onModuleLoadedError.
        category.loadContent(0, this);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(category.getName());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removing every child from rootView's parent lets the retained rootView be returned again
        // by the next onCreateView without still having a parent.
        super.onDestroyView();
        ((ViewGroup) rootView.getParent()).removeAllViews();
    }


    @Override
    public void onModuleLoadedSuccess(ArrayList<Module> modules) {
        swipeRefreshLayout.setRefreshing(false);
        // After a refresh the old modules are dropped first, so the new result is not added on top
        // of them.
        if (pendingRefresh) {
            adapter.clearModules();
        }
        adapter.onModuleLoadedSuccess(modules);
        // A successful load with no modules reuses the network error layout as the empty view,
        // with its retry button bound.
        if (!adapter.hasModules()) {
            emptyView.removeAllViews();
            View alreadyInflatedView = LayoutInflater.from(getContext())
                    .inflate(R.layout.category_network_error, emptyView);
            bindRetryButton(alreadyInflatedView);
            listView.setEmptyView(emptyView);
        }
        pendingRefresh = false;
    }

    @Override
    public void onModuleLoadedError() {
        swipeRefreshLayout.setRefreshing(false);
        adapter.clearModules();
        emptyView.removeAllViews();
        View alreadyInflatedView;
        // When connected, the error text names the category (an empty name if category is null).
        // When offline, a separate offline layout is inflated.
        if (NetworkMonitor.getInstance().isConnected()) {
            alreadyInflatedView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.category_network_error, emptyView);
            ((TextView) alreadyInflatedView.findViewById(R.id.category_error_description))
                    .setText(String.format(getString(R.string.clean_slate_description_category_error_format),
                            (category != null) ? category.getName() : ""));
        } else {
            alreadyInflatedView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.network_error_offline, emptyView);
        }
        bindRetryButton(alreadyInflatedView);
        // Here the inflated error layout itself becomes the empty view, and the cleared adapter is
        // set on the list again.
        listView.setEmptyView(alreadyInflatedView);
        listView.setAdapter(adapter);
        pendingRefresh = false;
    }

    @Override
    public void onRefresh() {
        pendingRefresh = true;
        // Pull-to-refresh reloads from position 0. Either load callback turns the spinner off.
        category.loadContent(0, this);
    }

    private void bindRetryButton(View alreadyInflatedView) {
        AppCompatButton button = (AppCompatButton) alreadyInflatedView.findViewById(R.id.try_again);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Retry button implementation
        category.loadContent(0, this);
    }
}
