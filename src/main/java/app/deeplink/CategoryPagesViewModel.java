/*
 * Loads a category's modules one page at a time. fetchModule picks a request by page number and
 * runs it through a mapper built from the repository. The call runs on the io scheduler and is
 * observed on the repository's main thread. Both branches then pass through
 * ModuleResponseMapper.INSTANCE. The nested Factory lets ViewModelProvider build the model with a
 * category id.
 */
package app.deeplink;

import android.app.Application;

import app.velnenex.FirstPageMapper;
import app.velnenex.ServiceHolder;
import com.cydario.app.model.ModuleResponse;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CategoryPagesViewModel extends BaseModuleViewModel {
  public String categoryId;
  public ServiceHolder repository;

  /**
   * Page 0 calls getFirstCategoryPage through FirstPageMapper. Any other page, for example 3,
   * calls getCategoryForPage(categoryId, 3) through a mapper that is also given 3. The final
   * flatMap applies to whichever branch is chosen.
   */
  @Override public Observable<ModuleResponse> fetchModule(int page) {
    ServiceHolder repository = this.repository;
    String categoryId = this.categoryId;
    return (page == 0 ? repository.apiService.getFirstCategoryPage(categoryId).flatMap(new FirstPageMapper(repository)).subscribeOn(Schedulers.io()).observeOn(repository.mainThread)
              : repository.apiService.getCategoryForPage(categoryId, page).flatMap(new app.velnenex.ModuleResponseMapper(repository, page)).subscribeOn(Schedulers.io()).observeOn(repository.mainThread)).flatMap(ModuleResponseMapper.INSTANCE);
  }

  public CategoryPagesViewModel(Application application, String categoryId) {
    super(application);
    this.repository = new ServiceHolder(application);
    this.categoryId = categoryId;
    // The model reports loading from construction, before any fetch has been made.
    this.setLoading(true);
  }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;
        public String categoryId;

        public Factory(Application application, String categoryId) {
            this.application = application;
            this.categoryId = categoryId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not consulted, so this factory always returns a CategoryPagesViewModel
            // whatever class is asked for.
            return (T) (new CategoryPagesViewModel(application, this.categoryId));
        }
    }
}
