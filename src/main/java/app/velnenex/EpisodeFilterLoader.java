/*
 * Callable that loads the episode filter with the stored id when it is called, not when it is
 * built.
 */
package app.velnenex;

import com.cydario.app.model.filter.EpisodeFilter;

import java.util.concurrent.Callable;

public final class EpisodeFilterLoader<V> implements Callable {
	public final String filterId;

	public EpisodeFilterLoader(String str) {
		this.filterId = str;
	}

	@Override
	public Object call() {
		return EpisodeFilter.loadEpisodeFilter(this.filterId);
	}
}
