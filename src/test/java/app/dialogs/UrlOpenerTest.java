/*
 * Tests UrlOpener.openUrl in a plain activity with a shadowed package manager. When only another
 * package handles VIEW for the link, it starts a VIEW intent with custom-tabs extras: a toolbar
 * colour from bg_card and a session key. When the app's own package is among the handlers, it
 * opens WebViewActivity with the URL under key_uri and no title. An empty URL starts nothing.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.cydario.app.WebViewActivity;
import com.cydario.nativeapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlOpenerTest {

    private static final String URL = "https://www.podcasts.example/privacy";

    /**
     * Builds a minimal ResolveInfo so the shadowed package manager reports packageName as a
     * handler.
     */
    private static ResolveInfo handler(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Browser";
        return info;
    }

    private static Intent viewIntent() {
        return new Intent("android.intent.action.VIEW").setData(Uri.parse(URL));
    }

    @Test
    public void aLinkTheAppHandlesOpensInItsWebViewOthersInTheBrowser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers only an outside package as the handler of the link's VIEW intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(viewIntent(), handler("org.browser.example"));
        UrlOpener.openUrl(activity, URL, false);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.intent.action.VIEW", browser.getAction());
        assertEquals(URL, browser.getDataString());
        assertEquals(activity.getResources().getColor(R.color.bg_card),
                browser.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        // The session extra only has to be present; its value isn't checked.
        assertTrue(browser.getExtras().containsKey("android.support.customtabs.extra.SESSION"));

        // With the app's own package now among the handlers, the link goes to the in-app web view
        // instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(viewIntent(), handler("com.cydario.nativeapp"));
        UrlOpener.openUrl(activity, URL, false);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(URL, page.getStringExtra("key_uri"));
        // No title is passed, so the web view gets none.
        assertNull(page.getStringExtra("key_title"));

        // An empty URL starts no activity at all.
        UrlOpener.openUrl(activity, "", false);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
