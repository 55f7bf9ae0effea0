package com.cydario.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.cydario.nativeapp.R;

import butterknife.ButterKnife;

/**
 * Shows one web page inside the app (the survey, and the app's own links). The intent carries the
 * page's uri as a string under key_uri and an optional title under key_title (key_modal, which
 * callers also send, changes nothing here).
 */
public class WebViewActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("key_title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Links the page follows stay in this view
        webView.setWebViewClient(new WebViewClient());
        String uri = intent.getStringExtra("key_uri");
        if (uri != null) {
            webView.loadUrl(uri);
        }
    }

    public static final class Companion {
        Companion() {
        }

        /**
         * An intent for the page, not modal.
         */
        public final Intent newIntent(Context context, Uri uri, String title) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("key_uri", uri.toString());
            intent.putExtra("key_modal", false);
            intent.putExtra("key_title", title);
            return intent;
        }

        /**
         * newIntent with no title when bit 4 of mask is set.
         */
        public static Intent newIntent$default(Companion companion, Context context, Uri uri, String title, int mask) {
            return companion.newIntent(context, uri, (mask & 4) != 0 ? null : title);
        }
    }
}
