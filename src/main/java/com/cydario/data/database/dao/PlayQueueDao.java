/*
 * Declares the queries over PlayQueueItem rows on top of the shared BaseDao operations. getAll
 * returns a Flowable stream, while getAllSync returns the list directly.
 */
package com.cydario.data.database.dao;

import com.cydario.data.database.entities.PlayQueueItem;

import io.reactivex.Flowable;

import java.util.List;

public abstract class PlayQueueDao extends BaseDao<PlayQueueItem> {
  /**
   * Each method except delete, deleteNowPlaying and getNowPlaying takes a queueId, which picks the
   * queue it reads or changes.
   */
  public abstract Flowable<List<PlayQueueItem>> getAll(int queueId);

  public abstract List<PlayQueueItem> getAllSync(int queueId);

  /**
   * Matching needs both episodeId and showId, while deleteEpisodeWithId matches on episodeId
   * alone.
   */
  public abstract PlayQueueItem findEpisodeWithId(String episodeId, String showId, int queueId);

  public abstract int deleteEpisodeWithId(String episodeId, int queueId);

  public abstract PlayQueueItem findEpisodeWithPosition(int position, int queueId);

  public abstract int numberOfItems(int queueId);

  public abstract void delete(PlayQueueItem item);

  public abstract void deleteAll(int queueId);

  public abstract void deleteNowPlaying();

  public abstract PlayQueueItem getNowPlaying();
}
