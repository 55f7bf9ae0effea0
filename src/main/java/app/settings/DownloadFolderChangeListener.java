/*
 * Handles confirmation of the download-folder dialog by reading the chosen index from a shared
 * one-element array. If that index names a storage other than the current one, it unloads the
 * current episode when its artwork is a local path, updates the location text, and starts
 * CopyDownloadFolderService with source and target paths. It then shows a cancellable progress
 * dialog whose cancel handler is CopyCancelListener.
 */
package app.settings;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.cydario.app.SettingsDownloadActivity;
import com.cydario.app.download.CopyDownloadFolderService;

import app.storage.PodcastStorage;
import app.model.Episode;

import java.util.ArrayList;
import timber.log.Timber;

public final class DownloadFolderChangeListener implements DialogInterface.OnClickListener {
    public final SettingsDownloadActivity activity;
    public final int[] selectedIndex;

    public DownloadFolderChangeListener(SettingsDownloadActivity activity,
                                         int[] selectedIndex) {
        this.activity = activity;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsDownloadActivity activity = this.activity;
        int[] selectedIndex = this.selectedIndex;

        SettingsDownloadActivity.StorageState storageState = activity.storageState;
        PodcastStorage currentStorage = storageState.storage;
        ArrayList<PodcastStorage> availableStorages = storageState.availableStorages;

        // An out-of-range index, such as a negative value or one equal to the list size, ends the
        // handler with no change.
        if (selectedIndex[0] < 0 || selectedIndex[0] >= availableStorages.size()) return;

        PodcastStorage newStorage = availableStorages.get(selectedIndex[0]);
        Timber.i("updateDownloadFolder currentStorage= %s", currentStorage.path);
        Timber.i("updateDownloadFolder newStorage= %s", newStorage.path);
        Timber.i("updateDownloadFolder newStorage= %s", SettingsDownloadActivity.describeStorage(activity, newStorage));

        // Choosing the storage already in use does nothing, so no copy starts.
        if (currentStorage.equals(newStorage)) {
            return;
        }

        // Release the current episode when its artwork is a local file
        Episode episode = activity.playerApi.state.episode;
        if (episode != null) {
            String image = episode.getImage();
            // The channel image is used when the episode has no image of its own.
            if (TextUtils.isEmpty(image)) {
                image = episode.getChannelImage();
            }
            // Only a non-empty value that is not an http or https URL, such as a file path, leads
            // to unload.
            if (!TextUtils.isEmpty(image) && !URLUtil.isNetworkUrl(image)) {
                episode.unload();
            }
        }

        activity.selectDownloadLocation.setMessage(SettingsDownloadActivity.describeStorage(activity, newStorage));

        // Start copying the downloads into the new folder
        Intent intent = new Intent(activity, CopyDownloadFolderService.class);
        intent.putExtra("com.cydario.app.download.services.extra.SOURCE", currentStorage.path);
        intent.putExtra("com.cydario.app.download.services.extra.TARGET", newStorage.path);
        // Set before the service starts; CopyCancelListener sets it back to false when the
        // progress dialog is cancelled.
        CopyDownloadFolderService.shouldContinue = true;
        activity.startService(intent);

        // The last argument makes the dialog indeterminate, so it shows no percentage.
        activity.progressDialog = ProgressDialog.show(activity, "Moving files", "Please wait", true);
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.setOnCancelListener(new CopyCancelListener(activity));
    }
}
