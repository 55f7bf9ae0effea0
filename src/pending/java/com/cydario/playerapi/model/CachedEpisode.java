package com.cydario.playerapi.model;

import com.cydario.base.util.NetworkMonitor;
import com.cydario.base.interfaces.api.JsonObject;
import com.cydario.player.Cydario;
import com.cydario.playerapi.playlist.EntityAction;
import com.cydario.playerapi.model.entities.CydarioEntity;

import java.util.ArrayList;

/**
 * Holds an episode with its playlist; the model is kept as a string because the parsed JsonObject
 * is transient and not serialized.
 */
public class CachedEpisode {
	private transient JsonObject cydarioJsonModel;
	private ArrayList<CydarioEntity> playlistItems;
	private CydarioEntity cydarioEntity;
	private String cydarioModel;

	/**
	 * With a null cydario nothing is stored; playlist items are copied only from a non-empty action,
	 * otherwise they stay null.
	 */
	public CachedEpisode(Cydario cydario, EntityAction action) {
		if (cydario != null) {
			this.cydarioModel = cydario.getModel().toString();
			if (action != null && action.size() > 0) {
				this.playlistItems = new ArrayList<>(action.items);
			}
		}
	}

	public CachedEpisode(CydarioEntity cydario, EntityAction action) {
		if (cydario != null) {
			this.cydarioEntity = cydario;
			if (action != null && action.size() > 0) {
				this.playlistItems = new ArrayList<>(action.items);
			}
		}
	}

	/**
	 * Null until createJsonEpisodeModel has run on an instance built from an Cydario.
	 */
	public JsonObject getCydarioJsonModel() {
		return cydarioJsonModel;
	}

	public CydarioEntity getCydarioEntityModel() {
		return cydarioEntity;
	}

	public ArrayList<CydarioEntity> getPlaylistItems() {
		return playlistItems;
	}

	/**
	 * Rebuilds the transient JSON model from the stored string, e.g. after deserialization.
	 */
	public void createJsonEpisodeModel() {
		if (cydarioModel != null) {
			cydarioJsonModel = NetworkMonitor.createJsonObject();
			cydarioJsonModel.parse(cydarioModel);
		}
	}
}
