/*
 * An RxJava consumer that applies download progress events to an episode card's download button
 * and download icon. An event is dropped if no model is bound yet or if its identifier does not
 * equal the bound entity's identifiers. For each widget that is present, a state other than 1 is
 * first refreshed from the download manager, and then the progress is set.
 */
package app.ui.categories;

import com.cydario.app.widgets.DownloadButtonView;
import com.cydario.app.widgets.DownloadIconTextView;

import app.download.DownloadProgressEvent;
import io.reactivex.functions.Consumer;

public final class DownloadProgressConsumer implements Consumer<Object> {
    public final EpisodeView episodeView;

    public DownloadProgressConsumer(EpisodeView episodeView) {
        this.episodeView = episodeView;
    }

    @Override
    public final void accept(Object o) {
        EpisodeView episodeView = this.episodeView;
        // The cast assumes the stream emits only DownloadProgressEvent; any other object throws
        // ClassCastException.
        DownloadProgressEvent progressEvent = (DownloadProgressEvent) o;
        if (episodeView.entity == null || !progressEvent.identifier.equals(episodeView.entity.getIdentifiers())) {
            return;
        }
        float progress = progressEvent.progress;
        DownloadButtonView btn = episodeView.downloadButton;
        if (btn != null) {
            // A widget that already shows state 1 only gets its progress updated. A widget in any
            // other state is first brought in line with the manager before the progress is drawn.
            if (btn.getDownloadState() != 1) {
                btn.setState(episodeView.downloadManager.getDownloadStatus(episodeView.entity));
            }
            btn.setProgress(progress);
        }

        DownloadIconTextView downloadIcon = episodeView.downloadIcon;
        if (downloadIcon != null) {
            if (downloadIcon.getDownloadState() != 1) {
                downloadIcon.setState(episodeView.downloadManager.getDownloadStatus(episodeView.entity));
            }
            downloadIcon.setProgress(progress);
        }
    }
}
