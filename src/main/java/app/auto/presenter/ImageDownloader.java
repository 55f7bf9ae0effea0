/*
 * Rx function that ignores its input and returns the image at the stored URL as bytes read through
 * the controller's readStream. HTTP connections have redirects turned on first, and any other
 * connection type is read directly. Any exception while opening or reading is logged and answered
 * with the bundled fallback cover, so a download failure gives bytes instead of an Rx error.
 */
package app.auto.presenter;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import com.cydario.nativeapp.R;
import io.reactivex.functions.Function;
import timber.log.Timber;

public final class ImageDownloader implements Function {
    public final SdlMediaController repository;
    public final Context context;
    public final String imageUrl;

    public ImageDownloader(SdlMediaController homeRepository, Context context2, String str) {
        this.repository = homeRepository;
        this.context = context2;
        this.imageUrl = str;
    }

    @Override
    public final Object apply(Object o) {
        byte[] bytes;
        try {
            URLConnection openConnection = new URL(this.imageUrl).openConnection();
            if (openConnection instanceof HttpURLConnection) {
                HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                // Set on this connection, so an HTTP redirect is followed and the image at the
                // target is read instead of the redirect response.
                httpURLConnection.setInstanceFollowRedirects(true);
                bytes = this.repository.readStream(httpURLConnection.getInputStream());
            } else {
                bytes = this.repository.readStream(openConnection.getInputStream());
            }
            return bytes;
        } catch (Exception e) {
            Timber.i("getImageAsByteArray e= %s", new Object[]{e.toString()});
            // Falls back to an image bundled with the app
            return this.repository.readStream(this.context.getResources().openRawResource(R.drawable.ic_fallback_cover));
        }
    }
}
