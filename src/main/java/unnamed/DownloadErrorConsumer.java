/*
 * Handles errors from two download streams, and both paths log the Throwable first. Case 0 reacts
 * to one failed file of a batched episode download. It drops the file from the request and, when
 * the main audio file failed or no file is left, abandons the batch and reports the episode's
 * error. Case 1 reacts to a failed whole-episode download. If the entity was still pending, it
 * classifies the Throwable into a DownloadError and reports it to the download repository with
 * status 3.
 */
package unnamed;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.repositories.error.DownloadError;
import com.cydario.playerapi.repositories.error.DownloadErrorType;

import app.core.player.media.download.BatchFile;
import app.core.player.media.download.DownloadRequest;
import app.core.player.media.download.EpisodeDownload;
import app.download.DownloadRepository;
import app.download3.DownloadManager;
import app.identifiers.Identifiers;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * The three fields are read differently per case. Case 0 reads downloads as BatchFile, payload as
 * DownloadManager and session as DownloadRequest. Case 1 reads downloads as DownloadManager,
 * payload as CydarioEntity and session as EpisodeDownload.
 */
public final class DownloadErrorConsumer<T> implements Consumer {
    /**
     * Selects the branch in accept and the casts applied to the three Object fields.
     */
    public final int caseId;

    public DownloadErrorConsumer(int i, Object obj, Object obj2, Object obj3) {
        this.caseId = i;
        this.downloads = obj;
        this.payload = obj2;
        this.session = obj3;
    }

    /**
     * Case 0 casts this to BatchFile and case 1 to DownloadManager.
     */
    public final Object downloads;
    /**
     * Case 0 casts this to DownloadManager and case 1 to CydarioEntity.
     */
    public final Object payload;
    /**
     * Case 0 casts this to EpisodeDownload; case 1 casts it to DownloadRequest, whose source goes
     * into every DownloadError it builds.
     */
    public final Object session;

    @Override
    public final void accept(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            Throwable throwable = (Throwable) obj;
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            String message = "BatchFile ERROR: " + throwable;
            Object[] args = new Object[0];
            Timber.e(throwable, message, args);
            DownloadManager downloadManager = (DownloadManager) this.payload;
            EpisodeDownload request = (EpisodeDownload) this.session;
            BatchFile file = (BatchFile) this.downloads;
            Objects.requireNonNull(downloadManager);
            Objects.requireNonNull(request);
            Intrinsics.checkNotNullParameter(file, "file");
            // A failed main audio file marks the whole request incomplete, while other files only
            // shrink the list.
            if (file.mainAudioFile) {
                request.complete = Boolean.FALSE;
            }
            request.batchFiles.remove(file);
            // The request fails as soon as a required file failed or no files are left.
            if (Intrinsics.areEqual(request.complete, Boolean.FALSE) || request.batchFiles.size() == 0) {
                Timber.e(throwable, "Failed to download " + file.source);
                downloadManager.pendingBatch = null;
                downloadManager.downloadSubscriptions.clear();
                // Status 2 is reported when isFullyCached holds despite the error, and 3
                // otherwise.
                int status = request.isFullyCached() ? 2 : 3;
                downloadManager.episodeDownloadObserver.notifyError(request.episode.getIdentifiers(), status, throwable);
            }
        } else if (i == 1) {
            Throwable throwable = (Throwable) obj;
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            String message = "Error: " + throwable;
            Object[] args = new Object[0];
            Timber.e(throwable, message, args);
            // remove returns false when the entity is no longer pending, so a repeated error for
            // the same entity reports nothing.
            if (((DownloadManager) this.downloads).pendingEpisodes.remove((CydarioEntity) this.payload)) {
                DownloadManager downloadManager = (DownloadManager) this.downloads;
                CydarioEntity entity = (CydarioEntity) this.payload;
                DownloadRequest.DownloadSource source = ((DownloadRequest) this.session).source;
                Objects.requireNonNull(downloadManager);
                if (throwable instanceof HttpException) {
                    int code = ((HttpException) throwable).code();
                    DownloadErrorType fallbackType = DownloadErrorType.NETWORK_ERROR;
                    // Client errors (4xx) mean the file is missing.
                    DownloadErrorType errorType = code >= 400 && code < 500 ? DownloadErrorType.FILE_NOT_FOUND_ERROR : fallbackType;
                    DownloadError error = new DownloadError(errorType, code, null, source, entity.getUrl());
                    DownloadRepository repository = downloadManager.episodeDownloadObserver;
                    Identifiers identifiers = entity.getIdentifiers();
                    Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
                    repository.notifyError(identifiers, 3, error);
                } else if (throwable instanceof UnknownHostException) {
                    DownloadError error = new DownloadError(DownloadErrorType.NETWORK_ERROR, -1, null, source, entity.getUrl());
                    DownloadRepository repository = downloadManager.episodeDownloadObserver;
                    Identifiers identifiers = entity.getIdentifiers();
                    Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
                    repository.notifyError(identifiers, 3, error);
                } else if (throwable instanceof IOException) {
                    DownloadError error = new DownloadError(DownloadErrorType.DISC_ERROR, -1, null, source, entity.getUrl());
                    DownloadRepository repository = downloadManager.episodeDownloadObserver;
                    Identifiers identifiers = entity.getIdentifiers();
                    Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
                    repository.notifyError(identifiers, 3, error);
                } else {
                    DownloadError error = new DownloadError(DownloadErrorType.NETWORK_ERROR, -1, null, source, entity.getUrl());
                    DownloadRepository repository = downloadManager.episodeDownloadObserver;
                    Identifiers identifiers = entity.getIdentifiers();
                    Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
                    repository.notifyError(identifiers, 3, error);
                }
            }
        } else {
            // Any other caseId throws NullPointerException.
            throw null;
        }
    }
}
