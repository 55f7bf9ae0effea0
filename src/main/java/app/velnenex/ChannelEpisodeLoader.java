/*
 * Turns a channel entity into the Observable that ShowRepository.loadChannel returns for its id,
 * so it fits a flatMap stage that fetches each channel again by id.
 */
package app.velnenex;

import com.cydario.data.database.entities.ChannelEntity;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelEpisodeLoader<T, R> implements Function<T, R> {

    public final ShowRepository showRepository;

    public ChannelEpisodeLoader(ShowRepository showRepository) {
        this.showRepository = showRepository;
    }

    @Override
    public final Object apply(Object obj) {
        // Input of any other type throws ClassCastException; a null entity or a null id fails the
        // Kotlin null checks below.
        ChannelEntity channelEntity = (ChannelEntity) obj;
        Intrinsics.checkNotNullParameter(channelEntity, "it");
        ShowRepository showRepository = this.showRepository;
        String id = channelEntity.getId();
        Intrinsics.checkNotNullExpressionValue(id, "it.id");
        return showRepository.loadChannel(id);
    }
}
