// Thin class: the Facebook SDK's com.facebook.internal.Validate under its obfuscated short name
// e2.d.i1.h1 (see NAMES.md); each static member hands on to the real one.
package e2.d.i1;

import com.facebook.internal.Validate;

public final class h1 {
    private h1() {
    }

    /** Validate.notNullOrEmpty */
    public static void d(String arg, String name) {
        Validate.notNullOrEmpty(arg, name);
    }

    /** Validate.sdkInitialized */
    public static void e() {
        Validate.sdkInitialized();
    }
}
