/*
 * Turns widget button broadcasts into actions on the controller's current episode. Play toggles
 * play and pause, next and previous seek 15 forward or back from the current progress, and the
 * update action refreshes the widgets and reloads the cover. Every broadcast is ignored while no
 * episode is current, and so is any action that matches none of these.
 */
package app.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydario.app.appWidget.CydarioWidgetProvider;

import app.model.Episode;

public class WidgetActionReceiver extends BroadcastReceiver {
	public WidgetActionReceiver(AppWidgetController controller) {
		super();
		this.controller = controller;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action;
		// Each matched branch breaks out of this labeled block and skips the return; either way
		// the method then ends.
		label30: {
			if(controller.currentEpisode != null) {
				action = intent.getAction();
				if("com.cydario.appwidget.audio.ACTION_PLAY".equals(action)) {
					controller.currentEpisode.togglePlayPause();
					break label30;
				}
				if("com.cydario.appwidget.audio.ACTION_NEXT".equals(action)) {
					Episode episode = controller.currentEpisode;
					episode.seek(episode.getProgress() + (double) 15.0F);
					break label30;
				}
				if("com.cydario.appwidget.audio.ACTION_PREV".equals(action)) {
					Episode episode = controller.currentEpisode;
					episode.seek(episode.getProgress() - (double) 15.0F);
					break label30;
				}
				if("com.cydario.appwidget.audio.ACTION_UPADE".equals(action)) {
					CydarioWidgetProvider.updateWidgets(context, controller.currentEpisode);
					AppWidgetController controller = this.controller;
					controller.updateWidget(controller.currentEpisode);
				}
			}

			return;
		}

	}

	public final AppWidgetController controller;
}
