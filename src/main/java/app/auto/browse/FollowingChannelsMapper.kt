/*
 * Rx mapper that turns a module response into the child list of its first module; Java callers use
 * the shared INSTANCE.
 */
package app.auto.browse

import com.cydario.app.model.ModuleResponse
import com.cydario.app.modules.FollowingChannelList
import io.reactivex.functions.Function

class FollowingChannelsMapper : Function<ModuleResponse, List<*>?> {
    override fun apply(response: ModuleResponse): List<*>? {
        // Throws if modules is empty or if its first entry is not a FollowingChannelList.
        val childrenModule = response.modules[0] as FollowingChannelList
        return childrenModule.moduleChildren
    }

    companion object {
        @JvmField
        val INSTANCE = FollowingChannelsMapper()
    }
}
