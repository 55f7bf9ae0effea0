/*
 * Loads the channels similar to channelId as module pages. The network result is flat-mapped
 * through ResponseToModuleMapper, subscribed on the io scheduler, observed on the repository's
 * main-thread scheduler, then mapped with SimilarChannelsMapper. channelId must be set before
 * fetchModule runs.
 */
package app.deeplink;

import android.app.Application;

import com.cydario.app.model.ModuleResponse;

import app.velnenex.ResponseToModuleMapper;
import app.velnenex.ShowRepository;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import io.reactivex.schedulers.Schedulers;

public final class SimilarChannelsViewModel extends BaseModuleViewModel {
    /**
     * Set from outside after construction, and null until then.
     */
    public String channelId;
    public final ShowRepository channelRepository;

    public SimilarChannelsViewModel(Application application, ShowRepository showRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(showRepository, "channelRepository");
        this.channelRepository = showRepository;
    }

    @Override
    public Observable<ModuleResponse> fetchModule(int i) {
        ShowRepository showRepository = this.channelRepository;
        String str = this.channelId;
        if (str != null) {
            Objects.requireNonNull(showRepository);
            Intrinsics.checkNotNullParameter(str, "channelId");
            Observable similarChannels = showRepository.networkService.getSimilarChannels(str)
                    .flatMap(new ResponseToModuleMapper<>(showRepository))
                    .subscribeOn(Schedulers.io())
                    .observeOn(showRepository.mainThread);
            Intrinsics.checkNotNullExpressionValue(similarChannels, "networkService.getSimila\u2026   .observeOn(mainThread)");
            Observable<ModuleResponse> m = similarChannels.map(SimilarChannelsMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(m, "channelRepository.getSim…e\n            }\n        }");
            return m;
        }
        // With no channelId this throws UninitializedPropertyAccessException. The throw null that
        // follows only lets the method end without a return.
        Intrinsics.throwUninitializedPropertyAccessException("channelId");
        throw null;
    }
}
