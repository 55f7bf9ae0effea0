/*
 * Keeps the episodes in progress and the entry currently playing. setPlaying and setProgress find
 * or create the entry by id and hand the play state to it, while setPlayed and isDoneListening
 * take finished entries out of the list and return them. activeCydario caches the last entry used
 * and is checked before the list, so the removal paths clear it. init rebuilds the list from
 * server JSON, but first keeps local entries whose last report failed and resends them afterwards.
 */
package com.cydario.user.models;

import com.cydario.base.util.NetworkMonitor;
import com.cydario.base.interfaces.api.JsonArray;
import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.PlayType;

import org.a.a.a_2;

public class Consuming {
	/**
	 * Cap checked when a new entry is created; with 12 entries, the trim call gets 10 and 2.
	 */
	private static final int MAX_NUMBER_OF_ACASTS = 10;
	private a_2<IConsumable> consumableAcasts = new a_2<>();
	private transient ConsumableCydario activeCydario;


	public void init(JsonArray consumingArray) {
		if (consumingArray != null) {
			// Taken before the rebuild so that unsent local progress survives it.
			a_2<IConsumable> notSynced = getNotSyncedEpisodes();

			consumableAcasts.b();
			// Cleared so the cache cannot return an entry from the old list.
			activeCydario = null;
			for (int i = 0; i < consumingArray.size(); i++) {
				ConsumableCydario consumable = NetworkMonitor.fromJson(ConsumableCydario.class, consumingArray.get(i).toString());
				consumableAcasts.a(new IConsumable[]{consumable});
			}

			updateNotSyncedEpisodes(notSynced);
		}
	}

	public boolean setPlaying(String cydarioId, PlayType playType) {
		activeCydario = getOrCreateConsumableCydario(cydarioId);
		int index = consumableAcasts.a(activeCydario);
		// Runs only for a positive index, so an entry at index 0 is left as it is.
		if (index > 0) {
			consumableAcasts.a(index, 1);
			consumableAcasts.b(activeCydario);
		}
		// True when PAUSE or STOP made the entry report at once.
		return activeCydario.setPlayType(playType);
	}

	public boolean setProgress(String cydarioId, double progress, double progressInPercent) {
		activeCydario = getOrCreateConsumableCydario(cydarioId);
		// Returns whether the entry sent a report.
		return activeCydario.setProgress(progress, progressInPercent);
	}

	/**
	 * Returns the field itself, so changes made by the caller affect this list.
	 */
	public a_2<IConsumable> getConsumableAcasts() {
		return consumableAcasts;
	}

	/**
	 * Reuses the cached or listed entry; a new one starts in PLAY state with a fresh session, is
	 * added, and the list is trimmed once it passes the cap.
	 */
	private ConsumableCydario getOrCreateConsumableCydario(String cydarioId) {
		activeCydario = getActiveCydarioFromId(cydarioId);

		if (activeCydario == null) {
			activeCydario = new ConsumableCydario();
			activeCydario.init(cydarioId);

			consumableAcasts.b(activeCydario);
			if (consumableAcasts.a() > MAX_NUMBER_OF_ACASTS) {
				consumableAcasts.a(MAX_NUMBER_OF_ACASTS, consumableAcasts.a() - MAX_NUMBER_OF_ACASTS);
			}
		}
		return activeCydario;
	}

	public IConsumable getConsumableCydario(String cydarioId) {
		return getActiveCydarioFromId(cydarioId);
	}

	/**
	 * A null id throws on the first comparison it reaches.
	 */
	void removeConsumableCydario(String cydarioId) {
		if (activeCydario != null && cydarioId.equals(activeCydario.getCydarioId())) {
			activeCydario = null;
		}
		for (int i = 0; i < consumableAcasts.a(); i++) {
			if (cydarioId.equals(consumableAcasts.a(i).getCydarioId())) {
				consumableAcasts.a(i, 1);
			}
		}
	}

	/**
	 * Returns null for a null or empty id; the cached active entry is checked before the list.
	 * Every entry must be a ConsumableCydario or the cast fails.
	 */
	private ConsumableCydario getActiveCydarioFromId(String cydarioId) {
		if (!isEmpty(cydarioId)) {
			if (activeCydario != null && cydarioId.equals(activeCydario.getCydarioId())) {
				return activeCydario;
			}

			for (int i = 0; i < consumableAcasts.a(); i++) {
				IConsumable consumable = consumableAcasts.a(i);
				if (consumable != null && cydarioId.equals(consumable.getCydarioId())) {
					return (ConsumableCydario) consumable;
				}
			}
		}
		return null;
	}

	ConsumableCydario setPlayed(String cydarioId) {
		ConsumableCydario cydario = getOrCreateConsumableCydario(cydarioId);
		cydario.initProgress(100);
		cydario.setProgressInPercent(100);
		// Returns the entry only when it is found in the list and taken out; the cache is cleared
		// so later lookups cannot hand back the removed entry.
		int index = consumableAcasts.a(cydario);
		if (index != -1) {
			consumableAcasts.a(index, 1);
			activeCydario = null;
		} else {
			cydario = null;
		}
		return cydario;
	}

	/**
	 * Returns the entry only when ConsumableCydario.isDoneListening reports it finished and it is
	 * found in the list; otherwise returns null, and an unfinished entry stays in place.
	 */
	IConsumable isDoneListening(String cydarioId) {
		IConsumable isDoneListening = getActiveCydarioFromId(cydarioId);
		if (isDoneListening != null) {
			if (((ConsumableCydario)isDoneListening).isDoneListening()) {
				int index = consumableAcasts.a(isDoneListening);
				if (index != -1) {
					consumableAcasts.a(index, 1);
					activeCydario = null;
				} else {
					isDoneListening = null;
				}
			} else {
				isDoneListening = null;
			}
		}
		return isDoneListening;
	}

	public void clear() {
		if (consumableAcasts != null) {
			consumableAcasts.b();
		}
	}

	private boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	/**
	 * For each failed entry, a matching new entry takes over its local progress and is reported as
	 * STOP; without a match, the local entry is added back and reported itself. The casts require
	 * ConsumableCydario entries.
	 */
	private void updateNotSyncedEpisodes(a_2<IConsumable> notSynced) {
		for (int i = 0; i < notSynced.a(); i++) {
			ConsumableCydario episode = (ConsumableCydario) notSynced.a(i);
			int index = consumableAcasts.a(episode);
			if (index != -1) {
				ConsumableCydario cydario = (ConsumableCydario) consumableAcasts.a(index);
				cydario.updateEpisode(episode);
				cydario.sendProgressUpdate(PlayType.STOP);
			} else {
				consumableAcasts.b(episode);
				episode.sendProgressUpdate(PlayType.STOP);
			}
		}
	}

	/**
	 * Collects the entries whose last request failed, as reported by isProgressSynced.
	 */
	private a_2<IConsumable> getNotSyncedEpisodes() {
		a_2<IConsumable> notSynced = new a_2<>();
		for (int i = 0; i < consumableAcasts.a(); i++) {
			IConsumable consumableCydario = consumableAcasts.a(i);
			if (!consumableCydario.isProgressSynced()) {
				notSynced.a(new IConsumable[]{consumableCydario});
			}
		}
		return notSynced;
	}
}
