/*
 * Runs a developer settings screen. onCreateView builds a MainComponentImpl from the activity's
 * ServiceComponent, copies its services into fields and replaces activity with the component's
 * repository. It then inflates the layout, wires each button, switch and the region spinner to its
 * listener, and starts the switches from the flags on PlayerSettings.INSTANCE. onCreate adds a
 * ".developer" path segment and keeps the instance across configuration changes, and onDestroy
 * removes the last segment again. validateKillSwitch checks a parsed KillSwitch's minimum item and
 * blacklist items with isItemValid and reports the result in an alert.
 */
package com.cydario.app.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cydario.app.repositories.models.status.Action;
import com.cydario.app.repositories.models.status.KillSwitch;
import com.cydario.app.repositories.models.status.KillSwitchItem;
import com.cydario.app.views.settings.SettingsTitleSpinner;
import com.cydario.app.views.settings.SettingsTitleSwitch;
import com.cydario.app.widgets.TextLoadingButton;
import com.cydario.data.database.EntityDatabase;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.views.OfflineBannerView;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.Navigation;
import app.util.AppHelpers;

import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.ui.listeners.ApiV2ToggleListener;
import app.ui.listeners.ClearOnboardingClickListener;
import app.ui.listeners.DevExoLoggingSwitchListener;
import app.ui.listeners.DevRegionSpinnerListener;
import app.ui.listeners.DevSettingsClickListener;
import app.main.ui.listeners.KillSwitchBetaClickListener;
import app.ui.listeners.DevSettingsSwitchListener;
import app.ui.listeners.ExportLogsClickListener;
import app.ui.listeners.KillSwitchClickListener;
import app.ui.listeners.OfflineBannerToggleListener;
import app.ui.listeners.PlaylistSurveyResetClickListener;
import app.di.AppComponentImpl;
import app.di.MainComponentImpl;
import app.di.ServiceComponent;
import app.dialogs.DialogUtils;
import app.cast.audio.PlayerSettings;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import app.cache.ContentCache;
import app.download3.DownloadControl;
import app.experiments.ExperimentManager;
import app.mediasession.PathBuilder;
import app.playback.PlaybackManager;
import app.privacy.PrivacyPolicyRepository;
import app.user.session.ChannelFollowManager;

public class DevSettingsFragment extends ContentFragment {
    public static final int ID = 0;

    public static final int UNSET = 0;
    public SettingsTitleSpinner regionSpinner;
    public SettingsTitleSwitch exoPlayerLoggingSwitch, discoverPreviewSwitch, appApiV2Switch;
    public ProgressDialog progressDialog;
    public TextLoadingButton exportLogsButton, killSwitchProdButton, killSwitchBetaButton, showAppRaterButton, showBannerButton;
    public OfflineBannerView offlineBanner;
    /**
     * Taken from the app component's databaseProvider, not from the service component's getters.
     */
    public EntityDatabase database;
    // The services onCreateView takes from the component.
    public DownloadControl playerApi;
    public PlaybackManager eventTracker;
    public ChannelFollowManager downloadManager;
    public PathBuilder preferences;
    public ContentCache viewModelProvider;
    public PrivacyPolicyRepository playerController;
    public ExperimentManager playerConfig;

