// Thin class: the obfuscated name of androidx.lifecycle.ViewModelProvider.NewInstanceFactory.
// Project factories extend it and override the short a (create).
package d2.p;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class j0 extends ViewModelProvider.NewInstanceFactory implements h0 {

    /** create */
    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return super.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return a(modelClass);
    }
}
