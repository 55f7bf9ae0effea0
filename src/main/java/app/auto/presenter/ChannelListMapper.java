/*
 * Maps an API response to a one-item Observable that holds the children of its first module, read
 * as a channel list.
 */
package app.auto.presenter;

import com.cydario.app.modules.ChannelList;
import com.cydario.app.repositories.models.ApiResponse;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ChannelListMapper implements Function {
    public static final ChannelListMapper INSTANCE = new ChannelListMapper();

    @Override
    public final Object apply(Object obj) {
        return Observable.just(((ChannelList) ((ApiResponse) obj).getFirst()).getModuleChildren());
    }
}
