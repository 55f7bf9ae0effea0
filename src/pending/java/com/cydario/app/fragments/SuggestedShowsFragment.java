/*
 * Lists the modules the presenter returns for the categories passed in, and lets the user finish
 * onboarding or skip it. The selected CategoryEntity list travels in the arguments under
 * sf_key_entities and is reread by loadEntities, requestEntities and trackEvent. onCreateView sets
 * up the toolbar, CategoryAdapter and SuggestedShowsPresenter, then asks the presenter for data,
 * which comes back through showModules, showError and onDataRefreshed. The user session's follow
 * count decides whether the next button or the skip button is shown, and it is checked again on
 * each data refresh.
 */
package com.cydario.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.CydarioActivity;
import com.cydario.app.base.BaseFragment;
import com.cydario.app.fragments.presenter.SuggestedShowsPresenter;
import com.cydario.app.model.ModuleResponse;
import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.app.views.adapter.CategoryAdapter;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.analytics.EventTracker;
import com.cydario.playerapi.model.PlaybackStatus;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class SuggestedShowsFragment extends BaseFragment implements SuggestedShowsPresenter.SuggestedShowsView {

  private static final String TAG = "SuggestedShowsFragment";

  @BindView(R.id.progressView)
  View progressView;

  @BindView(R.id.errorView)
  View errorView;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.skipButton)
  CydarioTextView skipButton;

  @BindView(R.id.fab)
  FloatingActionButton fab;

  /**
   * Created in onCreateView before the presenter, so it exists when the presenter calls
   * showModules.
   */
  private CategoryAdapter adapter;
  /**
   * Created in onCreateView; onDestroyView disposes its subscriptions and removes it as a data
   * store listener.
   */
  private SuggestedShowsPresenter presenter;

  /**
   * Clears both the progress and error views, then hands the modules to the adapter.
   */
  @Override
  public final void showModules(ModuleResponse response) {
    progressView.setVisibility(View.GONE);
    errorView.setVisibility(View.GONE);
    adapter.setModules(response.getModules());
  }

  /**
   * The list is stored as given; if it is null, trackEvent counts it as 0.
   */
  public static Fragment newInstance(ArrayList<CategoryEntity> entitySelections) {
    SuggestedShowsFragment fragment = new SuggestedShowsFragment();
    Bundle b = new Bundle();
    b.putParcelableArrayList("sf_key_entities", entitySelections);
    fragment.setArguments(b);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_suggested_shows, container, false);
    ButterKnife.bind(this, view);

    activity.setSupportActionBar(toolbar);
    ActionBar actionBar = activity.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    final SuggestedShowsFragment followOptionsFragment = this;
    toolbar.setNavigationOnClickListener(view1 -> followOptionsFragment.navigateBack(view1));

    // The header row is turned off for this list.
    adapter = new CategoryAdapter(activity, this, this, null, recyclerView);
    adapter.setShowHeader(false);

    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.setAdapter(adapter);

    // Must be created before loadEntities and requestEntities, which both call into it.
    presenter = new SuggestedShowsPresenter(this, repository, userSession, dataStore);

    // loadEntities hands the selection to the presenter and shows the loading state,
    // requestEntities asks for the same selection, and the buttons are then set from the current
    // follows.
    loadEntities();
    requestEntities();
    updateButtonVisibility();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Disposes the presenter's subscriptions and detaches it from the data store, so that no
    // callback reaches the destroyed view.
    SuggestedShowsPresenter presenter = this.presenter;
    presenter.disposables.dispose();
    presenter.dataStore.removeListener(presenter);
  }

  @Override
  public final void onDataRefreshed() {
    updateButtonVisibility();
    adapter.notifyDataSetChanged();
  }

  private void updateButtonVisibility() {
    // Exactly one of the two buttons shows: the next button once at least one follow exists, and
    // the skip button otherwise.
    final boolean hasSelectedCategories = userSession.getFollows().size() > 0;
    fab.setVisibility(hasSelectedCategories ? View.VISIBLE : View.GONE);
    skipButton.setVisibility(hasSelectedCategories ? View.GONE : View.VISIBLE);
  }

  @OnClick(R.id.skipButton)
  public void skipButtonClicked() {
    // Skipping reports PARTIAL and returns 999, the same code the sign-up screen returns when
    // skipping.
    trackEvent(PlaybackStatus.PARTIAL);
    activity.setResult(999);
    activity.finish();
  }

  @OnClick(R.id.fab)
  public void nextButtonClicked() {
    // Next reports COMPLETED, returns RESULT_OK, finishes, and starts CydarioActivity from the
    // finishing activity.
    trackEvent(PlaybackStatus.COMPLETED);
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
    startActivity(CydarioActivity.createIntent(activity));
  }

  private void trackEvent(PlaybackStatus playbackStatus) {
    // Sends the follow count and the number of entities passed in; for example, 3 follows from 2
    // selected categories sends 3, 2 and the status.
    ArrayList<CategoryEntity> selectedEntities = getArguments().getParcelableArrayList("sf_key_entities");
    EventTracker.getInstance().trackSuggestedShows(userSession.getFollows().size(),
            selectedEntities != null ? selectedEntities.size() : 0,
            playbackStatus);
  }

  @Override
  public final void showError() {
    progressView.setVisibility(View.GONE);
    errorView.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.try_again)
  public void tryAgainClicked() {
    // Retry repeats the first load and request, which shows the loading state again.
    loadEntities();
    requestEntities();
  }

  private void navigateBack(View view) {
    // Up always pops the back stack, unlike the sign-up screen, which finishes the activity when
    // the stack is empty.
    activity.getSupportFragmentManager().popBackStack();
  }

  private void loadEntities() {
    final ArrayList<CategoryEntity> entitySelections = getArguments().getParcelableArrayList("sf_key_entities");
    presenter.loadEntities(entitySelections);
    showLoading();
  }

  private void requestEntities() {
    final ArrayList<CategoryEntity> entitySelections = getArguments().getParcelableArrayList("sf_key_entities");
    presenter.requestEntities(entitySelections);
  }

  private void showLoading() {
    progressView.setVisibility(View.VISIBLE);
    errorView.setVisibility(View.GONE);
  }

}
