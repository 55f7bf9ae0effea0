/*
 * Handles each loaded episode, which must be a StitchedEpisode, by storing it as the controller's
 * currentEpisode, refreshing the widgets, and then starting the cover load through updateWidget.
 * The episode is stored first because updateWidget and WidgetCoverTarget both read currentEpisode.
 */
package app.widget;

import com.cydario.app.appWidget.CydarioWidgetProvider;
import com.cydario.playerapi.player.StitchedEpisode;

import io.reactivex.functions.Consumer;

public final class EpisodeConsumer implements Consumer {
	public EpisodeConsumer(AppWidgetController controller) {
		super();
		this.controller = controller;
	}

	@Override
	public final void accept(Object episode) {
		AppWidgetController controller = this.controller;
		StitchedEpisode stitchedEpisode = (StitchedEpisode) episode;
		controller.currentEpisode = stitchedEpisode;
		CydarioWidgetProvider.updateWidgets(controller.context, stitchedEpisode);
		controller.updateWidget(controller.currentEpisode);
	}

	public final AppWidgetController controller;
}
