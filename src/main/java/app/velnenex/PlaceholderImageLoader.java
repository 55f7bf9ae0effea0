/*
 * Produces a drawable for a placeholder image: it fetches a 134 by 134 resized version of the
 * given URL through Picasso, and uses the bundled fallback_list drawable when the download yields
 * nothing or throws.
 */
package app.velnenex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cydario.nativeapp.R;
import app.storage.ImageUrls;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Objects;
import java.util.concurrent.Callable;

import timber.log.Timber;

public final class PlaceholderImageLoader<V> implements Callable<Drawable> {

    public final Context context;

    public final String imageUrl;

    public final ShowRepository repository;

    public PlaceholderImageLoader(ShowRepository repository, Context context, String imageUrl) {
        this.repository = repository;
        this.context = context;
        this.imageUrl = imageUrl;
    }

    /**
     * Narrows the Callable's Drawable to BitmapDrawable; the result is never null, though a failed
     * resource decode leaves a drawable with no bitmap.
     */
    public final BitmapDrawable call() {
        BitmapDrawable bitmapDrawable;
        Bitmap bitmap;
        ShowRepository showRepository = this.repository;
        Context context = this.context;
        String url = this.imageUrl;
        // A null repository throws here, outside the try, so no fallback replaces that failure.
        Objects.requireNonNull(showRepository);
        try {
            RequestCreator request = Picasso.with(context).load(ImageUrls.buildResizedUrl(url, 134, 134));
            // RequestCreator.get() downloads synchronously and Picasso rejects it on the main
            // thread, so call() belongs on a background thread; that rejection would also be
            // caught below and end in the fallback.
            bitmap = request.get();
            if (bitmap != null) {
                bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
            } else {
                bitmapDrawable = null;
            }
        } catch (Exception exception) {
            Timber.e("Unable to load the placeholder image: " + exception, new Object[0]);
            bitmapDrawable = null;
        }
        // Fall back to the bundled placeholder when the remote image is unavailable
        if (bitmapDrawable == null) {
            Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.fallback_list);
            bitmapDrawable = new BitmapDrawable(context.getResources(), decodeResource);
        }
        return bitmapDrawable;
    }
}
