/*
 * Drives the home-screen widget through its per-instance options bundle instead of building views
 * directly. The two static update methods copy an episode's id, name, channel, playing flag and an
 * optional cover into a bundle for each placed widget. They pass it to
 * AppWidgetManager.updateAppWidgetOptions, which leads the platform to call
 * onAppWidgetOptionsChanged. That callback is the one place RemoteViews are built, from the bundle
 * alone, with click intents for the cover, play/pause, rewind and forward. onEnabled and onUpdate
 * only broadcast an update-request action and set no views themselves.
 */
package com.cydario.app.appWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.cydario.app.CydarioActivity;
import com.cydario.app.player.stitched.StitchedPlayerService;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.PlayerActivity;

import app.model.Episode;

public class CydarioWidgetProvider extends AppWidgetProvider {

    /**
     * Pushes the current episode to every placed widget without a cover. A null episode sends
     * empty strings and not-playing, so the widget shows the fallback state and a cover click
     * opens CydarioActivity.
     */
    public static void updateWidgets(Context context, Episode episode) {
        ComponentName componentName = new ComponentName(context, CydarioWidgetProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        // With no widgets placed the array is empty, so nothing is sent and the options callback
        // never runs.
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            String episodeId = "";
            String episodeName = "";
            String channelName = "";
            boolean isPlaying = false;
            if (episode != null) {
                episodeId = episode.getId();
                episodeName = episode.getName();
                channelName = episode.getChannelName();
                isPlaying = episode.isPlaying();
            }
            for (int appWidgetId : appWidgetIds) {
                Bundle options = new Bundle();
                options.putString("episode_id", episodeId);
                options.putString("episode", episodeName);
                options.putString("channel", channelName);
                options.putBoolean("is_playing", isPlaying);
                // An explicit null, so the callback finds no bitmap and leaves the cover as
                // inflated from appwidget_layout.
                options.putParcelable("cover_bitmap", null);
                AppWidgetManager.getInstance(context).updateAppWidgetOptions(appWidgetId, options);
            }
        }
    }

    /**
     * Behaves like updateWidgets but attaches the given bitmap. The callback shows that bitmap
     * only when the episode id is non-empty, so a null episode with a bitmap shows the
     * fallback_list drawable instead.
     */
    public static void updateWidgetsWithCover(Context context, Episode episode, Bitmap bitmap) {
        ComponentName componentName = new ComponentName(context, CydarioWidgetProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        if (appWidgetIds != null && appWidgetIds.length > 0) {
            String episodeId = "";
            String episodeName = "";
            String channelName = "";
            boolean isPlaying = false;
            if (episode != null) {
                episodeId = episode.getId();
                episodeName = episode.getName();
                channelName = episode.getChannelName();
                isPlaying = episode.isPlaying();
            }
            for (int appWidgetId : appWidgetIds) {
                Bundle options = new Bundle();
                options.putString("episode_id", episodeId);
                options.putString("episode", episodeName);
                options.putString("channel", channelName);
                options.putBoolean("is_playing", isPlaying);
                options.putParcelable("cover_bitmap", bitmap);
                AppWidgetManager.getInstance(context).updateAppWidgetOptions(appWidgetId, options);
            }
        }
    }

    /**
     * Rebuilds the whole widget from newOptions each time, so every view it needs must be set
     * here; updateAppWidget replaces the previous views rather than merging with them.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout);
        remoteViews.setImageViewResource(R.id.play_pause_button, newOptions.getBoolean("is_playing") ? R.drawable.notification_pause : R.drawable.notification_play);
        String episodeId = newOptions.getString("episode_id");
        remoteViews.setTextViewText(R.id.episodeTextView, newOptions.getString("episode"));
        // The app name appears only when the key is absent or maps to null. A null episode sends
        // an empty string, which shows as blank text.
        remoteViews.setTextViewText(R.id.channelTextView, newOptions.getString("channel", context.getString(R.string.app_name_long)));
        Bitmap bitmap = newOptions.getParcelable("cover_bitmap");
        if (bitmap != null) {
            // Example: a bitmap present with episode_id "" takes the else branch and shows
            // fallback_list, not the bitmap.
            if (!(episodeId == null || episodeId.length() == 0)) {
                remoteViews.setImageViewBitmap(R.id.coverImageView, bitmap);
            } else {
                remoteViews.setImageViewResource(R.id.coverImageView, R.drawable.fallback_list);
            }
        }

        // An empty or missing id opens CydarioActivity and any other id opens PlayerActivity. The
        // two intents name different components, so their PendingIntents stay distinct despite the
        // shared request code 0.
        remoteViews.setOnClickPendingIntent(R.id.coverImageView, PendingIntent.getActivity(context, 0,
                episodeId != null && !episodeId.isEmpty() ? new Intent(context, PlayerActivity.class) : new Intent(context, CydarioActivity.class),
                0));

        // Asks StitchedPlayerService to toggle playback, carrying the episode id this build of the
        // widget is showing.
        Intent playIntent = new Intent(context, StitchedPlayerService.class);
        playIntent.putExtra("widgetTogglePlayPause", true);
        playIntent.putExtra("cydario_id", episodeId);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so a
        // click delivers the newest episode id rather than the one from an earlier build.
        remoteViews.setOnClickPendingIntent(R.id.play_pause_button,
                PendingIntent.getService(context, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // Rewind and forward differ only by action string, which is enough for the system to keep
        // them as separate PendingIntents.
        remoteViews.setOnClickPendingIntent(R.id.player_rewind,
                PendingIntent.getBroadcast(context, 0,
                        new Intent("com.cydario.appwidget.audio.ACTION_PREV"),
                        0));
        remoteViews.setOnClickPendingIntent(R.id.player_forward,
                PendingIntent.getBroadcast(context, 0,
                        new Intent("com.cydario.appwidget.audio.ACTION_NEXT"),
                        0));
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Sets no views and only broadcasts a request; the widget's content is filled in only when
        // onAppWidgetOptionsChanged later runs.
        Intent intent = new Intent("com.cydario.appwidget.audio.ACTION_UPADE");
        context.sendBroadcast(intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Sends the same broadcast as onEnabled, whichever widget ids are passed in.
        Intent intent = new Intent("com.cydario.appwidget.audio.ACTION_UPADE");
        context.sendBroadcast(intent);
    }
}
