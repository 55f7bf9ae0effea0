package app.player.viewmodel.hashed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import d2.p.j0;

/**
 * ViewModelFactory for creating HashedViewModels with different hashes.
 */
public final class HashedViewModelFactory extends j0 {
    public final Application application;
    public final String hash;

    public HashedViewModelFactory(Application application, String hash) {
        super();
        this.application = application;
        this.hash = hash;
    }

    /**
     * Each factory carries one hash. modelClass is not consulted, so every request yields a
     * HashedViewModel for that hash.
     */
    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return (T) new HashedViewModel(application, hash);
    }
}
