// Holder of the thin class m.a: the obfuscated name of androidx.appcompat.app.AlertDialog.Builder,
// which the project creates with new m.a(context). (The dialog m itself is created by the library
// and is written as the real AlertDialog where it is used.)
package d2.b.a;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class m {

    private m() {
    }

    /** AlertDialog.Builder */
    public static class a extends AlertDialog.Builder {

        public a(Context context) {
            super(context);
        }
    }
}
