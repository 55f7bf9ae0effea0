package com.obleno.sdk.companionView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.BackendTest.settle;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import backend.BackendServer;

import com.obleno.sdk.ad.AdData;
import com.obleno.sdk.core.vast.model.creative.companion.CompanionAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OblenoCompanionViewTest {

    private static String loadedHtml(OblenoCompanionView view) {
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = (WebView) view.getChildAt(view.getChildCount() - 1);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void anHtmlCompanionIsWrappedInAPageWithTheViewportTag() {
        String meta = "<head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\"/>";
        OblenoCompanionView view = new OblenoCompanionView(RuntimeEnvironment.getApplication());

        // bare markup gets the centred body and the head with the viewport tag
        view.loadAd(new AdData(new CompanionAd("HTMLResource", "  <div>ad</div> ", "https://click.example")), null);
        assertEquals("<html>" + meta + "</head><body style='padding:0;margin:0;text-align:center'><div>ad</div></body></html>",
                loadedHtml(view));

        // a page of its own only gets the viewport tag in its first head
        view.loadAd(new AdData(new CompanionAd("HTMLResource", "<html><head></head><body>x</body></html>", null)), null);
        assertEquals("<html>" + meta + "</head><body>x</body></html>", loadedHtml(view));

        // with preprocessing off the markup is loaded as given
        view.setPreprocessingHTMLResource(false);
        view.loadAd(new AdData(new CompanionAd("HTMLResource", "<div>ad</div>", null)), null);
        assertEquals("<div>ad</div>", loadedHtml(view));

        // one without markup loads the canonical URL in its place
        view.loadAd(new AdData(new CompanionAd("HTMLResource", null, null)), "https://fallback.example/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://fallback.example/", shadowOf((WebView) view.getChildAt(view.getChildCount() - 1)).getLastLoadedUrl());

        // an inactive view loads nothing and clears what it showed
        view.setInactive(true);
        view.loadAd(new AdData(new CompanionAd("HTMLResource", "<p>later</p>", null)), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, view.getChildCount());
        assertTrue(!view.displayed.get());
    }

    @Test
    public void aStaticCompanionIsShownOnceFetchedAndAFailedOneFallsBackToTheFallbackUrl() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            String base = "http://127.0.0.1:" + server.port() + "/cdn.podcasts.example/images/";
            OblenoCompanionView view = new OblenoCompanionView(RuntimeEnvironment.getApplication());
            int[] told = {0};
            view.setCompanionListener(new CompanionListener() {
                @Override
                public void didDisplayAd(OblenoCompanionView shown) {
                    told[0]++;
                }
            });

            // the fetched image is shown, the listener is told, the ad counts as displayed
            view.loadAd(new AdData(new CompanionAd("StaticResource", base + "sponsor.png?size=50", null)), null);
            assertTrue(settle(() -> view.displayed.get()));
            assertTrue(view.getChildAt(0) instanceof ImageView);
            assertEquals(1, view.getChildCount());
            assertEquals(1, told[0]);

            // the next ad replaces it without telling the listener again
            view.loadAd(new AdData(new CompanionAd("StaticResource", base + "other.png?size=50", null)), null);
            assertTrue(settle(() -> view.displayed.get()));
            assertEquals(1, view.getChildCount());
            assertEquals(1, told[0]);

            // an ad that can't be fetched loads the fallback URL in a web view instead
            view.loadAd(new AdData(new CompanionAd("StaticResource", base + "missing.gif", null)), "https://fallback.example/");
            assertTrue(settle(() -> view.getChildAt(view.getChildCount() - 1) instanceof WebView));
            WebView fallback = (WebView) view.getChildAt(view.getChildCount() - 1);
            assertEquals("https://fallback.example/", shadowOf(fallback).getLastLoadedUrl());
            assertEquals(null, view.fallbackUrl);
        } finally {
            server.stop();
        }
    }
}
