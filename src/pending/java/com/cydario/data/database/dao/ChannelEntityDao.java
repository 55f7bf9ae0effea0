package com.cydario.data.database.dao;

import com.cydario.data.database.entities.ChannelEntity;

import g2.b.k;

/**
 * insertOrUpdate from BaseDao updates only where insert returns -1.
 */
public abstract class ChannelEntityDao extends BaseDao<ChannelEntity> {
    abstract public void updateLatestEpisode(String showId, String episodeId, String episodeTitle);

    abstract public void deleteAll();

    abstract public k<ChannelEntity> observeShow(String showId);
}
