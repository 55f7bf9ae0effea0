/*
 * Shows a link's page in a WebView. Followed links load in the same WebView, JavaScript is on, and
 * the link's URL is loaded 200 ms after construction through a Handler. Detaching from the window
 * cancels that pending load, stops any load in progress and destroys the WebView.
 */
package com.cydario.app.views.player.bling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.nativeapp.R;
import com.cydario.player.blings.BlingLink;

@SuppressLint("ViewConstructor")
public class BlingLinkView extends BlingView2 {
    @BindView(R.id.webView)
    WebView webView;

    private Handler h;

    public BlingLinkView(Context context, final BlingLink blingLink) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.player_bling_link, this);

        ButterKnife.bind(this);

        h = new Handler();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // tell the webview that we took care of handling this url
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                // getUrl is read when the delayed task runs, not when the view is constructed.
                webView.loadUrl(blingLink.getUrl());
            }
        }, 200);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing h before stopLoading and destroy keeps the delayed load from running on a
        // destroyed WebView if the view detaches within 200 ms.
        h.removeCallbacksAndMessages(null);
        webView.stopLoading();
        webView.destroy();
    }
}
