/*
 * Observer that hands each received Uri to the deep-link activity's openWebView; unlike the other
 * deep-link observers, it does not finish the activity.
 */
package app.settings;

import android.net.Uri;

import com.cydario.app.DeepLinkActivity;
import androidx.lifecycle.Observer;

public final class DeepLinkUriListener implements Observer {
    public final DeepLinkActivity activity;

    public DeepLinkUriListener(DeepLinkActivity deepLinkActivity) {
        this.activity = deepLinkActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.activity.openWebView((Uri) obj);
    }
}
