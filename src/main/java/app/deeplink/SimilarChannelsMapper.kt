/*
 * Marks every channel of a response whose only module is SimilarChannels as coming from a
 * related-channel recommendation; other responses pass through unchanged.
 */
package app.deeplink

import com.cydario.app.model.ModuleResponse
import com.cydario.app.modules.SimilarChannels
import com.cydario.data.database.entities.ChannelEntity
import io.reactivex.functions.Function

object SimilarChannelsMapper : Function<ModuleResponse, ModuleResponse> {

    override fun apply(response: ModuleResponse): ModuleResponse {
        // Exactly one module is required; a SimilarChannels module next to any other module is
        // left untouched.
        if (response.modules.size == 1 && response.modules.first() is SimilarChannels) {
            (response.modules.first() as SimilarChannels)
                    .moduleChildren.forEach {
                        it.interactionSource = ChannelEntity.InteractionSource.RELATED_CHANNEL_RECOMMENDATION
                    }
        }
        // The same response instance is returned, changed in place.
        return response
    }
}
