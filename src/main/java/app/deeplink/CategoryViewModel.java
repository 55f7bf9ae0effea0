/*
 * Loads one category's discover page as a module response and observes it on the repository's main
 * thread. The page argument is ignored, so every fetch asks for the same page. The result passes
 * through CategoryNameApplier, which is given the stored name and id.
 */
package app.deeplink;

import android.app.Application;

import app.velnenex.CategoryNameApplier;
import app.velnenex.ServiceHolder;
import com.cydario.app.model.ModuleResponse;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewModel extends BaseModuleViewModel {
  public final String categoryId;
  public final String categoryName;
  public final ServiceHolder repository;

  @Override public Observable<ModuleResponse> fetchModule(int page) {
    ServiceHolder repository = this.repository;
    String categoryId = this.categoryId;
    String categoryName = this.categoryName;
    // The request is subscribed on the io scheduler and delivered on the repository's main thread.
    Observable result = repository.apiService.loadCategoryDiscoverPage(categoryId).flatMap(new CategoryNameApplier(categoryName, categoryId)).subscribeOn(Schedulers.io()).observeOn(repository.mainThread);
    Intrinsics.checkNotNullExpressionValue(result, "categoryRepository.loadC\u2026categoryId, categoryName)");
    return result;
  }

  public CategoryViewModel(Application application, String categoryId, String categoryName) {
    super(application);
    // Each of these checks throws if its argument is null, before any field is assigned.
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(categoryId, "categoryId");
    Intrinsics.checkNotNullParameter(categoryName, "categoryName");
    this.categoryId = categoryId;
    this.categoryName = categoryName;
    this.repository = new ServiceHolder(application);
    // The model starts in the loading state before the first fetch.
    this.setLoading(true);
  }
}
