package com.cydario.data.database.dao;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.PlaylistItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * Playlist queries that select rows by a playlistType string. The episode lookups return
 * CydarioEntity values, not PlaylistItem rows.
 */
public abstract class PlaylistItemDao extends BaseDao<PlaylistItem> {

    public abstract List<CydarioEntity> getEpisodesInPlaylistWithType(String playlistType);

    public abstract Observable<List<CydarioEntity>> observeEpisodesInPlaylistWithType(String playlistType);

    public abstract List<PlaylistItem> getPlaylistItemsInPlaylistWithType(String playlistType);

    public abstract List<PlaylistItem> getPlaylistItems();

    public abstract List<String> getPlaylistTypes();

    public abstract void deleteEpisodesInPlaylistWithType(String playlistType);
}
