/*
 * Builds analytics events and hands each finished one to the stats repository. Every tracking
 * method creates a fresh EventBuilder from the shared resources and preferences and sets a name
 * and type pair of string resource ids. It then adds properties keyed by strings looked up in
 * resources, and ends with eventSink.handleEvent(builder.build()). createDiscoverEvent is the
 * exception: it returns its builder without sending it. Play events also read user state, attached
 * audio devices and the Bluetooth headset state at call time. The companion keeps a lateinit
 * shared instance and a page-view sender that works on whichever tracker it is given.
 */
package analytics.events

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioDeviceInfo
import android.media.AudioManager
import app.player.api.Handle
import app.service.ServiceLocator
import app.cast.audio.DeviceInfo
import app.cast.audio.PlayerSettings
import app.preferences.ListenStatus
import app.mediasession.PathBuilder
import app.model2.ContentType
import app.download.stats.StatsRepository
import com.cydario.base.interfaces.user.IUser
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.data.database.entities.ChannelEntity
import com.cydario.data.database.entities.ChannelEntity.InteractionSource
import com.cydario.nativeapp.R
import com.cydario.playerapi.modules.Module
import app.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The application is used only during construction, to take its resources and the audio service,
 * and is not kept as a field.
 */
class EventTracker(
    application: Application,
    @JvmField val user: IUser,
    @JvmField val preferences: PathBuilder,
    @JvmField val eventSink: StatsRepository,
    handle: Handle
) {

    /**
     * Every event property key and most values are looked up through this, so what gets recorded
     * follows the app's string resources.
     */
    @JvmField val resources: Resources
    /**
     * Formats times as 24-hour hour:minute:second text with a fixed Swedish locale, whatever the
     * device locale is.
     */
    @JvmField val timeFormat: SimpleDateFormat
    /**
     * Looked up once at construction; trackPlay queries it again on each call so the device list
     * is current.
     */
    private val audioManager: AudioManager =
        application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    init {
        this.resources = application.resources
        this.timeFormat = SimpleDateFormat("HH:mm:ss", Locale("sv", "SE"))
    }

    /**
     * Fills in discover properties but nothing here builds or sends the event; the caller gets the
     * builder back and must do that itself, optionally adding more properties first.
     */
    fun createDiscoverEvent(
        context: Context,
        module: Module<*>,
        moduleIndex: Int
    ): EventBuilder {
        val builder = EventBuilder(resources, preferences)
        builder.setEventNames(
            R.string.event_name_discover,
            R.string.event_type_discover
        )

        builder.putInt(
            resources.getString(R.string.event_property_module_index),
            moduleIndex
        )

        // A missing module type is stored as an empty string, so the key is always present in the
        // event.
        builder.putString(
            resources.getString(R.string.event_property_module_type),
            if (module.type == null) "" else module.type
        )

        // The translation key is used when the title has a localized translation for the given
        // context, otherwise the fallback text; no title object gives an empty string.
        builder.putString(
            resources.getString(R.string.event_property_module_title),
            if (module.titleObject == null) "" else if (module.titleObject.hasLocalizedTranslation(
                    context
                )
            ) module.titleObject.key else module.titleObject.fallback
        )

        // The settings object is cast to DeviceInfo, so a settings object of any other type throws
        // ClassCastException here.
        builder.putString(
            resources.getString(R.string.event_property_region),
            (ServiceLocator.getSettings() as DeviceInfo).region
        )
        return builder
    }

    /**
     * Looks for a consumable record first and falls back to a consumed one. Traced: no record or
     * 0.0 gives not started, 42.5 gives started, 95.0 or 100.0 gives listened.
     */
    fun getListenProgressLabel(entity: CydarioEntity): String {
        val consumableEpisode = user.getConsumableCydario(entity.identifiers, entity.publishingDate)
            ?: user.getConsumedCydario(entity.identifiers, entity.publishingDate)

        // An episode counts as listened from 95 percent on
        return if (consumableEpisode == null || consumableEpisode.progressInPercent == 0.0)
            resources.getString(R.string.event_property_listen_progress_not_started)
        else if (consumableEpisode.progressInPercent >= 95.0)
            resources.getString(R.string.event_property_listen_progress_listened)
        else
            resources.getString(R.string.event_property_listen_progress_started)
    }

    /**
     * Sends an event that carries only its name and type, with no extra properties.
     */
    fun trackSupport() {
        val builder = EventBuilder(resources, preferences)
        builder.setEventNames(
            R.string.event_name_support,
            R.string.event_type_support_start
        )
        eventSink.handleEvent(builder.build())
    }

    /**
     * The listener survey's notification was opened.
     */
    fun trackSurveyShow() {
        val builder = EventBuilder(resources, preferences)
        builder.setEventNames(
            R.string.event_name_survey,
            R.string.event_type_survey_clicked
        )
        eventSink.handleEvent(builder.build())
    }

    /**
     * The feed's episode filter was applied; options are the names of the checked filters.
     */
    fun trackFilterButtonTapped(options: List<String>) {
        val builder = EventBuilder(resources, preferences)
        builder.setEventNames(R.string.event_name_filter, R.string.event_type_filter)
        // Names are joined without spaces, so ["a", "b"] becomes "a,b" and an empty list stores an
        // empty string.
        builder.putString(resources.getString(R.string.event_filter_property), options.joinToString(","))
        eventSink.handleEvent(builder.build())
    }

    fun trackImport(importAction: String) {
        val builder = EventBuilder(resources, preferences)
        builder.setEventNames(R.string.event_name_import, R.string.event_type_import_url)
        // Any action string other than the three listed still sends the import event, only without
        // the import-name property.
        when (importAction) {
            "add_show" -> builder.putString(
                resources.getString(R.string.event_action_import_name),
                resources.getString(R.string.event_action_url_click_plus)
            )
            "add_show_url" -> builder.putString(
                resources.getString(R.string.event_action_import_name),
                resources.getString(R.string.event_action_url_search_url)
            )
            "show_added" -> builder.putString(
                resources.getString(R.string.event_action_import_name),
                resources.getString(R.string.event_action_url_subscribe)
            )
        }
        eventSink.handleEvent(builder.build())
    }

    fun trackSignIn(isSignUp: Boolean) {
        // Sign-up and sign-in share one event name and differ only in the event type.
        val eventType = if (isSignUp) R.string.event_sign_up else R.string.event_sign_in
        val builder = EventBuilder(resources, preferences)
        builder.setEventNames(R.string.event_sign_in, eventType)
        eventSink.handleEvent(builder.build())
    }

    fun trackNotificationAction(entity: CydarioEntity, action: Int) {
        val builder = EventBuilder(resources, preferences)
        builder.setEventNames(
            R.string.event_name_notification,
            R.string.event_type_action
        )
        // The action argument is itself a string resource id, and its text is stored under the key
        // read from event_type_action.
        builder.putString(
            resources.getString(R.string.event_type_action),
            resources.getString(action)
        )
        // Uses entity.id and channelId, while trackPlay takes its ids from entity.identifiers.
        builder.putString(
            resources.getString(R.string.key_episode_id),
            entity.id
        )
        builder.putString(
            resources.getString(R.string.key_episode_name),
            entity.name
        )
        builder.putString(
            resources.getString(R.string.key_show_id),
            entity.channelId
        )
        builder.putString(
            resources.getString(R.string.key_show_name),
            entity.channelName
        )
        eventSink.handleEvent(builder.build())
    }

    fun trackOnboarding(
        subscriptionCount: Int,
        interestCount: Int,
        onBoardingStatus: ListenStatus
    ) {
        val builder = EventBuilder(resources, preferences)
        // The same resource id serves as both event name and event type.
        builder.setEventNames(
            R.string.event_onboarding,
            R.string.event_onboarding
        )
        builder.putInt(
            resources.getString(R.string.key_subscription),
            subscriptionCount
        )
        builder.putInt(
            resources.getString(R.string.key_interests),
            interestCount
        )
        // The status is recorded by its enum constant name, so renaming a constant changes the
        // stored value.
        builder.putString(
            resources.getString(R.string.key_status),
            onBoardingStatus.name
        )
        eventSink.handleEvent(builder.build())
    }

    /**
     * eventType and source are string resource ids; source is only a fallback when neither the
     * channel nor the play metadata names a source.
     */
    fun trackPlay(
        entity: CydarioEntity,
        eventType: Int,
        source: Int,
        adId: String?
    ) {
        val builder = EventBuilder(resources, preferences)
        builder.setEventNames(R.string.event_name_play, eventType)
        builder.putString(
            resources.getString(R.string.key_episode_id),
            entity.identifiers.cydarioId
        )
        builder.putString(
            resources.getString(R.string.key_episode_name),
            entity.name
        )
        builder.putString(
            resources.getString(R.string.key_show_id),
            entity.identifiers.showId
        )
        // Sources are checked in order: channel recommendation sources first, then the play_source
        // metadata, then the caller's source. Traced: no channel with play_source "playlist" gives
        // the playlist text, while "other" falls back to source.
        val interactionSource = if (entity.channel == null) null else entity.channel.interactionSource
        builder.putString(
            resources.getString(R.string.key_source),
            if (interactionSource != null && interactionSource == InteractionSource.PERSONALIZED_RECOMMENDATION) resources.getString(
                R.string.source_personalized_recommendations
            ) else if (interactionSource != null && interactionSource == InteractionSource.RELATED_CHANNEL_RECOMMENDATION) resources.getString(
                R.string.source_related_channel_recommendations
            ) else if (entity.playMetadata != null && entity.playMetadata.getString(
                    "play_source"
                ) != null
            ) {
                when (entity.playMetadata.getString("play_source")) {
                    "play-queue" -> resources.getString(R.string.source_play_queue)
                    "playlist" -> resources.getString(R.string.source_playlist)
                    else -> resources.getString(source)
                }
            } else resources.getString(source)
        )
        // Downloaded, following and push flags all reflect the user's state at the moment of the
        // call, not when playback began.
        builder.putBoolean(
            resources.getString(R.string.key_downloaded),
            user.isDownloaded(entity.identifiers)
        )
        builder.putString(
            resources.getString(R.string.key_player_version),
            PlayerSettings.INSTANCE.versionName
        )
        builder.putBoolean(
            resources.getString(R.string.key_subscribed_to_show),
            user.isFollowingChannel(entity.channelId)
        )
        val subscribedChannel = user.getSubscribedChannel(entity.channelId)
        // An unsubscribed show reports push as false, because there is no channel whose setting
        // could be read.
        builder.putBoolean(
            resources.getString(R.string.key_show_with_push_enabled),
            subscribedChannel != null && subscribedChannel.isNewEpisodeNotificationEnabled()
        )
        // Wired headphones or headset attached, otherwise a connected Bluetooth headset
        val hasDevice = audioManager.getDevices(AudioManager.GET_DEVICES_ALL)?.any {
            it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET } == true

        // Bluetooth is checked only when no wired device was found; with no adapter the null
        // result never equals STATE_CONNECTED, so the flag is false.
        builder.putBoolean(
            resources.getString(R.string.key_headphones_connected),
            if (hasDevice) {
                true
            } else {
                BluetoothAdapter.getDefaultAdapter()?.getProfileConnectionState(BluetoothProfile.HEADSET) ==
                        BluetoothProfile.STATE_CONNECTED
            }
        )
        // A null or empty ad id leaves the key out entirely; the non-null assertion relies on this
        // check.
        if (!AppUtils.isNullOrEmpty(adId)) {
            builder.putString(resources.getString(R.string.key_ad_id), adId!!)
        }
        eventSink.handleEvent(builder.build())
    }

    fun trackShare(entity: CydarioEntity, shareType: ContentType) {
        val builder = EventBuilder(resources, preferences)
        // Any share type other than EPISODE is recorded as a moment share.
        builder.setEventNames(
            R.string.event_share,
            if (shareType == ContentType.EPISODE) R.string.event_share_episode else R.string.event_share_moment
        )
        builder.putString(
            resources.getString(R.string.key_episode_id),
            entity.id
        )
        builder.putString(
            resources.getString(R.string.key_episode_name),
            entity.name
        )
        builder.putString(
            resources.getString(R.string.key_show_id),
            entity.channelId
        )
        builder.putString(
            resources.getString(R.string.key_show_name),
            entity.channelName
        )
        eventSink.handleEvent(builder.build())
    }

    fun trackRssOnboarding() {
        val builder = EventBuilder(resources, preferences)
        builder.setEventNames(
            R.string.event_name_rss_onboarding,
            R.string.event_type_rss_onboarding_banner
        )
        eventSink.handleEvent(builder.build())
    }

    /**
     * Must run before the follow state changes. It reads the current state and reports the
     * opposite, so not following yet means subscribe. A null channel sends nothing.
     */
    fun trackSubscribeToggle(entity: ChannelEntity?) {
        if (entity == null) {
            return
        }
        val isSubscribe = !user.isFollowingChannel(entity.id)
        val eventType =
            if (isSubscribe) R.string.event_subscribe else R.string.event_unsubscribe
        val builder = EventBuilder(resources, preferences)
        builder.setEventNames(R.string.event_subscribe, eventType)
        builder.putString(
            resources.getString(R.string.key_show_id),
            entity.id
        )
        builder.putString(
            resources.getString(R.string.key_show_name),
            entity.name
        )
        // A null source counts as the app itself. Any value other than the two recommendation
        // sources throws NoWhenBranchMatchedException before anything is sent.
        builder.putString(
            resources.getString(R.string.key_source),
            if (entity.interactionSource == null) resources.getString(
                R.string.source_app
            ) else if (entity.interactionSource == InteractionSource.PERSONALIZED_RECOMMENDATION) resources.getString(
                R.string.source_personalized_recommendations
            ) else if (entity.interactionSource == InteractionSource.RELATED_CHANNEL_RECOMMENDATION) resources.getString(
                R.string.source_related_channel_recommendations
            ) else throw NoWhenBranchMatchedException()
        )
        eventSink.handleEvent(builder.build())
    }

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: EventTracker

        /**
         * Takes the tracker explicitly so it can be called without an instance method; the map
         * argument is not read here.
         */
        fun sendPageViewEvent(
            eventTracker: EventTracker,
            pageName: Int,
            orientation: Int,
            map: Map<*, *>? = null
        ) {
            // Only ORIENTATION_LANDSCAPE maps to landscape; portrait, undefined and any other
            // value are all recorded as portrait.
            val orientationResource = if (orientation == Configuration.ORIENTATION_LANDSCAPE) R.string.event_property_landscape else R.string.event_property_portrait
            val builder = EventBuilder(eventTracker.resources, eventTracker.preferences)
            builder.setEventNames(R.string.event_name_page_view, pageName)
            builder.putString(
                eventTracker.resources.getString(
                    R.string.event_property_orientation
                ), eventTracker.resources.getString(orientationResource)
            )
            eventTracker.eventSink.handleEvent(builder.build())
        }
    }

    fun trackPageView(pageName: Int, orientation: Int) {
        // Delegates to the companion with this tracker and no extra map.
        sendPageViewEvent(this, pageName, orientation)
    }

    /**
     * A show's rating was opened from its page.
     */
    fun logRatingEvent(entity: ChannelEntity?) {
        logChannelEvent(R.string.event_name_rating, R.string.event_type_open_rating, entity)
    }

    /**
     * A show's donation link was opened from its page.
     */
    fun logDonationEvent(entity: ChannelEntity?) {
        logChannelEvent(R.string.event_name_donate, R.string.event_type_donate, entity)
    }

    /**
     * A null channel still sends the event, only without the show id and name properties.
     */
    private fun logChannelEvent(eventName: Int, eventType: Int, entity: ChannelEntity?) {
        val builder = EventBuilder(resources, preferences)
        builder.setEventNames(eventName, eventType)
        if (entity != null) {
            builder.putString(resources.getString(R.string.key_show_id), entity.id)
            builder.putString(resources.getString(R.string.key_show_name), entity.name)
        }
        eventSink.handleEvent(builder.build())
    }
}
