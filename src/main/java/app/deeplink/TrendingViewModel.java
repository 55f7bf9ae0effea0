/*
 * Loads popular shows and episodes as a module list and also publishes the two popular lists as
 * separate events. fetchModule fetches on the io scheduler, unwraps the API response and switches
 * to the repository's main thread. It then scans the modules, setting each PopularChannelMoreList
 * on channelsState and each PopularCydarioMoreList on acastsState, and passes the response on
 * unchanged.
 */
package app.deeplink;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.modules.PopularCydarioMoreList;
import com.cydario.app.modules.PopularChannelMoreList;
import com.cydario.playerapi.modules.Module;

import app.velnenex.BaseRepository;
import app.velnenex.ModuleResponseUnwrapper;
import app.velnenex.AppRepository;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import io.reactivex.schedulers.Schedulers;

public final class TrendingViewModel extends BaseModuleViewModel {
    public final SingleEventLiveData<PopularCydarioMoreList> acastsState;
    public final SingleEventLiveData<PopularChannelMoreList> channelsState;
    public final AppRepository trendingRepository;

    public static final class TrendingViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;

        public TrendingViewModelFactory(Application application) {
            super();
            Intrinsics.checkNotNullParameter(application, "application");
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            // Builds a TrendingViewModel whatever class is requested; the cast to T is unchecked.
            return (T) new TrendingViewModel(this.application);
        }
    }

    public TrendingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.trendingRepository = new AppRepository(application);
        this.channelsState = new SingleEventLiveData<>();
        this.acastsState = new SingleEventLiveData<>();
        // Loading starts as true at construction, before any fetch is requested.
        setLoading(true);
    }

    @Override
    public Observable<ModuleResponse> fetchModule(int i) {
        BaseRepository baseRepository = this.trendingRepository;
        // observeOn comes before map, so the setValue calls inside map run on the main thread, as
        // LiveData setValue requires.
        Observable<ModuleResponse> m = baseRepository.apiService.getPopularShowsAndEpisodes().subscribeOn(Schedulers.io()).flatMap(ModuleResponseUnwrapper.INSTANCE).observeOn(baseRepository.mainThread).map(new Function() {
            @Override
            public Object apply(Object obj) {
                ModuleResponse moduleResponse = (ModuleResponse) obj;
                Intrinsics.checkNotNullParameter(moduleResponse, "moduleResponse");
                TrendingViewModel trendingViewModel = TrendingViewModel.this;
                Objects.requireNonNull(trendingViewModel);
                // If several modules of one kind are present, each is set in turn, in module
                // order.
                for (Module module : moduleResponse.getModules()) {
                    if (module instanceof PopularChannelMoreList) {
                        trendingViewModel.channelsState.setValue((PopularChannelMoreList) module);
                    }
                    if (module instanceof PopularCydarioMoreList) {
                        trendingViewModel.acastsState.setValue((PopularCydarioMoreList) module);
                    }
                }
                // Returns the same response object, so the downstream module list still contains
                // both popular lists.
                return moduleResponse;
            }
        });
        Intrinsics.checkNotNullExpressionValue(m, "trendingRepository.getPo…esponse\n                }");
        return m;
    }
}
