package com.cydario.playerapi.playlist.migration;

import com.cydario.base.services.ConnectivityChecker;
import com.cydario.base.interfaces.platform.EpisodeModel;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.player.Cydario;
import com.cydario.playerapi.playlist.ModulePlaylist;

import java.util.ArrayList;

/**
 * Simple data model for the cached episode and playlist.
 * The episode is kept either as the Json of an Cydario model
 * or as an entity.
 * <p>
 * Instances are read back from Json, so adding or removing
 * fields affects reading previously cached data.
 */
public class CachedEpisode {

    /**
     * Marked transient and rebuilt from cydarioModel by createJsonEpisodeModel after reading.
     */
    private transient EpisodeModel cydarioJsonModel;
    private CydarioEntity cydarioEntity;
    private ArrayList<CydarioEntity> playlistItems;

    private String cydarioModel;

    public CachedEpisode() {
        // Empty instance, also used when reading from Json.
    }

    /**
     * Keeps the episode model as a string. The playlist is copied only when an episode is given
     * and the playlist has items; otherwise it stays null.
     */
    public CachedEpisode(Cydario episode, ModulePlaylist playlist) {
        if (episode != null) {
            cydarioModel = episode.getModel().toString();

            if (playlist != null && playlist.size() > 0) {
                playlistItems = new ArrayList<>(playlist.items);
            }
        }
    }

    /**
     * Same rules as above, but the episode is kept as an entity, so cydarioModel stays null.
     */
    public CachedEpisode(CydarioEntity episode, ModulePlaylist playlist) {
        if (episode != null) {
            cydarioEntity = episode;

            if (playlist != null && playlist.size() > 0) {
                playlistItems = new ArrayList<>(playlist.items);
            }
        }
    }

    /**
     * Returns an instance with all fields left empty.
     */
    public static CachedEpisode emptyCachedEpisode() {
        return new CachedEpisode();
    }

    public EpisodeModel getCydarioJsonModel() {
        return cydarioJsonModel;
    }

    public CydarioEntity getCydarioEntityModel() {
        return cydarioEntity;
    }

    public ArrayList<CydarioEntity> getPlaylistItems() {
        return playlistItems;
    }

    /**
     * Does nothing when the cache holds an entity instead of a model string, which leaves the Json
     * model null.
     */
    public void createJsonEpisodeModel() {
        if (cydarioModel != null) {
            cydarioJsonModel = ConnectivityChecker.createJsonModel();
            cydarioJsonModel.parse(cydarioModel);
        }
    }
}
