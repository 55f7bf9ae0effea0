/*
 * Receives a bitmap drawable from a stream and publishes it as the view model's channel image.
 */
package app.deeplink;

import android.graphics.drawable.BitmapDrawable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class CoverImageConsumer<T> implements Consumer {

    public final EpisodeFilterViewModel viewModel;

    public CoverImageConsumer(EpisodeFilterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        BitmapDrawable drawable = (BitmapDrawable) obj;
        MutableLiveData<BitmapDrawable> channelImage = this.viewModel.channelImage;
        Intrinsics.checkNotNull(channelImage);
        // LiveData.setValue must run on the main thread, so the stream feeding this consumer has
        // to deliver there; an item that is not a BitmapDrawable fails the cast above.
        channelImage.setValue(drawable);
    }
}
