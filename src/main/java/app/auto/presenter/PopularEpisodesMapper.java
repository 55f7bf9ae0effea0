/*
 * Builds one flat episode list from a generic API response and emits it as a single-value
 * Observable.
 */
package app.auto.presenter;

import com.cydario.app.modules.PopularCydarioMoreList;
import com.cydario.app.repositories.models.ApiGenericResponse;
import com.cydario.data.database.entities.CydarioEntity;

import java.util.ArrayList;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;

public final class PopularEpisodesMapper implements Function {
    public final SdlMediaController repository;

    public PopularEpisodesMapper(SdlMediaController homeRepository) {
        this.repository = homeRepository;
    }

    @Override
    public final Object apply(Object obj) {
        ApiGenericResponse response = (ApiGenericResponse) obj;
        // getModuleResponse is dereferenced directly, so it must be non-null; only the module list
        // itself may be null.
        ArrayList<com.cydario.playerapi.modules.Module> modules = response.getModuleResponse().getModules();
        ArrayList<CydarioEntity> episodes = new ArrayList<>();
        // With no modules the result is an empty list, and it is still emitted rather than raising
        // an error.
        if (modules != null) {
            for (com.cydario.playerapi.modules.Module module : modules) {
                // Children of every PopularCydarioMoreList module are joined in order, and other
                // module types are skipped. Each child must be an CydarioEntity.
                if (module instanceof PopularCydarioMoreList) {
                    ArrayList moduleChildren = module.getModuleChildren();
                    for (int i = 0; i < moduleChildren.size(); i++) {
                        episodes.add((CydarioEntity) moduleChildren.get(i));
                    }
                }
            }
        }
        // ObservableJust is the RxJava class behind Observable.just, so the list is emitted once
        // and the stream completes.
        return new ObservableJust<>(episodes);
    }
}
