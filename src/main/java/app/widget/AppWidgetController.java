/*
 * Keeps the app widgets in step with playback. The constructor subscribes to the playback
 * manager's loading-success stream, handled by EpisodeConsumer, and to its playstate stream,
 * handled by WidgetStateConsumer, and tracks both in one CompositeDisposable. It also registers
 * WidgetActionReceiver for the four widget button actions. Those helpers set currentEpisode and
 * call updateWidget, which loads the episode's cover through Picasso into WidgetCoverTarget, or
 * clears the widget cover when the episode is null.
 */
package app.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.cydario.app.appWidget.CydarioWidgetProvider;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import app.playback.PlaybackManager;
import app.model.Episode;
import app.storage.ImageUrls;

import app.util.AppHelpers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class AppWidgetController {
	public Target imageTarget;
	public Episode currentEpisode;
	/**
	 * This field is static, so every instance shares it; the constructor sets it last, from 72dp.
	 */
	public static int iconSize;
	public CompositeDisposable disposables;
	public Context context;

	public final void updateWidget(Episode episode) {
		if(episode != null) {
			String imageUrl = episode.getImage();
			// Falls back to the channel image when the episode has none; if both are empty,
			// nothing is loaded and the widget keeps its previous cover.
			if(imageUrl == null || imageUrl.length() == 0) {
				imageUrl = episode.getChannelImage();
			}

			if(!TextUtils.isEmpty(imageUrl)) {
				Picasso picasso = Picasso.with(context);
				int size = iconSize;
				RequestCreator imageRequest = picasso.load(ImageUrls.resolveUrl(imageUrl, size, size));
				imageRequest.resize(iconSize, iconSize);
				imageRequest.into(imageTarget);
			}
		} else {
			CydarioWidgetProvider.updateWidgetsWithCover(context, null, null);
		}
	}

	public AppWidgetController(Context context, PlaybackManager playbackManager) {
		super();
		disposables = new CompositeDisposable();
		imageTarget = new WidgetCoverTarget(this);
		this.context = context;
		Observable episodeStream = playbackManager.state.loadingSuccess;
		CompositeDisposable disposables = this.disposables;
		Consumer onNext = new EpisodeConsumer(this);
		// With ON_ERROR_MISSING, an error on either stream is not handled here but goes to
		// RxJavaPlugins as an OnErrorNotImplementedException.
		Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
		Action onComplete = Functions.EMPTY_ACTION;
		Consumer<Object> onSubscribe = Functions.emptyConsumer();
		disposables.add(episodeStream.subscribe(onNext, onError, onComplete, onSubscribe));
		disposables = this.disposables;
		onNext = new WidgetStateConsumer(this);
		disposables.add(playbackManager.state.playstate.subscribe(onNext, onError, onComplete, onSubscribe));
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cydario.appwidget.audio.ACTION_PLAY");
		filter.addAction("com.cydario.appwidget.audio.ACTION_PREV");
		filter.addAction("com.cydario.appwidget.audio.ACTION_NEXT");
		filter.addAction("com.cydario.appwidget.audio.ACTION_UPADE");
		BroadcastReceiver reactionReceiver = (BroadcastReceiver) (new WidgetActionReceiver(this));
		context.registerReceiver(reactionReceiver, filter);
		iconSize = AppHelpers.dpToPx(72, context);
	}

}
