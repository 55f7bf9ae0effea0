/*
 * Receives a list of log items, writes each as one formatted line to the given file, then uploads
 * that file as text/plain through the fragment's API service with the user's access token and id,
 * tagged "android". The upload subscribes on the io scheduler, reports on the main thread to two
 * dev-settings consumers, and is added to the fragment's disposables so it is cleared with them.
 */
package app.ui.listeners;

import com.cydario.app.fragments.DevSettingsFragment;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.data.database.entities.LogItem;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Objects;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class LogExportConsumer implements Consumer {
    public final DevSettingsFragment fragment;
    public final File file;

    public LogExportConsumer(DevSettingsFragment devSettingsFragment, File file) {
        this.fragment = devSettingsFragment;
        this.file = file;
    }

    @Override
    public final void accept(Object obj) {
        DevSettingsFragment devSettingsFragment = this.fragment;
        File file = this.file;
        List<LogItem> list = (List) obj;
        Objects.requireNonNull(devSettingsFragment);
        Intrinsics.checkNotNullParameter(list, "logItems");
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
            try {
                // One line per item; an empty list produces an empty file that is still uploaded.
                for (LogItem logItem : list) {
                    bufferedWriter.write(logItem.formattedString());
                    bufferedWriter.newLine();
                }
                bufferedWriter.close();
            } catch (Exception writeError) {
                // A write failure is only logged; the upload below still runs with whatever
                // reached the file.
                Timber.e(writeError, "Could not write log document", new Object[0]);
            }
        } catch (FileNotFoundException e) {
            // If the file cannot be opened, the stack trace is printed and the upload is still
            // attempted.
            e.printStackTrace();
        }
        CompositeDisposable disposables = devSettingsFragment.disposables;
        AppApiNetworkService appApiNetworkService = devSettingsFragment.apiService;
        // Credentials are read from the download manager's user at the moment of upload.
        String accessToken = devSettingsFragment.downloadManager.user.getAccessToken();
        String userId = devSettingsFragment.downloadManager.user.getUserId();
        MediaType mediaType = MediaType.parse("text/plain");
        disposables.add(appApiNetworkService.putLogs(accessToken, userId, "android", RequestBody.create(mediaType, file)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DevSettingsCancelConsumer(devSettingsFragment), new DevLogUploadErrorConsumer(devSettingsFragment), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}
