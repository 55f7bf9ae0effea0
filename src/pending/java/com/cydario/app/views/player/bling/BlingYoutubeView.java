/*
 * Plays a YouTube video in a WebView by loading the embed page for the bling's video id.
 * JavaScript is on and followed links stay in the same WebView. Unlike the other WebView blings
 * here, it loads at once with no Handler delay and destroys the WebView in release() rather than
 * on detach.
 */
package com.cydario.app.views.player.bling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.nativeapp.R;
import com.cydario.player.blings.BlingYoutube;

@SuppressLint("ViewConstructor")
public class BlingYoutubeView extends BlingView2 {

    @BindView(R.id.webView)
    WebView webView;

    public BlingYoutubeView(Context context, final BlingYoutube blingYoutube) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.player_bling_youtube, this);

        ButterKnife.bind(this);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // tell the webview that we took care of handling this url
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // For a video id of abc123, the loaded URL ends in /embed/abc123.
        String url = "https://www.youtube.com/embed/" + blingYoutube.getVideoId();
        webView.loadUrl(url);
    }

    @Override
    public void release() {
        super.release();

        // The null check covers the case where webView has already been cleared, as this binding's
        // unbind does.
        if (this.webView != null) {
            this.webView.destroy();
        }
    }
}
