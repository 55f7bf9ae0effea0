/*
 * Hosts the main bottom-navigation screen, whose navigation graph drives which toolbar, up arrow
 * and options menu are shown. The same navigation setup runs on creation and again on every
 * configuration change. onCreate picks a layout by whether the user follows any channels and
 * handles launch extras. It then updates rate-dialog counters, picks at most one onboarding step,
 * migrates stored push settings, schedules background jobs and may start a download migration. The
 * onboarding screen is started with request code 3003, and onActivityResult reacts to that code by
 * reloading the graph once channels are followed.
 */
package com.cydario.app

import android.app.ActivityOptions
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.text.Html
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.cydario.app.auto.sdl.SdlService
import app.home.content.BaseActivity
import app.core.client.content.notifications.ChannelsClearedConsumer
import app.core.client.content.notifications.ErrorIgnoringConsumer
import app.core.client.content.rate.RateDialogHelper
import com.cydario.app.base.status.StatusService
import com.cydario.app.download.DownloadMigrationService
import app.onboarding.spotlight.OnboardingState
import app.onboarding.spotlight.OnboardingStep
import app.velnenex.SharedRepository
import app.onboarding.contract.SourceProvider
import com.cydario.base.interfaces.user.ProviderType
import app.service.ServiceLocator
import app.json.DateParser
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.nativeapp.R
import analytics.events.EventBuilder
import analytics.events.EventTracker
import app.cast.audio.AppSettings
import app.cast.audio.DeviceInfo
import app.settings.RssOnboardingRunnable
import com.cydario.playerapi.model.notifications.NotificationTimestamp
import com.cydario.playerphone2.widgets.CydarioTextView
import com.cydario.user.User
import com.cydario.user.models.Downloads
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.smartdevicelink.transport.SdlBroadcastReceiver
import unnamed.ClickHandler
import unnamed.DelegatingClickListener
import unnamed.NavigationClickListener
import java.text.ParseException
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import timber.log.Timber

class CydarioActivity : BaseActivity(), View.OnFocusChangeListener, SourceProvider {
    /**
     * Assigned in onCreate before setupNavigation runs; reading it earlier throws
     * UninitializedPropertyAccessException, as with the other lateinit views here.
     */
    lateinit var appBarLayout: AppBarLayout

    /** The app bar, under the getter name ContentFragment calls. */
    fun getAppbarLayout(): AppBarLayout = appBarLayout
    /**
     * Bound to navController in onCreate, and bound again in onActivityResult after the graph is
     * replaced.
     */
    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Found from the root nav host fragment in onCreate; every menu, focus and up-navigation
     * handler reads its current destination.
     */
    lateinit var navController: NavController
    /**
     * Holds the listener last added by setupNavigation, so the next call can remove it first
     * instead of stacking one more listener per configuration change.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null
    /**
     * Returns viewModelProvider as the SourceProvider value, cast to nothing and wrapped in
     * nothing.
     */
    override fun getSource(): GoogleSignInClient {
        return this.viewModelProvider
    }

