/*
 * Receives a module response from an RxJava stream and, by kind, stores it in one of three view
 * models. Kind 0 sets it on the continue model and loads page 0. Kind 1 builds notification
 * channel settings from the first module, and kind 2 wraps the response in a successful follow
 * state.
 */
package unnamed

import app.deeplink.ContinueViewModel
import app.deeplink.FollowingViewModel2
import app.deeplink.NotificationSettingsViewModel
import app.ui.view.ViewType
import com.cydario.app.model.ModuleResponse
import com.cydario.app.modules.FollowingChannelList
import com.cydario.data.database.entities.SubscribedChannel
import io.reactivex.functions.Consumer

class ModuleResponseConsumer<T>(@JvmField val kind: Int, @JvmField val target: Any?) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val moduleResponse = o as ModuleResponse
                val cacheModuleResponseMutableLiveData = (target as ContinueViewModel).moduleEvents
                // setValue must run on the main thread, and the value is set before page 0 is
                // loaded.
                cacheModuleResponseMutableLiveData.value = moduleResponse
                (target as ContinueViewModel).loadPage(0)
            }
            1 -> {
                val moduleResponse = o as ModuleResponse?
                val modules = moduleResponse!!.modules
                // A null response throws on the line above, while a null or empty module list
                // posts an empty list.
                if (modules != null && modules.size > 0) {
                    val newEpisodeChannelList = modules[0] as FollowingChannelList
                    newEpisodeChannelList.setType(ViewType.NotificationChannels.name)
                    for (channelEntity in newEpisodeChannelList.getModuleChildren()) {
                        val user = (target as NotificationSettingsViewModel).userManager.user
                        // Each child takes its new-episode flag from the user's subscribed channel
                        // with the same id, and a missing channel makes the cast throw.
                        val channel = user.getSubscribedChannel(channelEntity!!.getId()) as SubscribedChannel
                        channelEntity.setNewEpisodeNotificationEnabled(channel.isNewEpisodeNotificationEnabled)
                    }
                    (target as NotificationSettingsViewModel).modules.postValue(modules)
                } else {
                    (target as NotificationSettingsViewModel).modules.postValue(ArrayList())
                }
            }
            2 -> {
                val moduleResponse = o as ModuleResponse
                (target as FollowingViewModel2).followState.setValue(FollowingViewModel2.FollowState.SuccessFollowState(moduleResponse))
            }
            else -> throw NullPointerException()
        }
    }
}
