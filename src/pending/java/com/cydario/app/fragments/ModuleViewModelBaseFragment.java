/*
 * Base for module-list fragments that get their data from a ModuleViewModel instead of a
 * presenter. Each onCreateView inflates a fresh view, builds the adapter and view model, and
 * observes three streams tied to the view's lifecycle: full module results, updates and a loading
 * flag. A null full result switches to an error or offline view. Updates refresh the list without
 * ending the spinner, and loading changes either start a page-0 load or stop the spinner.
 * Subclasses may also drive the activity's floating button through setFabVisible and onFabClick.
 */
package com.cydario.app.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.CategoryGridActivity;
import com.cydario.app.TrendingActivity;
import com.cydario.app.base.BaseFragment;
import com.cydario.app.fragments.viewmodels.ModuleViewModel;
import com.cydario.app.model.ModuleResponse;
import com.cydario.app.views.adapters.CategoryAdapter;
import com.cydario.app.widgets.CydarioSwipeRefreshLayout;
import com.cydario.base.network.ConnectivityChecker;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.settings.AppSettings;
import com.cydario.playerphone.listeners.EntityClickListener;
import com.cydario.playerphone.listeners.ModuleLoadListener;
import com.cydario.playerphone.widgets.EmptyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ModuleViewModelBaseFragment extends BaseFragment
    implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ModuleLoadListener {

  @BindView(R.id.empty) RelativeLayout emptyView;
  @BindView(R.id.moduleRecyclerView) EmptyRecyclerView recyclerView;
  @BindView(R.id.swipeToRefreshLayout) CydarioSwipeRefreshLayout swipeToRefreshLayout;
  /**
   * Once disableRefresh clears this, setRefreshEnabled can no longer turn pull-to-refresh back on.
   */
  private boolean refreshEnabled = true;

  protected CategoryAdapter adapter;
  protected ModuleViewModel viewModel;

  protected abstract CategoryAdapter createAdapter(
      EntityClickListener entityClickedListener, ModuleLoadListener moduleLoadListener,
      RecyclerView recyclerView);

  protected abstract ModuleViewModel createViewModel();

  protected abstract View createEmptyView();

  protected abstract void configureEmptyState();

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.module_view_base_layout, container, false);

    ButterKnife.bind(this, rootView);

    swipeToRefreshLayout.setOnRefreshListener(this);
    swipeToRefreshLayout.setColorSchemeResources(R.color.cydario_yellow);

    recyclerView.setHasFixedSize(true);
    // Ignores requests to scroll a child rectangle into view.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
      @Override public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
          boolean immediate, boolean focusedChildVisible) {
        return false;
      }
    };
    recyclerView.setLayoutManager(linearLayoutManager);
    adapter = createAdapter(this, this, recyclerView);
    recyclerView.setAdapter(adapter);
    // The subclass supplies a new view model on each onCreateView.
    viewModel = createViewModel();
    // Observers use the view's lifecycle owner, so they stop when the view is destroyed, and a
    // later onCreateView registers fresh ones.
    viewModel.getModules().observe(getViewLifecycleOwner(), this::onModulesChanged);
    viewModel.getModuleUpdates().observe(getViewLifecycleOwner(), this::onModulesUpdated);
    viewModel.loading.observe(getViewLifecycleOwner(), this::onLoadingChanged);

    return rootView;
  }

  protected final void disableRefresh() {
    refreshEnabled = false;
    // Turns refresh off right away as well, because setRefreshEnabled skips every later call.
    swipeToRefreshLayout.setEnabled(false);
  }

  @SuppressLint("RestrictedApi")
  final void setFabVisible(boolean visible) {
    // Does nothing when the feature flag is off, when there is no activity, or when the activity
    // has no fabButton.
    if (AppSettings.Flags.featureEnabled && activity != null) {
      FloatingActionButton button = activity.findViewById(R.id.fabButton);
      if (button != null) {
        if (visible) {
          button.setVisibility(View.VISIBLE);
          // Showing the button attaches the click handler and hiding it removes the handler, so a
          // hidden button sends no clicks to this fragment.
          button.setOnClickListener(v -> onFabClicked(button, v));
        } else {
          button.setVisibility(View.GONE);
          button.setOnClickListener(null);
        }
      }
    }
  }

  private void onFabClicked(FloatingActionButton button, View v) {
    onFabClick();
  }

  /**
   * Package-private no-op hook that runs on each floating button click.
   */
  void onFabClick() {}

  private void setRefreshEnabled(boolean value) {
    if (refreshEnabled) {
      swipeToRefreshLayout.setEnabled(value);
    }
  }

  @Override public final void setLoadingState(boolean isLoading) {
    setRefreshEnabled(!isLoading);
  }

  public void onModulesLoaded(ModuleResponse moduleResponse) {
    applyModules(moduleResponse, true);
  }

  /**
   * Full results (true) end the spinner and turn refresh back on; updates (false) only replace the
   * modules. In both cases an empty module list brings back the empty state.
   */
  public void applyModules(ModuleResponse moduleResponse, boolean isFromPagination) {
    if (isFromPagination) {
      swipeToRefreshLayout.setRefreshing(false);
      setRefreshEnabled(true);
    }
    adapter.setModules(moduleResponse.getModules());
    if (!adapter.hasModules()) {
      emptyView.removeAllViews();
      setupEmptyView();
    }
  }

  public final void showErrorState() {
    swipeToRefreshLayout.setRefreshing(false);
    // Modules already on screen stay there; the error view replaces the list only when there are
    // none.
    if (!adapter.hasModules()) {
      adapter.clearModules();
      emptyView.removeAllViews();
      // When connected, the subclass's empty view is used; when offline, the offline layout.
      View errorView = ConnectivityChecker.getInstance().isConnected()
          ? createEmptyView()
          : createOfflineView();
      bindClickListener(errorView, R.id.try_again);
      recyclerView.setEmptyView(errorView);
      recyclerView.setAdapter(adapter);
    }
    setRefreshEnabled(true);
  }

  protected final void bindClickListener(@Nullable View view, @IdRes int buttonId) {
    if (view != null) {
      View button = view.findViewById(buttonId);
      button.setOnClickListener(this);
    }
  }

  protected View createOfflineView() {
    // Because a root is given, the layout is attached to emptyView and emptyView itself is
    // returned.
    return LayoutInflater.from(getContext()).inflate(R.layout.network_error_offline, emptyView);
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.no_continue_see_trending:
      case R.id.no_download_see_trending:
      case R.id.no_feed_see_trending:
      case R.id.no_following_see_trending:
        launchIntent(TrendingActivity.createIntent(getActivity()));
        break;
      case R.id.no_favorites_see_categories:
        launchIntent(new Intent(getActivity(), CategoryGridActivity.class));
        break;
      case R.id.try_again:
        startLoading();
        break;
    }
  }

  private void launchIntent(Intent intent) {
    ActivityCompat.startActivity(activity, intent, null);
  }

  protected final void setupEmptyView() {
    configureEmptyState();
    recyclerView.setEmptyView(emptyView);
  }

  public void onLoadingChanged(boolean isLoading) {
    // Example: loading true, or loading false with no modules, calls startLoading. Only false with
    // modules present stops the spinner.
    if (isLoading || !adapter.hasModules()) {
      startLoading();
    } else {
      swipeToRefreshLayout.setRefreshing(false);
    }
  }

  protected final void startLoading() {
    // Always reloads starting from page 0.
    viewModel.loadPage(0);
    emptyView.removeAllViews();
    swipeToRefreshLayout.setRefreshing(true);
  }

  private void onModulesChanged(ModuleResponse moduleResponse) {
    // A null result on the modules stream is treated as a failed load.
    if (moduleResponse != null) {
      onModulesLoaded(moduleResponse);
    } else {
      showErrorState();
    }
  }

  private void onModulesUpdated(ModuleResponse moduleResponse) {
    // Null updates are dropped.
    if (moduleResponse != null) {
      applyModules(moduleResponse, false);
    }
  }
}
