/*
 * Supplies the favorites module from a ListenLaterViewModel repository. fetchModule chooses one of
 * three sources: a remote fetch in mode 0 when ids are pending, a remote fetch in mode 1 when the
 * stored count and list size disagree, or otherwise a local response built from the repository's
 * episodes. The constructor subscribes to the repository's status, and onCleared clears both this
 * model's and the repository's subscriptions.
 */
package app.deeplink;

import android.app.Application;

import app.velnenex.ListenLaterViewModel;
import com.cydario.app.model.ModuleResponse;
import com.cydario.app.modules.ListenLaterCydarioList;
import com.cydario.data.database.entities.CydarioEntity;
import unnamed.ApiResponseMapper;
import unnamed.ContentUpdateConsumer;
import unnamed.FavoritesMapper;

import java.util.ArrayList;
import java.util.Collection;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesViewModel extends BaseModuleViewModel {
  public final ListenLaterViewModel favoriteRepository;

  @Override public void onCleared() {
    this.disposables.clear();
    // The repository's composite is cleared as well, so subscriptions it holds for this screen
    // stop too. clear() leaves both composites usable.
    this.favoriteRepository.disposables.clear();
  }

  @Override public Observable<ModuleResponse> fetchModule(int page) {
      Observable result;
    ListenLaterViewModel repository = this.favoriteRepository;
      // Pending ids are checked first and win over the count check below.
      if (!repository.pendingIds.isEmpty()) {
          // The user JWT is fetched first, then sent through FavoritesMapper and
          // ApiResponseMapper, both in mode 0.
          Observable favorites = repository.getUserJwt().flatMap(new FavoritesMapper<>(0, repository));
          ApiResponseMapper mapper = new ApiResponseMapper<>(0, repository);
          result = new ObservableMap<>(favorites, mapper)
            .subscribeOn(Schedulers.io())
                  .observeOn(repository.mainThread);
          Intrinsics.checkNotNullExpressionValue(result, "userJwt\n                \u2026   .observeOn(mainThread)");
      }
    else if (repository.entityStore.favoritesDao.getFavoritesCount() != repository.entityStore.getFavorites().size()) {
          Observable favorites = repository.getUserJwt().flatMap(new FavoritesMapper<>(1, repository));
          ApiResponseMapper mapper = new ApiResponseMapper<>(1, repository);
          result = new ObservableMap<>(favorites, mapper)
            .subscribeOn(Schedulers.io())
                  .observeOn(repository.mainThread);
          Intrinsics.checkNotNullExpressionValue(result, "userJwt\n                \u2026   .observeOn(mainThread)");
      }
    else {
        // The local path wraps the episodes in a response with no modules plus the values 0 and
        // -1. Empty episodes give a response with an empty module list.
        Collection episodes = repository.episodes;
            ArrayList<com.cydario.playerapi.modules.Module> modules = new ArrayList<>();
            ModuleResponse response = new ModuleResponse(modules, 0, -1);
            if (!episodes.isEmpty()) {
            // new ArrayList copies the episodes, so later changes to the repository's collection
            // do not reach this module.
            modules.add(new ListenLaterCydarioList(new ArrayList<CydarioEntity>(episodes)));
        }
        // The local result is also moved to io and then the main thread, so every branch delivers
        // asynchronously.
        result = new ObservableJust<>(response)
                .subscribeOn(Schedulers.io())
                .observeOn(repository.mainThread);
        Intrinsics.checkNotNullExpressionValue(result, "Observable.just(createMo\u2026   .observeOn(mainThread)");
    }
      return result;
  }

  public FavoritesViewModel(Application application, ListenLaterViewModel favoriteRepository) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
    this.favoriteRepository = favoriteRepository;
    // Status updates go to ContentUpdateConsumer in mode 1. Errors go to RxJava's default handler,
    // ON_ERROR_MISSING. The subscription sits in disposables so onCleared clears it.
    this.disposables.add(favoriteRepository.status.subscribe(new ContentUpdateConsumer<>(1, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
  }
}
