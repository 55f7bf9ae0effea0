/*
 * Gives strings in a chosen locale through a static instance. The constructor builds Resources
 * from a copy of the context's configuration with the locale set, and getString reads from
 * whichever instance is assigned.
 */
package app.auto.browse;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocalizedResources {

    public static LocalizedResources instance;

    public Resources resources;

    public LocalizedResources(Context context, Locale locale) {

        Configuration configuration = context.getResources().getConfiguration();
        // Copying keeps the context's own configuration unchanged.
        Configuration locConfig = new Configuration(configuration);

        locConfig.setLocale(locale);

        Context localizedContext = context.createConfigurationContext(locConfig);
        resources = localizedContext.getResources();
    }

    public static String getString(int id) {

        LocalizedResources current = instance;
        if (current != null) {
            return current.resources.getString(id);
        }

        // Returns an empty string until instance is assigned.
        return "";
    }
}
