/*
 * An RxJava consumer that applies download error events to an episode card. Events are matched to
 * the bound entity by identifiers, the same way as for progress events. The event state is pushed
 * to the download button and icon, and the icon also redraws its size text for that state. The
 * error is then reported to the card's click listener.
 */
package app.ui.categories;

import com.cydario.app.widgets.DownloadButtonView;
import com.cydario.app.widgets.DownloadIconTextView;
import com.cydario.playerapi.repositories.error.DownloadError;

import app.download.DownloadErrorEvent;
import io.reactivex.functions.Consumer;

public final class DownloadStateConsumer implements Consumer<Object> {

    public final EpisodeView episodeView;

    public DownloadStateConsumer(EpisodeView episodeView) {
        this.episodeView = episodeView;
    }

    @Override
    public final void accept(Object o) {
        EpisodeView episodeView = this.episodeView;
        DownloadErrorEvent errorEvent = (DownloadErrorEvent) o;
        if (episodeView.entity == null || !errorEvent.identifier.equals(episodeView.entity.getIdentifiers())) {
            return;
        }
        DownloadButtonView btn = episodeView.downloadButton;

        if (btn != null) {
            btn.setState(errorEvent.state);
        }

        DownloadIconTextView downloadIcon = episodeView.downloadIcon;

        if (downloadIcon != null) {
            downloadIcon.setState(errorEvent.state);
            // The size text depends on the state, so it is refreshed together with the state.
            downloadIcon.showSizeInMb(episodeView.entity.getContentLength(), errorEvent.state);
        }

        DownloadError downloadError = errorEvent.error;
        // The listener is called if either condition holds: state 3 with a null error still
        // reports, with null as the error, and a non-null error reports whatever the state.
        if (errorEvent.state == 3 || downloadError != null) {
            episodeView.entityClickListener.onDownloadError(episodeView.entity, downloadError);
        }
    }
}
