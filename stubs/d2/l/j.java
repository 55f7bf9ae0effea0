// Thin class: the obfuscated name of androidx.databinding.ObservableBoolean. The project creates these
// with new j(); the short members hand on to the real ones.
package d2.l;

import androidx.databinding.ObservableBoolean;

public class j extends ObservableBoolean {

    public j() {
        super();
    }

    public j(boolean value) {
        super(value);
    }

    /** set */
    public void h(boolean value) {
        set(value);
    }
}
