package com.cydario.data.database.dao;

import androidx.lifecycle.LiveData;

import com.cydario.base.interfaces.user.IDownloadItemDao;
import com.cydario.data.database.entities.DownloadItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * DAO interface that simplifies the communication with our SQLIte database.
 *
 */
public interface DownloadItemDao extends IDownloadItemDao {


    /**
     * Get all download items that are scheduled but are not yet downloading.
     *
     * @return List of download items pending to be downloaded
     */
    List<DownloadItem> getAllPendingEpisodes();

    /**
     * Returns a plain List, so the call completes only after the query has run.
     */
    List<DownloadItem> getAllSync();


    List<DownloadItem> getPendingWifiEpisodes();

    /**
     * Find a specific DownloadItem based on the show id and the episode id.
     *
     * @param showId    ID of the show
     * @param episodeId ID of the episode
     * @return DownloadItem (can return null if not found)
     */
    DownloadItem findDownloadItem(String showId, String episodeId);

    /**
     * Delete the download item of an episode.
     *
     * @param showId    ID of the show
     * @param episodeId ID of the episode that we want to remove
     * @return int indicating how many rows were changed
     */
    int deleteEpisodeWithId(String showId, String episodeId);

    /**
     * Update the status of an download item.
     *
     * @param showId    ID of the show
     * @param episodeId EpisodeId (unique)
     * @param status    The new status we want to set as a int.
     * @return int indicating how many rows were changed
     */
    int updateStatus(String showId, String episodeId, int status);

    /**
     * Insert a download item for a specific episode.
     *
     * @param downloadItem Item we want to store in the database.
     */
    void insert(DownloadItem downloadItem);

    /**
     * Insert a download item for a specific episode.
     *
     * @param downloadItems Items we want to store in the database.
     */
    void insert(List<DownloadItem> downloadItems);

    /**
     * Update the download item with the values from the downloadItem, it will be based to the id.
     *
     * @param downloadItem Item we want to update.
     */
    void update(DownloadItem downloadItem);

    /**
     * Update the download against the values from the downloadItem, it will be based to the id.
     *
     * @param downloadItem Item we want to update.
     */
    void update(List<DownloadItem> downloadItem);

    /**
     * Delete the download item with the values from the downloadItem, it will be based to the id.
     *
     * @param downloadItem Item we want to delete.
     */
    void delete(DownloadItem downloadItem);

    /**
     * Gets all DownloadItems that are older than given date.
     *
     * @param date timestamp as long
     * @return List of the found DownloadItems
     */
    List<DownloadItem> getOlderEpisodesThanDate(long date);

    /**
     * Gets all DownloadItems for a single show.
     *
     * @param showId ID of show to get DownloadItems for
     * @return List of found downloads for show
     */
    List<DownloadItem> getDownloadItemsForShow(String showId);

    /**
     * Observes the download count.
     *
     * @return Listenable count
     */
    Observable<Integer> getDownloadShowsCount();

    /**
     * The no-argument overload returns a LiveData. The two-argument overload below returns a plain
     * int.
     */
    LiveData<Integer> getDownloadCount();

    /**
     * Required by IDownloadItemDao. It narrows the count to one showId and episodeId pair and
     * returns the value directly rather than as an observable.
     */
    @Override
    int getDownloadCount(String showId, String episodeId);}
