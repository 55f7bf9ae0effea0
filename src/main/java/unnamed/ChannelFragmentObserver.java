/*
 * Copies each non-null ChannelEntity it observes into the target ChannelFragment's channelEntity
 * field. Ids 0 and 1 behave the same and differ only in which observer instance is registered.
 */
package unnamed;

import com.cydario.app.fragments.ChannelFragment;
import com.cydario.data.database.entities.ChannelEntity;
import androidx.lifecycle.Observer;

public final class ChannelFragmentObserver<T> implements Observer {
    /**
     * Only 0 and 1 are handled; any other id throws a NullPointerException on the first emission.
     */
    public final int id;
    public final Object target;

    public ChannelFragmentObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                ChannelEntity channelEntity = (ChannelEntity) obj;
                // A null emission is ignored, so the fragment keeps its last entity rather than
                // being cleared.
                if (channelEntity != null) {
                    ((ChannelFragment) this.target).channelEntity = channelEntity;
                    return;
                }
                return;
            case 1:
                ChannelEntity channelEntity2 = (ChannelEntity) obj;
                if (channelEntity2 != null) {
                    ((ChannelFragment) this.target).channelEntity = channelEntity2;
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
