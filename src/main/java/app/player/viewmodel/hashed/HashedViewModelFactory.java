/*
 * Factory that gives every HashedViewModel it creates the same application and hash, which the
 * default factory cannot do because it calls only a no-argument constructor.
 */
package app.player.viewmodel.hashed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * ViewModelFactory for creating HashedViewModels with different hashes.
 */
public final class HashedViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;
    public final String hash;

    public HashedViewModelFactory(Application application, String hash) {
        super();
        this.application = application;
        this.hash = hash;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, and a HashedViewModel is returned for any request.
        return (T) new HashedViewModel(application, hash);
    }
}
