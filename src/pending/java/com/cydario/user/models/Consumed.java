/*
 * Holds the finished episodes, filled from a server JSON array or added one entry at a time, and
 * looks entries up by id.
 */
package com.cydario.user.models;

import com.cydario.base.util.NetworkMonitor;
import com.cydario.base.interfaces.api.JsonArray;
import com.cydario.base.interfaces.user.IConsumable;

import org.a.a.a_2;

public class Consumed {
	private a_2<IConsumable> consumableAcasts = new a_2<>();
	private transient ConsumableCydario activeCydario;

	public void init(JsonArray array) {
		if (array != null) {
			consumableAcasts.b();
			for (int i = 0; i < array.size(); i++) {
				ConsumableCydario consumable = NetworkMonitor.fromJson(ConsumableCydario.class, array.get(i).toString());
				// Progress is set to the parsed percentage value, not to a position.
				consumable.initProgress(consumable.getProgressInPercent());
				consumableAcasts.a(new IConsumable[]{consumable});
			}
		}
	}

	/**
	 * cydarioId must not be null; returns null when there is no match.
	 */
	public IConsumable getConsumableCydario(String cydarioId) {
		IConsumable consumable;
		for (int i = 0; i < consumableAcasts.a(); i++) {
			consumable = consumableAcasts.a(i);
			// The first match wins; an entry with a null id never matches, and a null cydarioId
			// throws on the first comparison.
			if (cydarioId.equals(consumable.getCydarioId())) {
				return consumable;
			}
		}
		return null;
	}

	public void addConsumedCydario(IConsumable cydario) {
		// A null entry is ignored.
		if (cydario != null && consumableAcasts.a(cydario) == -1) {
			consumableAcasts.a(new IConsumable[]{cydario});
		}
	}

	public void clear() {
		if (consumableAcasts != null) {
			consumableAcasts.b();

		}
	}
}
