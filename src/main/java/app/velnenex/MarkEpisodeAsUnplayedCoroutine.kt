/*
 * A suspend function object that records an episode as unplayed on the server. It sends a
 * mark-as-unplayed progress body for the entity's id, authenticated with the repository's user
 * JWT. Any exception is only printed, so the caller never sees a failure.
 */
package app.velnenex

import com.cydario.app.repositories.models.progress.ProgressBody
import com.cydario.data.database.entities.CydarioEntity
import kotlinx.coroutines.CoroutineScope

class MarkEpisodeAsUnplayedCoroutine(
    private val velneNexRepository: EpisodeCacheRepository,
    private val cydarioEntity: CydarioEntity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            velneNexRepository.networkService.setProgressAsync(
                velneNexRepository.fetchUserJwt(),
                cydarioEntity.identifiers.cydarioId,
                ProgressBody.createMarkAsUnPlayedBody(cydarioEntity),
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
