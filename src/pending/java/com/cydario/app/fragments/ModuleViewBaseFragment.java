/*
 * Base for fragments that show a list of modules with pull-to-refresh, an empty state and error
 * views. A presenter drives it and reports back through the ModuleView and ModuleLoadListener
 * callbacks. The view tree is inflated once in onCreate and the fragment is retained, so
 * onCreateView hands back the same root view and attaches the presenter; onDestroyView detaches
 * it. Loads start in showLoading and end in onModulesLoaded or onLoadError. Subclasses supply the
 * adapter, presenter, offline view and empty-state setup.
 */
package com.cydario.app.fragments;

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
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.CategoryGridActivity;
import com.cydario.app.TrendingActivity;
import com.cydario.app.base.BaseFragment;
import com.cydario.app.fragments.presenters.ModulePresenter;
import com.cydario.app.model.ModuleResponse;
import com.cydario.app.views.adapters.CategoryAdapter;
import com.cydario.app.widgets.CydarioSwipeRefreshLayout;
import com.cydario.base.network.ConnectivityChecker;
import com.cydario.nativeapp.R;
import com.cydario.playerphone.listeners.EntityClickListener;
import com.cydario.playerphone.listeners.ModuleLoadListener;
import com.cydario.playerphone.widgets.EmptyRecyclerView;

public abstract class ModuleViewBaseFragment extends BaseFragment
    implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    ModulePresenter.ModuleView, ModuleLoadListener {

  @BindView(R.id.empty) RelativeLayout emptyView;
  @BindView(R.id.moduleRecyclerView) EmptyRecyclerView recyclerView;
  @BindView(R.id.swipeToRefreshLayout) CydarioSwipeRefreshLayout swipeToRefreshLayout;
  /**
   * Gate for setRefreshEnabled: while this is false, that method leaves the swipe layout's enabled
   * state unchanged.
   */
  boolean refreshEnabled = true;

  protected CategoryAdapter adapter;
  protected ModulePresenter presenter;
  private View rootView;

  protected abstract CategoryAdapter createAdapter(
      EntityClickListener entityClickedListener, ModuleLoadListener moduleLoadListener,
      RecyclerView recyclerView);

  protected abstract ModulePresenter createPresenter();

  protected abstract View createOfflineView();

  protected abstract void configureEmptyState();

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // This parent is never attached. It only supplies layout params, because inflate is called
    // with attachToRoot false.
    RelativeLayout container = new RelativeLayout(getContext());

    LayoutInflater inflater = LayoutInflater.from(activity);
    rootView = inflater.inflate(R.layout.module_view_base_layout, container, false);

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
    // configureEmptyState runs here, before the adapter and presenter exist, so subclass overrides
    // must not use them.
    setupEmptyView();
    adapter = createAdapter(this, this, recyclerView);
    recyclerView.setAdapter(adapter);
    presenter = createPresenter();
    // Needs the presenter created on the line before, because showLoading starts the load through
    // it.
    showLoading();

    // Keeps this instance, and with it rootView and its bound views, across configuration changes.
    setRetainInstance(true);
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The same rootView is returned each time. So the adapter is told to redraw its rows, and the
    // presenter is attached again for this view's lifetime.
    adapter.notifyDataSetChanged();
    presenter.attach();
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Stops the spinner so a retained view does not come back still refreshing. The detach pairs
    // with the attach in onCreateView.
    swipeToRefreshLayout.setRefreshing(false);
    presenter.detach();
  }

  private void setRefreshEnabled(boolean value) {
    // Example: with refreshEnabled true, setLoadingState(true) turns pull-to-refresh off and
    // setLoadingState(false) turns it back on.
    if (refreshEnabled) {
      swipeToRefreshLayout.setEnabled(value);
    }
  }

  @Override public final void setLoadingState(boolean isLoading) {
    setRefreshEnabled(!isLoading);
  }

  @Override public final void onModulesLoaded(ModuleResponse moduleResponse) {
    swipeToRefreshLayout.setRefreshing(false);
    adapter.setModules(moduleResponse.getModules());
    setRefreshEnabled(true);
    // An empty result rebuilds the subclass's empty state in place of the list.
    if (!adapter.hasModules()) {
      emptyView.removeAllViews();
      setupEmptyView();
    }
  }

  @Override public final void onLoadError() {
    swipeToRefreshLayout.setRefreshing(false);
    adapter.clearModules();
    emptyView.removeAllViews();
    // With emptyView passed as root, inflate attaches the layout to it and returns emptyView
    // itself. The try_again lookup and setEmptyView therefore both work on emptyView.
    View errorView = ConnectivityChecker.getInstance().isConnected()
        ? createOfflineView()
        : LayoutInflater.from(getContext()).inflate(R.layout.network_error_offline, emptyView);
    bindClickListener(errorView, R.id.try_again);
    recyclerView.setEmptyView(errorView);
    recyclerView.setAdapter(adapter);
    setRefreshEnabled(true);
  }

  /**
   * A null view is ignored. Otherwise the view must contain buttonId, and that button's clicks
   * come to onClick.
   */
  protected final void bindClickListener(@Nullable View view, @IdRes int buttonId) {
    if (view != null) {
      AppCompatButton button = view.findViewById(buttonId);
      button.setOnClickListener(this);
    }
  }

  @Override public void onClick(View view) {
    // Ids not listed here are ignored.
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
        showLoading();
        break;
    }
  }

  private void launchIntent(Intent intent) {
    ActivityCompat.startActivity(activity, intent, null);
  }

  private void setupEmptyView() {
    configureEmptyState();
    recyclerView.setEmptyView(emptyView);
  }

  @Override public final void onReloadRequested() {
    // Starts a load without touching the spinner or the empty view, unlike showLoading.
    presenter.loadModules();
  }

  protected final void showLoading() {
    // The load is requested first; then the empty view is cleared and the spinner shown.
    presenter.loadModules();
    emptyView.removeAllViews();
    swipeToRefreshLayout.setRefreshing(true);
  }
}