    /**
     * Scans only the toolbar's direct children for an ActionMenuView, then that menu's direct
     * children for the add-RSS item. Returns null if the toolbar is missing or the item has no
     * view yet, for example before the options menu is built.
     */
    fun findAddRssTypeView(): View? {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            val childCount = toolbar.childCount
            for (i in 0 until childCount) {
                val childAt = toolbar.getChildAt(i)
                if (childAt is ActionMenuView) {
                    val menuChildCount = childAt.childCount
                    for (j in 0 until menuChildCount) {
                        val menuChild = childAt.getChildAt(j)
                        if (menuChild.id == R.id.action_add_rss_type) {
                            return menuChild
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * A non-null search view is the shared element, named "search", for the scene transition into
     * SearchableActivity; a null one, as from the deep link in onCreate, gives a plain start.
     */
    fun startSearch(searchView: SearchView?) {
        val intent = Intent(this, SearchableActivity::class.java)
        if (searchView != null) {
            // Focus is cleared and the view iconified before leaving, so the field is collapsed
            // and unfocused when the user returns.
            searchView.clearFocus()
            searchView.isIconified = true
            startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(this, searchView, "search").toBundle()
            )
            return
        }
        startActivity(intent)
    }

    /**
     * Runs from onCreate and onConfigurationChanged, so it must be safe to repeat: it re-registers
     * this activity as focus and click listener, resets the support action bar and swaps in a
     * fresh destination listener.
     */
    fun setupNavigation() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val discoverToolbar = findViewById<Toolbar>(R.id.toolbar_discover)
        val searchView = findViewById<SearchView>(R.id.searchView)
        searchView.setOnQueryTextFocusChangeListener(this)
        searchView.setOnClickListener(this)
        // The support action bar must be set before setupActionBarWithNavController, which drives
        // its title and up arrow.
        setSupportActionBar(toolbar)
        val topLevelDestinationIds: Set<Int> = setOf(
            R.id.navigation_me,
            R.id.navigation_library,
            R.id.navigation_feed,
            R.id.navigation_discover
        )
        // Not applied: the action bar takes its top level from the graph's start destination.
        AppBarConfiguration.Builder(topLevelDestinationIds)
        setupActionBarWithNavController(
            navController,
            AppBarConfiguration(navController.graph)
        )
        // Without this removal, each configuration change would add one more listener, and all of
        // them would fire on every destination change.
        destinationListener?.let { navController.removeOnDestinationChangedListener(it) }
        val listener = object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                navController: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                val destinationId = destination.id
                // On these four destinations the up arrow is turned off after the navigation UI
                // has updated the action bar, so they show no back arrow.
                if (destinationId == R.id.libraryFragment
                    || destinationId == R.id.profileFragment
                    || destinationId == R.id.navigation_feed
                    || destinationId == R.id.navigation_discover
                ) {
                    val supportActionBar = this@CydarioActivity.supportActionBar
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                }
                // The discover screen uses its own toolbar; exactly one of the two toolbars is
                // visible for any destination.
                if (destination.id == R.id.navigation_discover) {
                    toolbar.visibility = View.GONE
                    discoverToolbar.visibility = View.VISIBLE
                } else {
                    toolbar.visibility = View.VISIBLE
                    discoverToolbar.visibility = View.GONE
                }
                // Rebuilds the options menu so onCreateOptionsMenu can inflate the menu for the
                // new destination.
                invalidateOptionsMenu()
            }
        }
        destinationListener = listener
        navController.addOnDestinationChangedListener(listener)
    }

    /**
     * Code 3003 is the onboarding request from onCreate. If the user now follows at least one
     * channel, the root graph is inflated and set, and the bottom navigation is bound again.
     * Nothing changes if the count is still zero.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 3003) {
            val navInflater = navController.getNavInflater()
            if (userManager.getFollowingChannels().size > 0) {
                navController.setGraph(navInflater.inflate(R.xml.root_nav_graph), null)
                bottomNavigationView.setupWithNavController(navController)
            }
        }
    }

    /**
     * Registered on the search view in setupNavigation; clicks on any other view fall through to
     * the base class.
     */
    override fun onClick(view: View) {
        if (R.id.searchView == view.id) {
            startSearch(view as SearchView)
        } else {
            super.onClick(view)
        }
    }

    /**
     * The activity is kept through the configuration change, so only the navigation wiring is
     * rebuilt.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        setupNavigation()
    }

    /**
     * The steps run in a fixed order: the layout and views are set up first, then launch extras
     * are read, then rate-dialog counters, the onboarding step, push-setting migration, job
     * scheduling and download migration.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setTheme(R.style.AppTheme)
        // With zero followed channels the discover-rooted layout is used; with one or more, the
        // feed-rooted layout.
        if (userManager.getFollowingChannels().size <= 0) {
            setContentView(R.layout.activity_cydario_bottomnavigation_discover_root)
        } else {
            setContentView(R.layout.activity_cydario_bottomnavigation_feed_root)
        }
        val window = getWindow()
        // The window background is dropped and the status bar made translucent, so the layout
        // draws its own background behind the status bar.
        window.setBackgroundDrawable(null)
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.miniPlayerContainer = findViewById<RelativeLayout>(R.id.miniPlayerContainer)
        this.bottomNavigationView = findViewById(R.id.bottom_navigation)
        this.appBarLayout = findViewById(R.id.toolbarContainer)
        // This lookup needs the nav host fragment from setContentView, so it must come after that
        // call.
        this.navController = Navigation.findNavController(this, R.id.root_nav_host_fragment)
        setupNavigation()
        this.bottomNavigationView.setupWithNavController(this.navController)
        val intent = getIntent()
        val stringExtra = intent.getStringExtra("cydario_id")
        // The extra is removed right after reading, so later reads of this same Intent object do
        // not open the player again; the deep-link extra below is handled the same way.
        intent.removeExtra("cydario_id")
        // TextUtils.isEmpty covers both a missing extra and an empty string; the player opens only
        // for a non-empty id.
        if (!TextUtils.isEmpty(stringExtra)) {
            openPlayer(CydarioEntity(stringExtra, 0))
        }
        val deepLinkView = intent.getStringExtra("deepLinkView")
        intent.removeExtra("deepLinkView")
        if (deepLinkView != null) {
            if (deepLinkView == "Search") {
                startSearch(null)
            }
        }
        val userManagerLocal = playerApi
        // The rate helper is a lazily created singleton; the first activity to get here builds it
        // with playerApi.
        if (RateDialogHelper.instance == null) {
            RateDialogHelper.instance = RateDialogHelper(this, userManagerLocal)
        }
        val instance = RateDialogHelper.instance
        // The install date is written only while it is still 0, meaning never recorded, so the
        // first launch fixes it and later launches keep it.
        if (instance.appContext.getSharedPreferences("android_rate_pref_file", 0).getLong(
                "android_rate_install_date",
                0
            ) == 0L
        ) {
            val installContext: Context = instance.appContext
            val date: Date = Date()
            installContext.getSharedPreferences("android_rate_pref_file", 0).edit().putLong(
                "android_rate_install_date",
                date.time
            ).apply()
        }
        val launchContext: Context = instance.appContext
        // One launch is counted per onCreate: a stored 4 becomes 5. onConfigurationChanged keeps
        // the activity alive, so a configuration change does not add a launch.
        val launchCount = launchContext.getSharedPreferences(
            "android_rate_pref_file",
            Context.MODE_PRIVATE
        ).getInt(
            "android_rate_launch_times",
            0
        ) + 1
        launchContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
            .putInt("android_rate_launch_times", launchCount).apply()
        Timber.i("showRateDialogIf hasDialogAlreadyBeenShown= " + instance.appContext.getSharedPreferences("android_rate_pref_file", 0).getBoolean("android_rate_dialog_has_been_shown", false))
        Timber.i("showRateDialogIf canShowRateDialog= " + instance.appContext.getSharedPreferences("android_rate_pref_file", 0).getBoolean("android_rate_can_show_dialog", false))
        Timber.i("showRateDialogIf isOverReminderInterval= " + instance.shouldShow())
        val titleContext: Context = instance.appContext
        val string = titleContext.getString(R.string.app_rating_title)
        // The title string and a reminder-days value of 8 are written again on every launch, so
        // the stored values follow the current resources and code.
        titleContext.getSharedPreferences("android_rate_pref_file", 0).edit().putString(
            "android_rate_title",
            string
        ).apply()
        instance.appContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit().putInt(
            "android_rate_reminder_days",
            8
        ).apply()
        // The due check reads the install date written above, so on a first launch it sees the
        // current time.
        val time = instance.appContext.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0)
        val isReminderDue = RateDialogHelper.isReminderDue(time, 7)
        val launchesOverDue = instance.appContext.getSharedPreferences(
            "android_rate_pref_file",
            Context.MODE_PRIVATE
        ).getInt("android_rate_launch_times", 0) >= 10
        val significantEventsOverDue = instance.appContext.getSharedPreferences(
            "android_rate_pref_file",
            Context.MODE_PRIVATE
        ).getInt("android_rate_significant_events", 0) >= 10
        Timber.i("refresh: installOverDue= " + isReminderDue)
        Timber.i("refresh: launchesOverDue= " + launchesOverDue)
        Timber.i("refresh: significantEventsOverDue= " + significantEventsOverDue)
        // Allowed only when all three hold. For example, 12 launches and 3 significant events give
        // false, because events must also reach 10.
        val canShowDialog = isReminderDue && launchesOverDue && significantEventsOverDue
        // The combined flag is stored and then read back in the check below, together with the
        // not-yet-shown flag and shouldShow.
        instance.appContext.getSharedPreferences("android_rate_pref_file", 0).edit().putBoolean(
            "android_rate_can_show_dialog", canShowDialog
        ).apply()
        if (!instance.appContext.getSharedPreferences("android_rate_pref_file", 0).getBoolean(
                "android_rate_dialog_has_been_shown",
                false
            ) && instance.appContext.getSharedPreferences("android_rate_pref_file", 0).getBoolean(
                "android_rate_can_show_dialog", false
            ) && instance.shouldShow()
        ) {
            RateDialogHelper.show(this)
        }
        // A non-empty stored region overrides the location on the settings object; an empty or
        // missing one leaves it as it is.
        val localRegion = ServiceLocator.getHandle("app-settings").getString("keyRegion")
        if (!TextUtils.isEmpty(localRegion)) {
            (ServiceLocator.getSettings() as DeviceInfo).setLocation(localRegion)
        }
        // "jobscheduler" is the JobScheduler system-service name. A null service only skips the
        // status job.
        val jobScheduler = getSystemService("jobscheduler") as JobScheduler?
        val persistableBundle = PersistableBundle()
        // The job reads its kind from the STATUS_TYPE extra.
        persistableBundle.putString("STATUS_TYPE", "STATUS_TYPE_KILL_SWITCH")
        if (jobScheduler != null) {
            // Job id 10001 needs any network and runs no sooner than 100 ms after scheduling.
            jobScheduler.schedule(
                JobInfo.Builder(10001, ComponentName(this, StatusService::class.java))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setExtras(persistableBundle)
                    .setMinimumLatency(100)
                    .build()
            )
        }
        // When the test flag is set, onboarding is skipped entirely: no step is chosen and no
        // screen or banner appears.
        if (!AppSettings.getInstance().isCydarioTests) {
            val appSettingsStore = ServiceLocator.getHandle("app-settings")
            val appSettings = AppSettings.getInstance()
            val contentLoader = playerController
            val cydarioUserManager = userManager
            val onboardingState = OnboardingState.getInstance()
            val analyticsReporter = analytics
            val onboardingStep: OnboardingStep
            // The branches run in priority order, and at most one step is chosen per launch: full
            // onboarding, then the privacy banner, then sign-up, then the push banner, then the
            // RSS banner.
            if (appSettings.firstAppStart || onboardingState.dirty) {
                appSettings.firstAppStart = false
                // The flag is cleared in memory and in the store. The current time is saved as the
                // tooltip date, so this launch's privacy policy counts as seen.
                appSettings.store.putBoolean("key_first_app_start", false)
                val firstStartDate: Date = Date()
                appSettings.store.putString(
                    "key_did_show_new_privacy_policy_tooltip",
                    DateParser.utcFormat.format(firstStartDate
                    )
                )
                onboardingStep =
                    if (onboardingState.hasShownOnboarding) OnboardingStep.NOTHING else OnboardingStep.ONBOARDING
            } else {
                val privacyPolicyInfo = analyticsReporter.privacyPolicyInfo
                val policyInfo: String? = appSettings.store.getString("key_did_show_new_privacy_policy_tooltip")
                val parse: Date?
                parse = if (policyInfo != null) {
                    try {
                        DateParser.utcFormat.parse(policyInfo)
                    } catch (e: ParseException) {
                        Timber.e(e, "Could not parse locally stored privacy policy update time")
                        null
                    }
                } else {
                    null
                }
                if (privacyPolicyInfo.shouldShow(parse)) {
                    // The policy's own update time is stored, so the banner is not shown again for
                    // this update.
                    val updatedTime: Date = analyticsReporter.privacyPolicyInfo.getUpdatedTime()!!
                    appSettings.store.putString(
                        "key_did_show_new_privacy_policy_tooltip",
                        DateParser.utcFormat.format(updatedTime
                        )
                    )
                    onboardingStep = OnboardingStep.NEW_PRIVACY_POLICY_BANNER
                } else {
                    // Two or more subscriptions are needed. For example, 1 subscription never
                    // reaches the sign-up step, even when signed out.
                    val hasEnoughSubscriptions = onboardingState.subscriptionCount >= 2
                    val providers = cydarioUserManager.user.getProviders()
                    // Counts as unauthenticated only if sign-up was never shown and the providers
                    // report NOT_AUTHENTICATED. The dirty flag can also trigger sign-up, but only
                    // with enough subscriptions.
                    val isUnauthenticated = !onboardingState.hasShownSignUp && providers
                        .getProviderType() == ProviderType.NOT_AUTHENTICATED
                    if ((isUnauthenticated || onboardingState.dirty) && hasEnoughSubscriptions) {
                        // Marked shown in memory and in the store, so the sign-up view is offered
                        // once.
                        onboardingState.hasShownSignUp = true
                        onboardingState.store.putBoolean("has_shown_sign_up_view", true)
                        onboardingStep = OnboardingStep.SIGN_UP_VIEW
                    } else if (!appSettingsStore.getBoolean("key_notification_banner_shown", false) &&
                            cydarioUserManager.user.getProviders().isSignedIn() &&
                            contentLoader.isPushEnabledForUser(this)) {
                        // The shown flag is set before the banner appears, so the push banner is
                        // offered at most once, even if show fails.
                        appSettingsStore.putBoolean("key_notification_banner_shown", true)
                        onboardingStep = OnboardingStep.PUSH_NOTIFICATION_BANNER
                    } else {
                        val rssSettings = AppSettings.getInstance()
                        // isSurveyEnabled is the once-only flag for the RSS banner. The first
                        // launch that reaches here sets it and stores the highlight key; later
                        // launches get NOTHING.
                        if (rssSettings.isSurveyEnabled) {
                            onboardingStep = OnboardingStep.NOTHING
                        } else {
                            rssSettings.isSurveyEnabled = true
                            rssSettings.store.putBoolean("key_import_rss_highlight_banner", true)
                            onboardingStep = OnboardingStep.RSS_IMPORT_ONBOARDING_BANNER
                        }
                    }
                }
            }
            when (onboardingStep) {
                OnboardingStep.ONBOARDING -> {
                    // Code 3003 links this launch to onActivityResult, which reloads the graph
                    // when onboarding returns.
                    startActivityForResult(Intent(this, OnboardingActivity::class.java), 3003)
                }
                OnboardingStep.SIGN_UP_VIEW -> {
                    val loginIntent = Intent(this, LoginActivity::class.java)
                    // These extras open LoginActivity on its sign-up option, as part of the
                    // onboarding flow.
                    loginIntent.putExtra("type", "type_signup_option")
                    loginIntent.putExtra("on_boarding_flow", true)
                    startActivity(loginIntent)
                }
                OnboardingStep.PUSH_NOTIFICATION_BANNER -> {
                    val navigationClickListener = NavigationClickListener(0, this)
                    val bottomSheetDialog =
                        BottomSheetDialog(this, R.style.Theme_Cydario_Transparent)
                    val inflate = View.inflate(this, R.layout.dialog_common_banner_dark, null)
                    inflate.findViewById<TextView>(R.id.dialog_title).setText(R.string.notification_banner_title)
                    val textView = inflate.findViewById<TextView>(R.id.positiveButton)
                    textView.setText(R.string.notification_banner_action)
                    // The positive button gets a DelegatingClickListener that holds both the
                    // navigation listener and the dialog; the negative button gets a ClickHandler
                    // that holds the dialog.
                    textView.setOnClickListener(DelegatingClickListener(1, navigationClickListener, bottomSheetDialog))
                    inflate.findViewById<CydarioTextView>(R.id.negativeButton).setOnClickListener(
                        ClickHandler(
                            1,
                            bottomSheetDialog
                        )
                    )
                    inflate.isClickable = true
                    bottomSheetDialog.setContentView(inflate)
                    // Any exception from show is swallowed, so the banner is then not shown and
                    // onCreate goes on.
                    try {
                        bottomSheetDialog.show()
                    } catch (ignored: Exception) {
                    }
                }
                OnboardingStep.NEW_PRIVACY_POLICY_BANNER -> {
                    val navigationClickListener = NavigationClickListener(1, this)
                    val eventTracker = EventTracker.instance
                    val builder = EventBuilder(eventTracker.resources, eventTracker.preferences)
                    builder.setEventNames(
                        R.string.event_name_privacy_policy,
                        R.string.event_type_privacy_policy_presented
                    )
                    // The "presented" event is sent before the dialog is built and shown, so it is
                    // logged even if show later throws.
                    eventTracker.eventSink.handleEvent(builder.build())

                    val privacyPolicyDialog = BottomSheetDialog(this, R.style.Theme_Cydario_Transparent)
                    val dialogView = View.inflate(this, R.layout.dialog_common_banner_dark, null)
                    val dialogTitle = dialogView.findViewById<TextView>(R.id.dialog_title)
                    val args = arrayOf(
                        getString(R.string.new_privacy_policy_banner_prefix),
                        getString(R.string.new_privacy_policy_banner)
                    )
                    // The prefix is bolded before the message: prefix "P" and message "M" give
                    // "<b>P</b> M", which Html.fromHtml renders as styled text.
                    val format = String.format("<b>%s</b> %s", *args)
                    dialogTitle.setText(Html.fromHtml(format))
                    val textView = dialogView.findViewById<TextView>(R.id.positiveButton)
                    textView.setText(R.string.new_privacy_policy_banner_action)
                    textView.setOnClickListener(DelegatingClickListener(4, navigationClickListener, privacyPolicyDialog))
                    val cydarioTextView = dialogView.findViewById<CydarioTextView>(R.id.negativeButton)
                    // The negative button is hidden, and touching outside cancels the dialog, so
                    // the banner can be dismissed without taking its action.
                    cydarioTextView.visibility = View.GONE
                    privacyPolicyDialog.setCanceledOnTouchOutside(true)
                    dialogView.isClickable = true
                    privacyPolicyDialog.setContentView(dialogView)
                    try {
                        privacyPolicyDialog.show()
                    } catch (ignored: Exception) {
                    }
                }
                OnboardingStep.RSS_IMPORT_ONBOARDING_BANNER -> {
                    // The RSS banner runnable runs on the main looper after one second, not at
                    // once in onCreate.
                    Handler(Looper.getMainLooper()).postDelayed(RssOnboardingRunnable(this), 1000)
                }
                else -> {
                }
            }
        }

        val application = getApplication()
        val networkService = apiService
        val migrationUserManager = userManager
        val subscribedChannelRepository = ServiceLocator.getHandle("bg-notification-manager")
        Timber.i("migratePushSettingsIfNecessary networkService= $networkService")
        // A non-empty "key-channels" value means push settings have not been migrated yet; that is
        // why the log prints its negation.
        val hasStoredChannels = !TextUtils.isEmpty(subscribedChannelRepository.getString("key-channels"))
        Timber.i("hasPushSettingsBeenMigrated= " + !hasStoredChannels)
        if (hasStoredChannels) {
            Timber.i("migratePushSettingsIfNecessary DO MIGRATION")
            val manager = migrationUserManager.user
            val gson = Gson()
            // A missing, empty or unparseable "key-timestamp" JSON gives null, which becomes an
            // empty map below. Every channel then keeps its current flag.
            var notificationTimestamps: HashMap<String, NotificationTimestamp>? = try {
                val json = subscribedChannelRepository.getString("key-timestamp")
                if (!TextUtils.isEmpty(json)) {
                    gson.fromJson<HashMap<String, NotificationTimestamp>>(
                        json,
                        object : TypeToken<HashMap<String, NotificationTimestamp>>() {}.type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            if (notificationTimestamps == null) {
                notificationTimestamps = HashMap()
            }

            val channels = manager.getAllSubscribedChannels()
            val disabledChannelIds: ArrayList<String> =
                ArrayList()
            for (subscribedChannel in channels) {
                // A channel with a stored timestamp has its new-episode flag set from
                // shouldCheckForUpdates, and is saved back through the user manager.
                val notificationTimestamp: NotificationTimestamp? = notificationTimestamps[subscribedChannel.getChannelId()]
                Timber.i("notificationTimestamp notificationTimestamp= $notificationTimestamp")
                if (notificationTimestamp != null) {
                    val timestampId = notificationTimestamp.getId()
                    val shouldCheckForUpdates = notificationTimestamp.shouldCheckForUpdates()
                    Timber.i("notificationTimestamp id= $timestampId pushEnabled= $shouldCheckForUpdates")
                    subscribedChannel.setNewEpisodeNotificationEnabled(notificationTimestamp.shouldCheckForUpdates())
                    manager.updateSubscribedChannel(subscribedChannel)
                }
                // Checked after any update above, so both channels turned off by migration and
                // channels already off are collected.
                if (!subscribedChannel.isNewEpisodeNotificationEnabled) {
                    disabledChannelIds.add(subscribedChannel.getChannelId())
                }
            }
            // The unfollow call runs only for a non-empty list. The result goes to
            // ChannelsClearedConsumer with the store and user manager, and errors go to
            // ErrorIgnoringConsumer.
            if (disabledChannelIds.size > 0) {
                SharedRepository(application).unfollowChannels(disabledChannelIds).subscribe(
                    ChannelsClearedConsumer(
                        subscribedChannelRepository,
                        manager
                    ), ErrorIgnoringConsumer.INSTANCE
                )
            }
        }

        playerController.refreshExperiments(this)

        (getSystemService("jobscheduler") as JobScheduler).schedule(
            JobInfo.Builder(99, ComponentName(this, StartUpService::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(100)
                .build()
        )
        // When the app-link setting is on, a connected SmartDeviceLink service is queried through
        // SdlBroadcastReceiver.
        if (AppSettings.getInstance().appLinkEnabled) {
            if ("MBT" == "MBT") {
                SdlBroadcastReceiver.queryForConnectedService(this)
            } else if ("MBT" == "TCP" || "MBT" == "LBT") {
                startService(Intent(this, SdlService::class.java))
            }
        }
        val downloadsUserManager = userManager
        // The user is cast to User to reach its downloads. The migration service starts only when
        // episodes are already downloaded.
        val downloads: Downloads = (downloadsUserManager.user as User).getDownloads()
        Timber.i("startMigration hasDownloadedEpisodes=" + downloads.hasDownloadedEpisodes())
        if (downloads.hasDownloadedEpisodes()) {
            // If the service fails to start, the failure is logged and onCreate goes on.
            try {
                startService(Intent(this, DownloadMigrationService::class.java))
            } catch (e: Exception) {
                Timber.i("Unable to start download migration service: $e")
            }
        }
        analytics.remoteConfig.fetchAndActivate()
    }

    /**
     * Picks one menu resource from the current destination: feed, my-shows grid, account settings,
     * profile or downloads. A null destination or any other id gets the default menu. The
     * destination listener calls invalidateOptionsMenu, so the menu tracks navigation.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val menuInflater = getMenuInflater()
        var menuId: Int? = null
        val destination = navController.getCurrentDestination()
        if (destination != null) {
            menuId = destination.getId()
        }
        if (menuId == null || menuId != R.id.navigation_feed) {
            if (menuId == null || menuId != R.id.myShowsFragment) {
                if (menuId == null || menuId != R.id.accountSettingsFragment) {
                    if (menuId == null || menuId != R.id.profileFragment) {
                        if (menuId == null || menuId != R.id.downloadsFragment) {
                            menuInflater.inflate(R.menu.activity_cydario_bottomnavigation_menu, menu)
                        } else {
                            menuInflater.inflate(R.menu.fragment_downloads_menu, menu)
                        }
                    } else {
                        menuInflater.inflate(R.menu.fragment_profile_menu, menu)
                    }
                } else {
                    menuInflater.inflate(R.menu.fragment_account_settings_menu, menu)
                }
            } else {
                menuInflater.inflate(R.menu.activity_cydario_menu_grid, menu)
                // The grid menu's layout item gets its icon from the current subscription layout
                // setting.
                menu.findItem(R.id.action_view_layout)
                    .setIcon(app.util.AppHelpers.getSubscriptionLayoutIcon())
            }
        } else {
            menuInflater.inflate(R.menu.activity_cydario_feed_menu, menu)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        val appSettings = AppSettings.getInstance()
        appSettings.store.putInt("key_start_view_index", appSettings.retryCount)
    }

    /**
     * Gaining focus starts search only on the discover destination and only for the search view;
     * losing focus does nothing.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val destination = navController.getCurrentDestination()
        if (destination != null && destination.getId() == R.id.navigation_discover && R.id.searchView == view.id && hasFocus) {
            startSearch(view as SearchView)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The nav controller handles up first; the base class is used only when there is nothing
        // to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
