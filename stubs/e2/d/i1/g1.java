// Thin class: the Facebook SDK's com.facebook.internal.Utility under its obfuscated short name
// e2.d.i1.g1 (see NAMES.md); each static member hands on to the real one.
package e2.d.i1;

import com.facebook.internal.Utility;

import java.io.IOException;
import java.io.InputStream;

public final class g1 {
    private g1() {
    }

    /** Utility.readStreamToString */
    public static String F(InputStream inputStream) throws IOException {
        return Utility.readStreamToString(inputStream);
    }

    /** Utility.isNullOrEmpty */
    public static boolean y(String s) {
        return Utility.isNullOrEmpty(s);
    }
}
