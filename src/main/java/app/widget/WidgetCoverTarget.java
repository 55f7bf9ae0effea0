/*
 * Picasso target for the widget cover. A loaded bitmap is sent to the widgets together with the
 * controller's current episode, a failed load clears the cover by passing nulls, and the prepare
 * step does nothing.
 */
package app.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.cydario.app.appWidget.CydarioWidgetProvider;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class WidgetCoverTarget implements Target {

	public WidgetCoverTarget(AppWidgetController controller) {
		super();
		this.controller = controller;
	}

	@Override
	public void onPrepareLoad(Drawable drawable) {
	}
	@Override
	public void onBitmapFailed(Drawable drawable) {

		CydarioWidgetProvider.updateWidgetsWithCover(controller.context, null, null);
	}
	@Override
	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		AppWidgetController controller = this.controller;
		// currentEpisode is read when the bitmap arrives, so it may not be the episode whose image
		// was requested.
		CydarioWidgetProvider.updateWidgetsWithCover(controller.context, controller.currentEpisode, bitmap);
	}

	public final AppWidgetController controller;
}
