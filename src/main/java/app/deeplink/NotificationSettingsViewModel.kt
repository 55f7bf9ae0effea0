/*
 * Holds the state of the notification settings screen for followed channels. fetchSubscriptions
 * starts a sync of the user's shows and a search for them in parallel, feeding search results to
 * ModuleResponseConsumer and clearing isLoading when either stream ends or fails.
 * applyNotificationChange and revertNotificationChange write a channel's new-episode notification
 * flag back through the user object and post FAILED on errorState when the request did not
 * succeed. All subscriptions sit in disposables, which onCleared clears.
 */
package app.deeplink

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.velnenex.MyShowsRepository
import app.velnenex.SharedRepository
import app.experiments.ExperimentManager
import app.user.session.ChannelFollowManager
import com.cydario.data.database.entities.SubscribedChannel
import com.cydario.playerapi.modules.Module
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import unnamed.ModuleResponseConsumer

class NotificationSettingsViewModel(application: Application,
                                    val userManager: ChannelFollowManager,
                                    private val followingRepository: MyShowsRepository,
                                    private val experimentsManager: ExperimentManager)
    : AndroidViewModel(application) {

    enum class ErrorType {
        OFFLINE,
        FAILED
    }

    val offlineRepository = SharedRepository(application)
    val disposables = CompositeDisposable()
    val progressEvent = ObservableBoolean()
    val refreshEvent = ObservableBoolean()
    val modules = MutableLiveData<ArrayList<Module<*>>>()
    val notificationUpdateEvent = SingleEventLiveData<Boolean>()
    val errorState = SingleEventLiveData<NotificationSettingsViewModel.ErrorType>()
    val isLoading = SingleEventLiveData<Boolean>()

    override fun onCleared() {
        disposables.clear()
    }

    fun fetchSubscriptions() {
        // Each of the two streams below sets isLoading false on its own, so it turns false when
        // the first one ends.
        isLoading.value = true
        refreshEvent.set(true)
        disposables.add(
                followingRepository
                        .syncMyShows()
                        .subscribe(Action {
                            isLoading.value = false
                        }, Consumer {
                            isLoading.value = false
                        })
        )
        // An empty query asks for every followed show; results are moved to the main thread before
        // they are handled.
        disposables.add(
                followingRepository
                        .searchMyShows("").observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            // A new ModuleResponseConsumer is created for every emitted response.
                            ModuleResponseConsumer<Any>(1, this).accept(it)
                            isLoading.value = false
                        }, Consumer {
                            isLoading.value = false
                        })
        )
    }

    /**
     * channelIds[0] is used as the channel id, so the list must not be empty. The cast throws if the
     * channel is not a SubscribedChannel.
     */
    fun applyNotificationChange(succeeded: Boolean, channelIds: ArrayList<String>) {
        userManager.user.apply {
            val channel = getSubscribedChannel(channelIds[0]) as SubscribedChannel
            // The flag follows the outcome: true after success, false after failure. Example:
            // applyNotificationChange(false, ["c1"]) turns c1's notifications off and posts
            // FAILED.
            channel.isNewEpisodeNotificationEnabled = succeeded
            // The changed channel is handed back through updateSubscribedChannel on the same user.
            updateSubscribedChannel(channel)

            // errorState is set to FAILED whenever the request failed.
            if (!succeeded) {
                errorState.value = ErrorType.FAILED
            }
        }
    }

    /**
     * Writes the opposite of succeeded to the channel: off after a successful request, on again
     * after a failed one.
     */
    fun revertNotificationChange(succeeded: Boolean, channelIds: ArrayList<String>) {
        userManager.user.apply {
            // Uses channelIds[0] and the same cast as applyNotificationChange, with the same
            // preconditions.
            val channel = getSubscribedChannel(channelIds[0]) as SubscribedChannel
            channel.isNewEpisodeNotificationEnabled = !succeeded
            updateSubscribedChannel(channel)

            // Posts FAILED under the same rule as applyNotificationChange.
            if (!succeeded) {
                errorState.value = ErrorType.FAILED
            }
        }
    }
}
