package com.cydario.playerapi.playlist.migration;

import com.cydario.data.database.entities.CydarioEntity;

import java.util.ArrayList;

/**
 * Plain data model holding the current episode and playlist
 * loaded from the old cache, as entities.
 */
public class CachedDataModel {

    /**
     * The playlist is null when the cached episode had no playlist items.
     */
    private CydarioEntity entity;
    ArrayList<CydarioEntity> playlist;

    public CachedDataModel(CydarioEntity entity, ArrayList<CydarioEntity> playlist) {
        this.entity = entity;
        this.playlist = playlist;
    }

    public CydarioEntity getCurrentPlayingEpisode() {
        return entity;
    }

    public ArrayList<CydarioEntity> getPlaylistEpisodes() {
        return playlist;
    }
}
