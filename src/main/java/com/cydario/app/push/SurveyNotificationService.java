/*
 * Runs queued survey work in a JobIntentService whose context uses the language code from
 * PlayerSettings, and passes each work intent to l.
 */
package com.cydario.app.push;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import app.cast.audio.PlayerSettings;
import androidx.core.app.JobIntentService;

import java.util.Locale;

import d2.i.a.l;

public final class SurveyNotificationService extends JobIntentService {
    // Applies the language chosen in the app settings to this service's context.
    @Override
    public void attachBaseContext(Context base) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final PlayerSettings settings = PlayerSettings.INSTANCE;
            final String code = settings.getLanguageCode();
            final Locale current = Locale.getDefault();
            final String country = current.getCountry();
            // Keeps the current default country and swaps only the language; setDefault then
            // changes the default locale for the whole process, not just for this service.
            final Locale locale = new Locale(code, country);
            Locale.setDefault(locale);
            final Resources resources = base != null ? base.getResources() : null;
            final Configuration oldConfiguration = resources != null ? resources.getConfiguration() : null;
            // The locale is set on a copy of the configuration, and the service attaches to a new
            // context built from that copy instead of base itself.
            final Configuration configuration = new Configuration(oldConfiguration);
            configuration.setLocale(locale);
            base = base != null ? base.createConfigurationContext(configuration) : null;
        }
        super.attachBaseContext(base);
    }

    // Each queued work intent is handled by l, which shows the survey notification.
    @Override
    protected void onHandleWork(Intent intent) {
        new l(this).a(intent);
    }
}
