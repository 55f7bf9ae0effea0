/*
 * Maps an incoming listen-later ApiResponse into a new response built from a
 * ListenLaterViewModel's episodes, after syncing that view model's state. The first item of the
 * response is read as a ListenLaterCydarioList, and its children are handed to the view model's
 * FavoritesRepository. With kind 0, the episode ids found in the module's errors become the view
 * model's pendingIds and are also serialized into the "listen-later" preferences under "key-name".
 * With kind 1, all favorite items are removed through the DAO before the children are stored, and
 * no errors or preferences are touched.
 */
package unnamed;

import com.cydario.app.modules.ListenLaterCydarioList;
import com.cydario.app.modules.internal.CydarioModuleErrors;
import com.cydario.app.repositories.models.ApiResponse;
import com.cydario.data.database.entities.CydarioEntity;

import app.cast.audio.SharedPrefsStore;
import app.service.ServiceLocator;
import app.velnenex.ListenLaterViewModel;
import app.cache.FavoritesRepository;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

/**
 * Stores the listen-later entities of an {@link ApiResponse} and maps it to a new response.
 */
public final class ApiResponseMapper<T, R> implements Function {

    /**
     * Picks the branch in apply: 0 records error ids, 1 clears favorites first; any other value
     * makes apply throw a NullPointerException.
     */
    public final int kind;
    /**
     * Kept as Object and cast to ListenLaterViewModel on every use, so a target of another type
     * fails with ClassCastException only when apply runs.
     */
    public final Object repository;

    @Override
    public final Object apply(Object param) {
        // Both kinds expect an ApiResponse whose first item is a ListenLaterCydarioList, and a
        // ListenLaterViewModel as repository. They return a new response built from the view
        // model's episodes, not the incoming one.
        switch (kind) {
            case 0:
                ApiResponse response = (ApiResponse) param;
                // Rejects a null response before anything is read from it or written to the store.
                Intrinsics.checkNotNullParameter(response, "response");
                ListenLaterCydarioList module = (ListenLaterCydarioList) response.getFirst();
                FavoritesRepository store = ((ListenLaterViewModel) repository).entityStore;
                ArrayList<CydarioEntity> cydarioEntityList = module.getModuleChildren();
                Intrinsics.checkNotNullExpressionValue(cydarioEntityList, "module.moduleChildren");
                // The module's entities reach the store before the error ids are handled, so they
                // are stored even when the response carries errors.
                store.updateFromResponse(cydarioEntityList);
                ListenLaterViewModel viewModel = (ListenLaterViewModel) repository;
                ArrayList<CydarioModuleErrors> errors = module.getErrors();
                Intrinsics.checkNotNullExpressionValue(errors, "module.errors");
                Objects.requireNonNull(viewModel);
                SharedPrefsStore prefs = (SharedPrefsStore) ServiceLocator.getHandle("listen-later");
                prefs.putString("key-name", "");
                if (!(errors.isEmpty())) {
                    // The capacity is the size of errors. For example, three errors give a list of
                    // three episode ids, in error order.
                    ArrayList<String> errorList = new ArrayList<>(
                            CollectionsKt.collectionSizeOrDefault(errors, 10));
                    for (CydarioModuleErrors it : errors) {
                        errorList.add(it.getEpisodeId());
                    }
                    // The view model gets its own copy of the ids, separate from the list that is
                    // serialized below.
                    viewModel.pendingIds = new ArrayList<>(errorList);
                    prefs.putString("key-name", ServiceLocator.serialize(errorList));
                } else {
                    // With no errors, the existing pendingIds list is emptied in place rather than
                    // replaced, so it must already be non-null.
                    viewModel.pendingIds.clear();
                }
                // The incoming response is dropped. The result wraps the view model's current
                // episodes in a fresh ListenLaterCydarioList.
                return ((ListenLaterViewModel) repository).toModuleResponse(new ApiResponse<>(new ListenLaterCydarioList(((ListenLaterViewModel) repository).episodes)), 0);
            case 1:
                ApiResponse response1 = (ApiResponse) param;
                Intrinsics.checkNotNullParameter(response1, "response");
                ListenLaterCydarioList module1 = (ListenLaterCydarioList) response1.getFirst();
                ((ListenLaterViewModel) repository).entityStore.favoritesDao.removeAllFavoriteItems();
                FavoritesRepository store1 = ((ListenLaterViewModel) repository).entityStore;
                ArrayList<CydarioEntity> cydarioEntityList1 = module1.getModuleChildren();
                Intrinsics.checkNotNullExpressionValue(cydarioEntityList1, "module.moduleChildren");
                store1.updateFromResponse(cydarioEntityList1);
                return ((ListenLaterViewModel) repository).toModuleResponse(new ApiResponse<>(new ListenLaterCydarioList(((ListenLaterViewModel) repository).episodes)), 0);
            default:
                throw null;
        }
    }

    public ApiResponseMapper(int kind, Object repository) {
        this.kind = kind;
        this.repository = repository;
    }
}
