package unnamed

import app.download.stats.ShareRepository
import app.velnenex.ShareRepository as AppShareRepository
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class ShareUrlMapper<T, R>(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val id: Any?,
    @JvmField val channelId: Any?,
    @JvmField val offset: Any?
) : Function<T, R> {
    /**
     * jwt must be a String, id and channelId nullable Strings, and offset a nullable Double, or a
     * cast throws. Kind 1 also sets the threads; kind 0 returns the call as it is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(jwt: T & Any): R {
        return when (kind) {
            0 -> {
                val jwTokenResponse = jwt as String
                (target as AppShareRepository).apiService.getEpisodeShareUrl(jwTokenResponse, id as String, channelId as String, offset as Double?)
            }
            1 -> {
                val jwTokenResponse = jwt as String
                (target as ShareRepository).networkService.getEpisodeShareUrl(jwTokenResponse, id as String, channelId as String, offset as Double?)
                        .subscribeOn(Schedulers.io())
                        .observeOn((target as ShareRepository).mainThread)
            }
            else -> throw NullPointerException()
        } as R
    }
}
