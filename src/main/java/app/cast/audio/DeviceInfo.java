/*
 * Answers device and environment questions for Settings readers: connection type, language,
 * locale, country, region, model and user agent. The Settings getters at the bottom forward to the
 * worker methods above them. Country lookups prefer the SIM's country code over the default Locale
 * and fall back to "US". Region adds a static override shared by every instance, set through
 * setLocation. The connectivity and telephony services are fetched once, in the constructor.
 */
package app.cast.audio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.player.api.Settings;

public class DeviceInfo implements Settings
{
    /**
     * Static, so one setLocation call changes getRegion for every DeviceInfo; null or empty means
     * no override.
     */
    public static String locationOverride = null;
    public static final SimpleDateFormat DATE_FORMAT;
    public ConnectivityManager connectivityManager;
    public TelephonyManager telephonyManager;
    /**
     * Starts empty and is not set in this class; it fills the platform slot of the user agent and
     * is what getPlatform returns.
     */
    public String platformName;

    public DeviceInfo(Context context)
    {
        platformName = "";
        // The strings are the platform's connectivity and telephony service keys; the locale and
        // country methods tolerate a null telephonyManager.
        connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        telephonyManager = (TelephonyManager)context.getSystemService("phone");
    }

    public final String getNetworkType()
    {
        android.net.NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives "offline". Type 1 (Wi-Fi) gives "wifi" and type 0 (mobile) is
        // graded by the telephony network type. Any other type falls out of the switch and is also
        // reported as "offline".
        if(networkinfo != null)
            switch(networkinfo.getType())
            {
            case 1:
                return "wifi";

            case 0:
                int i = telephonyManager.getNetworkType();
                // Mobile codes are bucketed into "2g", "3g" and "4g" by the case lists below; any
                // code not listed, including 0, gives "unknown".
                switch(i)
                {
                default:
                    return "unknown";

                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    return "2g";

                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    return "3g";

                case 13:
                    return "4g";
                }
            }
        return "offline";
    }

    public String getRegion()
    {
        // An override set by setLocation wins; otherwise the SIM or locale country from
        // getCountry2 is used.
        if(!TextUtils.isEmpty(locationOverride))
            return locationOverride;
        else
            return getCountry2();
    }

    public String getLanguage2()
    {
        String s = Locale.getDefault().getLanguage();
        // An empty default language falls back to "en".
        if(TextUtils.isEmpty(s))
            return "en";
        else
            return s;
    }

    public String getLocaleString()
    {
        String s = Locale.getDefault().toString();
        if(telephonyManager != null)
        {
            String s1 = Locale.getDefault().getLanguage();
            String s2 = telephonyManager.getSimCountryIso();
            // Example: language "fr" with SIM country "ca" gives "fr_CA". Without both parts the
            // full default locale string is used, and an empty one becomes "en_US".
            if(!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2))
            {
                StringBuilder stringbuilder = e2.c.b.a.Outlined.newStringBuilder(s1, "_");
                stringbuilder.append(s2.toUpperCase(Locale.getDefault()));
                s = stringbuilder.toString();
            }
        }
        if(TextUtils.isEmpty(s))
            return "en_US";
        else
            return s;
    }

    public String getDeviceModel()
    {
        String s = Build.MANUFACTURER;
        String s1 = Build.MODEL;
        // Avoids repeating the maker: MANUFACTURER "Maker" with MODEL "Maker X1" gives "Maker X1",
        // and with MODEL "X1" it also gives "Maker X1". The prefix check is case-sensitive.
        if(s1.startsWith(s))
            return s1;
        else
            return e2.c.b.a.Outlined.concat(s, " ", s1);
    }

    public final String getCountry2()
    {
        String s = Locale.getDefault().getCountry();
        TelephonyManager manager = telephonyManager;
        if(manager != null)
        {
            String s1 = manager.getSimCountryIso();
            // A non-empty SIM country replaces the locale country and is returned as given, not
            // upper-cased as in getLocaleString; with neither, the result is "US".
            if(!TextUtils.isEmpty(s1))
                s = s1;
        }
        if(TextUtils.isEmpty(s))
            return "US";
        else
            return s;
    }

    /**
     * Gives "Podplayer/<versionName> (<platformName>; android <release>; <device model>)".
     * platformName starts empty.
     */
    public String getUserAgent()
    {
        return String.format("Podplayer/%s (%s; %s; %s)", new Object[] {
            PlayerSettings.INSTANCE.versionName, platformName, String.format("%s %s", new Object[] {
                "android", String.valueOf(android.os.Build.VERSION.RELEASE)
            }), getDeviceModel()
        });
    }

    public boolean isOnline()
    {
        NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void setLocation(String str) {
        // The literal "My location" snapshots the current SIM or locale country at this moment
        // rather than following later changes. Any other string is stored as is, and a null
        // argument throws at equals.
        if (str.equals("My location")) {
            locationOverride = getCountry2();
        } else {
            locationOverride = str;
        }
    }

    static {
        // Shared static pattern, with milliseconds after a colon and a numeric zone offset, built
        // with the default locale when the class loads.
        DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSSZ", Locale.getDefault());
    }

    // The Settings members, under the names the request bodies and screens read them by.

    public String getAppVersion() {
        return PlayerSettings.INSTANCE.versionName;
    }

    /**
     * The app API version this client speaks, the one HeaderInterceptor sends with each request.
     */
    public String getAppApiVersion() {
        return "2.8.0";
    }

    public String getPlatform() {
        return platformName;
    }

    public String getModel() {
        return getDeviceModel();
    }

    public String getLocale() {
        return getLocaleString();
    }

    public String getLanguage() {
        return getLanguage2();
    }

    public String getCountry() {
        return getCountry2();
    }

    public String getConnection() {
        return getNetworkType();
    }
}
