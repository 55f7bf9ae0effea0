/*
 * Android ViewModel that imports and exports podcast subscriptions as OPML and reports progress
 * and results through an ImportExportObservable. Import reads the picked document into a string
 * and uploads it with the user's JWT through the following-channels repository. A non-empty
 * "channels" array in the reply refreshes the follow list and posts a delayed OpmlImportRunnable;
 * empty input or a failed upload ends with an error message. Export writes the channels field that
 * collectChannels filled earlier to a file and passes that file to startSendActivity. Rx
 * subscriptions sit in one CompositeDisposable that is cleared with the view model.
 */
package app.deeplink;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import app.ui.importexport.ImportExportObservable;
import app.dialogs.StatusException;
import app.velnenex.BaseRepository;
import app.velnenex.FollowingChannelsViewModel;
import com.cydario.app.base.CydarioApplication;
import com.cydario.app.modules.FollowingChannelList;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;
import com.google.gson.JsonParseException;
import unnamed.JwtRequestMapper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.Callable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class OpmlImportViewModel extends AndroidViewModel {

    /**
     * Repository used for the JWT upload; after a successful import its user is asked to refresh
     * the follow list.
     */
    public final FollowingChannelsViewModel followingChannels;

    /**
     * Receives the dialog message, progress hiding and finish result for both import and export.
     */
    public final ImportExportObservable importState;

    /**
     * Flattened list from the last collectChannels call; exportOpml writes whatever it holds,
     * which is the empty initial list if nothing has been collected yet.
     */
    public ArrayList<ChannelEntity> channels;

    public final CompositeDisposable disposables;

    /**
     * create ignores the requested class and always builds an OpmlImportViewModel from the stored
     * Application.
     */
    public static final class OpmlImportViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        public final Application application;

        public OpmlImportViewModelFactory(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            return (T) new OpmlImportViewModel(this.application);
        }
    }

    public OpmlImportViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The cast requires the Application to be a CydarioApplication; any other Application
        // throws ClassCastException here.
        this.followingChannels = new FollowingChannelsViewModel((CydarioApplication) application);
        this.importState = new ImportExportObservable(null, null, null, null, null, 0, false, 127);
        this.channels = new ArrayList<>();
        this.disposables = new CompositeDisposable();
    }

    public static final Observable collectChannels(OpmlImportViewModel opmlImportViewModel, ArrayList channelLists) {
        Observable observable;
        Objects.requireNonNull(opmlImportViewModel);
        // A new list rather than clear(), so a list already emitted by an earlier call is not
        // emptied under its subscriber.
        opmlImportViewModel.channels = new ArrayList<>();
        Iterator it = channelLists.iterator();
        while (it.hasNext()) {
            // Children of every group are joined in input order; duplicates across groups are
            // kept.
            opmlImportViewModel.channels.addAll(((FollowingChannelList) it.next()).getModuleChildren());
        }
        if (opmlImportViewModel.channels.size() > 0) {
            // A non-empty list is emitted as one single item, after which the stream completes.
            observable = Observable.fromArray(new ArrayList[]{opmlImportViewModel.channels});
            Intrinsics.checkNotNullExpressionValue(observable, "Observable.fromArray(channelArrayList)");
        } else {
            // Empty input, or groups with no children, gives an Observable that fails with a
            // StatusException carrying the no-podcasts message and emits no item.
            StatusException statusException = new StatusException(R.string.no_podcasts_to_export_opml_message);
            Callable errorSupplier = Functions.justCallable(statusException);
            observable = new ObservableError<>(errorSupplier);
            Intrinsics.checkNotNullExpressionValue(observable, "Observable.error(ImportException(EMPTY_LIST))");
        }
        return observable;
    }

    @Override
    public void onCleared() {
        // clear() disposes the held subscriptions but leaves the container usable for later
        // additions.
        this.disposables.clear();
    }

    /**
     * A null uri returns at once without touching importState; reading happens on the calling
     * thread, only the upload moves to io.
     */
    public final void importOpml(Context context, Uri uri) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            if (uri != null) {
                this.importState.showDialogMessage(R.string.importing_podcasts);
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(uri, "uri");
                String opml = null;
                try {
                    // openInputStream can return null. available() is only an estimate of bytes
                    // readable without blocking, and a stream at or above 102400 bytes by that
                    // estimate is closed unread, leaving opml null.
                    InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                    // Only files under 100 KB are read
                    if (openInputStream != null && openInputStream.available() < 1024 * 100) {
                        BufferedInputStream bufferedInputStream = null;
                        try {
                            bufferedInputStream = new BufferedInputStream(openInputStream);
                            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                            byte[] chunk = new byte[8192];
                            int count;
                            // Reads 8192-byte chunks until read returns -1, so everything the
                            // stream delivers is buffered whatever the earlier estimate was.
                            while ((count = bufferedInputStream.read(chunk)) != -1) {
                                buffer.write(chunk, 0, count);
                            }
                            byte[] bytes = buffer.toByteArray();
                            Charset charset = Charset.forName("UTF-8");
                            Intrinsics.checkNotNullExpressionValue(charset, "Charset.forName(\"UTF-8\")");
                            // The bytes are always decoded as UTF-8, whatever encoding the XML
                            // declares.
                            opml = new String(bytes, charset);
                        } catch (Exception e) {
                            // Read errors are only logged; opml stays null and the empty-OPML
                            // message follows below.
                            e.printStackTrace();
                        } finally {
                            if (bufferedInputStream != null) {
                                try {
                                    bufferedInputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (openInputStream != null) {
                        openInputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // TextUtils.isEmpty treats null and "" alike, so unreadable, oversized and
                // zero-length files all end with empty_opml_message.
                if (!TextUtils.isEmpty(opml)) {
                    CompositeDisposable disposables = this.disposables;
                    BaseRepository repository = this.followingChannels;
                    Intrinsics.checkNotNull(opml);
                    Objects.requireNonNull(repository);
                    Intrinsics.checkNotNullParameter(opml, "opml");
                    // The JWT is flatMapped through JwtRequestMapper with 0, the repository and
                    // the OPML text. The upload subscribes on io and callbacks run on the
                    // repository's main thread, whose Looper the new Handler below needs.
                    Observable upload = repository.getUserJwt().flatMap(new JwtRequestMapper<>(0, repository, opml)).subscribeOn(Schedulers.io()).observeOn(repository.mainThread);
                    Intrinsics.checkNotNullExpressionValue(upload, "userJwt\n                \u2026   .observeOn(mainThread)");
                    disposables.add(upload.subscribe(new Consumer() {
                        @Override
                        public void accept(Object result) {
                            JsonObject response = (JsonObject) result;
                            OpmlImportViewModel viewModel = OpmlImportViewModel.this;
                            Intrinsics.checkNotNullExpressionValue(response, "it");
                            Objects.requireNonNull(viewModel);
                            try {
                                // A missing "channels" key gives null and takes the failure
                                // branch, as does an empty array.
                                JsonElement channelsNode = response.get("channels");
                                JsonArray importedChannels = (JsonArray) channelsNode;
                                if (importedChannels != null && importedChannels.size() > 0) {
                                    // On success the follow list is refreshed and
                                    // OpmlImportRunnable is posted 1500 ms later; progress is not
                                    // hidden on this branch.
                                    viewModel.followingChannels.user.refreshFollowing();
                                    new Handler().postDelayed(new OpmlImportRunnable(viewModel), 1500L);
                                } else {
                                    viewModel.importState.hideProgress();
                                    viewModel.importState.finishImport(R.string.fail_to_import_opml_message, false);
                                }
                            } catch (JsonParseException e) {
                                // Parse errors are only logged, so importState gets no finish call
                                // on this path.
                                String message = "failed to parse the response " + e;
                                Object[] args = new Object[0];
                                Timber.e(message, args);
                            }
                        }
                    }, new Consumer() {
                        // Any error from the token or the upload ends the import with the generic
                        // failure message; the throwable itself is discarded.
                        @Override
                        public void accept(Object error) {
                            OpmlImportViewModel viewModel = OpmlImportViewModel.this;
                            viewModel.importState.hideProgress();
                            viewModel.importState.finishImport(R.string.fail_to_import_opml_message, false);
                        }
                    }, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                    return;
                }
                this.importState.hideProgress();
                this.importState.finishImport(R.string.empty_opml_message, false);
                return;
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * A null directory skips writing and goes straight to the failure message.
     */
    public final void exportOpml(File file) {
        File opmlFile;
        boolean written;
        if (file != null) {
            // The file name is fixed, so every export inside a given directory targets the same
            // file, e.g. cacheDir/podcasts_send_opml.xml.
            opmlFile = new File(file.getPath(), "podcasts_send_opml.xml");
        } else {
            opmlFile = null;
        }
        if (opmlFile != null) {
            ArrayList<ChannelEntity> channelList = this.channels;
            try {
                // The file is opened in overwrite mode, so an existing file of that name is replaced,
                // not extended.
                written = app.util.AppHelpers.writeOpmlDocument(channelList, new FileOutputStream(opmlFile, false));
            } catch (FileNotFoundException e) {
                // A file that cannot be opened counts as a failed export.
                e.printStackTrace();
                written = false;
            }
            // Success passes the file to startSendActivity and returns without hiding progress; a
            // failed write falls through to hide progress and report fail_to_export_opml_message.
            if (written) {
                ImportExportObservable importExportObservable = this.importState;
                Objects.requireNonNull(importExportObservable);
                Intrinsics.checkNotNullParameter(opmlFile, "file");
                importExportObservable.startSendActivity.setValue(opmlFile);
                return;
            }
        }
        this.importState.hideProgress();
        this.importState.finishImport(R.string.fail_to_export_opml_message, false);
    }

}
