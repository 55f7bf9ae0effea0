/*
 * Callable that resolves redirects for an audio URL with the given referer and headers through
 * AppHelpers.resolveRedirects. On an IOException it logs and returns a fallback pair holding the
 * Uri.EMPTY instance and an empty string; other exceptions propagate to the caller.
 */
package app.cast.audio;

import android.net.Uri;

import com.cydario.playerapi.model.UrlPair;

import app.util.AppHelpers;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import timber.log.Timber;

public final class UrlResolveTask implements Callable {
    public final Map headers;
    public final String referer;
    public final String url;

    @Override
    public final Object call() {
        String str = this.url;
        String str2 = this.referer;
        Map map = this.headers;
        Uri uri = Uri.EMPTY;
        UrlPair urlPair = new UrlPair(uri, "");
        try {
            return AppHelpers.resolveRedirects(str, str2, map);
        } catch (IOException e) {
            Timber.e(e, "Unable to resolve the audio redirect url: %s", e.getMessage());
            return urlPair;
        }
    }

    public UrlResolveTask(String str, String str2, Map map) {
        this.url = str;
        this.referer = str2;
        this.headers = map;
    }
}
