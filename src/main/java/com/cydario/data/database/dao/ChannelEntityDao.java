/*
 * Extends the generic base DAO for channel entities with a per-show latest-episode update, a full
 * delete, and an Observable of one show.
 */
package com.cydario.data.database.dao;

import com.cydario.data.database.entities.ChannelEntity;

import io.reactivex.Observable;

public abstract class ChannelEntityDao extends BaseDao<ChannelEntity> {
    abstract public void updateLatestEpisode(String showId, String episodeId, String episodeTitle);

    abstract public void deleteAll();

    abstract public Observable<ChannelEntity> observeShow(String showId);
}
