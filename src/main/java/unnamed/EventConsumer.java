/*
 * Consumes download progress events in one of two ways chosen by id. Id 0 copies the progress into
 * an episode view model when the event belongs to that episode. Id 1 updates a download
 * notification at a limited rate. The target is cast to EpisodeViewModel or DownloadNotifier to
 * match, and any other id throws a NullPointerException.
 */
package unnamed;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.deeplink.EpisodeViewModel;
import app.download.DownloadProgressEvent;
import app.download3.DownloadNotifier;

public final class EventConsumer<T> implements Consumer {
    public final int id;
    public final Object target;

    public EventConsumer(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        if (id != 0) {
            if (id == 1) {
                DownloadProgressEvent downloadProgressEvent = (DownloadProgressEvent) obj;
                DownloadNotifier downloadNotifier = (DownloadNotifier) this.target;
                float progress = downloadProgressEvent.progress;
                Objects.requireNonNull(downloadNotifier);
                long currentTimeMillis = System.currentTimeMillis();
                // This field holds the time of the last posted update in milliseconds. It is
                // written only when an update goes out, so skipped events do not push the window
                // forward. For example, with a last value of 1000, an event at 1400 is dropped
                // (400 < 500), and an event at 1600 posts and sets the field to 1600.
                long lastNotified = downloadNotifier.lastNotifiedId;
                long interval = 500;
                // Update the progress notification at most every 500 ms.
                if (currentTimeMillis - lastNotified >= interval) {
                    downloadNotifier.lastNotifiedId = currentTimeMillis;
                    // Progress is a fraction: 0.456 gives percent 45.6, a bar value of 45 by
                    // truncation and the text "46%" by rounding, so the bar and the text can
                    // differ by one.
                    float percent = progress * 100.0f;
                    int percentValue = (int) percent;
                    NotificationCompat.Builder notificationBuilder = downloadNotifier.notificationBuilder;
                    if (notificationBuilder != null) {
                        notificationBuilder.setProgress(100, percentValue, false);
                        String text = String.valueOf(Math.round(percent)) + "%";
                        NotificationCompat.Builder notificationBuilder2 = downloadNotifier.notificationBuilder;
                        if (notificationBuilder2 != null) {
                            notificationBuilder2.setContentText(text);
                            NotificationManager notificationManager = downloadNotifier.notificationManager;
                            NotificationCompat.Builder notificationBuilder3 = downloadNotifier.notificationBuilder;
                            if (notificationBuilder3 != null) {
                                // Every post uses id 12, so it replaces the previous progress
                                // notification instead of adding a new one.
                                notificationManager.notify(12, notificationBuilder3.build());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("notificationBuilder");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("notificationBuilder");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationBuilder");
                        throw null;
                    }
                }
            } else {
                throw null;
            }
        } else {
            DownloadProgressEvent progressEvent = (DownloadProgressEvent) obj;
            // Id 0: the event's identifier must equal the episode's identifiers; otherwise
            // progress for another download is ignored.
            if (Intrinsics.areEqual(progressEvent.identifier, ((EpisodeViewModel) this.target).entity.getIdentifiers())) {
                ((EpisodeViewModel) this.target).metadataState.downloadProgress.setValue(progressEvent.progress);
            }
        }
    }
}
