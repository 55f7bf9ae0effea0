// Thin class: the obfuscated name of androidx.databinding.ObservableDouble. The project creates these
// with new l(); the short members hand on to the real ones.
package d2.l;

import androidx.databinding.ObservableDouble;

public class l extends ObservableDouble {

    public l() {
        super();
    }

    public l(double value) {
        super(value);
    }
}
