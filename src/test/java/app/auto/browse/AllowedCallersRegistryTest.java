/*
 * Checks AllowedCallersRegistry as built from the application: it reads its allowed callers into a
 * map from certificate key to callers, and its getPackageInfo returns the app's own package info
 * but null for a package that isn't installed.
 */
package app.auto.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllowedCallersRegistryTest {

    @Test
    public void readsTheAllowedCallersByCertificateAndFindsOnlyInstalledPackages() {
        Application app = RuntimeEnvironment.getApplication();
        AllowedCallersRegistry registry = new AllowedCallersRegistry(app);
        // The certificate is wrapped over lines in the xml; its key has no whitespace left.
        assertEquals(1, registry.allowedCallers.size());
        // The key must match exactly as stored, so a lookup with the line-wrapped form from the
        // xml would find nothing.
        ArrayList<AllowedCaller> callers = registry.allowedCallers.get("Y3lkYXJpbyBoZWFkIHVuaXQgc3RhbmQtaW4=");
        assertEquals(1, callers.size());
        assertEquals("com.cydario.headunit", callers.get(0).packageName);

        PackageInfo own = registry.getPackageInfo(app, app.getPackageName());
        assertEquals(app.getPackageName(), own.packageName);
        // An unknown package gives null rather than an exception.
        assertNull(registry.getPackageInfo(app, "com.example.notinstalled"));
    }
}
