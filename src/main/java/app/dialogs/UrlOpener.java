/*
 * Opens a URL either in the app's WebViewActivity or through an external VIEW intent carrying
 * Custom Tabs extras. openUrl asks the package manager which activities can handle the link,
 * switches to openInWebView when one belongs to com.cydario.nativeapp, and otherwise starts the
 * intent and reports any failure to Crashlytics. Both methods do nothing for an empty URL.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydario.app.WebViewActivity;
import com.cydario.nativeapp.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public abstract class UrlOpener {
    public static final void openInWebView(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.Companion companion = WebViewActivity.Companion;
            Uri parse = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(url)");
            context.startActivity(WebViewActivity.Companion.newIntent$default(companion, context, parse, null, 4), (Bundle) null);
        }
    }

    public static final void openUrl(Context context, String url, boolean ignoreErrors) {
        boolean resolvesToSelf = false;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        if (!TextUtils.isEmpty(url)) {
            int color = context.getResources().getColor(R.color.bg_card);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            Bundle bundle = new Bundle();
            // The session extra must be present, even with a null binder, for a browser to treat
            // the intent as a Custom Tabs request; the toolbar then takes the bg_card color.
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
            PackageManager packageManager = context.getPackageManager();
            // An empty list skips the package scan, and startActivity then throws for lack of a
            // handler, landing in the catch block below.
            List queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "context.packageManager.q\u2026tentActivities(intent, 0)");
            // Links this app handles itself are opened in its own web view
            if (!queryIntentActivities.isEmpty()) {
                Iterator iterator = queryIntentActivities.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (Intrinsics.areEqual(((ResolveInfo) iterator.next()).activityInfo.packageName, "com.cydario.nativeapp")) {
                            resolvesToSelf = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (resolvesToSelf) {
                openInWebView(context, url);
                return;
            }
            try {
                context.startActivity(intent);
            } catch (Exception exception) {
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "FirebaseCrashlytics.getInstance()");
                instance.log("error: " + exception);
                instance.log("url: " + url);
                instance.recordException(new Exception("Unable to open url"));
                if (!ignoreErrors) {
                    throw exception;
                }
            }
        }
    }
}
