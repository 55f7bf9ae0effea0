/*
 * LiveData observer that renders a channel's HTML description in the about fragment's WebView,
 * with JavaScript off and the bg_browse background color.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.cydario.nativeapp.R;

public final class WebContentObserver implements Observer {
    public final ChannelAboutFragment webFragment;

    public WebContentObserver(ChannelAboutFragment channelAboutFragment) {
        webFragment = channelAboutFragment;
    }

    @Override
    public final void onChanged(Object value) {
        ChannelAboutFragment channelAboutFragment = webFragment;
        String html = (String) value;
        channelAboutFragment.descriptionView.getSettings().setJavaScriptEnabled(false);
        channelAboutFragment.descriptionView.setBackgroundColor(channelAboutFragment.getResources().getColor(R.color.bg_browse));
        // With this base URL, relative links and images in the HTML resolve against the app's
        // assets; no history URL is recorded.
        channelAboutFragment.descriptionView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }
}
