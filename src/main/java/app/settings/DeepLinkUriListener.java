package app.settings;

import android.net.Uri;

import com.cydario.app.DeepLinkActivity;

public final class DeepLinkUriListener implements d2.p.u {
    public final DeepLinkActivity activity;

    public DeepLinkUriListener(DeepLinkActivity deepLinkActivity) {
        this.activity = deepLinkActivity;
    }

    @Override // d2.p.u
    public final void d(Object obj) {
        // Opens the Uri in-app. Unlike the other deep-link listeners, the activity is not
        // finished.
        this.activity.openWebView((Uri) obj);
    }
}
