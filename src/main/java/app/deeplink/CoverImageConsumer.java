package app.deeplink;

import android.graphics.drawable.BitmapDrawable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posts a loaded cover to channelImage. The value must be a BitmapDrawable, or the cast throws
 * ClassCastException.
 */
public final class CoverImageConsumer<T> implements g2.b.w.c {

    public final EpisodeFilterViewModel viewModel;

    public CoverImageConsumer(EpisodeFilterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // g2.b.w.c
    public final void accept(Object obj) {
        BitmapDrawable drawable = (BitmapDrawable) obj;
        d2.p.t<BitmapDrawable> channelImage = this.viewModel.channelImage;
        Intrinsics.checkNotNull(channelImage);
        channelImage.m(drawable);
    }
}
