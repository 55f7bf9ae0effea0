/*
 * Writes a string result from an RxJava stream into one of three view-model fields chosen by id:
 * an episode description, a channel payment URL or a title.
 */
package unnamed;

import app.deeplink.ChannelViewModel2;
import app.deeplink.EpisodeViewModel;
import app.player.viewmodel.hashed.HashedViewModel;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ObservableField;

public final class TextResultConsumer<T> implements Consumer {
    public final int id;
    public final Object owner;

    public TextResultConsumer(int idUnset, Object obj) {
        this.id = idUnset;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                String str = (String) obj;
                EpisodeViewModel episodeViewModel = (EpisodeViewModel) this.owner;
                // The description must be non-null; a null result throws before the field is
                // touched.
                Intrinsics.checkNotNullExpressionValue(str, "desc");
                ObservableField description = episodeViewModel.metadataState.description;
                // store the new value and notify observers only when it changed
                if (str != description.get()) {
                    description.set(str);
                }
                return;
            case 1:
                String str2 = (String) obj;
                ((ChannelViewModel2) this.owner).paymentUrl.setValue(str2);
                return;
            case 2:
                String str3 = (String) obj;
                HashedViewModel hashedViewModel = (HashedViewModel) this.owner;
                // As in case 0, a null title throws instead of clearing the field.
                Intrinsics.checkNotNullExpressionValue(str3, "result");
                hashedViewModel.title.setValue(str3);
                return;
            default:
                throw null;
        }
    }
}
