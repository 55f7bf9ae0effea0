/*
 * Builds, for one channel, a stream of module responses that first emits the episodes already on
 * the device and then the remote episode list. Saved episodes come from the episode cache and from
 * readable downloads. Unreadable downloads are deleted while the list is built. Each response is
 * mapped by CydarioChannelMapper, and results are observed on host.mainThread.
 */
package app.deeplink

import com.cydario.app.model.ModuleResponse
import com.cydario.app.model.filter.EpisodeFilter
import com.cydario.app.modules.SimpleCydarioList
import com.cydario.app.modules.internal.LoadMore
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.data.database.entities.ChannelEntity
import com.cydario.playerapi.modules.Module
import java.io.File
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class EpisodeListLoader(
    val host: EpisodeFilterViewModel,
    val channelId: String,
    val interactionSource: ChannelEntity.InteractionSource?
) : Function<EpisodeFilter, Any> {

    override fun apply(it: EpisodeFilter): Any {
        val filter = host.episodeFilter
        val orderAsString = filter.orderAsString
        val remoteEpisodes = host.channelRepository
            .getEpisodeList(channelId, orderAsString, 0, false)

        val localEpisodes = host.channelRepository.showAndEpisodeCache.cydarioEntityDao
            .getEpisodesFromShow(channelId) as ArrayList<CydarioEntity>

        val downloadManager = host.downloadRepository.downloadCache
        val downloadedEpisodes = ArrayList<CydarioEntity>()
        for (item in downloadManager.downloadItemDao.getDownloadItemsForShow(channelId)) {
            val file = File(item.filePath)
            val entity = downloadManager.readEpisode(file, item.oldEpisodeFormat)
            if (entity != null) {
                downloadedEpisodes.add(entity)
                // A created time of zero is filled with the current time and saved, so later loads
                // skip this update.
                if (item.created == 0L) {
                    item.created = System.currentTimeMillis()
                    downloadManager.downloadItemDao.update(item)
                }
                continue
            }
            // The downloaded file could not be read, so the download is removed
            downloadManager.downloadItemDao.deleteEpisodeWithId(item.id, item.showId)
            downloadManager.deleteParentDirectory(file)
        }

        // Cached entries come before downloads, so when an episode is in both, distinctBy keeps
        // the cached copy. The merged list is newest first: publishing dates 5, 9 and 7 become 9,
        // 7 and 5.
        val savedEpisodes = listOf(localEpisodes, downloadedEpisodes).flatten()
            .distinctBy { it.id }
            .sortedWith(compareByDescending { it.publishingDate })

        val modules = ArrayList<Module<*>>()
        // This first response is emitted before any remote data. It holds the saved episodes, or
        // only a LoadMore module when there are none.
        val initialResponse = ModuleResponse(modules, 0, -1)
        if (savedEpisodes.isNotEmpty()) {
            modules.add(SimpleCydarioList(ArrayList(savedEpisodes)))
        } else {
            modules.add(LoadMore())
        }

        val episodes = remoteEpisodes.startWith(initialResponse)

        // subscribeOn affects only the returned stream, so the database and file work above runs
        // on whichever thread calls apply.
        return episodes.map(CydarioChannelMapper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(host.mainThread)
    }
}
