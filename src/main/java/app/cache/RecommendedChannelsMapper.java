/*
 * An RxJava mapping function that wraps a list of channel entities in RecommendedChannels.
 */
package app.cache;

import com.cydario.app.modules.RecommendedChannels;
import com.cydario.data.database.entities.ChannelEntity;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class RecommendedChannelsMapper<T, R> implements Function {

    public static final RecommendedChannelsMapper INSTANCE = new RecommendedChannelsMapper();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        // Copies the incoming list into a new ArrayList, so the wrapper holds its own list.
        return new RecommendedChannels(new ArrayList<ChannelEntity>(list));
    }
}
