/*
 * Shows a banner's click-through page in a WebView. The constructor inflates the layout, binds the
 * WebView, keeps followed links in that WebView and turns JavaScript on. It then schedules the
 * page load 200 ms later on a Handler and reports the click-through to the banner. Detaching from
 * the window cancels the pending load and destroys the WebView.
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
import com.cydario.player.blings.BlingBanner;

@SuppressLint("ViewConstructor")
public class BlingBannerView extends BlingView2 {
    @BindView(R.id.webView)
    WebView webView;

    private Handler h;

    public BlingBannerView(Context context, final BlingBanner blingBanner) {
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
        // The load runs 200 ms later on h, so notifyBannerClickThrough below is called before the
        // page starts loading.
        h.postDelayed(() -> webView.loadUrl(blingBanner.getBannerClickThrough()), 200);

        blingBanner.notifyBannerClickThrough();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending messages are dropped first so the delayed load cannot reach the WebView after
        // destroy().
        h.removeCallbacksAndMessages(null);
        webView.destroy();
        super.onDetachedFromWindow();
    }

}
