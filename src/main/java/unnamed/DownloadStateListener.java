/*
 * Reacts to download status events, each carrying identifiers, a numeric state and an optional
 * error, on behalf of one of three owners chosen by caseIndex. Case 0 mirrors the event into an
 * episode view model when the event concerns that view model's entity. Case 1 shows an error
 * notification for state 3 events. Case 2 saves states 2, 3 and 4 through the download
 * controller's repository. After saving, state 4 also schedules the Wi-Fi-only job, and state 2
 * retries playback when the event matches the playing episode.
 */
package unnamed;

import com.cydario.playerapi.repositories.error.DownloadError;
import com.cydario.playerapi.repositories.error.DownloadErrorType;
import com.cydario.playerphone2.downloads.WifiOnlyDownloadService;

import app.deeplink.EpisodeViewModel;
import app.deeplink.SingleEventLiveData;
import app.download.DownloadErrorEvent;
import app.core.player.media.download.DownloadRequest;
import app.download.stats.DownloadLocalSource;
import app.download3.DownloadController;
import app.download3.DownloadNotifier;
import app.model.Episode;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class DownloadStateListener<T> implements Consumer {
    public final int caseIndex;
    /**
     * Cast to EpisodeViewModel, DownloadNotifier or DownloadController, according to caseIndex. A
     * pairing that does not match fails with a ClassCastException on the first event.
     */
    public final Object target;

    public DownloadStateListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.caseIndex;
        boolean z = false;
        if (i == 0) {
            DownloadErrorEvent downloadErrorEvent = (DownloadErrorEvent) obj;
            // Events for other identifiers are ignored. Intrinsics.areEqual is a null-tolerant
            // equals on the two identifier objects.
            if (Intrinsics.areEqual(downloadErrorEvent.identifier, ((EpisodeViewModel) this.target).entity.getIdentifiers())) {
                ((EpisodeViewModel) this.target).metadataState.downloadState.setValue(Integer.valueOf(downloadErrorEvent.state));
                DownloadError downloadError = downloadErrorEvent.error;
                // The error is posted when the state is 3 or an error is attached. A state 3 event
                // without an error therefore posts null to the single-event live data.
                if (downloadErrorEvent.state == 3 || downloadError != null) {
                    ((SingleEventLiveData) ((EpisodeViewModel) this.target).playlists.getValue()).setValue(downloadError);
                }
            }
        } else if (i == 1) {
            DownloadErrorEvent downloadErrorEvent2 = (DownloadErrorEvent) obj;
            // Events in any other state produce no notification.
            if (downloadErrorEvent2.state == 3) {
                DownloadError downloadError2 = downloadErrorEvent2.error;
                if (downloadError2 != null) {
                    // An attached error is shown only when its source is MANUAL. Errors from any
                    // other source end the method without a notification.
                    if (downloadError2.getSource() == DownloadRequest.DownloadSource.MANUAL) {
                        z = true;
                    }
                    if (z) {
                        ((DownloadNotifier) this.target).showErrorNotification(downloadError2.getType());
                        return;
                    }
                    return;
                }
                ((DownloadNotifier) this.target).showErrorNotification(DownloadErrorType.NETWORK_ERROR);
            }
        } else if (i == 2) {
            DownloadErrorEvent downloadErrorEvent3 = (DownloadErrorEvent) obj;
            int state = downloadErrorEvent3.state;
            // States 2, 3 and 4 each save the event through updateStatus. Every other state is
            // ignored.
            if (state != 2) {
                if (state != 3) {
                    if (state == 4) {
                        DownloadLocalSource downloadLocalSource = ((DownloadController) this.target).downloadRepository;
                        Intrinsics.checkNotNullExpressionValue(downloadErrorEvent3, "it");
                        downloadLocalSource.updateStatus(downloadErrorEvent3);
                        // The Wi-Fi-only job is scheduled only after the state 4 status has been
                        // saved.
                        WifiOnlyDownloadService.scheduleJob(((DownloadController) this.target).context);
                        return;
                    }
                    return;
                }
                DownloadLocalSource downloadLocalSource2 = ((DownloadController) this.target).downloadRepository;
                Intrinsics.checkNotNullExpressionValue(downloadErrorEvent3, "it");
                downloadLocalSource2.updateStatus(downloadErrorEvent3);
                return;
            }
            DownloadLocalSource downloadLocalSource3 = ((DownloadController) this.target).downloadRepository;
            Intrinsics.checkNotNullExpressionValue(downloadErrorEvent3, "it");
            downloadLocalSource3.updateStatus(downloadErrorEvent3);
            Episode currentEpisode = ((DownloadController) this.target).playerApi.state.episode;
            // Retries only when the player has a current episode whose id and channel id equal the
            // event's episodeId and showId. A null current episode skips the retry.
            if (currentEpisode != null && Intrinsics.areEqual(currentEpisode.getId(), downloadErrorEvent3.identifier.episodeId) && Intrinsics.areEqual(currentEpisode.getChannelId(), downloadErrorEvent3.identifier.showId)) {
                ((DownloadController) this.target).playerApi.retryCurrent();
            }
        } else {
            // Any case index other than 0, 1 or 2 throws a NullPointerException.
            throw null;
        }
    }
}
