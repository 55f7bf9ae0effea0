// Thin class: the obfuscated name of androidx.databinding.ObservableField. The project creates these
// with new m<>(); the short members hand on to the real ones.
package d2.l;

import androidx.databinding.ObservableField;

public class m<T> extends ObservableField<T> {

    public m() {
        super();
    }

    public m(T value) {
        super(value);
    }

    /** set */
    public void h(T value) {
        set(value);
    }
}
