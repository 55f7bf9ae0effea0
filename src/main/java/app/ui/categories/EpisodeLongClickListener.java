/*
 * Forwards a long press to the episode card's click listener as an entity click with the card's
 * current playlist. It returns true so the press counts as handled.
 */
package app.ui.categories;

import android.view.View;

public final class EpisodeLongClickListener implements View.OnLongClickListener {

    public final EpisodeView episodeView;

    public EpisodeLongClickListener(EpisodeView episodeView) {
        this.episodeView = episodeView;
    }

    @Override
    public final boolean onLongClick(View view) {
        episodeView.entityClickListener.onEntityClick(episodeView.entity, episodeView.getPlaylist(), view);
        return true;
    }
}
