package app.auto.presenter;

import com.cydario.app.modules.ChannelList;
import com.cydario.app.repositories.models.ApiResponse;

public final class ChannelListMapper implements g2.b.w.d {
    public static final ChannelListMapper INSTANCE = new ChannelListMapper();

    @Override
    public final Object apply(Object obj) {
        // Only the first module is read, and it must be a ChannelList.
        return g2.b.k.l(((ChannelList) ((ApiResponse) obj).getFirst()).getModuleChildren());
    }
}
