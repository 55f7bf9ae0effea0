/*
 * Sets the host's interactionSource on the channel of each child in a response whose only module
 * is a SimpleCydarioList, for use as an Rx map step.
 */
package app.deeplink

import com.cydario.app.model.ModuleResponse
import com.cydario.app.modules.SimpleCydarioList
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.data.database.entities.ChannelEntity
import io.reactivex.functions.Function

class CydarioChannelMapper(private val host: EpisodeListLoader)
    : Function<ModuleResponse, ModuleResponse> {
    override fun apply(response: ModuleResponse): ModuleResponse {
        // Only a response made of exactly one SimpleCydarioList is changed; anything else passes
        // through.
        if (response.modules.size == 1 && response.modules.first() is SimpleCydarioList) {
            (response.modules.first() as SimpleCydarioList)
                    .moduleChildren.forEach {
            // host.interactionSource is read for every child at apply time, so all children of one
            // response get the value the host holds right then.
            it.channel.interactionSource = host.interactionSource
            }
        }
        // The same response instance is returned, changed in place rather than rebuilt.
        return response
    }
}
