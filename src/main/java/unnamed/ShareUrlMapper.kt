package unnamed

import app.download.stats.ShareRepository
import app.velnenex.ShareRepository as AppShareRepository
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class ShareUrlMapper<T, R>(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val showId: Any?,
    @JvmField val cydarioId: Any?,
    @JvmField val offset: Any?
) : Function<T, R> {
    /**
     * jwt must be a String, showId and cydarioId non-null Strings, and offset a nullable Double, or a
     * cast throws. Kind 1 also sets the threads; kind 0 returns the call as it is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(jwt: T & Any): R {
        return when (kind) {
            0 -> {
                val jwTokenResponse = jwt as String
                (target as AppShareRepository).apiService.getEpisodeShareUrl(jwTokenResponse, showId as String, cydarioId as String, offset as Double?)
            }
            1 -> {
                val jwTokenResponse = jwt as String
                (target as ShareRepository).networkService.getEpisodeShareUrl(jwTokenResponse, showId as String, cydarioId as String, offset as Double?)
                        .subscribeOn(Schedulers.io())
                        .observeOn((target as ShareRepository).mainThread)
            }
            else -> throw NullPointerException()
        } as R
    }
}
