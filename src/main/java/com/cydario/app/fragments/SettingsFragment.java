/*
 * Builds the settings screen and keeps it in step with stored player settings. onCreate takes
 * services from a component built on the activity's service component, pushes a path segment, and
 * registers a back-stack listener and a back-press callback. onCreateView inflates the layout,
 * wires click listeners and view-model observers, and seeds the switches and spinners from the
 * PlayerSettings singleton and the device region. Switch changes return through onCheckedChanged
 * into that singleton and its store. onDestroyView releases the dialog, snackbar and presenter
 * subscriptions, and onDestroy removes the listener and path segment added in onCreate.
 */
package com.cydario.app.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.cydario.app.views.settings.SettingsTitleMessage;
import com.cydario.app.views.settings.SettingsTitleSpinner;
import com.cydario.app.views.settings.SettingsTitleSwitch;
import com.cydario.app.views.settings.SettingsTitleVersion;
import com.cydario.app.widgets.TextLoadingButton;
import com.cydario.base.interfaces.user.IProfile;
import com.cydario.nativeapp.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppHelpers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.di.MainComponentImpl;
import app.di.ServiceComponent;
import app.ui.listeners.BackStackTitleListener;
import app.ui.listeners.ClearDataClickListener;
import app.ui.listeners.DebugUnlockClickListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.FaqClickListener;
import app.ui.listeners.GlobalNotificationsClickListener;
import app.ui.listeners.LanguageSpinnerListener;
import app.ui.listeners.OpenDownloadSettingsListener;
import app.ui.listeners.OpenLicensesListener;
import app.ui.listeners.PlaybackSpeedClickListener;
import app.ui.listeners.PrivacyLinkClickListener;
import app.ui.listeners.ProfileRequestClickListener;
import app.ui.listeners.RegionSpinnerListener;
import app.ui.listeners.SettingsCcpaClickListener;
import app.ui.listeners.SettingsClearDialogListener;
import app.ui.listeners.SettingsClickListener;
import app.ui.listeners.SettingsDeleteClickListener;
import app.ui.listeners.SettingsImportClickListener;
import app.ui.listeners.SettingsErrorObserver;
import app.ui.listeners.SettingsVisibilityObserver;
import app.ui.listeners.SyncUserClickListener;
import app.ui.listeners.TermsClickListener;
import app.onboarding.signin.SignUpPresenter;
import app.onboarding.signin.SocialSignInPresenter;
import app.deeplink.IntercomViewModel;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.cast.audio.DeviceInfo;
import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import analytics.events.EventTracker;
import app.ui.SkipController;
import app.service.ServiceLocator;
import app.player.api.Handle;

import app.cache.ContentCache;
import app.download3.DownloadControl;
import app.experiments.ExperimentManager;
import app.mediasession.PathBuilder;
import app.playback.PlaybackManager;
import app.privacy.PrivacyPolicyRepository;
import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;

import java.util.Arrays;
import java.util.Objects;

