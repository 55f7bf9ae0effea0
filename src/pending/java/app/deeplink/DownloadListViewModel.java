package app.deeplink;

import android.app.Application;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.modules.DownloadList;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

import app.download3.DownloadControl;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadListViewModel extends BaseModuleViewModel {

    public DownloadListViewModel(Application application, DownloadControl downloadManager) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");

        // Must be set before loadPage(0), because fetchModule reads downloadManager.
        this.downloadManager = downloadManager;
        // List-change events are subscribed before the first load. The subscription goes into the
        // disposables that BaseModuleViewModel provides.
        disposables.c(downloadManager.getEvents().listChanges.r(new DownloadListConsumer<>(this), g2.b.x.b.j.e, g2.b.x.b.j.c, g2.b.x.b.j.d));
        loadPage(0);
    }

    public final DownloadControl downloadManager;


    @Override
    public g2.b.k<ModuleResponse> fetchModule(int pageNumber) {
        DownloadList downloadList = new DownloadList(this.downloadManager.getDownloadedEpisodes());
        ArrayList<Module> modules = new ArrayList<>();
        modules.add(downloadList);
        ModuleResponse result = new ModuleResponse(modules);
        g2.b.k ob = new g2.b.x.e.e.t0<>(result)
                .t(g2.b.z.i.d)
                .n(g2.b.u.a.b.a());
        Intrinsics.checkNotNullExpressionValue(ob, "Observable\n             …dSchedulers.mainThread())");
        return ob;
    }
}
