/*
 * Callback that receives an EpisodeFilter for the implementer to apply.
 */
package app.episodes.filter;

import com.cydario.app.model.filter.EpisodeFilter;

public interface OnEpisodeFilterListener {

    void applyFilter(EpisodeFilter episodeFilter);
}