    /**
     * onDestroyView uses clear() rather than dispose(), so the same container can still take
     * subscriptions after a later onCreateView.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public DevSettingsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preferences is set in onCreateView; here the same path builder comes from ContentFragment.
        analytics.addPathSegment(".developer");
        // With the instance retained, onCreate and onDestroy do not run on configuration changes,
        // so the segment is added and removed once per screen rather than per rotation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Dependencies come from the hosting activity's component.
        MainComponentImpl.Builder builder = MainComponentImpl.builder();
        ServiceComponent serviceComponent = activity.getComponent();
        // A missing component fails here with a NullPointerException before anything is built.
        Objects.requireNonNull(serviceComponent);
        builder.serviceComponent = serviceComponent;
        MainComponentImpl component = (MainComponentImpl) builder.build();

        playerApi = component.serviceComponent.getPreferences();
        eventTracker = component.serviceComponent.getEventTracker();
        downloadManager = component.serviceComponent.getChannelFollowManager();
        preferences = component.serviceComponent.getConfigStore();
        apiService = component.serviceComponent.getNetworkService();
        // The scheduler is requested, but the result is not kept.
        component.serviceComponent.getScheduler();
        BaseActivity baseActivity = component.serviceComponent.getRepository();
        Objects.requireNonNull(baseActivity, "Cannot return null from a non-@Nullable component method");
        // activity.getComponent() has already been read above, and from here on activity is the
        // repository the component returns. The adapter and navigation below use this replacement.
        activity = baseActivity;
        viewModelProvider = component.serviceComponent.getFileStore();
        playerController = component.serviceComponent.getCacheStore();
        playerConfig = component.serviceComponent.getPlayerConfig();
        // The cast to AppComponentImpl is needed to reach databaseProvider, and get() is checked
        // for null like the other component results.
        EntityDatabase entityDatabase = ((AppComponentImpl) component.serviceComponent.appComponent).databaseProvider.get();
        Objects.requireNonNull(entityDatabase, "Cannot return null from a non-@Nullable component method");
        database = entityDatabase;

        View view = inflater.inflate(R.layout.fragment_dev_settings, container, false);
        offlineBanner = view.findViewById(R.id.banner_container);
        exoPlayerLoggingSwitch  = view.findViewById(R.id.enableExoPlayerLogging);
        killSwitchProdButton = view.findViewById(R.id.killSwitchProdButton);
        killSwitchBetaButton = view.findViewById(R.id.killSwitchBetaButton);
        showAppRaterButton = view.findViewById(R.id.showAppRater);
        showBannerButton = view.findViewById(R.id.showBanner);
        // Each listener is given this fragment, so it can reach the fields set above.
        showBannerButton.setOnClickListener(new OfflineBannerToggleListener(this));
        exportLogsButton = view.findViewById(R.id.exportLogs);
        exportLogsButton.setOnClickListener(new ExportLogsClickListener(this));
        discoverPreviewSwitch = view.findViewById(R.id.enableDiscoverPreview);
        appApiV2Switch = view.findViewById(R.id.enableAppApiV2);

        view.findViewById(R.id.clearOnBoardingButton).setOnClickListener(new ClearOnboardingClickListener(this));
        view.findViewById(R.id.clearPlaylistSurveyButton).setOnClickListener(new PlaylistSurveyResetClickListener(this));
        killSwitchBetaButton.setOnClickListener(new KillSwitchBetaClickListener(this));
        killSwitchProdButton.setOnClickListener(new KillSwitchClickListener(this));
        showAppRaterButton.setOnClickListener(new DevSettingsClickListener(this));
        regionSpinner = view.findViewById(R.id.selectRegion);

        // Each switch is checked before its listener is attached, so setting the initial state is
        // not passed to that listener.
        exoPlayerLoggingSwitch.setChecked(PlayerSettings.INSTANCE.isLive);
        exoPlayerLoggingSwitch.setOnSwitchCheckedChangedChanged(DevExoLoggingSwitchListener.INSTANCE);

        discoverPreviewSwitch.setChecked(PlayerSettings.INSTANCE.isAutoPlay);
        discoverPreviewSwitch.setOnSwitchCheckedChangedChanged(DevSettingsSwitchListener.INSTANCE);

        PlayerSettings settings = PlayerSettings.INSTANCE;
        // On only when isGooglePlay() is false and isDownloading is true; for example,
        // isGooglePlay() true leaves it off whatever isDownloading holds.
        appApiV2Switch.setChecked(!settings.isGooglePlay() && settings.isDownloading);
        appApiV2Switch.setOnSwitchCheckedChangedChanged(ApiV2ToggleListener.INSTANCE);

        final ArrayAdapter<CharSequence> cAdapter = ArrayAdapter.createFromResource(activity,
                R.array.mock_region_array, android.R.layout.simple_spinner_item);
        cAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regionSpinner.setAdapter(cAdapter);
        // Starts on the first entry of mock_region_array, and the selection listener is attached
        // only after that.
        regionSpinner.setInitialSelectedItem(0);
        regionSpinner.setOnSettingsSpinnerItemSelectedListener(new DevRegionSpinnerListener(this));

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(activity, R.id.root_nav_host_fragment).navigateUp();
            }
        };
        // This callback is scoped to the view lifecycle, so it is removed with the view. Because
        // the instance is retained and onCreateView runs again, this keeps callbacks from piling
        // up.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        return view;
    }

    /**
     * A null KillSwitch gets a fetch-error alert and nothing else. Otherwise the minimum item is
     * checked if present, and only when it passes or is absent is the blacklist scanned up to the
     * first failing item. A null blacklist counts as valid. An empty list never enters the loop,
     * so isValid keeps its starting true. Example: a valid minimum with blacklist items [valid,
     * invalid, valid] stops at the second item and reports "NOT valid".
     */
    public final void validateKillSwitch(KillSwitch killSwitch) {
        String message;
        boolean isValid = true;

        if (killSwitch == null) {
            DialogUtils.showAlertMessage(getActivity(), "Error when fetching the Kill-Switch json file", false);
            return;
        }

        if (killSwitch.getMinimum() != null) {
            if(!isItemValid(killSwitch.getMinimum()))
                isValid = false;
            else {
                if (killSwitch.getBlacklist() != null) {
                    // A failing item sets false and breaks, so the true assigned for passing items
                    // can never undo an earlier failure.
                    for (KillSwitchItem killSwitchItem : killSwitch.getBlacklist()) {
                        if (!isItemValid(killSwitchItem)) {
                            isValid = false;
                            break;
                        } else {
                            isValid = true;
                        }
                    }
                } else {
                    isValid = true;
                }
            }
        }
        else {

            // With no minimum, the result depends only on the blacklist, scanned the same way as
            // in the branch above.
            if (killSwitch.getBlacklist() != null) {
                for (KillSwitchItem killSwitchItem : killSwitch.getBlacklist()) {
                    if (!isItemValid(killSwitchItem)) {
                        isValid = false;
                        break;
                    } else {
                        isValid = true;
                    }
                }
            } else {
                isValid = true;
            }
        }

        if(isValid)
            message = "Kill-Switch json is valid";
        else
            message = "Kill-Switch json is NOT valid";

        // A single alert shows the outcome, so the caller receives no return value.
        DialogUtils.showAlertMessage(getActivity(), message, false);
    }

    /**
     * An item fails if AppHelpers.isNullOrEmpty holds for its description or version, if its actions are null or
     * empty, or if AppHelpers.isNullOrEmpty holds for any action's name or target. The item itself must not be null.
     */
    public final boolean isItemValid(KillSwitchItem killSwitchItem) {
        if (AppHelpers.isNullOrEmpty(killSwitchItem.getDescription()))
            return false;

        if (AppHelpers.isNullOrEmpty(killSwitchItem.getVersion()))
            return false;

        // An empty action list fails the item, unlike an empty blacklist in validateKillSwitch.
        if (killSwitchItem.getActions() == null || killSwitchItem.getActions().size() == 0)
            return false;
        else {
            // Every action in the list must be non-null, since its name is read straight away.
            for (Action action : killSwitchItem.getActions()) {
                if (AppHelpers.isNullOrEmpty(action.getName()))
                    return false;
                if (AppHelpers.isNullOrEmpty(action.getTarget()))
                    return false;
            }
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the segment added in onCreate, through preferences, which onCreateView sets.
        preferences.removeLastSegment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions tied to the destroyed view are dropped here, while the retained fragment
        // lives on.
        disposables.clear();
    }
}
