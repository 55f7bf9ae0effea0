package app.deeplink;

import android.app.Application;

import com.cydario.app.model.ModuleResponse;

import app.velnenex.ResponseToModuleMapper;
import app.velnenex.ShowRepository;
import io.reactivex.Observable;
import i2.n.b.Intrinsics;

import java.util.Objects;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads channels similar to channelId. channelId must be assigned before fetchModule is called.
 */
public final class SimilarChannelsViewModel extends BaseModuleViewModel {
    public String channelId;
    public final ShowRepository channelRepository;

    public SimilarChannelsViewModel(Application application, ShowRepository showRepository) {
        super(application);
        Intrinsics.e(showRepository, "channelRepository");
        this.channelRepository = showRepository;
    }

    /**
     * The page argument is ignored, so every call builds a fresh request for the same channel.
     */
    @Override
    public Observable<ModuleResponse> fetchModule(int i) {
        ShowRepository showRepository = this.channelRepository;
        String str = this.channelId;
        if (str != null) {
            Objects.requireNonNull(showRepository);
            Intrinsics.e(str, "channelId");
            Observable similarChannels = showRepository.networkService.getSimilarChannels(str)
                    .flatMap(new ResponseToModuleMapper<>(showRepository))
                    .subscribeOn(Schedulers.io())
                    .observeOn(showRepository.mainThread);
            Intrinsics.d(similarChannels, "networkService.getSimila\u2026   .observeOn(mainThread)");
            Observable<ModuleResponse> m = similarChannels.map(SimilarChannelsMapper.INSTANCE);
            Intrinsics.d(m, "channelRepository.getSim…e\n            }\n        }");
            return m;
        }
        // With channelId still null this path never returns. If the call above does not throw,
        // "throw null" raises NullPointerException.
        Intrinsics.j("channelId");
        throw null;
    }
}
