package com.cydario.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.modules.AutoPlaylistEpisodeList;
import com.cydario.app.modules.PlaylistCydarioList;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.model.PlaylistSurveyInfo;

import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.ui.databinding.PodcastHeaderBinding;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.deeplink.PlaylistSurveyViewModel;
import app.ui.listeners.PlaylistEntityObserver;
import app.ui.listeners.PlaylistEventObserver;
import app.di.ServiceComponent;
import app.di.MainComponentImpl;
import app.ui.adapter.ModuleAdapter;
import analytics.events.EventTracker;
import app.cast.audio.AppSettings;
import app.cast.audio.SharedPrefsStore;
import app.privacy.PrivacyPolicyRepository;
import app.service.ServiceLocator;
import app.deeplink.SingleEventLiveData;

import java.util.Objects;

public final class PlaylistFragment extends ContentFragment {

    /**
     * Assigned in onCreate and used in onCreateView to obtain the view model, so onCreate must run
     * first.
     */
    public MapViewModelFactory viewModelFactory;

    public PodcastHeaderBinding binding;

    public PlaylistSurveyViewModel viewModel;

    /*
     * # Viewmodel setup
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject the base fragment's services from the activity's component
        MainComponentImpl.Builder builder = MainComponentImpl.builder();
        // Relies on the base fragment already holding an activity. requireNonNull throws if that
        // activity has no component, which aborts creation instead of building a half-wired
        // fragment.
        ServiceComponent serviceComponent = activity.getComponent();
        Objects.requireNonNull(serviceComponent);
        builder.serviceComponent = serviceComponent;
        // Every service field below is read from the activity's service component wrapped by this
        // built component.
        MainComponentImpl internalComponent = (MainComponentImpl) builder.build();
        settings = internalComponent.serviceComponent.getPreferences();
        playerManager = internalComponent.serviceComponent.getEventTracker();
        downloadService = internalComponent.serviceComponent.getChannelFollowManager();
        analytics = internalComponent.serviceComponent.getConfigStore();
        apiService = internalComponent.serviceComponent.getNetworkService();
        // The scheduler is fetched here but its result is not kept.
        internalComponent.serviceComponent.getScheduler();
        BaseActivity injectedActivity = internalComponent.serviceComponent.getRepository();
        Objects.requireNonNull(injectedActivity, "Cannot return null from a non-@Nullable component method");
        // The activity field is replaced with the instance supplied by the component.
        activity = injectedActivity;
        downloadManager = internalComponent.serviceComponent.getFileStore();
        userStore = internalComponent.serviceComponent.getCacheStore();
        playbackState = internalComponent.serviceComponent.getPlayerConfig();
        viewModelFactory = internalComponent.getViewModelFactory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, so rebuilding the view logs another page view with the
        // orientation current at that time.
        EventTracker.instance.trackPageView(
                R.string.event_page_playlist, getResources().getConfiguration().orientation);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playlist, container, false);

        RecyclerView moduleRecyclerView = binding.episodesList;
        Intent intent = activity.getIntent();
        // A null intent or a missing extra gives null here, and that null is passed on to the list
        // and header text rather than failing.
        AutoPlaylistEpisodeList playlistEpisodes = intent != null
                ? (AutoPlaylistEpisodeList) intent.getParcelableExtra("playlist-module")
                : null;
        PlaylistCydarioList playlist = new PlaylistCydarioList(playlistEpisodes != null
                ? playlistEpisodes.getModuleChildren()
                : null);
        binding.collageImage.setEntities(playlist.getModuleChildren());
        // The header style depends on the unique image count: 7 or more shows the solid background
        // and hides the scrim, while 6 or fewer hides the background and shows the scrim.
        if (binding.collageImage.getNumUniqueImages() > 6) {
            binding.headerBackground.setVisibility(View.VISIBLE);
            binding.headerScrim.setVisibility(View.GONE);
        } else {
            binding.headerBackground.setVisibility(View.GONE);
            binding.headerScrim.setVisibility(View.VISIBLE);
        }
        // The adapter gets this fragment twice as listener arguments, so taps such as play/pause
        // come back to onEntityPlayPauseClicked.
        ModuleAdapter adapter = new ModuleAdapter(activity, this, this, null, moduleRecyclerView);
        adapter.dragCallback.dragEnabled = false;
        adapter.enablePlaylist(2);
        adapter.setModule(playlist);

        // Create the RecyclerView
        moduleRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        moduleRecyclerView.setAdapter(adapter);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(PlaylistSurveyViewModel.class);
        // The view model holds the same playlist object that the adapter shows.
        viewModel.playlist = playlist;
        AppSettings prefs = AppSettings.getInstance();
        // The open count is raised before the survey check below, so the check sees the current
        // open included. The third open stores 3, which meets the ">= 3" test.
        int currentOpens = ((SharedPrefsStore) prefs.store).getInt("key_number_playlist_opens");
        ((SharedPrefsStore) prefs.store).putInt("key_number_playlist_opens", currentOpens + 1);

        PrivacyPolicyRepository configRepository = viewModel.remoteConfigManager;
        Objects.requireNonNull(configRepository);
        PlaylistSurveyInfo info = null;
        // Any exception while reading or parsing the remote string leaves info null, and then the
        // survey block is skipped.
        try {
            info = ServiceLocator.parseJson(PlaylistSurveyInfo.class,
                    configRepository.remoteConfig.getString("autogenerated_playlist_surveys"));
        } catch (Exception e) {
            // A missing or unreadable survey config means no survey is shown
        }

        // The play-count rule takes priority. With 5 or more plays the FIVE_PLAYS survey is saved.
        // With 0 plays and at least 3 opens, NO_PLAYS is saved instead. With 1 to 4 plays no
        // survey is saved.
        if (info != null && info.isActive()) {
            AppSettings appPrefs = AppSettings.getInstance();
            boolean isAtManyPlays =
                    ((SharedPrefsStore) appPrefs.store).getInt("key_number_playlist_plays") >= 5;
            if (isAtManyPlays) {
                viewModel.saveSurvey(info.getSurveyForTrigger(PlaylistSurveyInfo.PlaylistSurveyType.FIVE_PLAYS));
            } else {
                boolean isAtNoPlays =
                        ((SharedPrefsStore) AppSettings.getInstance().store).getInt("key_number_playlist_plays") == 0 &&
                                ((SharedPrefsStore) AppSettings.getInstance().store).getInt("key_number_playlist_opens") >= 3;

                if (isAtNoPlays) {
                    viewModel.saveSurvey(info.getSurveyForTrigger(PlaylistSurveyInfo.PlaylistSurveyType.NO_PLAYS));
                }
            }
        }

        ((SingleEventLiveData) viewModel.surveyState.getValue()).observe(getViewLifecycleOwner(), new PlaylistEntityObserver<>(this));
        ((SingleEventLiveData) viewModel.surveyLiveData.getValue()).observe(getViewLifecycleOwner(), new PlaylistEventObserver<>(this));
        // Observers are tied to the view lifecycle owner, so they are removed when this view is
        // destroyed.
        binding.mViewModel = viewModel;
        binding.descriptionText.setText(playlistEpisodes != null ? playlistEpisodes.getTitle(activity) : null);
        binding.subtitleText.setText(playlistEpisodes != null ? playlistEpisodes.getDescription(activity) : null);

        // The "created for" line appears only for a non-empty first name. Otherwise titleText
        // keeps whatever visibility the layout gives it.
        String firstName = downloadService.user.getProfile().getFirstName();
        boolean isFirstNameEmpty = firstName == null || firstName.length() == 0;
        if (!isFirstNameEmpty) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(getString(R.string.created_for_recipient_format, downloadService.user
                    .getProfile().getFirstName()));
        }
        return binding.getRoot();
    }

    @Override
    public void onEntityPlayPauseClicked(final CydarioEntity cydarioEntity, final View view) {
        // This play count is read on later opens to pick a survey, so it must be raised before the
        // play is handed off.
        AppSettings prefs = AppSettings.getInstance();
        int currentPlays = ((SharedPrefsStore) prefs.store).getInt("key_number_playlist_plays");
        ((SharedPrefsStore) prefs.store).putInt("key_number_playlist_plays", currentPlays + 1);
        Bundle bundle = new Bundle();
        // The entity is tagged with play_source "playlist" before the activity performs the actual
        // play/pause.
        bundle.putString("play_source", "playlist");
        cydarioEntity.setPlayMetadata(bundle);
        activity.onEntityPlayPauseClicked(cydarioEntity, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
