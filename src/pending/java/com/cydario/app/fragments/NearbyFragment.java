/*
 * Shows modules found through the Google Nearby Messages API and animates a search screen while a
 * search runs. onCreate builds a GoogleApiClient once. onActivityCreated and onStart connect it,
 * and onStop disconnects it. onActivityCreated also hands the client and a main-thread Handler to
 * a new NearbyPresenter, and the presenter reports back through the NearbyView callbacks. The
 * search button and the cancel text start and stop the search through the presenter. Each one also
 * moves the views between the idle and searching layouts. onStop, onDestroyView and both click
 * handlers dereference the presenter, so they rely on onActivityCreated having run first.
 */
package com.cydario.app.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.base.BaseFragment;
import com.cydario.app.fragments.presenter.NearbyPresenter;
import com.cydario.app.views.adapters.CategoryAdapter;
import com.cydario.app.views.nearby.NearbyRecyclerView;
import com.cydario.data.util.DimenUtils;
import com.cydario.app.logging.Logger;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.modules.Module;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.nearby.Nearby;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class NearbyFragment extends BaseFragment implements NearbyPresenter.NearbyView,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.nearbyRecyclerView)
    NearbyRecyclerView nearbyRecyclerView;
    @BindView(R.id.nearbyContainer)
    ConstraintLayout nearbyContainer;
    @BindView(R.id.nearbySearchImage)
    ImageView nearbySearchImage;
    @BindView(R.id.nearbyTitle)
    CydarioTextView nearbyTitle;
    @BindView(R.id.nearbyMessage)
    CydarioTextView nearbyMessage;
    @BindView(R.id.nearbySearchButton)
    CydarioTextView nearbySearchButton;
    @BindView(R.id.nearbySearchingText)
    CydarioTextView nearbySearchingText;
    @BindView(R.id.nearbySearchingCancelText)
    CydarioTextView nearbySearchingCancelText;
    @BindView(R.id.nearbyRadar1)
    ImageView nearbyRadar1;
    @BindView(R.id.nearbyRadar2)
    ImageView nearbyRadar2;
    @BindView(R.id.emptyTextView)
    CydarioTextView emptyTextView;


    /**
     * Tag for the Logger messages written by the connection callbacks.
     */
    private static final String logTag = NearbyFragment.class.getSimpleName();
    private NearbyPresenter presenter;
    private GoogleApiClient googleApiClient;
    /**
     * Collects every non-empty batch passed to showModules. The instance is retained, so the list
     * outlives a view, and onCreateView redraws the list from it instead of showing the search
     * screen.
     */
    private ArrayList<Module> modules = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client is built once per fragment instance. The fragment connects it in onStart
        // and disconnects it in onStop. Connection failures go to onConnectionFailed.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(activity.getApplicationContext())
                    .addApi(Nearby.MESSAGES_API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        // A retained fragment is not re-created on a configuration change, so the client and the
        // module list carry over. onActivityCreated still runs again and builds a fresh presenter.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        ButterKnife.bind(this, view);

        // Builds the inner list and its adapter inside the nearby list view
        nearbyRecyclerView.recyclerView = new RecyclerView(nearbyRecyclerView.getContext());
        // The layout manager is stored on the list view because onViewStateRestored later uses it
        // to scroll back to the saved position.
        nearbyRecyclerView.layoutManager = new LinearLayoutManager(nearbyRecyclerView.getContext());
        nearbyRecyclerView.recyclerView.setLayoutManager(nearbyRecyclerView.layoutManager);
        nearbyRecyclerView.adapter = new CategoryAdapter(nearbyRecyclerView.getContext(), this, this, null,
                nearbyRecyclerView.recyclerView);
        nearbyRecyclerView.recyclerView.setAdapter(nearbyRecyclerView.adapter);
        nearbyRecyclerView.addView(nearbyRecyclerView.recyclerView);

        // With modules already held, the list replaces the search screen. INVISIBLE hides the
        // container but keeps its space in the layout.
        if (modules != null && modules.size() > 0) {
            nearbyContainer.setVisibility(View.INVISIBLE);
            nearbyRecyclerView.setVisibility(View.VISIBLE);
            nearbyRecyclerView.updateModules(modules);
        } else {
            // In landscape the search image and both radar images are set to GONE, so they take no
            // space.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                nearbySearchImage.setVisibility(View.GONE);
                nearbyRadar1.setVisibility(View.GONE);
                nearbyRadar2.setVisibility(View.GONE);
            }

            // Also in landscape, the text views are pushed down by fixed top margins: 96 dp for
            // the title, 128 dp for the message, 80 dp for the searching text and 112 dp for the
            // cancel text. Each value is converted to pixels by DimenUtils.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                List<View> views = new ArrayList<>();
                views.add(nearbyTitle);
                views.add(nearbyMessage);
                views.add(nearbySearchingText);
                views.add(nearbySearchingCancelText);

                // Each view gets a copy of the layout's own params, keeping its size and
                // constraints. Left, right and bottom margins are kept as they are.
                for (View view1 : views) {
                    // This cast and the one below both need each view to be a direct child of a
                    // ConstraintLayout. A different parent would throw ClassCastException here.
                    ViewGroup.MarginLayoutParams current = (ViewGroup.MarginLayoutParams) view1.getLayoutParams();
                    int startMargin = current.leftMargin;
                    int endMargin = current.rightMargin;
                    int bottomMargin = current.bottomMargin;
                    int topMargin = 0;

                    if (view1 == nearbyTitle) {
                        topMargin = DimenUtils.dpToPxInt(96, activity);
                    } else if (view1 == nearbyMessage) {
                        topMargin = DimenUtils.dpToPxInt(128, activity);

                    } else if (view1 == nearbySearchingText) {
                        topMargin = DimenUtils.dpToPxInt(80, activity);

                    } else if (view1 == nearbySearchingCancelText) {
                        topMargin = DimenUtils.dpToPxInt(112, activity);
                    }

                    // The copy constructor keeps the view's existing constraints, so only the
                    // margins change when the params are applied.
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                            (ConstraintLayout.LayoutParams) view1.getLayoutParams()
                    );

                    params.setMargins(startMargin, topMargin, endMargin, bottomMargin);
                    view1.setLayoutParams(params);
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the presenter's disposable if it is still active, so the work it tracks stops
        // when the views are torn down. The presenter is non-null here because onActivityCreated
        // runs before any view is destroyed.
        if (presenter.disposable != null && !presenter.disposable.isDisposed()){
            presenter.disposable.dispose();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Connects as soon as the activity exists, so the client is already connecting when the
        // presenter receives it. The isConnected guard keeps onStart from repeating the call once
        // a connection is up.
        if (googleApiClient != null && !googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
        // The Handler is bound to the main looper, so anything the presenter posts to it runs on
        // the UI thread, where these views may be touched.
        Handler periodicSubscribeHandler = new Handler(Looper.getMainLooper());
        // `repository` comes from BaseFragment. A new presenter replaces the old one each time the
        // activity is created.
        presenter = new NearbyPresenter(this, repository, googleApiClient, periodicSubscribeHandler);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (googleApiClient != null && !googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        // Animations are cleared, the search is stopped and the client is disconnected before
        // super.onStop.
        resetAnimations();
        // The search is stopped while the client is still connected, and only then is the client
        // disconnected.
        presenter.stopSearch();
        googleApiClient.disconnect();
        super.onStop();
    }

    /**
     * clearAnimation stops only Animation objects started with startAnimation, such as the radar
     * scales. Translations and fades applied through animate() keep their current values.
     */
    private void resetAnimations() {
        nearbySearchImage.clearAnimation();
        nearbySearchButton.clearAnimation();
        nearbyTitle.clearAnimation();
        nearbyMessage.clearAnimation();
        nearbySearchingText.clearAnimation();
        nearbySearchingCancelText.clearAnimation();
        nearbyRadar1.clearAnimation();
        nearbyRadar2.clearAnimation();
    }

    @Override
    public void showModules(ArrayList<Module> modules) {
        // Three cases. A non-empty batch is added to the stored list and the list is shown, but
        // updateModules receives only this new batch. An empty batch with nothing stored shows the
        // empty text and removes the search container. An empty batch after earlier results
        // changes nothing.
        if (!modules.isEmpty()) {
            this.modules.addAll(modules);
            nearbyContainer.setVisibility(View.INVISIBLE);
            nearbyRecyclerView.setVisibility(View.VISIBLE);
            nearbyRecyclerView.updateModules(modules);
            emptyTextView.setVisibility(View.GONE);
        } else if (this.modules.isEmpty()) {
            resetAnimations();
            emptyTextView.setVisibility(View.VISIBLE);
            nearbyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetworkError() {
        // getView is null before onCreateView or after the view is destroyed. Returning early
        // avoids building a Snackbar with no anchor.
        View view = getView();
        if (view == null) {
            return;
        }
        Snackbar offlineMessage = Snackbar.make(view, R.string.network_error_offline_message, Snackbar.LENGTH_LONG);
        // The OK action opens the system settings screen, where connectivity can be turned back
        // on.
        offlineMessage.setAction(R.string.alert_ok, this::openSettings);
        offlineMessage.show();
    }

    private void openSettings(View v) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

    /**
     * The presenter calls this when the search ends on its own. It restores the same idle layout
     * as cancelNearbySearch but does not call stopSearch again.
     */
    @Override
    public void onSearchStopped() {
        restoreSearchLayout();
        nearbySearchButton.setClickable(true);
        nearbySearchingCancelText.setClickable(false);
    }

    @OnClick(R.id.nearbySearchButton)
    public void searchNearbyDevices(View view) {
        // The layout changes only when startSearch returns true. The image slides down 60 dp, and
        // the button slides down by an amount based on its height, then becomes GONE. The title
        // and message fade out while moving 15 dp. The searching and cancel texts become visible
        // when their animation starts, then fade in while moving 55 dp. Several of these steps
        // wait a 200 ms start delay.
        if (presenter.startSearch()) {
            nearbySearchImage.animate().translationYBy(DimenUtils.dpToPx(60, activity)).setStartDelay(200);
            nearbySearchButton.animate().translationYBy(DimenUtils.dpToPx(nearbySearchButton.getHeight(), activity)).setStartDelay(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    nearbySearchButton.setVisibility(View.GONE);
                }
            });
            nearbyTitle.animate().alpha(0).translationYBy(DimenUtils.dpToPx(15, activity));
            nearbyMessage.animate().alpha(0).translationYBy(DimenUtils.dpToPx(15, activity));
            nearbySearchingText.animate().alpha(1).translationYBy(DimenUtils.dpToPx(55, activity)).setStartDelay(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    nearbySearchingText.setVisibility(View.VISIBLE);
                }
            });
            nearbySearchingCancelText.animate().alpha(1).translationYBy(DimenUtils.dpToPx(55, activity)).setStartDelay(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    nearbySearchingCancelText.setVisibility(View.VISIBLE);
                }
            });

            // The two radar scale animations are loaded from resources. They keep running until
            // restoreSearchLayout or resetAnimations clears them.
            Animation radar1Animation = AnimationUtils.loadAnimation(activity, R.anim.scale_nearby_radar_one);
            Animation radar2Animation = AnimationUtils.loadAnimation(activity, R.anim.scale_nearby_radar_two);
            nearbyRadar1.startAnimation(radar1Animation);
            nearbyRadar2.startAnimation(radar2Animation);

            // Swapping the clickable flags means only the cancel text reacts while a search runs,
            // and only the search button reacts while idle.
            nearbySearchButton.setClickable(false);
            nearbySearchingCancelText.setClickable(true);
        }
    }

    @OnClick(R.id.nearbySearchingCancelText)
    public void cancelNearbySearch() {
        // The search is stopped before the layout is reversed. The flags are then swapped back so
        // a new search can start.
        presenter.stopSearch();
        restoreSearchLayout();
        nearbySearchButton.setClickable(true);
        nearbySearchingCancelText.setClickable(false);
    }

    /**
     * Applies the exact opposite of the search translations (-60 dp, minus the button-height
     * amount, -15 dp, -55 dp), so each search followed by one restore returns the views to where
     * they started. The animations are skipped when the activity is gone or finishing, but the
     * radars are cleared in either case.
     */
    private void restoreSearchLayout() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            nearbySearchImage.animate().translationYBy(DimenUtils.dpToPx(-60, getActivity()));
            nearbySearchButton.animate().translationYBy(DimenUtils.dpToPx(-nearbySearchButton.getHeight(), getActivity())).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    nearbySearchButton.setVisibility(View.VISIBLE);
                }
            });
            nearbyTitle.animate().alpha(1).translationYBy(DimenUtils.dpToPx(-15, getActivity())).setStartDelay(200);
            nearbyMessage.animate().alpha(1).translationYBy(DimenUtils.dpToPx(-15, getActivity())).setStartDelay(200);
            nearbySearchingText.animate().alpha(0).translationYBy(DimenUtils.dpToPx(-55, getActivity())).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    nearbySearchingText.setVisibility(View.GONE);
                }
            });
            nearbySearchingCancelText.animate().alpha(0).translationYBy(DimenUtils.dpToPx(-55, getActivity())).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    nearbySearchingCancelText.setVisibility(View.GONE);
                }
            });
        }

        nearbyRadar1.clearAnimation();
        nearbyRadar2.clearAnimation();
    }

    @Override
    public void showRequestError() {
        // The dialog is not cancelable, so back presses and outside taps do not close it. Only the
        // positive button does.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert_without_title);
        dialog.setCancelable(false);

        TextView message = dialog.findViewById(R.id.message);
        message.setText(R.string.failed_to_request_followed_shows);

        Button positiveButton = dialog.findViewById(R.id.positive_button);
        positiveButton.setOnClickListener(v -> dismissDialog(dialog, v));

        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the list's scroll position and offset under "position" and "offset".
        // onViewStateRestored reads them back.
        outState.putInt("position", nearbyRecyclerView.getScrollPosition());
        outState.putInt("offset", nearbyRecyclerView.getScrollOffset());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedState) {
        super.onViewStateRestored(savedState);
        if (savedState != null) {
            // Runs after onCreateView has set layoutManager. getInt returns 0 for a missing key,
            // which scrolls to the top.
            nearbyRecyclerView.layoutManager.scrollToPositionWithOffset(savedState.getInt("position"), savedState.getInt("offset"));
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Logger.debug(logTag, "GoogleApiClient connected");
    }

    @Override
    public void onConnectionSuspended(int i) {
        // `i` is the suspension cause code reported by the client.
        Logger.debug(logTag, "Connection suspended. Error code: " + i);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // When Play services offers a resolution, it is launched for the host activity with
        // request code 1001, so the result returns to that activity. Without a resolution, or if
        // sending the intent fails, the error is only logged.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(getActivity(), 1001);
            } catch (IntentSender.SendIntentException e) {
                Logger.error(logTag, "Exception while connecting to Google Play services: " + connectionResult.getErrorMessage());
            }
        } else {
            Logger.error(logTag, "Error occurred while connecting to Google Play services: " + connectionResult.getErrorMessage());
        }
    }
}
