package app.cast.audio;

import android.net.Uri;

import com.cydario.playerapi.model.UrlPair;

import io.reactivex.functions.Consumer;
import java.util.Map;

public final class UrlResolvedCallback implements Consumer {
    public final String currentUrl;
    public final Map headers;
    public final ExoMediaPlayer player;
    public final String referer;

    @Override
    public final void accept(Object urlPair) {
        ExoMediaPlayer player = this.player;
        String str = this.currentUrl;
        Map map = this.headers;
        String str2 = this.referer;
        UrlPair redirectUrl = (UrlPair) urlPair;
        // Marks the player stalled when resolution returned a different URL; listeners receive
        // this flag along with errors. The URL is compared with the resolved URI, not with the pair.
        player.isStalled = !str.equals(redirectUrl.getUri().toString());
        Uri uri = redirectUrl.getUri();
        Uri uri2 = Uri.EMPTY;
        // Identity check: it matches the Uri.EMPTY instance that UrlResolveTask returns on
        // failure.
        if (uri == uri2) {
            player.notifyError(-1, new Exception("Audio playback error: Audio URL was empty"));
        } else {
            player.loadUri(uri, map, str2);
        }
    }

    public UrlResolvedCallback(ExoMediaPlayer player, String str, Map map, String str2) {
        this.player = player;
        this.currentUrl = str;
        this.headers = map;
        this.referer = str2;
    }
}
