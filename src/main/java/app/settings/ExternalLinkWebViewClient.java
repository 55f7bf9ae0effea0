/*
 * WebView client that sends mail, phone and matching login links to other apps through a VIEW
 * intent, and lets the WebView handle every other URL as usual.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ExternalLinkWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
        // Mail, phone and login links are handed to other apps
        boolean openExternally = false;
        if (url != null) {
            String uri = url.toString();
            if (uri.startsWith("mailto:") || uri.startsWith("tel:") || uri.contains("auth.login.example")) {
                openExternally = true;
            }
        }
        if (openExternally) {
            if (webView != null) {
                Context context = webView.getContext();
                if (context != null) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(String.valueOf(url))));
                }
            }
            // Returning true stops the WebView from loading the URL, even when no view or context
            // was there to start the intent.
            return true;
        }
        // Any other URL, or a null request, falls through to the default handling.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