public class SettingsFragment extends ContentFragment implements SettingsTitleSwitch.OnSwitchCheckedListener,
        SocialSignInPresenter.SocialSignInView,
        SignUpPresenter.SignUpView,
        SkipController.SkipCallback {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Its callback is this fragment, and onCreateView uses its interval value as the format
     * pattern for the rewind/skip message.
     */
    public SkipController secondsFormatter = new SkipController(this);
    public Handle settingsStorage;
    public IntercomViewModel settingsViewModel;
    public MapViewModelFactory settingsComponent;
    public AlertDialog dialog;
    public Snackbar snackbar;
    public SettingsTitleSwitch autoPlaySwitch;
    public SettingsTitleSwitch appLinkSwitch;
    public TextLoadingButton synchronizeUserButton;
    public TextLoadingButton requestProfileButton;
    public TextLoadingButton privacyPolicyButton;
    public TextLoadingButton revokeConsentButton;
    public SettingsTitleVersion versionTitle;
    public SettingsTitleSpinner regionSpinner;

    public RelativeLayout rootView;

    public SocialSignInPresenter profilePresenter;
    public SignUpPresenter consentPresenter;
    public RelativeLayout requestProfileProgress;
    public SettingsTitleSwitch lockscreenCoverImage;
    public SettingsTitleMessage rewindSkipSetting;
    public SettingsTitleSpinner appLanguage;
    @Nullable
    public AppCompatEditText editText;
    public int selectedIndex = DEFAULT_VALUE;
    // The services onCreate takes from the component.
    public DownloadControl preferences;
    public PlaybackManager eventTracker;
    public ChannelFollowManager userSession;
    public PathBuilder configStore;
    public AppApiNetworkService networkService;
    public ContentCache fileStore;
    public PrivacyPolicyRepository cacheStore;
    public ExperimentManager playerConfig;
    /**
     * Kept in a field so onDestroy can remove the same instance that onCreate added.
     */
    private FragmentManager.OnBackStackChangedListener backStackChangedListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainComponentImpl.Builder builder = MainComponentImpl.builder();
        ServiceComponent serviceComponent = activity.getComponent();
        // Throws at once if the activity has no service component, instead of failing later inside
        // the component build.
        Objects.requireNonNull(serviceComponent);
        builder.serviceComponent = serviceComponent;
        MainComponentImpl component = (MainComponentImpl) builder.build();
        preferences = component.serviceComponent.getPreferences();
        eventTracker = component.serviceComponent.getEventTracker();
        userSession = component.serviceComponent.getChannelFollowManager();
        configStore = component.serviceComponent.getConfigStore();
        networkService = component.serviceComponent.getNetworkService();
        component.serviceComponent.getScheduler();
        // The inherited activity field is replaced by the instance the component returns, so the
        // fragment manager lookup and back navigation below use it.
        BaseActivity baseActivity = component.serviceComponent.getRepository();
        Objects.requireNonNull(baseActivity, "Cannot return null from a non-@Nullable component method");
        activity = baseActivity;
        fileStore = component.serviceComponent.getFileStore();
        cacheStore = component.serviceComponent.getCacheStore();
        playerConfig = component.serviceComponent.getPlayerConfig();
        settingsComponent = component.getViewModelFactory();
        // Paired with removeLastSegment in onDestroy, so the path shrinks back when this fragment
        // is destroyed.
        configStore.addPathSegment(".settings");
        final FragmentManager fm = activity.getSupportFragmentManager();
        backStackChangedListener = new BackStackTitleListener(this);
        fm.addOnBackStackChangedListener(backStackChangedListener);
        // Scoped to this fragment's view-model store, so the view model outlives view recreation
        // but not the fragment itself.
        settingsViewModel = new ViewModelProvider(getViewModelStore(), settingsComponent).get(IntercomViewModel.class);
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Hands the back press to the root navigation host
                Navigation.findNavController(activity, R.id.root_nav_host_fragment).navigateUp();
            }
        };
        // Registered with this fragment as lifecycle owner, so the dispatcher handles it only
        // while the fragment is started and drops it on destroy.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, including after a rotation, and records the current
        // orientation with the page view.
        EventTracker.getInstance().trackPageView(R.string.event_page_settings, getResources().getConfiguration().orientation);
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        autoPlaySwitch = view.findViewById(R.id.autoPlay);
        appLinkSwitch = view.findViewById(R.id.appLink);
        versionTitle = view.findViewById(R.id.version);
        regionSpinner = view.findViewById(R.id.selectRegion);
        synchronizeUserButton = view.findViewById(R.id.synchronizeUser);
        requestProfileButton = view.findViewById(R.id.requestProfileButton);
        privacyPolicyButton = view.findViewById(R.id.privacyPolicy);
        revokeConsentButton = view.findViewById(R.id.revokeConsent);
        requestProfileProgress = view.findViewById(R.id.requestProfileProgress);
        rootView = view.findViewById(R.id.rootView);
        lockscreenCoverImage = view.findViewById(R.id.lockscreenCoverImage);
        rewindSkipSetting = view.findViewById(R.id.rewindSkipSetting);
        appLanguage = view.findViewById(R.id.appLanguage);
        rewindSkipSetting.setOnClickListener(new PlaybackSpeedClickListener(this));
        view.findViewById(R.id.contact_us).setOnClickListener(new SettingsClickListener(this));
        versionTitle.setOnClickListener(new DebugUnlockClickListener(this));
        synchronizeUserButton.setOnClickListener(new SyncUserClickListener(this));
        view.findViewById(R.id.importExport).setOnClickListener(
                new SettingsImportClickListener(this));
        view.findViewById(R.id.clearData).setOnClickListener(
                new ClearDataClickListener(this));
        view.findViewById(R.id.notificationSettings).setOnClickListener(
                new GlobalNotificationsClickListener(this));
        view.findViewById(R.id.downloadSettings).setOnClickListener(
                new OpenDownloadSettingsListener(this));
        requestProfileButton.setOnClickListener(new ProfileRequestClickListener(this));
        revokeConsentButton.setOnClickListener(new SettingsDeleteClickListener(this));
        privacyPolicyButton.setOnClickListener(new PrivacyLinkClickListener(this));
        view.findViewById(R.id.terms).setOnClickListener(new TermsClickListener(this));
        view.findViewById(R.id.faq).setOnClickListener(new FaqClickListener(this));
        view.findViewById(R.id.licenses).setOnClickListener(new OpenLicensesListener(this));
        view.findViewById(R.id.ccpaButton).setOnClickListener(new SettingsCcpaClickListener(this));
        // Both observers use the view lifecycle owner, so they detach in onDestroyView and a
        // recreated view does not collect duplicate observers.
        settingsViewModel.loadingState.observe(getViewLifecycleOwner(), new SettingsVisibilityObserver(this));
        settingsViewModel.errorEvents.observe(getViewLifecycleOwner(), new SettingsErrorObserver(this));
        settingsStorage = ServiceLocator.getHandle("app-settings");
        // Each switch is set before its listener is attached, so seeding the stored value cannot
        // call back into onCheckedChanged.
        autoPlaySwitch.setChecked(PlayerSettings.INSTANCE.playQueueChecked);
        autoPlaySwitch.setOnSwitchCheckedChangedChanged(this);
        appLinkSwitch.setChecked(PlayerSettings.INSTANCE.appLinkEnabled);
        appLinkSwitch.setOnSwitchCheckedChangedChanged(this);
        lockscreenCoverImage.setChecked(PlayerSettings.INSTANCE.lockscreenCoverImage);
        lockscreenCoverImage.setOnSwitchCheckedChangedChanged(this);
        // The interval value acts as the format pattern and the short seconds label as its single
        // argument.
        rewindSkipSetting.setMessage(String.format(secondsFormatter.interval.getValue(), getResources().getString(
                R.string.seconds_short)));
        versionTitle.setVersion("2.19.6 (427)");

        String[] regionArray = getResources().getStringArray(R.array.region_array);
        // A copy, so the adapter can show a localized label while RegionSpinnerListener still
        // receives the untouched resource array next to it.
        String[] regionArrayLocalized = Arrays.copyOf(regionArray, regionArray.length);
        // Index 8 is the entry the else branch below selects for any unmatched region, so its
        // label becomes the localized my-location string.
        regionArrayLocalized[8] = getResources().getString(R.string.my_location);
        ArrayAdapter<String> regionSpinnerAdapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item, regionArrayLocalized);
        regionSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regionSpinner.setAdapter(regionSpinnerAdapter);
        int regionSelected;
        String currentRegion = ((DeviceInfo) ServiceLocator.getSettings()).getRegion();
        // Codes compare case-insensitively, and two aliases map to each of the first two entries:
        // "UK" gives 1, "US" gives 2, and null or "es" falls through to 8, since equalsIgnoreCase
        // returns false for null.
        if ("se".equalsIgnoreCase(currentRegion) || "sv".equalsIgnoreCase(currentRegion)) {
            regionSelected = 0;
        } else if ("gb".equalsIgnoreCase(currentRegion) || "uk".equalsIgnoreCase(currentRegion)) {
            regionSelected = 1;
        } else if ("au".equalsIgnoreCase(currentRegion)) {
            regionSelected = 3;
        } else if ("fr".equalsIgnoreCase(currentRegion)) {
            regionSelected = 4;
        } else if ("de".equalsIgnoreCase(currentRegion)) {
            regionSelected = 5;
        } else if ("ie".equalsIgnoreCase(currentRegion)) {
            regionSelected = 6;
        } else if ("no".equalsIgnoreCase(currentRegion)) {
            regionSelected = 7;
        } else if ("us".equalsIgnoreCase(currentRegion)) {
            regionSelected = 2;
        } else {
            regionSelected = 8;
        }
        // Set before the selection listener is attached on the next line.
        regionSpinner.setInitialSelectedItem(regionSelected);
        regionSpinner.setOnSettingsSpinnerItemSelectedListener(
                new RegionSpinnerListener(this, regionArrayLocalized, regionArray));
        IProfile profile = userSession.user.getProfile();
        // Hidden for signed-out users, or when the consent value is null or empty; getConsented is
        // only reached once the authentication check passes.
        if (!userSession.user.isAuthenticated() || TextUtils.isEmpty(profile.getConsented())) {
            revokeConsentButton.setVisibility(View.GONE);
        }
        // The language picker is shown only on API 24 and above; below that it is hidden and gets
        // no adapter or listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            appLanguage.setVisibility(View.VISIBLE);
            ArrayAdapter<CharSequence> appLanguageAdapter = ArrayAdapter.createFromResource(
                    activity, R.array.app_languages_name, android.R.layout.simple_spinner_item);
            appLanguageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            appLanguage.setAdapter(appLanguageAdapter);
            String currentLanguageCode = PlayerSettings.INSTANCE.getLanguageCode();
            String[] appLanguages = activity.getResources().getStringArray(R.array.app_languages_code);
            // There is no break, so if a code appears twice the later index wins; if none matches,
            // no selection call is made.
            for (int i = 0; i < appLanguages.length; i++) {
                if (appLanguages[i].equals(currentLanguageCode)) {
                    appLanguage.setSelectedItem(i);
                }
            }
            appLanguage.setOnSettingsSpinnerItemSelectedListener(
                    new LanguageSpinnerListener(this, appLanguages, currentLanguageCode));
        } else {
            appLanguage.setVisibility(View.GONE);
        }

        // Both presenters deliver results on the Android main thread and are rebuilt with each
        // view, since onDestroyView releases their subscriptions.
        profilePresenter = new SocialSignInPresenter(this, networkService, userSession, AndroidSchedulers.mainThread());
        consentPresenter = new SignUpPresenter(this, networkService, userSession, AndroidSchedulers.mainThread());
        return view;
    }

    @Override
    public void onCheckedChanged(SettingsTitleSwitch settingsTitleSwitch, boolean isChecked) {
        // Switches are matched by reference against the three fields, and any other switch is
        // ignored. Each branch updates the in-memory PlayerSettings field first, then persists the
        // same value under its own key, so the two stay equal.
        if (settingsTitleSwitch == autoPlaySwitch) {
            PlayerSettings playerSettings = PlayerSettings.INSTANCE;
            playerSettings.playQueueChecked = isChecked;
            ((SharedPrefsStore) playerSettings.store).putBoolean("key_play_queue_checked", isChecked);
        } else if (settingsTitleSwitch == appLinkSwitch) {
            PlayerSettings playerSettings = PlayerSettings.INSTANCE;
            playerSettings.appLinkEnabled = isChecked;
            ((SharedPrefsStore) playerSettings.store).putBoolean("key_app_link_enabled", isChecked);
        } else if (settingsTitleSwitch == lockscreenCoverImage) {
            PlayerSettings playerSettings = PlayerSettings.INSTANCE;
            playerSettings.lockscreenCoverImage = isChecked;
            ((SharedPrefsStore) playerSettings.store).putBoolean("key_lockscreen_cover_image", isChecked);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the fragment manager would keep calling a listener that holds this
        // destroyed fragment.
        activity.getSupportFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
        configStore.removeLastSegment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed and cleared so a dialog opened by onSignUpStarted does not outlive the view it
        // belongs to.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        AppHelpers.dismissSnackbar(snackbar);
        // The profile presenter's subscription is disposed only while still active; the consent
        // presenter's collection is cleared outright.
        Disposable disposable = profilePresenter.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            profilePresenter.disposable.dispose();
        }
        consentPresenter.disposables.clear();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Order matters: index 0 is autoplay and index 1 is app link, the same indices
        // onViewStateRestored reads back.
        boolean[] switchInputArray = new boolean[]{
                autoPlaySwitch.switchView.isChecked(),
                appLinkSwitch.switchView.isChecked()
        };
        outState.putBooleanArray("user_selection", switchInputArray);
        outState.putInt("user_region_id", regionSpinner.getSelectedId());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A null bundle means a fresh start, so the values seeded in onCreateView stay; the region
        // is restored even when the switch array is missing.
        if (savedInstanceState != null) {
            regionSpinner.setSelectedItem(savedInstanceState.getInt("user_region_id"));
            boolean[] checkedStates = savedInstanceState.getBooleanArray("user_selection");
            if (checkedStates == null) {
                return;
            }
            autoPlaySwitch.setChecked(checkedStates[0]);
            appLinkSwitch.setChecked(checkedStates[1]);
        }
    }

    @Override
    public void onSignUpStarted() {
        // Stops the revoke button's loading state, then shows a non-cancelable dialog whose retry
        // button goes to SettingsClearDialogListener; keeping it in the dialog field lets
        // onDestroyView dismiss it.
        revokeConsentButton.setLoading(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.gdpr_network_error_title)
                .setMessage(R.string.gdpr_network_error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_retry, new SettingsClearDialogListener(this))
                .setNegativeButton(R.string.cancel, DismissDialogListener.INSTANCE);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onSignUpSuccess() {
    }

    @Override
    public void onSignUpFailed() {
        revokeConsentButton.setLoading(false);
    }

    @Override
    public void onSignUpRetry() {
    }
}
