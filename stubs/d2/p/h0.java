// Thin interface: the obfuscated name of androidx.lifecycle.ViewModelProvider.Factory. Project
// factories implement the short a; the real create hands on to it.
package d2.p;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public interface h0 extends ViewModelProvider.Factory {

    /** create */
    <T extends ViewModel> T a(Class<T> modelClass);

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return a(modelClass);
    }
}
