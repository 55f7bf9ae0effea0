package app.download3;

import android.app.Activity;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.DownloadItem;

import app.core.player.media.download.DownloadRequest;
import app.download.DownloadRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The main public entry point for working with downloads.
 * Provides access to the object tracking the state of downloads
 * and methods for starting and removing downloads.
 */
public interface DownloadControl {
  /**
   * Removes an episode from the downloads and cancels any
   * pending work related to that episode.
   *
   * @param entity The episode to remove
   */
  void removeDownload(CydarioEntity entity);

  /**
   * Starts downloading an episode. If the episode is already
   * among the downloads it will be removed instead.
   *
   * @param activity The activity starting the download, needed to check permissions
   * @param entity   The episodes to download
   */
  void startDownload(Activity activity, CydarioEntity entity, boolean justWifi, boolean forceQueue);

  /**
   * Handles the result of the permission request made by startDownload. Only that request code
   * triggers a download or removal.
   */
  void onPermissionResult(Activity activity, int requestCode);

  /**
   * Removes an episode from the downloads and downloads it again.
   *
   * @param activity The activity starting the download, needed to check permissions
   * @param entity   The episodes to download
   */
  void redownload(Activity activity, CydarioEntity entity);

  void queueDownload(CydarioEntity cydarioEntity, boolean useWifiOnly, boolean forceQueue);

  /**
   * Returns the object tracking the state of all downloads
   */
  DownloadRepository getDownloadState();

  /**
   * This is startDownload with both the Wi-Fi and force-queue flags set to false.
   */
  void downloadEpisode(Activity activity, CydarioEntity entity);

  ArrayList<CydarioEntity> getDownloadedEpisodes();

  List<DownloadItem> getAllPendingEpisodes();

  List<DownloadItem> getPendingWifiEpisodes();

  int getDownloadStatus(CydarioEntity entity);

  /**
   * Starts the download service, in the foreground from Android O on, and binds to it.
   */
  void startDownloadService(DownloadRequest config);

  void updateDownloadProgress(int oldIndex, int newIndex);

  public void deleteOlderEpisodes(long referenceDate);

  /**
   * Returns 0 while no download service is bound.
   */
  float getDownloadProgress(CydarioEntity entity);
}
