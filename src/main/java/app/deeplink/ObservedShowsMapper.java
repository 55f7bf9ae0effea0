/*
 * Maps a pair of search query and sort order to the Observable of followed shows that fits it. The
 * repository is read through the given FollowingViewModel, which uses this mapper inside
 * switchMap. Ordinal 1 reads the cache ordered by date and maps it with
 * ChannelListModuleMapper.secondMapper. Ordinal 0 and every other ordinal use searchMyShows with
 * the query.
 */
package app.deeplink;

import app.velnenex.MyShowsRepository;
import app.auto.presenter.SortOrder;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import io.reactivex.internal.operators.observable.ObservableMap;
import unnamed.ChannelListModuleMapper;

public final class ObservedShowsMapper<T, R> implements Function {
    public final FollowingViewModel viewModel;

    public ObservedShowsMapper(FollowingViewModel followingViewModel) {
        this.viewModel = followingViewModel;
    }

    @Override
    public Object apply(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "pair");
        // The cases are matched by ordinal, so they depend on the declaration order of SortOrder.
        // Reordering that enum changes which query each order gets.
        switch (((SortOrder) pair.getSecond()).ordinal()) {
            case 0:
                return this.viewModel.followingRepository.searchMyShows((String) pair.getFirst());
            case 1:
                MyShowsRepository myShowsRepository = this.viewModel.followingRepository;
                String str = (String) pair.getFirst();
                Observable byDate = myShowsRepository.cache.observeMyShowsByDate(str);
                ChannelListModuleMapper mapper = ChannelListModuleMapper.secondMapper;
                // A null cache stream throws NullPointerException here.
                Objects.requireNonNull(byDate);
                ObservableMap m = new ObservableMap<>(byDate, mapper);
                Intrinsics.checkNotNullExpressionValue(m, "cache.observeMyShowsByDa…sponse(modules)\n        }");
                return m;
            default:
                return this.viewModel.followingRepository.searchMyShows((String) pair.getFirst());
        }
    }
}
