/*
 * Click listener for a license row that opens the license URL in a browser, asking for a Custom
 * Tab whose toolbar is tinted with the card background color. A row with a null or empty URL does
 * nothing.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cydario.app.SettingsLicensesActivity;
import com.cydario.app.model.license.LicenseItem;
import com.cydario.nativeapp.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class LicenseLinkClickListener implements View.OnClickListener {
    public final SettingsLicensesActivity.LicenseAdapter host;
    public final LicenseItem license;

    public LicenseLinkClickListener(SettingsLicensesActivity.LicenseAdapter licenseAdapter, LicenseItem licenseItem) {
        this.host = licenseAdapter;
        this.license = licenseItem;
    }

    @Override
    public void onClick(View view) {
        SettingsLicensesActivity.LicenseAdapter host = this.host;
        String url = this.license.getUrl();
        if (!TextUtils.isEmpty(url)) {
            int color = host.context.getResources().getColor(R.color.bg_card);
            // Custom tab intent with a toolbar color
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            Bundle bundle = new Bundle();
            // Putting the session key, even with a null binder, marks the intent as a Custom Tabs
            // request for browsers that support it; other browsers treat it as a plain VIEW.
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
            try {
                host.context.startActivity(intent);
            } catch (Exception e) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.log("error: " + e.toString());
                crashlytics.log("url: " + url);
                crashlytics.recordException(new Exception("License view unable to open url"));
            }
        }
    }
}
