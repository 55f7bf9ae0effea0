/*
 * Adapts DownloadController to the DownloadControl interface, so callers can start, queue, remove
 * and inspect episode downloads without depending on the controller type. Two methods read
 * controller state directly: one walks down to the pending-item DAO and one returns the
 * controller's downloadState field. Every other method checks its object arguments for null and
 * forwards the call unchanged. The facade keeps no state beyond the controller reference, so any
 * ordering rules are the controller's.
 */
package app.download.facade;

import android.app.Activity;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.DownloadItem;

import app.download.DownloadRepository;
import app.core.player.media.download.DownloadRequest;
import app.download3.DownloadController;
import app.download3.DownloadControl;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeDownloadFacade implements DownloadControl {
    /**
     * The single collaborator: every call on this facade ends up on this controller or on objects
     * reachable from it.
     */
    public final DownloadController downloadManager;

    public EpisodeDownloadFacade(DownloadController episodeDownloadManager) {
        // A null controller makes construction throw here instead of failing later, on the first
        // forwarded call.
        Intrinsics.checkNotNullParameter(episodeDownloadManager, "episodeDownloadManager");
        this.downloadManager = episodeDownloadManager;
    }

    @Override // app.download3.DownloadControl
    public void downloadEpisode(Activity activity, CydarioEntity episode) {
        // Both arguments are checked before delegation, so a null activity or episode throws here,
        // with the name given in the check, rather than inside the controller.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(episode, "entity");
        this.downloadManager.downloadEpisode(activity, episode);
    }

    @Override // app.download3.DownloadControl
    public void onPermissionResult(Activity activity, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.downloadManager.onPermissionResult(activity, requestCode);
    }

    @Override // app.download3.DownloadControl
    public void removeDownload(CydarioEntity episode) {
        Intrinsics.checkNotNullParameter(episode, "entity");
        this.downloadManager.removeDownload(episode);
    }

    @Override // app.download3.DownloadControl
    public void redownload(Activity activity, CydarioEntity episode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(episode, "entity");
        this.downloadManager.redownload(activity, episode);
    }

    @Override // app.download3.DownloadControl
    public void startDownload(Activity activity, CydarioEntity episode, boolean wifiOnly, boolean manual) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(episode, "entity");
        this.downloadManager.startDownload(activity, episode, wifiOnly, manual);
    }

    @Override // app.download3.DownloadControl
    public void deleteOlderEpisodes(long deletionWarningDelay) {
        this.downloadManager.deleteOlderEpisodes(deletionWarningDelay);
    }

    @Override // app.download3.DownloadControl
    public ArrayList<CydarioEntity> getDownloadedEpisodes() {
        return this.downloadManager.getDownloadedEpisodes();
    }

    @Override // app.download3.DownloadControl
    public List<DownloadItem> getPendingWifiEpisodes() {
        return this.downloadManager.getPendingWifiEpisodes();
    }

    @Override // app.download3.DownloadControl
    public List<DownloadItem> getAllPendingEpisodes() {
        // Unlike its neighbours, this skips the controller's methods and queries the download item
        // DAO through the repository's local store, so it returns whatever that DAO reports as
        // pending.
        return this.downloadManager.downloadRepository.localStore.downloadItemDao.getAllPendingEpisodes();
    }

    @Override // app.download3.DownloadControl
    public DownloadRepository getDownloadState() {
        // Returns the controller's own downloadState object, typed as DownloadRepository, so
        // callers share it with the controller.
        return this.downloadManager.downloadState;
    }

    @Override // app.download3.DownloadControl
    public void startDownloadService(DownloadRequest config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.downloadManager.startDownloadService(config);
    }

    @Override // app.download3.DownloadControl
    public float getDownloadProgress(CydarioEntity episode) {
        Intrinsics.checkNotNullParameter(episode, "entity");
        return this.downloadManager.getDownloadProgress(episode);
    }

    @Override // app.download3.DownloadControl
    public int getDownloadStatus(CydarioEntity episode) {
        Intrinsics.checkNotNullParameter(episode, "entity");
        return this.downloadManager.getDownloadStatus(episode);
    }

    @Override // app.download3.DownloadControl
    public void queueDownload(CydarioEntity episode, boolean wifiOnly, boolean manual) {
        Intrinsics.checkNotNullParameter(episode, "entity");
        this.downloadManager.queueDownload(episode, wifiOnly, manual);
    }

    @Override // app.download3.DownloadControl
    public void updateDownloadProgress(int status, int progress) {
        // Status and progress pass through without range checks; any bounds are left to the
        // controller.
        this.downloadManager.updateDownloadProgress(status, progress);
    }
}
