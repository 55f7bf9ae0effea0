/*
 * Turns the current collection into a module list and reports the outcome of share links.
 * fetchModule wraps the collection's children in one SimpleCydarioList, or returns an empty module
 * list when there are no children, and emits it at once through Observable.just. shareState
 * carries either the created link or null after a failure.
 */
package app.deeplink;

import android.app.Application;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.modules.CydarioCollection;
import com.cydario.app.modules.SimpleCydarioList;
import com.cydario.data.database.entities.CydarioEntity;

import app.velnenex.ShareRepository;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableJust;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import timber.log.Timber;

public final class ShareViewModel extends BaseModuleViewModel {
    /**
     * Must be set before fetchModule runs; if it is null, the null check in fetchModule throws.
     */
    public CydarioCollection cydarioCollection;
    public final ShareRepository shareRepository;
    public final SingleEventLiveData<String> shareState;

    public ShareViewModel(Application application, ShareRepository shareRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
        this.shareRepository = shareRepository;
        this.shareState = new SingleEventLiveData<>();
    }

    @Override
    public Observable<ModuleResponse> fetchModule(int i) {
        Collection<CydarioEntity> collection;
        CydarioCollection cydarioCollection = this.cydarioCollection;
        Boolean bool = null;
        if (cydarioCollection != null) {
            collection = cydarioCollection.getModuleChildren();
        } else {
            collection = null;
        }
        ArrayList arrayList = new ArrayList();
        // The response holds this same list object, so the module added below appears in the
        // response.
        ModuleResponse moduleResponse = new ModuleResponse(arrayList, 0, -1);
        if (collection != null) {
            bool = Boolean.valueOf(!collection.isEmpty());
        }
        // Throws when the collection or its children are null; an empty collection passes through
        // with false and yields an empty module list.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            // The children are copied into a new ArrayList, so later changes to the collection do
            // not reach this module.
            SimpleCydarioList simpleCydarioList = new SimpleCydarioList(new ArrayList<CydarioEntity>(collection));
            simpleCydarioList.setVisibleNumberOfItems(-1);
            arrayList.add(simpleCydarioList);
        }
        ObservableJust<ModuleResponse> just = new ObservableJust<>(moduleResponse);
        Intrinsics.checkNotNullExpressionValue(just, "Observable.just(createMo…el?.getModuleChildren()))");
        return just;
    }

    public final void setShareLink(String url) {
        this.shareState.setValue(url);
    }

    /**
     * A failed share posts null, which the screen shows as a share error.
     */
    public final void onShareError(Throwable throwable) {
        Timber.e(throwable, "Could not create the share link of the collection");
        this.shareState.setValue(null);
    }
}
