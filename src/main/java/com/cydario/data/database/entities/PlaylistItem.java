/*
 * Places one episode of one show at an index in a playlist of a given type. Only the index can
 * change after construction, so items are reordered by calling setIndex.
 */
package com.cydario.data.database.entities;

/**
 * An episode of a show at a place (index) in the playlist of one type.
 */
public final class PlaylistItem {

    private final String episodeId;
    private final String showId;
    private final String playlistType;
    private int index;

    public PlaylistItem(String episodeId, String showId, String playlistType, int index) {
        this.episodeId = episodeId;
        this.showId = showId;
        this.playlistType = playlistType;
        this.index = index;
    }

    public final String getEpisodeId() {
        return this.episodeId;
    }

    public final String getShowId() {
        return this.showId;
    }

    public final String getPlaylistType() {
        return this.playlistType;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * The only setter. Reordering changes this and keeps the episode, show and playlist type
     * fixed.
     */
    public final void setIndex(int index) {
        this.index = index;
    }
}
