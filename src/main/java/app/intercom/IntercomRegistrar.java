/*
 * Registers a user with Intercom, attaching a map of device and app diagnostics as custom
 * attributes. registerUser gathers country, locales, connection, memory, free storage, battery
 * level and provider type, all as strings, builds a Registration keyed by the user id, adds name
 * and email only for authenticated users, then sets the user hash and registers.
 * ServiceLocator.getSettings() must return a DeviceInfo, since it is cast to one three times.
 */
package app.intercom;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.StatFs;

import com.cydario.base.interfaces.user.IProfile;
import com.cydario.base.interfaces.user.IProviders;
import com.cydario.base.interfaces.user.IUser;

import app.player.api.Settings;
import app.service.ServiceLocator;
import app.cast.audio.DeviceInfo;
import app.cast.audio.PlayerSettings;

import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.HashMap;
import java.util.Locale;

public abstract class IntercomRegistrar {
    public static final void registerUser(IUser user, String userHash, Application application) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(userHash, "userHash");
        Intrinsics.checkNotNullParameter(application, "application");
        HashMap hashMap = new HashMap();
        hashMap.put("version-code", String.valueOf(427));
        Settings core = ServiceLocator.getSettings();
        Intrinsics.checkNotNullExpressionValue(core, "Services.getCore()");
        String country = ((DeviceInfo) core).getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "Services.getCore().country");
        hashMap.put("country", country);
        Settings localeCore = ServiceLocator.getSettings();
        Intrinsics.checkNotNullExpressionValue(localeCore, "Services.getCore()");
        String phoneLocale = ((DeviceInfo) localeCore).getLocale();
        Intrinsics.checkNotNullExpressionValue(phoneLocale, "Services.getCore().locale");
        hashMap.put("phone-locale", phoneLocale);
        PlayerSettings instance = PlayerSettings.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(instance, "AppSettings.getInstance()");
        String appLocale = instance.getLanguageCode();
        Intrinsics.checkNotNullExpressionValue(appLocale, "AppSettings.getInstance().isoLanguageCode");
        hashMap.put("app-locale", appLocale);
        Settings connectionCore = ServiceLocator.getSettings();
        Intrinsics.checkNotNullExpressionValue(connectionCore, "Services.getCore()");
        String connection = ((DeviceInfo) connectionCore).getConnection();
        Intrinsics.checkNotNullExpressionValue(connection, "Services.getCore().connection");
        hashMap.put("connection", connection);
        // The activity system service is cast to ActivityManager; getMemoryInfo fills availMem and
        // totalMem in bytes.
        Object systemService = application.getSystemService("activity");
        ActivityManager activityManager = (ActivityManager) systemService;
        android.app.ActivityManager.MemoryInfo memoryInfo = new android.app.ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long availMem = memoryInfo.availMem;
        int availableMegabytes = AppHelpers.bytesToMegabytes(availMem);
        // The memory-total value is device memory in use: total minus available, each converted to
        // megabytes first, e.g. 3800 − 1200 = 2600.
        int usedMegabytes = AppHelpers.bytesToMegabytes(memoryInfo.totalMem) - availableMegabytes;
        hashMap.put("memory-total", String.valueOf(usedMegabytes));
        Runtime runtime = Runtime.getRuntime();
        // Share of the app's maximum heap in use, from whole megabytes of total minus free heap:
        // 64 MB used of a 256 MB maximum gives 25.0.
        float appMemoryPercentage = (((float) AppHelpers.bytesToMegabytes(runtime.totalMemory() - runtime.freeMemory())) / ((float) AppHelpers.bytesToMegabytes(runtime.maxMemory()))) * ((float) 100);
        hashMap.put("memory-percentage-app", String.valueOf(appMemoryPercentage));
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSizeLong = statFs.getBlockSizeLong();
        String formattedSize = null;
        long availableBytes = statFs.getAvailableBlocksLong() * blockSizeLong;
        String freeSpace = "";
        // Negative sizes send an empty string. Below 1000 bytes the raw count is shown, e.g. "512
        // B"; above, decimal units are used: 2,500,000 bytes gives exponent
        // floor(log(2.5e6)/log(1000)) = 2, prefix "M" at index exponent − 1, and "2.5 MB",
        // formatted in the US locale so the decimal separator is a dot.
        if (!(availableBytes < 0)) {
            if (availableBytes < 1000) {
                formattedSize = availableBytes + " B";
            } else {
                double bytes = (double) availableBytes;
                int exponent = (int) (Math.log(bytes) / Math.log(1000.0d));
                String unitPrefix = "" + "kMGTPE".charAt(exponent - 1);
                formattedSize = String.format(Locale.US, "%.1f %sB", Double.valueOf(bytes / Math.pow(1000.0d, (double) exponent)), unitPrefix);
            }
            Intrinsics.checkNotNullExpressionValue(formattedSize, "PlatformUtils.humanReadableFileSize()");
            freeSpace = formattedSize;
        }
        hashMap.put("free-space", freeSpace);
        // Registering a null receiver returns the last sticky battery broadcast without
        // subscribing; level over scale gives a percentage, e.g. 37 of 100 is 37.0, and 50.0 is
        // sent when the intent or either extra is missing.
        Intent batteryIntent = application.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        float batteryLevel = 50.0f;
        if (batteryIntent != null) {
            int level = batteryIntent.getIntExtra("level", -1);
            int scale = batteryIntent.getIntExtra("scale", -1);
            if (level != -1 && scale != -1) {
                batteryLevel = (((float) level) / ((float) scale)) * 100.0f;
            }
        }
        hashMap.put("battery-level", String.valueOf(batteryLevel));
        IProviders providers = user.getProviders();
        Intrinsics.checkNotNullExpressionValue(providers, "user.providers");
        hashMap.put("provider-key", providers.getProviderType().toString());
        Registration registration = Registration.create().withUserId(user.getUserId());
        UserAttributes.Builder attributesBuilder = new UserAttributes.Builder().withCustomAttributes(hashMap);
        // Unauthenticated users are registered with the id and custom attributes alone.
        if (user.isAuthenticated()) {
            IProfile profile = user.getProfile();
            Intrinsics.checkNotNullExpressionValue(profile, "user.profile");
            attributesBuilder.withName(profile.getFirstName());
            IProfile profile2 = user.getProfile();
            Intrinsics.checkNotNullExpressionValue(profile2, "user.profile");
            attributesBuilder.withEmail(profile2.getEmail());
        }
        registration.withUserAttributes(attributesBuilder.build());
        // Intercom's identity verification expects the hash to be set before
        // registerIdentifiedUser, so these two calls keep this order.
        Intercom.client().setUserHash(userHash);
        Intercom.client().registerIdentifiedUser(registration);
    }
}
