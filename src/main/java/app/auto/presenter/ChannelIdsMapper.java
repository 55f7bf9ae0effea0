/*
 * Reactive mapping step that turns a similar-channels API response into a list of channel IDs in
 * the children's order.
 */
package app.auto.presenter;

import com.cydario.app.modules.SimilarChannels;
import com.cydario.app.repositories.models.ApiResponse;
import com.cydario.data.database.entities.ChannelEntity;

import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class ChannelIdsMapper implements Function {
    public static final ChannelIdsMapper INSTANCE = new ChannelIdsMapper();

    @Override
    public final Object apply(Object obj) {
        // Only the response's first module is read, and each of its children is cast to
        // ChannelEntity.
        ArrayList moduleChildren = ((SimilarChannels) ((ApiResponse) obj).getFirst()).getModuleChildren();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < moduleChildren.size(); i++) {
            arrayList.add(((ChannelEntity) moduleChildren.get(i)).getId());
        }
        return arrayList;
    }
}
