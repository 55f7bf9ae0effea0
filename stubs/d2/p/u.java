// Thin interface: the obfuscated name of androidx.lifecycle.Observer. Project classes implement the
// short method d; the real onChanged hands on to it.
package d2.p;

import androidx.lifecycle.Observer;

public interface u<T> extends Observer<T> {

    /** onChanged */
    void d(T value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
