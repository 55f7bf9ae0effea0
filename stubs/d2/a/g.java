// Thin class: the obfuscated name of androidx.activity.OnBackPressedCallback. The project creates
// these with new g(enabled) { a() {...} }; the real handleOnBackPressed hands on to a.
package d2.a;

import androidx.activity.OnBackPressedCallback;

public abstract class g extends OnBackPressedCallback {

    public g(boolean enabled) {
        super(enabled);
    }

    /** handleOnBackPressed */
    public abstract void a();

    @Override
    public void handleOnBackPressed() {
        a();
    }
}
