/*
 * Reacts to playstate changes by their enum ordinal. Ordinal 2 clears the current episode and
 * resets the widgets and the cover to empty, ordinals 4 and 5 refresh the widgets with the current
 * episode, and every other ordinal is ignored.
 */
package app.widget;

import com.cydario.app.appWidget.CydarioWidgetProvider;

import app.download.EpisodePlaystateChange;

import io.reactivex.functions.Consumer;

public final class WidgetStateConsumer implements Consumer {
	public WidgetStateConsumer(final AppWidgetController controller) {
		super();
		this.controller = controller;
	}

	@Override
	public final void accept(Object change) {
		AppWidgetController controller = this.controller;
		EpisodePlaystateChange playstateChange = (EpisodePlaystateChange) change;
		int ordinal = playstateChange.change.ordinal();
		// Matching on ordinals ties this code to the enum's declaration order, so reordering its
		// constants changes which state clears the widgets.
		if (ordinal != 2) {
			// states 4 and 5 only refresh the widgets with the current episode
			if (ordinal == 4 || ordinal == 5) {
				CydarioWidgetProvider.updateWidgets(controller.context, controller.currentEpisode);
			}
		} else {
			controller.currentEpisode = null;
			CydarioWidgetProvider.updateWidgets(controller.context, null);
			controller.updateWidget(controller.currentEpisode);
		}
	}
	public final AppWidgetController controller;
}
