/*
 * Module-based view model for the download list. fetchModule wraps the download manager's
 * downloaded episodes in a single DownloadList module and returns the same one-module response for
 * any page number. The constructor subscribes to download entity events, which go to
 * ViewContentUpdateConsumer, and then loads page 0.
 */
package app.deeplink;

import android.app.Application;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.modules.DownloadList;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

import app.download3.DownloadControl;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;

public final class DownloadListViewModel extends BaseModuleViewModel {

    public DownloadListViewModel(Application application, DownloadControl downloadManager) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");

        // Assigned before loadPage(0), so fetchModule, which reads it, finds a manager if loading
        // starts at once.
        this.downloadManager = downloadManager;
        // The subscription goes into disposables from BaseModuleViewModel. Each download entity
        // event is handed to ViewContentUpdateConsumer along with this view model.
        disposables.add(downloadManager.getDownloadState().downloadEntityEvents.subscribe(new ViewContentUpdateConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        loadPage(0);
    }

    public final DownloadControl downloadManager;
    public final SingleEventLiveData<Boolean> viewContentUpdatedLiveData = new SingleEventLiveData<>();


    @Override
    public Observable<ModuleResponse> fetchModule(int pageNumber) {
        // The episode list is read when fetchModule is called, not when the Observable is
        // subscribed, so each call captures the downloads as they are at that moment.
        DownloadList downloadList = new DownloadList(this.downloadManager.getDownloadedEpisodes());
        ArrayList<Module> modules = new ArrayList<>();
        modules.add(downloadList);
        ModuleResponse result = new ModuleResponse(modules);
        // The trampoline scheduler subscribes on the calling thread, and the result is delivered
        // on the Android main thread.
        Observable ob = new ObservableJust<>(result)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(ob, "Observable\n             …dSchedulers.mainThread())");
        return ob;
    }
}
